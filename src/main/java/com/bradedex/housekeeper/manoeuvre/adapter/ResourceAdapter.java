/*
 * Shows ResourceBean thumbnails followed by an "add" tile, which always takes the last position.
 * The other rows load the photo or video file through Glide, show a play icon for videos, and
 * offer a delete button and a tap to enlarge. All three actions are reported to PicDeleteListener.
 */
package com.bradedex.housekeeper.manoeuvre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.adapter.MyBaseAdapter;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.manoeuvre.bean.ResourceBean;
import com.bradedex.housekeeper.manoeuvre.service.listener.ResourceListener;

import java.io.File;

public class ResourceAdapter extends MyBaseAdapter<ResourceBean> {
    private PicDeleteListener listener;

    public ResourceAdapter(Context context, PicDeleteListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getMyView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_manoeuvre_picture, null);
        }
        ImageView imgpicture = BaseViewHolder.get(view, R.id.imgPicture);
        ImageView imgpicturedelete = BaseViewHolder.get(view, R.id.imgPictureDelete);
        ImageView ivPlay = (ImageView) BaseViewHolder.get(view, R.id.iv_play);
        // The last entry of data is always drawn as the add tile and never as a resource. With 4
        // entries, positions 0 to 2 are resources and 3 is the add tile.
        if (position == data.size() - 1) {
            ivPlay.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.icon_add_picture_x).into(imgpicture);
            imgpicturedelete.setVisibility(View.GONE);
            imgpicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.addPictureCallBack();
                }
            });
        } else {
            String type = getItem(position).getResourcetype();
            // A null resourcetype makes the string switch throw NullPointerException. A type other
            // than "photo" or "video" leaves the image and play icon untouched.
            switch (type) {
                case "photo":
                    ivPlay.setVisibility(View.GONE);
                    Glide.with(context).load(new File(getItem(position).getPath())).into(imgpicture);
                    break;
                case "video":
                    //视频显示播放图标
                    ivPlay.setVisibility(View.VISIBLE);
                    Glide.with(context).load(new File(getItem(position).getPath())).into(imgpicture);
                    break;
            }

            imgpicturedelete.setVisibility(View.VISIBLE);
            imgpicturedelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the bean and index before removal. The entry is then
                    // removed and the list redrawn, so later items move down by one position.
                    listener.picDeleteCallBack(data.get(position), position);
                    data.remove(position);
                    notifyDataSetChanged();
                }
            });
            imgpicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.enlargeImage(position);
                }
            });
        }

        return view;
    }

    /**
     * The adapter passes ResourceBean as the first argument of picDeleteCallBack. getBitmap is
     * never called from this adapter.
     */
    public interface PicDeleteListener<T> {
        void addPictureCallBack();

        void picDeleteCallBack(T resourceBean, int position);

        void getBitmap(String path, ResourceListener listener);

        void enlargeImage(int position);
    }
}
