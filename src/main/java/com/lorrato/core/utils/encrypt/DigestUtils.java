package com.lorrato.core.utils.encrypt;

/**
 * @Title：摘要工具
 * @Description： 继承 commons-codec 的 DigestUtils
 */
public class DigestUtils extends org.apache.commons.codec.digest.DigestUtils {
}
