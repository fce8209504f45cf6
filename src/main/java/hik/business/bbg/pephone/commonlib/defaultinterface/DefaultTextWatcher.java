/*
 * A TextWatcher that does nothing, for callers that override only the callbacks they need.
 */
package hik.business.bbg.pephone.commonlib.defaultinterface;

import android.text.Editable;
import android.text.TextWatcher;

public class DefaultTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
