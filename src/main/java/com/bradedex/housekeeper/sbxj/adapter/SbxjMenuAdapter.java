/*
 * Builds the fixed menu of the inspection module from two constant arrays, so it needs no data
 * calls. The row position indexes both arrays, giving each entry an icon and a title string that
 * is resolved from resources at bind time. Taps go to the listener passed into each
 * SbxjMenuViewHolder.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.viewholder.SbxjMenuViewHolder;

public class SbxjMenuAdapter extends BaseRecyclerAdapter<SbxjMenuViewHolder> {

    /**
     * Indexed in parallel with sbxjMenuIcons: position 0 pairs the mission-center title with
     * icon_task_center, and so on. Both arrays must keep the same order and length, because
     * getItemCount counts only this one.
     */
    private int[] sbxjMenuTitles = {
            R.string.sbxj_menu_mission_center,
            R.string.sbxj_menu_task_assignment,
            R.string.sbxj_menu_inspection_history,
            R.string.sbxj_menu_point_manage,
            R.string.spot_check_offline_upload
    };
    private int[] sbxjMenuIcons = {
            R.mipmap.icon_task_center,
            R.mipmap.icon_task_assignment,
            R.mipmap.icon_inspection_history,
            R.mipmap.icon_point,
            R.mipmap.icon_offline_upload
    };
    private SbxjMenuViewHolder.IOnItemClickListener onItemClickListener;

    public SbxjMenuAdapter(Context context, SbxjMenuViewHolder.IOnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected SbxjMenuViewHolder getViewHolder(View view) {
        return new SbxjMenuViewHolder(context, view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(SbxjMenuViewHolder holder, int position) {
        holder.bindViewData(sbxjMenuIcons[position], context.getResources().getString(sbxjMenuTitles[position]));
    }

    @Override
    public int getItemCount() {
        return sbxjMenuTitles.length;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sbxj_main;
    }
}
