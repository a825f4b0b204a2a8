/*
 * Contract for Short-coded enums; EntityCompareUtils calls get to render codes.
 */
package com.lorrato.core.common.objectCompare.base;

public interface BaseEnum {
    Short getValue();
    void setValue(Short value);
    String getName();
    void setName(String name);
    String get(short value);
}
