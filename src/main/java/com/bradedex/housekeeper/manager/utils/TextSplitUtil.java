/*
 * Builds SpannableStringBuilders that colour part of a label around a colon, plus a formatter that
 * adds spaces to phone numbers. The colon variants differ in which colon they try first
 * (full-width ： or ASCII :), which side of it they colour, and whether the colour is passed in or
 * fixed at #D71438. None keeps state, and each returns a new builder over the whole input string.
 */
package com.bradedex.housekeeper.manager.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class TextSplitUtil {

    /**
     * //textview变色，将冒号后的文字设置为指定颜色。
     *
     * @param strS
     * @return
     */
    public static SpannableStringBuilder splitTextColor(String strS, int color) {
        return handleText(strS, color);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
     */
    public static SpannableStringBuilder splitTextColor(String strS, String color) {
        return handleText(strS, Color.parseColor(color));
    }

    private static SpannableStringBuilder handleText(String str, int color) {
        String splitStr = "：";
        // Prefers the full-width ： and falls back to the ASCII colon. For "电话：123", index is 2, so
        // the span covers 3 to 6, which is "123". With no colon at all, index is -1 and the span
        // starts at 0, colouring the whole string.
        int index = str.indexOf(splitStr);
        if (index == -1) {
            splitStr = ":";
            index = str.indexOf(splitStr);
        }
        ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        builder.setSpan(redSpan, index + 1, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Colours from the separator itself, inclusive, to the end in fixed #D71438. splitStr must
     * occur in str, because index -1 would give a negative span start.
     */
    public static SpannableStringBuilder handleText(String str, String splitStr) {
        int index = str.indexOf(splitStr);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#D71438"));
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        builder.setSpan(redSpan, index, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder splitTextColor(String strS) {
        String splitStr = ":";
        // Works like handleText(String, int) but with the colour fixed and the ASCII colon tried
        // first, so in "a:b：c" the span starts after the ASCII colon.
        int index = strS.indexOf(splitStr);
        if (index == -1) {
            splitStr = "：";
            index = strS.indexOf(splitStr);
        }
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#D71438"));
        SpannableStringBuilder builder = new SpannableStringBuilder(strS);
        builder.setSpan(redSpan, index + 1, strS.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder splitForeTextColor(String strS) {
        String splitStr = ":";
        int index = strS.indexOf(splitStr);
        if (index == -1) {
            splitStr = "：";
            index = strS.indexOf(splitStr);
        }
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#D71438"));
        SpannableStringBuilder builder = new SpannableStringBuilder(strS);
        // Colours the prefix up to and including the colon; with no colon, index is -1 and the
        // span runs from 0 to 0, covering nothing.
        builder.setSpan(redSpan, 0, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 格式化电话
     *
     * @param phone
     * @return
     */
    public static String getPhoneFormat(String phone) {
        // Both null and empty input return an empty string.
        if (!TextUtils.isEmpty(phone)) {
            StringBuffer buffer = new StringBuffer(phone);
            // a counts the original's characters. The first space goes in at buffer index 3, and
            // the second at index 8 of a buffer that already holds the first space. For
            // "12345678901", a 4 gives "123 45678901" and a 9 gives "123 4567 8901". Inputs
            // shorter than 4 get no space; lengths 4 to 8 get one.
            int a = 0;
            for (int i = 0; i < phone.length(); i++) {
                if (++a == 4 || a == 9) {
                    if (a == 4) {
                        buffer.insert(3, " ");
                    } else if (a == 9) {
                        buffer.insert(8, " ");
                    }
                }
            }
            return buffer.toString();
        } else {
            return "";
        }


    }
}
