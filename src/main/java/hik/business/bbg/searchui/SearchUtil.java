/*
 * Highlights search words in display text by colouring every regex match of each word. A word is
 * escaped first when it is a single regex metacharacter.
 */
package hik.business.bbg.searchui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SearchUtil {

    /**
     * A character class of regex metacharacters. Pattern.matches makes isSpecial true only when
     * the whole string is exactly one of these characters.
     */
    public static final String SPECIAL_CHAR = "[+$*.?\\\\^|({\\[]";

    /**
     * 高亮关键字
     */
    public static CharSequence highLightKeyword(CharSequence text, int color, String... words) {
        if (TextUtils.isEmpty(text) || words == null || words.length == 0) {
            return text;
        }
        SpannableString spannableString = new SpannableString(text);
        for (String word : words) {
            Pattern pattern;
            try {
                pattern = Pattern.compile(protect(word));
            } catch (PatternSyntaxException e) {
                pattern = Pattern.compile(Pattern.quote(word));
            }
            Matcher matcher = pattern.matcher(spannableString);
            // Each occurrence gets its own span. Exclusive-exclusive means text typed at either
            // edge is not coloured.
            while (matcher.find()) {
                spannableString.setSpan(new ForegroundColorSpan(color),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    // 对单个正则特殊字符转义
    public static String protect(String src) {
        // For example, "+" becomes "\+" and matches a literal plus sign. Any other string passes
        // through unchanged.
        return isSpecial(src) ? "\\" + src : src;
    }

    public static boolean isSpecial(String s) {
        return Pattern.matches(SPECIAL_CHAR, s);
    }

}
