/*
 * Input watcher that keeps emoji out of a text field: typed or pasted emoji are removed at once
 * and a short hint is shown.
 */
package com.bradedex.housekeeper.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

public class EmTextWatch implements TextWatcher {
    private final EditText editText;
    private final Context context;
    private boolean changing;

    public EmTextWatch(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (changing) {
            return;
        }
        String text = s.toString();
        String clean = removeEmoji(text);
        if (!clean.equals(text)) {
            changing = true;
            int cursor = Math.min(clean.length(), Math.max(0, editText.getSelectionStart() - (text.length() - clean.length())));
            editText.setText(clean);
            editText.setSelection(cursor);
            changing = false;
            Toast.makeText(context, "不支持输入表情", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The text without emoji (supplementary-plane symbols, the common symbol blocks, variation
     * selectors and joiners).
     */
    public static String removeEmoji(String text) {
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            if (!isEmoji(cp)) {
                out.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return out.toString();
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D || cp == 0x20E3;
    }
}
