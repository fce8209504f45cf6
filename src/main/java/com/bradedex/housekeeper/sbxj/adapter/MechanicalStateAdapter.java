/*
 * Feeds a ViewPager five pages, each an ImageView showing the same drawable loaded through Glide.
 * Pages are built on demand in instantiateItem and matched to their views by identity.
 */
package com.bradedex.housekeeper.sbxj.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;

public class MechanicalStateAdapter extends PagerAdapter{
    private Context context;
    public MechanicalStateAdapter(Context context) {
        this.context = context;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // CENTER does no scaling, so the image keeps its own size and sits centered in the page.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        Glide.with(context).load(R.mipmap.icon_test).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count is fixed and does not depend on any data. Positions run from 0 to 4.
        return 5;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view == object;
    }
}
