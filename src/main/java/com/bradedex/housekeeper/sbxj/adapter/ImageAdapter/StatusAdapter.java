/*
 * Lists local image paths for a status record in a RecyclerView, followed by an add tile while
 * ADD_IMAGE is 1. The path list never holds the tile; getItemCount adds ADD_IMAGE to its size, and
 * onBindViewHolder draws the add icon at the last position. Each holder from getViewHolder
 * receives the click listener and this adapter.
 */
package com.bradedex.housekeeper.sbxj.adapter.ImageAdapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.viewholder.ImageShowViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StatusAdapter extends BaseRecyclerAdapter<ImageShowViewHolder> {
    private List<String> filePathList;
    private ImageShowViewHolder.IOnItemClickListener onItemClickListener;
    /**
     * Trailing tile count, 1 or 0; four paths with the value 1 give five items, the tile at index
     * 4.
     */
    private int ADD_IMAGE = 1; //1显示最后一张图片加号 0不显示

    public StatusAdapter(Context context, ImageShowViewHolder.IOnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
        filePathList = new ArrayList<>();
    }

    /**
     * 隐藏添加图片按钮
     */
    public void setOverload(boolean show) {
        this.ADD_IMAGE = 0;
        // Removing the tile turns the old last cell into an image cell, so the full list is
        // rebound.
        notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return (ArrayList) filePathList;
    }
    /**
     * @param filePath 本地图片路径
     */
    public void addImage(String filePath) {
        filePathList.add(filePath);
        // The image fills the tile's former position and the tile moves one down.
        notifyItemInserted(filePathList.size() - 1);
    }

    public void removeImage(int position) {
        filePathList.remove(position);
        // Valid positions run from 0 to the path count minus one; List.remove throws for the add
        // tile's position.
        notifyItemRemoved(position);
    }

    @Override
    protected ImageShowViewHolder getViewHolder(View v) {
        return new ImageShowViewHolder(v, onItemClickListener, this);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_sbxj_image;
    }


    @Override
    public void onBindViewHolder(ImageShowViewHolder holder, int position) {
        // The add tile is only the final position, and only while ADD_IMAGE is nonzero; it is
        // tagged "ADD_IMAGE".
        if (position == getItemCount() - 1 && ADD_IMAGE != 0) {
            holder.iv_delete.setVisibility(View.GONE);
            //自定义的添加图片按钮用作显示最后一张
            Glide.with(context).load(R.mipmap.icon_image_add).into(holder.iv_item);
            holder.itemView.setTag("ADD_IMAGE");
        } else {
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.itemView.setTag(null);
            Glide.with(context).load(filePathList.get(position)).into(holder.iv_item);
        }
        //绑定View的数据
        holder.bindViewData("");
    }

    @Override
    public int getItemCount() {
        // If the list is empty, the count is ADD_IMAGE alone, so the grid shows just the add tile
        // or nothing.
        return filePathList != null ? filePathList.size() + ADD_IMAGE : ADD_IMAGE;
    }
}
