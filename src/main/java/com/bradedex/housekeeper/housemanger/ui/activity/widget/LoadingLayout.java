/*
 * The house-manager screens' state layout (content / empty / error / no network / loading):
 * the same view as com.bradedex.housekeeper.ui.widget.LoadingLayout.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LoadingLayout extends com.bradedex.housekeeper.ui.widget.LoadingLayout {

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
