/*
 * Input filters for the free-text fields: no emoji, and only letters, digits, Chinese and common
 * punctuation kept.
 */
package hik.business.bbg.pephone.commonlib.utils;

import android.text.InputFilter;

import java.util.regex.Pattern;

public class EditTextUtil {

    private static final Pattern EMOJI = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    private static final Pattern NOT_ALLOWED = Pattern.compile(
            "[^a-zA-Z0-9\u4E00-\u9FA5\\s,.?!:;'\"()，。？！：；、“”‘’（）《》\\-_/]");

    private EditTextUtil() {
    }

    public static InputFilter getInputFilterProhibitEmoji() {
        return (source, start, end, dest, dstart, dend) -> EMOJI.matcher(source).find() ? "" : null;
    }

    public static String stringFilter(String str) {
        return NOT_ALLOWED.matcher(str).replaceAll("");
    }
}
