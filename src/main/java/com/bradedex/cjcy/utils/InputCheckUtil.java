/*
 * Keeps emoji out of the takeover search fields: typed emoji are dropped with a toast.
 */
package com.bradedex.cjcy.utils;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

public class InputCheckUtil {

    public static void filterEmoji(EditText editText, final Context context) {
        InputFilter emoji = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    Toast.makeText(context, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
            }
            return null;
        };
        editText.setFilters(new InputFilter[]{emoji});
    }
}
