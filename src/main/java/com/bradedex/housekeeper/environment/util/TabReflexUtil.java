/*
 * Reshapes a TabLayout's tabs by reading its private fields through reflection. mTabStrip gives
 * the row of tab views and mTextView gives each tab's label. The two reflective methods post their
 * work to the view queue, so it runs after the tabs have been laid out. If either field cannot be
 * found or read, the exception is printed and the loop stops. Tabs adjusted before the failure
 * stay changed. The divider methods touch only the strip's public LinearLayout settings.
 */
package com.bradedex.housekeeper.environment.util;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class TabReflexUtil {


    //设置 指示器为实际内容的宽度
    public static void reflex(final TabLayout tabLayout) {
        //TabLayout 内部持有一个  mTabStrip
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //所以，第一步先拿到对象
                try {
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);
                    LinearLayout mTabsLinearLayout = (LinearLayout) mTabStrip.get(tabLayout);

                    // Each tab gets 10dp of margin on both sides.
                    int dp10 = dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabsLinearLayout.getChildCount(); i++) {
                        View mTabView = mTabsLinearLayout.getChildAt(i);
                        //拿到 每个tab 后 先 将 padding 设为0
                        //拿到 padding 后，然后设置，
                        Field mTextView = mTabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView mTextViewF = (TextView) mTextView.get(mTabView);
                        // Padding is cleared so the tab's width can equal its text width exactly.
                        mTabView.setPadding(0, 0, 0, 0);
                        int width = mTextViewF.getWidth();
                        // A width of 0 means the label is not laid out yet; measure(0,0) asks for
                        // its unspecified, natural size instead.
                        if (width == 0) {
                            mTextViewF.measure(0, 0);
                            width = mTextViewF.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTabView.getLayoutParams();
                        // The tab shrinks to its text width, so the indicator under it matches the
                        // text.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        mTabView.setLayoutParams(params);
                        mTabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Converts dp to pixels and rounds to nearest, e.g. 10dp at density 3.0 gives 30.5, which
     * truncates to 30.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //设置tablayout 指示器为实际内容宽度
    public static void setTabLayoutIndicator(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //所以，第一步先拿到对象
                try {
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);
                    LinearLayout mTabsLinearLayout = (LinearLayout) mTabStrip.get(tabLayout);
                    int childCount = mTabsLinearLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {

                        View mTabView = mTabsLinearLayout.getChildAt(i);
                        //拿到 每个tab 后 先 将 padding 设为0
                        //拿到 padding 后，然后设置，
                        Field mTextView = mTabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView mTextViewF = (TextView) mTextView.get(mTabView);
                        mTabView.setPadding(0, 0, 0, 0);
                        int width = mTextViewF.getWidth();

                        if (width == 0) {
                            mTextViewF.measure(0, 0);
                            width = mTextViewF.getMeasuredWidth();
                        }

                        // Measured the same way as the text when the tab has no laid-out width
                        // yet.
                        int width1 = mTabView.getWidth();

                        if (width1 == 0) {
                            mTabView.measure(0, 0);
                            width1 = mTabView.getMeasuredWidth();
                        }


                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTabView.getLayoutParams();
                        // Example: tab 200px, text 80px gives 60px margins on each side. Text
                        // wider than the tab yields negative margins.
                        params.leftMargin = params.rightMargin = (width1 - width) / 2;
                        mTabView.setLayoutParams(params);
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //设置tablayout 分割线
    public static void setTabLayoutDivider(TabLayout tabLayout) {
        // Defaults to a 12dp inset.
        setTabLayoutDivider(tabLayout, 12);
    }


    //设置tablayout 分割线
    public static void setTabLayoutDivider(TabLayout tabLayout, int dp) {
        // Child 0 of a TabLayout is its tab strip. Only divider visibility and padding are set
        // here, so a divider appears only if the strip already has a divider drawable.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(dip2px(tabLayout.getContext(), dp));

    }
}
