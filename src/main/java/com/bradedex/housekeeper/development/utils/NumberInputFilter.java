/*
 * Restricts input to an unsigned decimal number with at most digits places after the point. The
 * DigitsKeyListener, built unsigned with decimals allowed, filters first. The override then checks
 * the surviving text against the existing content and the insertion position, and returns a copy
 * of the accepted text or "" to reject it.
 */
package com.bradedex.housekeeper.development.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class NumberInputFilter extends DigitsKeyListener {

    private int digits = 2;// 设置小数位数控制变量，初值为2

    public NumberInputFilter() {
        super(false, true);
    }

    /**
     * Returns this so the call can be chained onto construction; the new limit applies only to
     * later filter calls.
     */
    public NumberInputFilter setDigits(int digits) {
        this.digits = digits;

        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // 先由 DigitsKeyListener 过滤，有替换结果时改用替换结果
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // Resetting start and end keeps the index arithmetic below on the replacement's own
        // bounds.
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        //第一位输入"."时补成"0."
        if (source.toString().equals(".") && dstart == 0 && dest.length() - dend <= digits) {
            return "0.";
        }

        //已有内容为"0"时，除"."外不能输入
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }

        int dlen = dest.length();

        // A point before dstart means the insertion lands in the fraction, where the existing
        // fraction length less the replaced selection plus the inserted length must stay within
        // digits. For example, dest "1.23" with digits 2 and one digit inserted gives
        // 4 - 2 + 1 = 3, which is rejected.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // 插入位置在小数点之后，检查小数位数
                return (dlen - (dend - dstart) - (i + 1) + len <= digits ? new SpannableStringBuilder(
                        source, start, end) : "");
            }
        }

        // When the inserted text carries the point, the dest characters after dend become fraction
        // digits. Typing "." at position 1 of "1234" leaves 4 - 1 + 0 = 3 places, over 2, so it is
        // rejected.
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // 输入内容含小数点，检查小数点后的位数
                i++;
                if ((dlen - dend + (end - i)) > digits) {
                    return "";
                } else {
                    break;
                }
            }
        }

        // Accepted input is returned as a fresh SpannableStringBuilder over the checked range.
        out = new SpannableStringBuilder(source, start, end);

        return out;
    }

}
