/* Stand-in for all-base-adapter (com.mcxtzhang.commonadapter): a small working replacement written from the project's calls. */
package com.mcxtzhang.commonadapter.rv;

import android.view.View;
import android.view.ViewGroup;

/** Row click and long click of a CommonAdapter, with the list, the row view, its item and position. */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T o, int position);
}
