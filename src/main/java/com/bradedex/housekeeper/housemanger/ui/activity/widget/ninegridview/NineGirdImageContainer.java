/*
 * A cell of NineGridView: the picture (loaded with Glide) and, in edit mode, a delete mark in
 * its top-right corner.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class NineGirdImageContainer extends FrameLayout {

    private final ImageView imageView;
    private final TextView deleteView;

    public NineGirdImageContainer(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        deleteView = new TextView(context);
        deleteView.setText("\u00d7");
        deleteView.setTextColor(Color.WHITE);
        deleteView.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xAA000000);
        deleteView.setBackground(bg);
        int size = (int) (20 * density);
        addView(deleteView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        deleteView.setVisibility(GONE);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getDeleteView() {
        return deleteView;
    }

    public void setDeleteVisible(boolean visible) {
        deleteView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(imageView);
    }
}
