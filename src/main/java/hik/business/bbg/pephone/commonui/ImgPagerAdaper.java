/*
 * A ViewPager adapter that shows one ImageView per URL and loads each image with Glide through a
 * URL built by HiServiceManager, falling back to an error image. ImageViews are cached by position
 * in imageViewList and reused when a page is created again, after being detached from any previous
 * parent. Tapping any page opens ImgsActivity with a copy of the full URL list.
 */
package hik.business.bbg.pephone.commonui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gxlog.GLog;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;

import java.util.ArrayList;
import java.util.List;

public class ImgPagerAdaper extends PagerAdapter {

    /**
     * setUrls swaps in the caller's list reference and does not notify the pager, so the caller
     * must call notifyDataSetChanged itself.
     */
    private List<String> mImageUrls = new ArrayList<>();
    /**
     * Index i holds the ImageView for page i; entries are appended as new positions are reached.
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    private Context mContext;


    public ImgPagerAdaper(Context context) {
        this.mContext = context;
    }

    public void setUrls(List<String> images) {
        mImageUrls = images;
    }

    @Override
    public int getCount() {
        return mImageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container , int position) {
        GLog.i("ImgPagerAdaper","position=: "+position);
        ImageView imageView;
        // A new view is created when the position is past the cache. For example, with 2 cached
        // views, position 2 gives 2 > 1, so a third view is created and appended.
        if(position > imageViewList.size()-1) {
            while(imageViewList.size() < position) {
                imageViewList.add(new ImageView(mContext));
            }
            imageView = new ImageView(mContext);
            imageViewList.add(imageView);
        } else {
            imageView = imageViewList.get(position);
            // A view can join only one parent, so it is removed from its old container before
            // addView below.
            if(imageView.getParent() != null) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }
        }
        imageView.setOnClickListener(onClickListener);
        container.addView(imageView);
        ((RequestBuilder) Glide.with(mContext).load(HiServiceManager.getInstance().getGlideUrl(mImageUrls.get(position))).error(R.mipmap.pephone_image_download_fail2)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every page opens the same full list; the tapped position is not passed.
            ImgsActivity.show(mContext, new ArrayList<>(mImageUrls), null, false);
        }
    };

}
