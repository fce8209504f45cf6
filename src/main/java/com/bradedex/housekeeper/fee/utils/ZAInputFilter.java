/*
 * Input filter for a person's name: keeps Chinese characters and Latin letters (and the middle dot
 * of transliterated names), drops everything else.
 */
package com.bradedex.housekeeper.fee.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class ZAInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= 0x4E00 && c <= 0x9FA5) || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '·') {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? kept.toString() : null;
    }
}
