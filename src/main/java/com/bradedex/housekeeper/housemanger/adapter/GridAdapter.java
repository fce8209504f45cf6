/*
 * Read-only picture tiles (record and interview details): one tile per picture URL; a tap asks
 * PicClickListener to enlarge that picture. Tiles are built in code.
 */
package com.bradedex.housekeeper.housemanger.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {
    private final Context context;
    private final PicClickListener listener;
    private List<String> data;

    public GridAdapter(Context context, List<String> data, PicClickListener listener) {
        this.context = context;
        this.data = data == null ? new ArrayList<String>() : data;
        this.listener = listener;
    }

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(data.get(position)).into(image);
        image.setOnClickListener(v -> listener.enlargeImage(position));
        return image;
    }

    public interface PicClickListener {
        void enlargeImage(int position);
    }
}
