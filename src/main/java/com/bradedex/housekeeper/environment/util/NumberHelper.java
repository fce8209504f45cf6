/*
 * Formats an int to at least two digits with a leading zero, e.g. 7 gives "07", while 123 stays
 * "123".
 */
package com.bradedex.housekeeper.environment.util;

import java.text.DecimalFormat;

public class NumberHelper {
    /**
     * 格式化数字，不足两位时左边补0
     */
    public static String LeftPad_Tow_Zero(int str) {
        DecimalFormat df = new DecimalFormat("00");
        return df.format(str);
    }
}
