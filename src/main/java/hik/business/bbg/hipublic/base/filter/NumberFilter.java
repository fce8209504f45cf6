/*
 * Input filter that rejects typed text when the field would stop being an integer or would exceed
 * maxValue.
 */
package hik.business.bbg.hipublic.base.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberFilter implements InputFilter {
    private static final String TAG = "NumberFilter";

    private int maxValue;

    /**
     * maxValue stays 0 here until setMaxValue is called, so only results of 0 or less pass.
     */
    public NumberFilter() {


    }

    public NumberFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String newValue = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            // Example: with maxValue 100, text "12" and typed "3", the candidate is 123, so ""
            // cancels the input. Non-numeric text fails parsing and is also cancelled, while null
            // keeps the input as typed.
            int value = Integer.parseInt(newValue);
            if (value > this.maxValue) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
