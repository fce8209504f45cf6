/*
 * The picked-image grid of the order and refund forms: one cell per picked image with a delete
 * mark, and while fewer than the maximum are picked an add cell at the end that asks the owner
 * (OnInsertImageListener) to pick more.
 */
package com.bradedex.housekeeper.imagelab;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface OnInsertImageListener {
        void onInsertImage();
    }

    private final int maxCount;
    private List<LocalMedia> dataList = new ArrayList<>();
    private OnInsertImageListener onInsertImageListener;

    public GridImageAdapter(int maxCount) {
        this.maxCount = maxCount;
    }

    public List<LocalMedia> getDataList() {
        return dataList;
    }

    /** Adds the picked files after the ones already shown. */
    public void setData(List<LocalMedia> list) {
        for (LocalMedia media : list) {
            if (dataList.size() < maxCount) {
                dataList.add(media);
            }
        }
        notifyDataSetChanged();
    }

    /** Adds one picked file by its path. */
    public void insertImage(String path) {
        if (dataList.size() < maxCount) {
            dataList.add(new LocalMedia(path, 0, PictureMimeType.ofImage(), "image/jpeg"));
            notifyDataSetChanged();
        }
    }

    public OnInsertImageListener getOnInsertImageListener() {
        return onInsertImageListener;
    }

    public void setOnInsertImageListener(OnInsertImageListener listener) {
        this.onInsertImageListener = listener;
    }

    private boolean isAddCell(int position) {
        return position == dataList.size();
    }

    @Override
    public int getItemCount() {
        return dataList.size() < maxCount ? dataList.size() + 1 : dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (isAddCell(position)) {
            holder.image.setImageResource(R.drawable.jyqf_add_image);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onInsertImageListener != null) {
                        onInsertImageListener.onInsertImage();
                    }
                }
            });
        } else {
            Glide.with(holder.itemView.getContext()).load(dataList.get(position).getPath()).into(holder.image);
            holder.delete.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    if (index >= 0 && index < dataList.size()) {
                        dataList.remove(index);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_img);
            delete = view.findViewById(R.id.iv_del);
        }
    }
}
