/*
 * View holder base of the inspection and patrol lists: binds the holder's ButterKnife fields to
 * its item view, and bindViewData(data) is where each subclass fills the row from one item.
 */
package com.bradedex.housekeeper.sbxj.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Fills the row from one item; subclasses call super first.
     */
    public void bindViewData(T data) {
    }
}
