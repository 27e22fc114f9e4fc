/*
 * Flags calls made less than 1000ms after the last accepted one; the reference time is static and
 * shared by every caller.
 */
package com.milarix.linziculture.utils;

/**
 * 防止重复点击：两次点击间隔小于 MIN_DELAY_TIME 视为重复
 */
public class NoDoubleClickUtils {
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isDouble = currentTime - lastClickTime < MIN_DELAY_TIME;
        // Only accepted clicks move the reference time, so taps at 0, 600 and 1200ms accept the
        // first and the third.
        if (!isDouble) {
            lastClickTime = currentTime;
        }
        return isDouble;
    }
}
