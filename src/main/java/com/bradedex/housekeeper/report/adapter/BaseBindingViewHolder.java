/*
 * A thin RecyclerView.ViewHolder that adds nothing of its own and only hands the item view to the
 * superclass constructor.
 */
package com.bradedex.housekeeper.report.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseBindingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Base ViewHolder for RecyclerView.
     */

    public BaseBindingViewHolder(View itemView) {
        super(itemView);
    }
}
