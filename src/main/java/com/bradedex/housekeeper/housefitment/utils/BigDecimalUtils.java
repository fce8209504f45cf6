/*
 * Money sums without binary rounding drift, and their two-decimal display.
 */
package com.bradedex.housekeeper.housefitment.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BigDecimalUtils {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static String DF(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
