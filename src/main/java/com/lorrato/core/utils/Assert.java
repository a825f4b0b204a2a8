/*
 * Argument checks built on Spring's Assert that throw when a value fails a test. Each check comes
 * in two overloads. One takes a plain message and throws IllegalArgumentException; the other takes
 * an ErrorMessage and throws BaseServiceException with it. Format checks pass the string to
 * ExpressUtils and throw whenever it returns false, while emptiness checks go through StringUtils.
 */
package com.lorrato.core.utils;

import com.lorrato.core.exception.BaseServiceException;
import com.lorrato.core.message.ErrorMessage;

public class Assert extends org.springframework.util.Assert {

    public static void isEmail(final String email, final String message) {
        if (!ExpressUtils.isEmail(email)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void isEmail(final String email,ErrorMessage errorMessage) {
        if (!ExpressUtils.isEmail(email)) {
            throw new BaseServiceException(errorMessage);
        }
    }

    public static void isNumeric(final String numeric, final String message) {
        if (!ExpressUtils.isNumeric(numeric)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void isNumeric(final String numeric, ErrorMessage errorMessage) {
        if (!ExpressUtils.isNumeric(numeric)) {
            throw new BaseServiceException(errorMessage);
        }
    }

    public static void isMobile(final String mobile, final String message) {
        if (!ExpressUtils.isMobile(mobile)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void isMobile(final String mobile, ErrorMessage errorMessage) {
        if (!ExpressUtils.isMobile(mobile)) {
            throw new BaseServiceException(errorMessage);
        }
    }

    /**
     * isNumber and isNumeric call different ExpressUtils tests, so they need not accept the same
     * strings.
     */
    public static void isNumber(String string, ErrorMessage errorMessage) {
        if(!ExpressUtils.isNumber(string)) {
            throw new BaseServiceException(errorMessage);
        }
    }

    public static void isNumber(String string, String message) {
        if(!ExpressUtils.isNumber(string)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void isTelephone(final String telephone, final String message) {
        if (!ExpressUtils.isTelephone(telephone)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void isTelephone(final String telephone, ErrorMessage errorMessage) {
        if (!ExpressUtils.isTelephone(telephone)) {
            throw new BaseServiceException(errorMessage);
        }
    }

    /**
     * Passes when the length is at most length: with length 5, "abcde" passes and "abcdef" throws.
     * A null str fails through the inherited notNull(Object, String) with the same message, and a
     * null length throws NullPointerException when unboxed.
     */
    public static void lengthOf(final String str, final Integer length, final String message) {
        Assert.notNull(str,message);
        if (str.length() > length) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void lengthOf(final String str, final Integer length, ErrorMessage errorMessage) {
        // Resolves to this class's notNull(Object, ErrorMessage), so a null str raises
        // BaseServiceException rather than IllegalArgumentException.
        Assert.notNull(str,errorMessage);
        if (str.length() > length) {
            throw new BaseServiceException(errorMessage);
        }
    }

    /**
     * Inverse of notNull: any non-null value throws.
     */
    public static void isNull(Object str, ErrorMessage errorMessage){
        if(str != null){
            throw new BaseServiceException(errorMessage);
        }
    }

    /**
     * Declared here so that calls passing an ErrorMessage pick this overload instead of Spring's
     * notNull(Object, String).
     */
    public static void notNull(Object str, ErrorMessage errorMessage){
        if(str == null){
            throw new BaseServiceException(errorMessage);
        }
    }

    /**
     * 检查值是否为空
     * @param str
     * @param message
     */
    public static void notEmpty(final String str, String message){
        // Only null or "" fails here; whitespace passes, as in the ErrorMessage overload.
        if(StringUtils.isEmpty(str)){
            throw new IllegalArgumentException(message);
        }
    }


    /**
     * 检查值是否为空
     * @param str
     * @param errorMessage
     */
    public static void notEmpty(final String str,ErrorMessage errorMessage){
        // Only null or "" fails here; notBlank rejects "  " too.
        if(StringUtils.isEmpty(str)){
            throw new BaseServiceException(errorMessage);
        }
    }

    /**
     * 检查值是否为空
     * @param str
     * @param errorMessage
     */
    public static void notBlank(final String str,String errorMessage){
        // Unlike notEmpty, this rejects whatever StringUtils.isBlank flags, and the two notBlank
        // overloads differ only in the exception thrown.
        if(StringUtils.isBlank(str)){
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * 检查值是否为空
     * @param str
     * @param errorMessage
     */
    public static void notBlank(final String str,ErrorMessage errorMessage){
        if(StringUtils.isBlank(str)){
            throw new BaseServiceException(errorMessage);
        }
    }

    /**
     * 判断对象的字符串是不是空的
     * @param data
     * @param errorMessage
     */
    public static void isEmpty(String data, ErrorMessage errorMessage) {
        // Inverse of notBlank: throws whenever StringUtils.isNotBlank is true, so only values that
        // notBlank would reject pass here.
        if(StringUtils.isNotBlank(data)){
            throw new BaseServiceException(errorMessage);
        }
    }

}
