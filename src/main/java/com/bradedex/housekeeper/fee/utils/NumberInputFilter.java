/*
 * Key listener for unsigned decimal input that caps the digits after the point, 2 by default. The
 * parent filter first removes non-numeric characters. The rest turns a leading point into "0." and
 * refuses edits that add a digit to a lone 0 or exceed the limit.
 */
package com.bradedex.housekeeper.fee.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class NumberInputFilter extends DigitsKeyListener {

    private int digits = 2;

    public NumberInputFilter() {
        // false, true: no sign allowed, decimal point allowed.
        super(false,true);
    }

    /**
     * Returns this so the call can be chained where the listener is created.
     */
    public NumberInputFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
        if (filtered != null) {
            source = filtered;
            start = 0;
            end = filtered.length();
        }

        int dlen = end - start;

        // Deletions insert nothing and pass through unchecked.
        if (dlen == 0) {
            return source;
        }

        if (source.toString().equals(".") && dstart == 0) {//首次输入的小数点，转化为一个0
            return "0" + ".";
        }

        // While the field holds exactly "0", only a point may be added, which blocks entries like
        // 05.
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }

        int len = dest.length();

        //光标前已有小数点，判断是否超过小数位数
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // Counts the digits after the point that are not replaced plus those inserted. With
                // 2 places, "1.2" plus one char gives 2 and is accepted; "1.23" plus one gives 3
                // and is refused.
                if (len - (i + 1) - (dend - dstart) + dlen <= digits) {
                    return new SpannableStringBuilder(source, start, end);
                }
                return "";
            }
        }

        //输入内容中有小数点，控制插入后小数点后的位数
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                // Counts the chars after the inserted point plus the dest text after the cursor.
                // Pasting ".5" into "123" after the 1 gives 1+2=3 > 2, so it is refused.
                if (len - dend + (end - (i + 1)) > digits) {
                    return "";
                }
                break;
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }
}
