/*
 * Holds one cell of an image grid and passes its taps to a listener. A tap on the image either
 * asks for a new image or opens the item, and a tap on the delete icon removes it. Which image
 * action fires depends on the item view's tag, so the adapter must tag the add cell with the
 * string ADD_IMAGE.
 */
package com.bradedex.housekeeper.patrol.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;

/**
 * 图片预览的ViewHolder
 */
public class ImageShowViewHolder extends BaseViewHolder<String> implements View.OnClickListener {
    @BindView(R.id.iv_item)
    public ImageView iv_item;
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R.id.iv_video_bt)
    public ImageView iv_video_bt;

    @BindView(R.id.iv_add_tip)
    public ImageView iv_add_tip;
    private IOnItemClickListener onItemClickListener;
    private RecyclerView.Adapter adapter;
    public ImageShowViewHolder(View itemView, IOnItemClickListener onItemClickListener,RecyclerView.Adapter adapter) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
        this.adapter = adapter;
    }


    @Override
    public void bindViewData(String s) {
        super.bindViewData(s);

        // Only these two views get click handling here; the video and add-tip icons are display
        // only.
        iv_delete.setOnClickListener(this);
        iv_item.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_item) {
            Object tag = itemView.getTag();
            String type = "";
            if (tag instanceof String) {
                type = tag == null ? "" : (String) tag;
            }
            // A missing tag or any other tag counts as a normal item and reports its current
            // adapter position.
            if (type.equals("ADD_IMAGE"))
                onItemClickListener.onAddImage(this.adapter);
            else
                onItemClickListener.onItemClick(this.adapter, getAdapterPosition());

        } else
            onItemClickListener.onDelete(this.adapter, getAdapterPosition());
    }

    /**
     * Each callback receives the adapter, so one listener can serve several grids.
     */
    public interface IOnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, int index);

        void onDelete(RecyclerView.Adapter adapter, int index);

        void onAddImage(RecyclerView.Adapter adapter);
    }
}
