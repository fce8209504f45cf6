/*
 * Shows a list of patrol result details, binding each one to a PatrolDetailViewHolder built from
 * the item_patrol_details layout given to BaseRecyclerAdapter. setData replaces the whole list and
 * refreshes the view.
 */
package com.bradedex.housekeeper.patrol.adapter;

import android.content.Context;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.patrol.bean.PatrolResultDetailBean;
import com.bradedex.housekeeper.patrol.viewholder.PatrolDetailViewHolder;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @包路径 com.bradedex.housekeeper.patrol.adapter
 * @描述 巡检详情适配器
 */
public class PatrolDetailsAdapter extends BaseRecyclerAdapter<PatrolDetailViewHolder> {

    private List<PatrolResultDetailBean> detailsBeans = new ArrayList<>();

    public PatrolDetailsAdapter(Context context) {
        super(context);
    }

    public void setData(List<PatrolResultDetailBean> list) {
        // Clears first, so each call replaces the list instead of appending to it.
        detailsBeans.clear();
        detailsBeans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_patrol_details;
    }

    @Override
    protected PatrolDetailViewHolder getViewHolder(View view) {
        return new PatrolDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PatrolDetailViewHolder holder, int position) {
        // Skips binding when the list is empty; otherwise each position maps to the detail at the
        // same index.
        if (detailsBeans.size() > 0) {
            holder.bindViewData(detailsBeans.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return detailsBeans.size();
    }


}
