/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/** A RecyclerView row that finds its views by id (and remembers them). */
public class _ViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    private final SparseArray<View> views = new SparseArray<>();

    public _ViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
