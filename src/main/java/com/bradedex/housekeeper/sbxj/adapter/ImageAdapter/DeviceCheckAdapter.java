/*
 * Shows recorded media for a device check in a RecyclerView grid that ends with an add tile while
 * ADD_IMAGE is 1. The mediaType given at construction decides how every non-add cell looks. Type 4
 * draws a voice icon with the audio play control and the duration. Any other type loads the stored
 * path with a gray placeholder and adds a video button for paths ending in ".mp4". Paths come in
 * through setData or addImage and leave through removeImage, and getData hands back a copy.
 */
package com.bradedex.housekeeper.sbxj.adapter.ImageAdapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseRecyclerAdapter;
import com.bradedex.housekeeper.sbxj.viewholder.ImageShowViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DeviceCheckAdapter extends BaseRecyclerAdapter<ImageShowViewHolder> {
    private List<String> filePathList;
    private ImageShowViewHolder.IOnItemClickListener onItemClickListener;
    private int ADD_IMAGE = 1;
    /**
     * Media kind fixed for the adapter's lifetime; onBindViewHolder treats only the value 4
     * specially.
     */
    private int mediaTye;


    public DeviceCheckAdapter(Context context, int mediaType, ImageShowViewHolder.IOnItemClickListener onItemClickListener) {
        super(context);
        this.mediaTye = mediaType;
        this.filePathList = new ArrayList<>();
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 隐藏添加图片按钮
     */
    public void setOverload(boolean show) {
        this.ADD_IMAGE = 0;
        notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        // Builds a new list, so changes to the result do not reach the adapter. It returns null,
        // not an empty list, when no path is held.
        if (filePathList != null && filePathList.size() > 0) {
            ArrayList<String> allData = new ArrayList<>();
            allData.addAll(filePathList);
            return allData;
        } else {
            return null;
        }
    }

    public void setData(List<String> list) {
        // Appends to the paths already held without clearing them first, then rebinds everything.
        this.filePathList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * @param filePath 本地图片路径
     */
    public void addImage(String filePath) {
        filePathList.add(filePath);
        // The new item goes where the add tile was, pushing the tile one position down.
        notifyItemInserted(filePathList.size() - 1);
    }

    public void removeImage(int position) {
        filePathList.remove(position);
        // Resets the tile count to 1, so the add tile comes back after any removal even if
        // setOverload had hidden it.
        boolean wasHidden = ADD_IMAGE == 0;
        ADD_IMAGE = 1;
        notifyItemRemoved(position);
        if (wasHidden) notifyItemInserted(filePathList.size());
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
        holder.iv_video_bt.setVisibility(View.GONE);

        // The add tile also hides the audio controls, because a reused holder may still show them
        // from an earlier audio cell.
        if (position == getItemCount() - 1 && ADD_IMAGE != 0) {
            holder.iv_audio_play.setVisibility(View.GONE);
            holder.tv_audio_time.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.GONE);
            //自定义的添加图片按钮用作显示最后一张
            Glide.with(context).load(R.mipmap.icon_image_add).into(holder.iv_item);
            holder.itemView.setTag("ADD_IMAGE");
        } else {
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.itemView.setTag(null);
            //加载视频、图片、音频
            Log.d("IIII", "onBindViewHolder: " + mediaTye);
            // Audio cells never read the stored path; each one shows the same disk icon, with the
            // same icon as the error image.
            if (4 == mediaTye) { //录音
                holder.iv_audio_play.setVisibility(View.VISIBLE);
                holder.tv_audio_time.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(R.mipmap.icon_voice_disk)
                        .error(R.mipmap.icon_voice_disk)
                        .into(holder.iv_item);

            } else {//视频图片
                holder.iv_audio_play.setVisibility(View.GONE);
                holder.tv_audio_time.setVisibility(View.GONE);
                Glide.with(context)
                        .load(filePathList.get(position))
                        .placeholder(R.drawable.sbxj_drawable_gray_99)
                        .into(holder.iv_item);
                // The video button is hidden first because holders are reused. The check below is
                // case-sensitive, so a path ending in ".MP4" gets no button.
                holder.iv_video_bt.setVisibility(View.GONE);
                if (filePathList.get(position).endsWith(".mp4")){
                    holder.iv_video_bt.setVisibility(View.VISIBLE);
                }
            }
        }

        //绑定View的数据
        holder.bindViewData("");
    }

    @Override
    public int getItemCount() {
        return filePathList != null ? filePathList.size() + ADD_IMAGE : ADD_IMAGE;
    }
}
