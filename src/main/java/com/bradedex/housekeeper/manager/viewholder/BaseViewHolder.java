/*
 * The manager lists' view holder base: the inspection lists' BaseViewHolder (ButterKnife binding
 * of the item view, bindViewData per row) under the name the manager holders use.
 */
package com.bradedex.housekeeper.manager.viewholder;

import android.view.View;

public abstract class BaseViewHolder<T> extends com.bradedex.housekeeper.sbxj.base.BaseViewHolder<T> {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
