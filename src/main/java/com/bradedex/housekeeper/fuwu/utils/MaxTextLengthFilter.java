/*
 * An input filter that caps a text field at a fixed number of characters, counting English, digits
 * and Chinese alike. It trims typed or pasted text so it fits, and shows a short toast whenever
 * input gets cut.
 */
package com.bradedex.housekeeper.fuwu.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 同时支持英文、数字、中文
 */
public class MaxTextLengthFilter implements InputFilter {

    private int mMaxLength;

    public MaxTextLengthFilter(int max) {
        mMaxLength = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced range is gone. For example, with max 10, a field
        // of length 8 and 2 characters being replaced, keep is 10 - 6 = 4.
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        int keepLength = end - start;
        if (keep < keepLength) {
            ToastUtils.showShort("最多只能输入" + mMaxLength + "个字");
        }
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            // Returning null accepts the input unchanged; a subsequence keeps only the first keep
            // characters.
            return null;
        } else {
            return source.subSequence(start, start + keep);
        }
    }

}
