/* Stand-in for QMUI 1.x widgets (com.qmuiteam.qmui): a small working replacement written from the project's calls. */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs with an indicator under the selected one. Its only child is the tab container,
 * whose child 0 is the indicator and children 1..n the tab views. A tap on a tab tells the
 * OnTabClickListener and selects the tab; selection changes reach the OnTabSelectedListeners and
 * the ViewPager given to setupWithViewPager (whose page changes select tabs in turn).
 */
public class QMUITabSegment extends HorizontalScrollView {
    private static final int DEFAULT_NORMAL_COLOR = 0xFF666666;
    private static final int DEFAULT_SELECTED_COLOR = 0xFF2D8CF0;

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }

    /** One tab: its text and its colours when not selected and when selected. */
    public static class Tab {
        private CharSequence text;
        private int normalColor = DEFAULT_NORMAL_COLOR;
        private int selectedColor = DEFAULT_SELECTED_COLOR;

        public Tab(CharSequence text) {
            this.text = text;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }

        public void setTextColor(int normalColor, int selectedColor) {
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
        }
    }

    private final Container container;
    private final View indicator;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private OnTabClickListener tabClickListener;
    private ViewPager viewPager;
    private int selectedIndex = -1;
    private long lastClickTime;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        container = new Container(context);
        indicator = new View(context);
        indicator.setBackground(new ColorDrawable(DEFAULT_SELECTED_COLOR));
        container.addView(indicator);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public QMUITabSegment addTab(Tab tab) {
        tabs.add(tab);
        return this;
    }

    /** The tab at index, or null when there is none. */
    public Tab getTab(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicator.setBackground(drawable);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    /**
     * Follows the pager: a page change selects its tab and a tab selection turns the pager. With
     * useAdapterTitle the tabs are made from the adapter's page titles, else the added tabs stay.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        viewPager = pager;
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            tabs.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                tabs.add(new Tab(title == null ? "" : title));
            }
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selectedIndex) {
                    selectTab(position);
                }
            }
        });
        notifyDataChanged();
        selectTab(pager.getCurrentItem());
    }

    /** Rebuilds the tab views from the tabs (after adding tabs or changing their texts). */
    public void notifyDataChanged() {
        container.removeViews(1, container.getChildCount() - 1);
        int pad = dp(12);
        for (int i = 0; i < tabs.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, 0, pad, 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final int index = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabViewClick(index);
                }
            });
            container.addView(tv);
        }
        updateTabViews();
        if (selectedIndex >= tabs.size()) {
            selectedIndex = -1;
        }
    }

    private void onTabViewClick(int index) {
        if (tabClickListener != null) {
            tabClickListener.onTabClick(index);
        }
        long now = System.currentTimeMillis();
        if (index == selectedIndex && now - lastClickTime < 300) {
            for (OnTabSelectedListener l : new ArrayList<>(selectedListeners)) {
                l.onDoubleTap(index);
            }
        }
        lastClickTime = now;
        selectTab(index);
    }

    public void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        List<OnTabSelectedListener> listeners = new ArrayList<>(selectedListeners);
        if (index == selectedIndex) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabReselected(index);
            }
            return;
        }
        int old = selectedIndex;
        selectedIndex = index;
        updateTabViews();
        if (old >= 0) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener l : listeners) {
            l.onTabSelected(index);
        }
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getCurrentItem() != index
                && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    private void updateTabViews() {
        for (int i = 0; i < tabs.size() && i + 1 < container.getChildCount(); i++) {
            Tab tab = tabs.get(i);
            TextView tv = (TextView) container.getChildAt(i + 1);
            tv.setText(tab.text);
            tv.setTextColor(i == selectedIndex ? tab.selectedColor : tab.normalColor);
            tv.setSelected(i == selectedIndex);
        }
        indicator.setVisibility(selectedIndex >= 0 ? VISIBLE : INVISIBLE);
        container.requestLayout();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Lays the tabs (children 1..n) side by side, sharing the width, and the indicator under the selected one. */
    private class Container extends ViewGroup {
        Container(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = getChildCount() - 1;
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int natural = 0;
            int height = 0;
            for (int i = 1; i <= count; i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                natural += child.getMeasuredWidth();
                height = Math.max(height, child.getMeasuredHeight());
            }
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                height = MeasureSpec.getSize(heightMeasureSpec);
            } else {
                height = Math.max(height, dp(44));
            }
            int total = Math.max(width, natural);
            for (int i = 1; i <= count; i++) {
                View child = getChildAt(i);
                int w = natural >= width ? child.getMeasuredWidth() : total / count;
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            indicator.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(dp(2), MeasureSpec.EXACTLY));
            setMeasuredDimension(total, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int x = 0;
            int height = b - t;
            for (int i = 1; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(x, 0, x + child.getMeasuredWidth(), height);
                x += child.getMeasuredWidth();
            }
            if (selectedIndex >= 0 && selectedIndex + 1 < getChildCount()) {
                View tab = getChildAt(selectedIndex + 1);
                indicator.layout(tab.getLeft(), height - dp(2), tab.getRight(), height);
            } else {
                indicator.layout(0, 0, 0, 0);
            }
        }
    }
}
