/*
 * Pages of full-screen images for the picker's preview: each page is an ImageView filled with
 * Glide from the item's path. Taps and long presses go to the PhotoViewClickListener.
 */
package www.jinke.com.library.widgetlzy.lzy.imagepicker.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import www.jinke.com.library.widgetlzy.lzy.imagepicker.bean.ImageItem;

public class ImagePageAdapter extends PagerAdapter {

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float v, float v1);

        void OnViewTapListener(View view, float v, float v1);

        void onLongClick(View view);
    }

    private final Activity activity;
    private ArrayList<ImageItem> images;
    private PhotoViewClickListener listener;

    public ImagePageAdapter(Activity activity, ArrayList<ImageItem> images) {
        this.activity = activity;
        this.images = images == null ? new ArrayList<>() : images;
    }

    public void setData(ArrayList<ImageItem> images) {
        this.images = images == null ? new ArrayList<>() : images;
        notifyDataSetChanged();
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = new ImageView(activity);
        view.setBackgroundColor(Color.BLACK);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(images.get(position).path).into(view);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnPhotoTapListener(v, 0, 0);
                listener.OnViewTapListener(v, 0, 0);
            }
        });
        view.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClick(v);
            }
            return true;
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
