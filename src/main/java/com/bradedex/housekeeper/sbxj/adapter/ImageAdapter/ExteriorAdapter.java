/*
 * Keeps a growing list of local image paths for a RecyclerView and appends a single add tile after
 * them. getItemCount reports the path count plus ADD_IMAGE, and onBindViewHolder uses the last
 * position for the add icon while that value is nonzero. Holders made in getViewHolder carry the
 * shared click listener and a reference back to this adapter.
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

public class ExteriorAdapter extends BaseRecyclerAdapter<ImageShowViewHolder> {
    private List<String> filePathList;
    private ImageShowViewHolder.IOnItemClickListener onItemClickListener;
    /**
     * Number of extra add tiles, 1 or 0; two paths with the value 1 give three items.
     */
    private int ADD_IMAGE = 1; //1显示最后一张图片加号 0不显示

    public ExteriorAdapter(Context context, ImageShowViewHolder.IOnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
        filePathList = new ArrayList<>();
    }

    /**
     * 隐藏添加图片按钮
     */
    public void setOverload(boolean show) {
        this.ADD_IMAGE = 0;
        // With no tile, the previous last position becomes an image cell, so the whole list is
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
        // The notified position is the add tile's old slot; the tile shifts one down.
        notifyItemInserted(filePathList.size() - 1);
    }

    public void removeImage(int position) {
        // The position must be below the path count, or List.remove throws; the add tile is not in
        // the list.
        filePathList.remove(position);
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
        // Matches only the final position, and only while the tile is enabled.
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
        // With an empty list this is just ADD_IMAGE, so a lone add tile shows at position 0.
        return filePathList != null ? filePathList.size() + ADD_IMAGE : ADD_IMAGE;
    }
}
