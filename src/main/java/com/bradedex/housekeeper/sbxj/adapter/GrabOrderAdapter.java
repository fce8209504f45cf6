/*
 * Lists points in a RecyclerView using the item_inspected layout. A flag fixed at construction
 * sets part of how each row looks. setData replaces the whole list and redraws, and rows take no
 * clicks.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.PointBean;
import com.bradedex.housekeeper.sbxj.viewholder.PointViewHolder;

import java.util.List;

public class GrabOrderAdapter extends BaseRecyclerAdapter<PointViewHolder>{
    private List<PointBean> pointBeanList;
    /**
     * When true, every row hides its complete label. When false, every row shows it.
     */
    private boolean isDesignate;
    public GrabOrderAdapter(Context context,boolean isDesignate) {
        super(context);
        this.isDesignate = isDesignate;
    }
    public void setData(List<PointBean> pointBeanList){
        this.pointBeanList = pointBeanList;
        notifyDataSetChanged();
    }
    @Override
    protected PointViewHolder getViewHolder(View view) {
        return new PointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PointViewHolder holder, int position) {
        holder.bindViewData(pointBeanList.get(position));
        holder.tv_complete.setVisibility(isDesignate?View.GONE:View.VISIBLE);
        // Only the last row hides its divider. With three points, positions 0 and 1 show it and
        // position 2 does not.
        holder.viewLine.setVisibility(position != pointBeanList.size()-1?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return pointBeanList != null?pointBeanList.size():0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_inspected;
    }
}
