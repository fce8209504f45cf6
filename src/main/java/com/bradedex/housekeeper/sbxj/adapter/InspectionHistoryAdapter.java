/*
 * Pages through inspection history records. setData loads the first list and addData appends more,
 * and each call redraws every row. Click handling lives in the view holder, which gets the
 * listener when it is created, so binding only fills in data.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.InspectionHistoryBean;
import com.bradedex.housekeeper.sbxj.viewholder.InspectionHistoryViewHolder;

import java.util.List;

public class InspectionHistoryAdapter extends BaseRecyclerAdapter<InspectionHistoryViewHolder> {
    private List<InspectionHistoryBean> beans;
    private InspectionHistoryViewHolder.IOnItemClickListener onItemClickListener;
    public InspectionHistoryAdapter(Context context, InspectionHistoryViewHolder.IOnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Does no bounds check. i must lie between 0 and getItemCount minus one, and setData must
     * already have supplied a list.
     */
    public InspectionHistoryBean getItemBean(int i){
        return beans.get(i);
    }
    public void setData(List<InspectionHistoryBean> beans){
        this.beans = beans;
        notifyDataSetChanged();
    }
    /**
     * Adds to the same list object passed to setData, so a caller still holding that list sees it
     * grow.
     */
    public void addData(List<InspectionHistoryBean> addList){
        if (addList != null){
            beans.addAll(addList);
        }
        notifyDataSetChanged();
    }
    @Override
    protected InspectionHistoryViewHolder getViewHolder(View view) {
        return new InspectionHistoryViewHolder(view,onItemClickListener);
    }

    @Override
    public void onBindViewHolder(InspectionHistoryViewHolder holder, int position) {
        // Clicks are not wired here. The holder already received the listener in getViewHolder.
        holder.bindViewData(beans.get(position));
    }

    @Override
    public int getItemCount() {
        return beans != null?beans.size():0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_inspection_history;
    }
}
