/*
 * Turns Chinese text into its pinyin (lower-case, no tones, no spaces) with ICU's Han-Latin
 * transliteration, so names can be filed under their first letter. Other characters stay.
 */
package www.jinke.com.library.utils.sortlist;

import android.icu.text.Transliterator;

public class CharacterParser {

    private static CharacterParser instance;
    private Transliterator transliterator;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    private CharacterParser() {
        try {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        } catch (Throwable e) {
            transliterator = null;
        }
    }

    /** The pinyin of chs, e.g. "北京" gives "beijing". */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        String text = chs;
        if (transliterator != null) {
            try {
                text = transliterator.transliterate(chs);
            } catch (Throwable ignored) {
                text = chs;
            }
        }
        return text.replace(" ", "");
    }

    /** The capital letter a name is filed under, "#" when it does not start with a letter. */
    public String getSortLetter(String name) {
        String pinyin = getSelling(name);
        if (pinyin.length() > 0) {
            String first = pinyin.substring(0, 1).toUpperCase();
            if (first.matches("[A-Z]")) {
                return first;
            }
        }
        return "#";
    }
}
