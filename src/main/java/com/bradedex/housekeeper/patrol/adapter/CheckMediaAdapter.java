/*
 * Shows attached image and video paths in a grid through ImageShowViewHolder, with an optional
 * trailing add-tile. ADD_IMAGE is both a flag and the number of extra tiles. getItemCount adds it
 * to the list size, and onBindViewHolder treats the last position as the add-tile while it is 1.
 * setOverload turns the add-tile off when the caller decides the limit is reached, and removeImage
 * always turns it back on.
 */
package com.bradedex.housekeeper.patrol.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.patrol.viewholder.ImageShowViewHolder;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @包路径 com.bradedex.housekeeper.patrol.adapter
 */
public class CheckMediaAdapter extends BaseRecyclerAdapter<ImageShowViewHolder> {

    private List<String> filePathList = new ArrayList<>();
    private ImageShowViewHolder.IOnItemClickListener onItemClickListener;
    private int type;
    /**
     * Holds only 0 or 1, and it is added directly to the item count, so it must stay in that
     * range.
     */
    private int ADD_IMAGE = 1;

    public CheckMediaAdapter(Context context, ImageShowViewHolder.IOnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
    }

    public void setOverload(boolean isOver) {
        if (isOver) {
            ADD_IMAGE = 0;
        } else {
            ADD_IMAGE = 1;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the paths, or null rather than an empty list when nothing is
     * attached.
     */
    public ArrayList<String> getData() {
        if (filePathList != null && filePathList.size() > 0) {
            ArrayList<String> imgs = new ArrayList<>();
            imgs.addAll(filePathList);
            return imgs;
        }
        return null;
    }

    public void setData(List<String> list) {
        // Appends rather than replaces, so calling it twice keeps the earlier entries as well.
        filePathList.addAll(list);
        notifyDataSetChanged();
    }

    public void addImage(String imgPath) {
        filePathList.add(imgPath);
        // Example: with two paths and the add-tile on, the new path lands at index 2 and the
        // add-tile moves to 3.
        notifyItemInserted(filePathList.size() - 1);
    }

    public void removeImage(int position) {
        filePathList.remove(position);
        // Turns the add-tile back on because a slot was freed. setOverload also calls
        // notifyDataSetChanged, which redraws every item.
        setOverload(false);
        notifyItemRemoved(position);

    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_patrol_result_image;
    }

    @Override
    protected ImageShowViewHolder getViewHolder(View view) {
        return new ImageShowViewHolder(view, onItemClickListener, this);
    }

    @Override
    public void onBindViewHolder(ImageShowViewHolder holder, int position) {
        // When ADD_IMAGE is 0, every position maps to a path. When it is 1, the last position has
        // no path and becomes the gray add-tile tagged "ADD_IMAGE".
        if (position == getItemCount() - 1&& ADD_IMAGE!=0) {
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_video_bt.setVisibility(View.GONE);
            holder.iv_add_tip.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.color.gray_f9).into(holder.iv_item);
            holder.itemView.setTag("ADD_IMAGE");
        } else {
            holder.iv_add_tip.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.VISIBLE);
            Glide.with(context).load(filePathList.get(position)).placeholder(R.drawable.sbxj_drawable_gray_99).into(holder.iv_item);
            // The play overlay is hidden first because recycled holders keep their earlier state.
            // Only paths ending in .mp4 show it again.
            holder.iv_video_bt.setVisibility(View.GONE);
            if (filePathList.get(position).endsWith(".mp4")) {
                holder.iv_video_bt.setVisibility(View.VISIBLE);
            }
        }

        holder.bindViewData("");
    }

    @Override
    public int getItemCount() {
        return filePathList != null ? filePathList.size() + ADD_IMAGE:ADD_IMAGE;
    }


}
