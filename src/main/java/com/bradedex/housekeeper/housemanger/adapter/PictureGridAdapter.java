/*
 * Picture tiles of the feedback and interview forms: one tile per picture path with a delete
 * mark (a tap on the picture asks to enlarge it), and an "add" tile after them while fewer than MAX are held. Delete
 * and add taps go to PicDeleteListener. Tiles are built in code.
 */
package com.bradedex.housekeeper.housemanger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureGridAdapter extends BaseAdapter {
    /** The screens take at most seven photos. */
    public static final int MAX = 7;
    private final Context context;
    private final PicDeleteListener listener;
    private List<String> data = new ArrayList<>();

    public PictureGridAdapter(Context context, List<String> data, PicDeleteListener listener) {
        this.context = context;
        this.listener = listener;
        setData(data);
    }

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size() < MAX ? data.size() + 1 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        FrameLayout tile = new FrameLayout(context);
        tile.setLayoutParams(new AbsListView.LayoutParams(size, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(image, new FrameLayout.LayoutParams(size, size));
        if (position == data.size()) {
            image.setBackgroundColor(Color.parseColor("#EEEEEE"));
            TextView plus = new TextView(context);
            plus.setText("+");
            plus.setTextSize(30);
            plus.setGravity(Gravity.CENTER);
            tile.addView(plus, new FrameLayout.LayoutParams(size, size));
            tile.setOnClickListener(v -> listener.addPictureCallBack());
        } else {
            Glide.with(context).load(new File(data.get(position))).into(image);
            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0x99000000);
            delete.setGravity(Gravity.CENTER);
            int mark = size / 4;
            tile.addView(delete, new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.END));
            delete.setOnClickListener(v -> listener.picDeleteCallBack(data.get(position), position));
            image.setOnClickListener(v -> listener.enlargeImage(position));
        }
        return tile;
    }

    public interface PicDeleteListener {
        void addPictureCallBack();

        void picDeleteCallBack(Object data, int position);

        void enlargeImage(int position);
    }
}
