/*
 * A row of title tabs: RepostTitleBean titles laid out in a RecyclerView grid and kept in step
 * with an optional ViewPager of fragments. Tapping a title marks only that bean as selected, moves
 * the pager and passes the position to the listener. Swiping the pager marks the matching title
 * through onPageSelected. The fragments list is shared with the ViewPagerAdapter, so setViewPager
 * must run before the two-argument setNewData, or the fragments are never shown.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.adapter.ReportTitleAdapter;
import com.bradedex.housekeeper.report.adapter.ViewPagerAdapter;
import com.bradedex.housekeeper.report.model.RepostTitleBean;

import java.util.ArrayList;
import java.util.List;

public class ReportTitleView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ReportTitleAdapter adapter;
    /**
     * This same list instance is handed to ViewPagerAdapter, and setNewData clears and refills it
     * in place rather than replacing it, so the adapter always reads the current fragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private ViewPager viewPager;

    /**
     * The listener type is the ReportTitleView in the report.view package, a different type with
     * the same simple name, so it has to be written out in full here.
     */
    private com.bradedex.housekeeper.report.view.ReportTitleView listener;

    public ReportTitleView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReportTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setListener(com.bradedex.housekeeper.report.view.ReportTitleView listener) {
        this.listener = listener;
    }

    /**
     * If either argument is null, viewPagerAdapter stays null: the pager is stored but gets no
     * adapter or page listener, and later fragment lists passed to setNewData are dropped. Each
     * successful call registers this view as a page listener again.
     */
    public void setViewPager(ViewPager viewPager, FragmentManager fm) {
        this.viewPager = viewPager;
        if (viewPager != null && fm != null) {
            viewPagerAdapter = new ViewPagerAdapter(fm, fragments);
            viewPager.setAdapter(viewPagerAdapter);
            viewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * The layout is inflated without a parent, bound, and then added as this FrameLayout's only
     * child. The grid starts at three titles per row.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_recyclerview, null);
        ButterKnife.bind(this, view);
        adapter = new ReportTitleAdapter();
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(this);
        addView(view);
    }

    /**
     * Installs a new GridLayoutManager instead of changing the span count of the old one. For
     * example, setRowNum(4) puts four titles on each row.
     */
    public void setRowNum(int num) {
        if (recyclerView != null) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), num);
            recyclerView.setLayoutManager(manager);
        }
    }

    public void setNewData(List<RepostTitleBean> data) {
        if (adapter != null && data != null) {
            adapter.setNewData(data);
        }
    }

    /**
     * The titles are applied whenever data is non-null, but the fragments are swapped only if
     * setViewPager already created the adapter. The offscreen limit is set to the fragment count,
     * so with 5 fragments every page stays alive and none is recreated when the user switches.
     */
    public void setNewData(List<RepostTitleBean> data, List<Fragment> fragments) {
        if (adapter != null && data != null) {
            adapter.setNewData(data);
            if (viewPagerAdapter != null && fragments != null) {
                viewPager.setOffscreenPageLimit(fragments.size());
                this.fragments.clear();
                this.fragments.addAll(fragments);
                viewPagerAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Exactly one bean ends up with status true. For position 2 of 4 titles, the statuses
        // become false, false, true, false, and every row is redrawn.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ((RepostTitleBean) adapter.getData().get(i)).setStatus(position == i);
            adapter.notifyItemChanged(i);
        }
        // The pager moves only when it exists and position is below its current child count.
        if (viewPager != null && position < viewPager.getChildCount()) {
            viewPager.setCurrentItem(position);
        }
        // The listener is optional; without it a tap only updates the titles and the pager.
        if (listener == null) {
            return;
        }
        listener.onReportTitleView(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Uses the same single-selection marking as a tap, but it neither moves the pager nor
        // calls the listener, so swipes are not reported to the listener.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ((RepostTitleBean) adapter.getData().get(i)).setStatus(position == i);
            adapter.notifyItemChanged(i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
