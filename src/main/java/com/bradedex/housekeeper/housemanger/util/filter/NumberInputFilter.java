/*
 * Keeps numeric text input to unsigned decimals with at most `digits` fractional places, two by
 * default. The DigitsKeyListener base drops other characters first. After that, a leading point
 * becomes "0.", text "0" accepts only a point, and the length of the fraction is capped.
 */
package com.bradedex.housekeeper.housemanger.util.filter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class NumberInputFilter extends DigitsKeyListener {
    //小数位数
    private int digits = 2;

    public NumberInputFilter() {
        // Unsigned with a decimal point allowed, so only digits and '.' pass the base filter.
        super(false, true);
    }

    public NumberInputFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        /**
         * source  新输入的字符串
         * start   新输入的字符串起始下标
         * end     新输入的字符串终点下标（不含）
         * dest    输入之前文本框内容
         * dstart  被替换区域在dest中的起始下标
         * dend    被替换区域在dest中的终点下标（不含）
         */
        CharSequence source1 = super.filter(source, start, end, dest, dstart, dend);
        // A non-null base result replaces the input, so the indices are reset to cover it.
        if (null != source1) {
            source = source1;
            start = 0;
            end = source1.length();
        }
        int length = end - start;
        if (length == 0) {
            return source;
        }
        //输入的首字符为 . 用0补位
        if (source.toString().equals(".") && dstart == 0 && dest.length() - dend <= digits) {
            return "0.";
        }

        //原内容为0时只能输入小数点
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }

        int destLength = dest.length();
        //插入位置前已有小数点时，限制小数位数
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // Counts the fraction digits after the insert. With dest "1.2" and digits 2,
                // typing "3" gives 3-2+1=2 and is accepted, while on "1.23" it gives 3 and is
                // rejected.
                return (destLength - (dend - dstart) - (i + 1) + length <= digits)
                        ? new SpannableStringBuilder(source, start, end)
                        : "";
            }
        }

        //输入内容含小数点时，限制其后的小数位数
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                if ((destLength - dend + (end - (i + 1))) > digits) {
                    return "";
                } else {
                    break;
                }
            }
        }
        return new SpannableStringBuilder(source, start, end);

    }
}
