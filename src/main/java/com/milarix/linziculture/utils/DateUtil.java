/*
 * Formats dates as "yyyy-MM-dd HH:mm", taking either a Date or a timestamp string in seconds.
 */
package com.milarix.linziculture.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtil {
    private static final String FORMAT_05 = "yyyy-MM-dd HH:mm";

    /**
     * Date 转 yyyy-MM-dd HH:mm
     */
    public static String ConverToString05(Date date) {
        return new SimpleDateFormat(FORMAT_05, Locale.CHINA).format(date);
    }

    /**
     * 秒级时间戳转 yyyy-MM-dd HH:mm，空时返回 ""
     */
    public static String times02(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Seconds times 1000 gives milliseconds, so "1" becomes 1000ms; a non-numeric string
        // throws NumberFormatException.
        return ConverToString05(new Date(Long.parseLong(time) * 1000L));
    }
}
