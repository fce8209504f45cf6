/*
 * Lists chosen image or video paths followed by one extra add cell. ADD_IMAGE is 1 while that cell
 * is shown and 0 after setOverload, and getItemCount adds it to the path count. Binding either
 * tags the last cell as the add entry or loads the path with Glide. Click handling belongs to
 * ImageShowViewHolder, which receives both the listener and this adapter.
 */
package com.bradedex.housekeeper.manager.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.viewholder.ImageShowViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备巡检
 */
public class DeviceCheckAdapter extends BaseRecyclerAdapter<ImageShowViewHolder> {

    private ImageShowViewHolder.IOnItemClickListener onItemClickListener;
    private List<String> filePathList = new ArrayList<>();
    private int type;
    /**
     * Number of trailing add cells, 1 initially; setOverload sets it to 0 and nothing shown sets
     * it back.
     */
    private int ADD_IMAGE = 1;

    public DeviceCheckAdapter(Context context, ImageShowViewHolder.IOnItemClickListener listener) {
        super(context);
        onItemClickListener = listener;
    }

    public void setOverload(boolean overload) {
        ADD_IMAGE = 0;
        notifyDataSetChanged();
    }

    /**
     * Returns a copy of the paths, or null rather than an empty list when none are held.
     */
    public ArrayList<String> getData() {
        if (null != filePathList && filePathList.size() > 0) {
            ArrayList<String> datas = new ArrayList<>();
            datas.addAll(filePathList);
            return datas;
        }
        return null;
    }

    /**
     * Appends to the current paths instead of replacing them.
     */
    public void setData(List<String> data) {
        filePathList.addAll(data);
        notifyDataSetChanged();
    }

    public void addImage(String resourceId) {
        filePathList.add(resourceId);
        // The new path takes index size-1, just ahead of the add cell, so the insertion is
        // reported there and the add cell shifts down one.
        notifyItemInserted(filePathList.size() - 1);
    }

    public void removeImage(int position) {
        filePathList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    protected ImageShowViewHolder getViewHolder(View v) {
        return new ImageShowViewHolder(v, onItemClickListener, this);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_image;
    }

    @Override
    public void onBindViewHolder(ImageShowViewHolder holder, int position) {
        // With 3 paths and ADD_IMAGE 1 the count is 4 and position 3 becomes the add cell; with
        // ADD_IMAGE 0 every position maps to a path.
        if (position == getItemCount() - 1 && ADD_IMAGE != 0) {
            // 最后一项为添加图片入口
            holder.iv_delete.setVisibility(View.GONE);
            holder.itemView.setTag("ADD_IMAGE");
        } else {
            Glide.with(context)
                    .load(filePathList.get(position))
                    .placeholder(R.drawable.drawable_gray_f9)
                    .into(holder.iv_resource_preview);
            holder.rl_resource_preview.setVisibility(View.VISIBLE);
            holder.rl_add_resource.setVisibility(View.GONE);
            // A path ending in ".mp4" shows the video marker over its preview.
            holder.iv_video_bt.setVisibility(filePathList.get(position).endsWith(".mp4") ? View.VISIBLE : View.GONE);
        }
        holder.bindViewData("");
    }

    @Override
    public int getItemCount() {
        return null != filePathList ? (filePathList.size() + ADD_IMAGE) : ADD_IMAGE;
    }
}
