/*
 * Lists inspected points and passes the tapped point to a listener given at construction. The
 * state value, also fixed at construction, goes to every view holder this adapter creates, so all
 * of its rows share it. setData replaces the list and redraws.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.bean.PointBean;
import com.bradedex.housekeeper.sbxj.viewholder.InspectedViewHolder;

import java.util.List;

public class InspectedAdapter extends BaseRecyclerAdapter<InspectedViewHolder>{
    private List<PointBean> beans;
    private int state ;
    IOnItemClickListener<PointBean> onItemClickListener;
    public InspectedAdapter(Context context,int state,IOnItemClickListener<PointBean> onItemClickListener) {
        super(context);
        this.state = state;
        this.onItemClickListener = onItemClickListener;
    }
    public void setData(List<PointBean> InspectedBeans){
        this.beans = InspectedBeans;
        notifyDataSetChanged();
    }
    @Override
    protected InspectedViewHolder getViewHolder(View view) {
        // Holders are reused across positions, so state has to apply to the whole adapter rather
        // than to a single row.
        return new InspectedViewHolder(view,state);
    }

    @Override
    public void onBindViewHolder(InspectedViewHolder holder,final int position) {
        holder.bindViewData(beans.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position,beans.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return beans != null?beans.size():0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_inspected;
    }
}
