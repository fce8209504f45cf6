/*
 * Input filter that removes every character between U+4E00 and U+9FA5 from inserted text and
 * returns what remains as the replacement.
 */
package hik.business.bbg.hipublic.base.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class ChineseFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String speChat="[\u4E00-\u9FA5]";
        String string = source.toString().replaceAll(speChat, "");
        return string;
    }
}
