/*
 * Inherits Commons BeanUtils conversion statics under this package, adding no members.
 */
package com.lorrato.core.utils;

public class ConvertUtils extends org.apache.commons.beanutils.ConvertUtils {
}
