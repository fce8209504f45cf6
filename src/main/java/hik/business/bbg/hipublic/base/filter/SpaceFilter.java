/*
 * Input filter that strips ASCII spaces from inserted text; returning null when there are none
 * keeps the input unchanged.
 */
package hik.business.bbg.hipublic.base.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.toString().contains(" ")) {
            return source.toString().replace(" ", "");
        }
        return null;

    }
}
