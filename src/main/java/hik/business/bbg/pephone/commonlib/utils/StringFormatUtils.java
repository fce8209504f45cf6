/*
 * Marks the searched words in a search result: every place of the key in the text is coloured.
 */
package hik.business.bbg.pephone.commonlib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class StringFormatUtils {

    public static CharSequence formatSameStr(String text, String key, int color) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            return text == null ? "" : text;
        }
        SpannableString spannable = new SpannableString(text);
        int from = text.indexOf(key);
        while (from >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), from, from + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = text.indexOf(key, from + key.length());
        }
        return spannable;
    }
}
