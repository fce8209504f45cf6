/*
 * Money arithmetic of the house-manager screens on BigDecimal: two-decimal formatting, division
 * rounded down, and trimming of trailing zeros.
 */
package com.bradedex.housekeeper.housemanger.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MathUtil {

    /** Two decimals, grouping off: 1234.5 -> "1234.50". */
    public static String formatNumber(double value) {
        return new DecimalFormat("0.00").format(new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP));
    }

    public static String formatNumber(BigDecimal value) {
        return value == null ? "0.00" : formatNumber(value.doubleValue());
    }

    /** Empty or non-numeric text shows as "0.00". */
    public static String formatNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.00";
        }
        try {
            return formatNumber(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /** a / b, rounded down to a whole number (months that an amount pays for). */
    public static BigDecimal divideDwon(double a, double b) {
        return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), 0, RoundingMode.DOWN);
    }

    public static double multiply(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static BigDecimal invoke(double value) {
        return new BigDecimal(Double.toString(value));
    }

    /** Adds a numeric text; empty text adds nothing. */
    public static BigDecimal add(BigDecimal sum, String value) {
        if (TextUtils.isEmpty(value)) {
            return sum;
        }
        return sum.add(new BigDecimal(value.trim()));
    }

    /** Drops trailing zeros: "95.50" -> "95.5", "100.00" -> "100". */
    public static String trimShu(String value) {
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return "0";
        }
        try {
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
