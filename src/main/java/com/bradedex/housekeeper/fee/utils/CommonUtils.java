/*
 * Formats numbers as text: rounds to two places, then drops zeros after the point.
 */
package com.bradedex.housekeeper.fee.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class CommonUtils {

    /**
     * Double转为String 并保留2位小数
     */
    public static String doubleToString(double sourceDouble){
       // Double.toString keeps the short decimal form, so 2.675 rounds half-up to 2.68. Dividing
       // by 1 only sets the scale to 2.
       BigDecimal bigDecimal = new BigDecimal(Double.toString(sourceDouble));
       return trimShu((bigDecimal.divide(new BigDecimal(Integer.toString(1)),2, BigDecimal.ROUND_HALF_UP)).toString());
    }

    /**
     * Recursively strips trailing zeros while a point is present, then a bare trailing point: 5.00
     * → 5.0 → 5. → 5. Null or empty input gives "".
     */
    public static String trimShu(String s){
        if(!TextUtils.isEmpty(s)){
            if(s.contains(".") && s.charAt(s.length()-1)=='0'){
                return trimShu(s.substring(0,s.length()-1));
            }else{
                if(s.charAt(s.length()-1)=='.'){
                    return s.substring(0,s.length()-1);
                }
            }
        }else{
            return "";
        }return s;
    }
}
