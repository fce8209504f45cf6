/*
 * Shows feedback resources as thumbnails loaded with Glide, with a play icon on videos. A tap on
 * any thumbnail passes its position to PicDeleteListener.enlargeImage, so the host decides how to
 * show it.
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

public class FeedbackResourceAdapter extends MyBaseAdapter<ResourceBean> {
    /**
     * Must not be null, because every click calls it.
     */
    private PicDeleteListener listener;


    public FeedbackResourceAdapter(Context context, PicDeleteListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getMyView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_feedback_picture, null);
        }
        ImageView img = BaseViewHolder.get(view, R.id.imgPicture);
        ImageView iv_play = BaseViewHolder.get(view, R.id.iv_play);
        // A switch on a String throws a NullPointerException when the type is null. Types other
        // than "video" and "photo" leave both image views as the recycled row had them.
        switch (getItem(position).getResourcetype()) {
            case "video":
                iv_play.setVisibility(View.VISIBLE);
                Glide.with(context).load(getItem(position).getPath()).into(img);
                break;
            case "photo":
                iv_play.setVisibility(View.GONE);
                Glide.with(context).load(getItem(position).getPath()).into(img);
                break;
        }

        // Both videos and photos send the same position, so the listener must check the type
        // itself.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.enlargeImage(position);
            }
        });
        return view;
    }

    /**
     * The host provides bitmap loading through a ResourceListener callback and handles enlarging
     * by list index.
     */
    public interface PicDeleteListener<T> {
        void getBitmap(String url, ResourceListener listener);

        void enlargeImage(int index);

    }
}
