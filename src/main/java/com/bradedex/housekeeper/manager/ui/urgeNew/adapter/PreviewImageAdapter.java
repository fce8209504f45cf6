/*
 * Pages through a list of image paths and builds one page per path. Each page inflates a preview
 * layout, shows a progress bar and asks Glide to load the path into the image view, hiding the bar
 * when the load ends either way. setDataList must run before the pager reads the count; with no
 * list the count is zero and no page is built. The view returned from instantiateItem is also the
 * key the pager passes back to isViewFromObject and destroyItem.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class PreviewImageAdapter extends PagerAdapter {

    private Context context;
    private List<String> iconPaths;
    private int position;

    public PreviewImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the path list without notifying the pager, so a caller changing data on a live
     * pager must call notifyDataSetChanged itself.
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
    public boolean isViewFromObject(View view, Object o) {
        // The identity check holds because instantiateItem returns the page view itself as the
        // key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int i) {
        // Inflated with no parent so it can be attached explicitly by addView below; the bar
        // starts visible for every new page, including pages rebuilt after destruction.
        View view = LayoutInflater.from(context).inflate(R.layout.im_item_preview_image, null);

        ImageView imageView = view.findViewById(R.id.previewView);
        final ProgressBar progressBar = view.findViewById(R.id.pb_loading);
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(context).load(iconPaths.get(i)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide go on to its normal failure handling on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide still place the drawable into the image view.
                return false;
            }
        }).into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int i, Object o) {
        // The cast is valid because every key came from instantiateItem as a View.
        container.removeView((View) o);
    }
}
