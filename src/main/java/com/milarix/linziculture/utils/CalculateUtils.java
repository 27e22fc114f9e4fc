/*
 * Adds or multiplies doubles through BigDecimal values built from Double.toString, so add(0.1,
 * 0.2) returns 0.3 instead of 0.30000000000000004.
 */
package com.milarix.linziculture.utils;

import java.math.BigDecimal;

/**
 * 精确的加法、乘法（避免 double 的舍入误差）
 */
public class CalculateUtils {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
