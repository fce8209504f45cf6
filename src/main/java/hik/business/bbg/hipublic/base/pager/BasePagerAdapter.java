/*
 * Pager adapter whose pages are plain views built by subclasses through initPagerView.
 * instantiateItem adds the created view to the container and returns that same view as the page
 * key. That is why isViewFromObject is an identity check and destroyItem can cast the key back to
 * View and remove it.
 */
package hik.business.bbg.hipublic.base.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

    private final List<T> mData = new ArrayList<>();
    protected final Context mContext;

    public BasePagerAdapter(Context context, List<T> data) {
        mContext = context;
        // The caller's items are copied into mData, so later changes to the caller's list do not
        // alter getCount.
        if (null != data && !data.isEmpty()) {
            mData.addAll(data);
        }
    }

    public BasePagerAdapter(Context context) {
        this(context, null);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = initPagerView(container, position);
        container.addView(view);
        return view;
    }

    protected abstract View initPagerView(ViewGroup container, int position);

}
