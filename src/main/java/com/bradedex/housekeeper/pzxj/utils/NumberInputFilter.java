/*
 * Restricts an edit field to unsigned decimal numbers with at most `digits` places after the
 * point, 2 by default. DigitsKeyListener's own character check runs first, then leading zeros and
 * the length of the fraction are checked on its result.
 */
package com.bradedex.housekeeper.pzxj.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class NumberInputFilter extends DigitsKeyListener {

    private int digits = 2;

    public NumberInputFilter() {
        // false, true: no sign, decimal point allowed.
        super(false, true);
    }

    public NumberInputFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A non-null result means the parent changed the input, so the checks below work on that
        // text instead.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        //没有输入内容则直接返回
        if (len == 0) {
            return source;
        }

        //如果第一个输入的是.则自动补0
        if (source.toString().equals(".") && dstart == 0) {
            // Typing "." into an empty field yields "0.".
            return "0.";
        }

        //如果第一位是0，则只能输入小数点
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            // When the field holds only "0", anything but a point is rejected.
            return "";
        }

        int dlen = dest.length();
        //查找小数点
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // The point is already before the cursor, so the chars after it, less the replaced
                // selection, plus the inserted length must fit: "3.4" + "5" gives 3-2+1=2,
                // accepted; "3.45" + "6" gives 3, rejected.
                return (dlen - (dend - dstart) - (i + 1) + len) > digits ? "" : new SpannableStringBuilder(source, start, end);
            }
        }
        //查找小数点
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // The inserted text carries the point, so its trailing chars plus the field text
                // after dend form the fraction.
                if ((dlen - dend) + (end - (i + 1)) > digits) {
                    return "";
                } else {
                    break;
                }
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }
}
