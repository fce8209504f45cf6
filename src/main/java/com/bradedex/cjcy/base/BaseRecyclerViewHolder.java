/*
 * ViewHolder subclass that only hands its item view to RecyclerView.ViewHolder.
 */
package com.bradedex.cjcy.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

//RecyclerView的基类ViewHolder
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
