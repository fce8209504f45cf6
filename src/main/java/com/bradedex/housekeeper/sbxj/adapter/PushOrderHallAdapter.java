/*
 * Shows grab-order items in a RecyclerView built on BaseRecyclerAdapter. The getItemLayoutId and
 * getViewHolder overrides supply the row layout and the PushOrderHallViewHolder instances, each
 * holding the constructor's click listener and rendering its own bean. setData replaces the list,
 * addData appends further pages, and getItemBean returns the bean at a row position.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.GrabOrderItemBean;
import com.bradedex.housekeeper.sbxj.viewholder.PushOrderHallViewHolder;

import java.util.List;

public class PushOrderHallAdapter extends BaseRecyclerAdapter<PushOrderHallViewHolder> {

    private List<GrabOrderItemBean> beanList;
    private PushOrderHallViewHolder.IOnItemClickListener onItemClickListener;

    public PushOrderHallAdapter(Context context, PushOrderHallViewHolder.IOnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<GrabOrderItemBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    /**
     * With no list held yet, the passed list object itself is kept, so later appends write into
     * the caller's list. A null page changes nothing but still triggers a refresh.
     */
    public void addData(List<GrabOrderItemBean> beanList) {
        if (this.beanList == null) {
            this.beanList = beanList;
        } else if (beanList != null) {
            this.beanList.addAll(beanList);
        }
        notifyDataSetChanged();
    }

    public GrabOrderItemBean getItemBean(int position) {
        return beanList.get(position);
    }

    @Override
    protected PushOrderHallViewHolder getViewHolder(View view) {
        return new PushOrderHallViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(PushOrderHallViewHolder holder, int position) {
        holder.bindViewData(beanList.get(position));
    }

    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_rush_order_hall;
    }

}
