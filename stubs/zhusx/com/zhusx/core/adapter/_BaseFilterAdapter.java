/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter whose rows are narrowed by the text typed in the search box: only items whose
 * toString() contains that text are shown (all of them while the box is empty).
 */
public abstract class _BaseFilterAdapter<T> extends _BaseAdapter<T> {
    private final EditText editText;
    private final List<T> shown = new ArrayList<>();

    public _BaseFilterAdapter(int layoutId, ListView listView, EditText editText) {
        super(layoutId);
        this.editText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onListChanged();
            }
        });
    }

    @Override
    protected List<T> shownList() {
        return shown;
    }

    @Override
    protected void onListChanged() {
        String key = editText.getText() == null ? "" : editText.getText().toString().trim();
        shown.clear();
        for (T item : list) {
            if (key.isEmpty() || (item != null && String.valueOf(item).contains(key))) {
                shown.add(item);
            }
        }
        notifyDataSetChanged();
    }
}
