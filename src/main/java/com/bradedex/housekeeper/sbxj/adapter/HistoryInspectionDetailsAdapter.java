/*
 * Shows point history records and hands the tapped record to a listener supplied at construction.
 * setData swaps in a new list and redraws every row. Each bound row gets a click handler that
 * reports its view, position and bean.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.PointHistoryBean;
import com.bradedex.housekeeper.sbxj.viewholder.HistoryInspectionDetailsViewHolder;

import java.util.List;

public class HistoryInspectionDetailsAdapter extends BaseRecyclerAdapter<HistoryInspectionDetailsViewHolder> {
    private List<PointHistoryBean> pointHistoryBeans;
    /**
     * Must be non-null once rows exist, because every row click calls it without a check.
     */
    private IOnItemClickListener<PointHistoryBean> onItemClickListener;
    public HistoryInspectionDetailsAdapter(Context context, IOnItemClickListener<PointHistoryBean> onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<PointHistoryBean> pointHistoryBeans){
        this.pointHistoryBeans = pointHistoryBeans;
        notifyDataSetChanged();
    }
    @Override
    protected HistoryInspectionDetailsViewHolder getViewHolder(View view) {
        return new HistoryInspectionDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryInspectionDetailsViewHolder holder, final int position) {
        holder.bindViewData(pointHistoryBeans.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position,pointHistoryBeans.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setData shows as empty.
        return pointHistoryBeans != null? pointHistoryBeans.size():0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_history_inspection_details;
    }
}
