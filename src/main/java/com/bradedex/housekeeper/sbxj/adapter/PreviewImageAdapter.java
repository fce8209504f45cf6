/*
 * Pages through a list of image paths in a ViewPager, each page showing one image loaded by Glide
 * with a progress bar until loading ends. setDataList must be called before the pager asks for
 * pages, since getCount reports zero while iconPaths is null. Each page's inflated view is itself
 * the key object returned from instantiateItem. That is why isViewFromObject compares by identity
 * and destroyItem casts the key back to a View to remove it.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bradedex.housekeeper.R;

import java.util.List;

/**
 * 图预览适配器
 */
public class PreviewImageAdapter extends PagerAdapter {

    private Context context;
    private List<String> iconPaths;
    private int position;

    public PreviewImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list reference is stored as given, and no notifyDataSetChanged is called here.
     */
    public void setDataList(List<String> iconPaths, int position) {
        this.iconPaths = iconPaths;
        this.position = position;

    }

    @Override
    public int getCount() {
        return iconPaths != null ? iconPaths.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated with a null root, so the item root's layout params are not applied before
        // addView attaches the page.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_sbxj_preview_image, null);
        ImageView previewView = inflate.findViewById(R.id.previewView);
        ProgressBar progressBar = inflate.findViewById(R.id.pb_loading);
        progressBar.setVisibility(View.VISIBLE);
        // Both callbacks only hide the spinner and return false. Returning false lets Glide go on
        // updating the target as usual, showing the drawable on success or its failure handling
        // otherwise.
        Glide.with(context).load(iconPaths.get(position)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(previewView);
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
