/*
 * A deprecated LinearLayout whose constructors all lead to one that inflates its layout into this
 * view; its nested TreeAdapter is a PagerAdapter.
 */
package hik.business.bbg.orgtree.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import hik.business.bbg.orgtree.main.DataLoader;
import hik.business.bbg.orgtree.main.NodeSelectCallback;
import hik.business.bbg.orgtree.main.bean.ListConfig;
import hik.business.bbg.pephone.R;

import io.reactivex.disposables.Disposable;

@Deprecated
public class OrgTreeView extends LinearLayout {

    private EmptyView empty_view;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View ll_content;

    private TreeAdapter adapter;

    private NodeSelectCallback selectNodeCallback;

    private Disposable rootNodeDisposable;

    protected Activity activity;

    private DataLoader dataLoader;

    private ListConfig listConfig;

    public OrgTreeView(Context context) {
        this(context, null);
    }

    public OrgTreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here with null attributes and style 0, so inflation
     * happens exactly once whichever constructor is used.
     */
    public OrgTreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children directly to this layout.
        inflate(context, R.layout.bbg_orgtree_orgtree_view, this);
    }

    static final class TreeAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reports zero pages, so a ViewPager using this adapter has no items to instantiate.
            return 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // A page matches its key object only when the object is the view itself, so
            // instantiateItem has to return the page view.
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes ViewPager drop and recreate every page on each
            // notifyDataSetChanged call.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}
