/*
 * Limits text typed into a field to a decimal number with at most mMaxIntegralLength characters
 * before the point and mDecimalNumber after it, defaulting to 8 and 2. The checks look only at the
 * existing text and the edit position. A check returns null to accept the input unchanged, "" to
 * reject it, or a replacement string.
 */
package com.bradedex.housekeeper.development.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * EditText 输入金钱
 */

public class DecimalBeforeAndRearInputFilter implements InputFilter {

    private static final int DEFAULT_DECIMAL_NUMBER = 2;

    private static final int DEFAULT_MAX_INTEGER_LENGTH = 8;

    private int mDecimalNumber = DEFAULT_DECIMAL_NUMBER;

    private int mMaxIntegralLength = DEFAULT_MAX_INTEGER_LENGTH;

    public DecimalBeforeAndRearInputFilter() {

    }

    public DecimalBeforeAndRearInputFilter(int mDecimalNumber, int mMaxIntegralLength) {
        this.mDecimalNumber = mDecimalNumber;   // 保留位数

        this.mMaxIntegralLength = mMaxIntegralLength; // 整数位数
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        String dStr = dest.toString();

        //如果输入点
        if (source.equals(".") && dStr.length() == 0) {
            // Typing "." into an empty field yields "0." instead.
            return "0.";
        }

        // "0." "0.1" "0.32"
        //判断非法情况一：是否为小数开头，["0"的时候不能输入、"10"的时候可以输入]
        if (source.equals("0") && dStr.length() == 0) {
            // A leading zero is blocked outright, so a value below one can only be started by
            // typing the point.
            return "";
        }


        if (dStr.contains(".")) {
            //超出保留小数位数的情况
            if ((dend - dStr.indexOf(".")) >= mDecimalNumber + 1) {
                return "";
            }
            //超出整数位数的情况
            if (dend <= dStr.indexOf(".")
                    && dStr.indexOf(".") - (dend - dstart) + (end - start) > mMaxIntegralLength) {
                return "";
            }
        } else {

            //输入点"."情况不需要判断长度
            if (!source.equals(".") && dStr.length() > mMaxIntegralLength - 1) {
                return "";
            }
        }

        return null;
    }
}
