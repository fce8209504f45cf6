/*
 * Pinyin of a name, for sorting and indexing lists of people (jpinyin does the conversion).
 */
package hik.business.bbg.pephone.utils.chinese2spell;

import android.text.TextUtils;

import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

public class Chinese2Spell {

    /** The first letters of each character's pinyin, upper case ("张三" gives "ZS"). */
    public static String getPinYinHeadChar(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        try {
            return PinyinHelper.getShortPinyin(name).toUpperCase();
        } catch (Exception e) {
            return name.toUpperCase();
        }
    }

    /** The upper case first letter of the name's pinyin ("张三" gives "Z"), "#" for a name that starts with no letter. */
    public static String getPinYinFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String pinyin;
        try {
            pinyin = PinyinHelper.convertToPinyinString(name.substring(0, 1), "", PinyinFormat.WITHOUT_TONE);
        } catch (Exception e) {
            pinyin = name;
        }
        String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
        return first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
    }
}
