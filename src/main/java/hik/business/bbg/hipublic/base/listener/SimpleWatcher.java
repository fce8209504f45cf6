package hik.business.bbg.hipublic.base.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本监听的空实现，按需覆写
 */
public class SimpleWatcher implements TextWatcher {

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
