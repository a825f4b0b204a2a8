/*
 * Gives the current time as a new Date and formats a date as day-only text through commons-lang3.
 */
package com.lorrato.core.utils;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * 日期工具
 */
public class DateUtils {

    public static Date getNow() {
        return new Date();
    }

    /**
     * Formats as yyyy-MM-dd; null gives null.
     */
    public static String formatYYYYMMDD(Date date) {
        return date == null ? null : DateFormatUtils.format(date, "yyyy-MM-dd");
    }
}
