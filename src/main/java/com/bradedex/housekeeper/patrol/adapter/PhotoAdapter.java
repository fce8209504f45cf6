/*
 * Shows a RecyclerView of photo and video thumbnails, loaded by URL with Glide. A URL ending in
 * ".mp4" gets a play marker and opens PlayVideoActivity on tap. Any other URL opens
 * PreviewImageActivity with the full URL list and the tapped index, so the preview can start at
 * that item.
 */
package com.bradedex.housekeeper.patrol.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.widget.RoundImageView;
import com.bradedex.housekeeper.sbxj.view.PlayVideoActivity;
import com.bradedex.housekeeper.sbxj.view.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
        /**
         * Declared as ArrayList because Bundle.putStringArrayList needs that type when the list is
         * handed to the preview screen.
         */
        private ArrayList<String> mImgUrls = new ArrayList<>();
        private Context mContext;
    public PhotoAdapter(Context context) {
            this.mContext = context;
        }
        /**
         * Replaces the shown URLs with a copy of the given list; a null list throws from addAll.
         */
        public  void setListLabel(List<String> labels){
            mImgUrls.clear();
            mImgUrls.addAll(labels);
            notifyDataSetChanged();
        }
        @Override
        public PhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_patrol_detail_photo, parent,false);
            ViewHolder  holder  = new PhotoAdapter.ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(PhotoAdapter.ViewHolder holder, int position) {
            String imgUrl = mImgUrls.get(position);
            // The same drawable is used while loading and when loading fails, so a URL that cannot
            // be loaded still shows an image.
            Glide.with(mContext).load(imgUrl).placeholder(R.drawable.icon_main_jk_icon).
                    error(R.drawable.icon_main_jk_icon).into(holder.img);

            holder.ivPlay.setVisibility(isMp4(imgUrl) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (isMp4(imgUrl)) {
                    Intent intent = new Intent(mContext, PlayVideoActivity.class);
                    intent.putExtra("videoPath", imgUrl);
                    mContext.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("INDEX", position);
                    // The adapter's own list goes into the bundle, so the preview gets every URL,
                    // videos included, with INDEX pointing at the tapped one; tapping the third
                    // item sends INDEX 2.
                    bundle.putStringArrayList("IMAGE_LIST", mImgUrls);
                    Intent intent = new Intent(mContext, PreviewImageActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }

        /**
         * The check is case-sensitive and looks only at the end of the string, so "a.mp4" counts
         * as video, while "a.MP4" or "a.mp4?x=1" is treated as an image.
         */
        private boolean isMp4(String imgUrl){
            return imgUrl.endsWith(".mp4");
        }

        @Override
        public int getItemCount() {
            return mImgUrls.size();
        }

        public  class  ViewHolder  extends RecyclerView.ViewHolder {

            RoundImageView img;
            ImageView ivPlay;
            public ViewHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.img);
                ivPlay = itemView.findViewById(R.id.iv_video_bt);
            }
        }
    }
