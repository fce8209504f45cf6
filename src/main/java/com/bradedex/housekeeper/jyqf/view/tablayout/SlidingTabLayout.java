/*
 * A row of tabs bound to a ViewPager: one tab per page titled from the adapter's page titles, the
 * selected tab coloured and underlined; a tap selects the page and a page change moves the mark.
 */
package com.bradedex.housekeeper.jyqf.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends FrameLayout {

    private static final int SELECTED = Color.parseColor("#D71438");
    private static final int NORMAL = Color.parseColor("#333333");

    private final LinearLayout tabs;
    private final Paint indicator = new Paint();
    private final float density;
    private ViewPager viewPager;
    private int current = 0;
    private float marginLeft, marginRight, marginBottom;
    private float dividerPadding;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        indicator.setColor(SELECTED);
        setWillNotDraw(false);
    }

    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        marginLeft = left * density;
        marginRight = right * density;
        marginBottom = bottom * density;
        invalidate();
    }

    public float getDividerPadding() {
        return dividerPadding;
    }

    public void setDividerPadding(float padding) {
        dividerPadding = padding;
    }

    public void setViewPager(final ViewPager pager) {
        viewPager = pager;
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (10 * density), 0, (int) (10 * density));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    public int getCurrentTab() {
        return current;
    }

    public TextView getTitleView(int position) {
        return (TextView) tabs.getChildAt(position);
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? SELECTED : NORMAL);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab == null) {
            return;
        }
        float h = 2 * density;
        canvas.drawRect(tab.getLeft() + marginLeft, getHeight() - h - marginBottom,
                tab.getRight() - marginRight, getHeight() - marginBottom, indicator);
    }
}
