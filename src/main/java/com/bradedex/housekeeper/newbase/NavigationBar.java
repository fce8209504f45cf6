/*
 * A simple title bar: a back image on the left and a centred title.
 */
package com.bradedex.housekeeper.newbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NavigationBar extends RelativeLayout {

    private final ImageView backImageView;
    private final TextView titleView;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        backImageView = new ImageView(context);
        LayoutParams back = new LayoutParams(size, size);
        back.addRule(ALIGN_PARENT_LEFT);
        back.addRule(CENTER_VERTICAL);
        addView(backImageView, back);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        title.addRule(CENTER_IN_PARENT);
        addView(titleView, title);
    }

    public ImageView getBackImageView() {
        return backImageView;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
