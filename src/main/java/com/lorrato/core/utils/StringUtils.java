package com.lorrato.core.utils;

/**
 * Adds nothing; all behaviour comes from the commons-lang3 parent.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
