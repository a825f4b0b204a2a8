package com.lorrato.core.utils;

/**
 * Io操作组件
 *
 */
public class IOUtils extends org.apache.commons.io.IOUtils {
}
