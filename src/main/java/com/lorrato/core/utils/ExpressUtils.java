/*
 * Checks strings against fixed regular expressions for email, plain digits, signed decimals,
 * mobile numbers and landline numbers. Every public check goes through matches, so null or empty
 * input is false before any pattern runs.
 */
package com.lorrato.core.utils;

import java.util.regex.Pattern;

/**
 * 正则校验工具; each check answers false for null or empty input.
 */
public class ExpressUtils {

    /**
     * The domain needs at least one dot after the @, so "a@b" fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$");

    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");

    /**
     * An optional minus, then digits, then an optional fraction that needs at least one digit:
     * "-12.5" and "7" match, while "1." and "-" do not.
     */
    private static final Pattern NUMBER = Pattern.compile("^-?[0-9]+(\\.[0-9]+)?$");

    /**
     * 手机号：1开头，第二位3-9，共11位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9][0-9]{9}$");

    /**
     * 座机号：可选区号(0加2到3位，可带-)，7到8位号码
     */
    private static final Pattern TELEPHONE = Pattern.compile("^(0[0-9]{2,3}-?)?[0-9]{7,8}$");

    public static boolean isEmail(String str) {
        return matches(EMAIL, str);
    }

    public static boolean isNumeric(String str) {
        return matches(NUMERIC, str);
    }

    public static boolean isNumber(String str) {
        return matches(NUMBER, str);
    }

    public static boolean isMobile(String str) {
        return matches(MOBILE, str);
    }

    public static boolean isTelephone(String str) {
        return matches(TELEPHONE, str);
    }

    private static boolean matches(Pattern pattern, String str) {
        return StringUtils.isNotEmpty(str) && pattern.matcher(str).matches();
    }
}
