/*
 * An empty subclass that makes Spring's StreamUtils static helpers available under this package.
 */
package com.lorrato.core.utils;

public class StreamUtils extends org.springframework.util.StreamUtils {
}
