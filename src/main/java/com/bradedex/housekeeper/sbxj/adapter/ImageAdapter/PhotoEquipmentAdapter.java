/*
 * Fills a RecyclerView with exactly ten cells for equipment photos, because getItemCount always
 * returns 10 whatever filePathList holds. Every cell except the last shows the bundled test image.
 * While ADD_IMAGE is nonzero, the last cell at position 9 shows the add icon and gets the
 * "ADD_IMAGE" tag. addImage and removeImage edit the path list and send insert or remove
 * notifications, and getData returns that list, but binding never reads it.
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

/**
 * des:设备拍照
 */
public class PhotoEquipmentAdapter extends BaseRecyclerAdapter<ImageShowViewHolder> {

    private List<String> filePathList;
    private ImageShowViewHolder.IOnItemClickListener onItemClickListener;
    /**
     * Decides only whether position 9 is the add tile; it does not change the item count here.
     */
    private int ADD_IMAGE = 1; //1显示最后一张图片加号 0不显示

    public PhotoEquipmentAdapter(Context context, ImageShowViewHolder.IOnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
        filePathList = new ArrayList<>();
    }

    /**
     * 隐藏添加图片按钮
     */
    public void setOverload(boolean show) {
        // No notification follows, so cells already bound keep their look until they are rebound.
        this.ADD_IMAGE = 0;
    }

    public ArrayList<String> getData() {
        return (ArrayList) filePathList;
    }

    /**
     * @param filePath 本地图片路径
     */
    public void addImage(String filePath) {
        filePathList.add(filePath);
        // Notifies at the new path's index even though the visible count stays at 10.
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
        return R.layout.item_sbxj_image;
    }


    @Override
    public void onBindViewHolder(ImageShowViewHolder holder, int position) {
        // The count is fixed at 10, so this branch always picks position 9. After setOverload,
        // position 9 shows the test image like the others.
        if (position == getItemCount() - 1 && ADD_IMAGE != 0) {
            holder.iv_delete.setVisibility(View.GONE);
            //自定义的添加图片按钮用作显示最后一张
            Glide.with(context).load(R.mipmap.icon_image_add).into(holder.iv_item);
            holder.itemView.setTag("ADD_IMAGE");
        } else {
            Glide.with(context).load(R.mipmap.test).into(holder.iv_item);
        }
        //绑定View的数据
        holder.bindViewData("");
    }

    @Override
    public int getItemCount() {
        // Fixed count that follows neither filePathList nor ADD_IMAGE.
        return 10;
    }
}
