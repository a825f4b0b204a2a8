package com.lorrato.core.utils;

import java.lang.reflect.Field;

/**
 * Spring's ReflectionUtils, plus reading a field by name.
 */
public abstract class ReflectionUtils extends org.springframework.util.ReflectionUtils {

    /**
     * Reads the named field, private ones included, declared on the target's class or a superclass.
     */
    public static Object getFieldValue(Object target, String fieldName) {
        // findField gives null for an unknown name, and makeAccessible then throws
        // NullPointerException, as it also does for a null target.
        Field field = findField(target.getClass(), fieldName);
        makeAccessible(field);
        return getField(field, target);
    }
}
