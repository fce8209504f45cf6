/*
 * Backs a RecyclerView of local image paths that ends, by default, with one extra tile for adding
 * a picture. The list holds only real paths. getItemCount adds ADD_IMAGE to the list size, and
 * onBindViewHolder treats the final position as the add tile while ADD_IMAGE is nonzero.
 * getViewHolder gives each holder the click listener and this adapter.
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

public class CleanAdapter extends BaseRecyclerAdapter<ImageShowViewHolder> {
    private List<String> filePathList;
    private ImageShowViewHolder.IOnItemClickListener onItemClickListener;
    /**
     * Count of trailing add tiles, 1 or 0; with three paths and the value 1 the grid shows four
     * items, positions 0 to 2 being images.
     */
    private int ADD_IMAGE = 1; //1显示最后一张图片加号 0不显示

    public CleanAdapter(Context context, ImageShowViewHolder.IOnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
        filePathList = new ArrayList<>();
    }

    public ArrayList<String> getData() {
        return (ArrayList) filePathList;
    }

    /**
     * 隐藏添加图片按钮
     */
    public void setOverload(boolean show) {
        // Dropping the tile to zero turns the old last position into an ordinary image cell, so
        // every item is rebound rather than one item removed.
        this.ADD_IMAGE = 0;
        notifyDataSetChanged();
    }


    /**
     * @param filePath 本地图片路径
     */
    public void addImage(String filePath) {
        filePathList.add(filePath);
        // The new path takes the slot the add tile held: with two paths the tile sat at 2, the
        // image now fills 2 and the tile moves to 3.
        notifyItemInserted(filePathList.size() - 1);
    }

    public void removeImage(int position) {
        filePathList.remove(position);
        // List.remove throws for a position at or past the path count, so the add tile's own
        // position must not be passed here.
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
        // Only the very last position is the add tile; it gets the add icon and the "ADD_IMAGE"
        // tag on its item view.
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
        return filePathList != null ? filePathList.size() + ADD_IMAGE : ADD_IMAGE;
    }
}
