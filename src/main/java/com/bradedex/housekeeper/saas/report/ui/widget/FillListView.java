/*
 * The SaaS screens' list that shows every row at full height (inside a scroll view).
 */
package com.bradedex.housekeeper.saas.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FillListView extends com.bradedex.housekeeper.ui.widget.FillListView {
    public FillListView(Context context) {
        super(context);
    }

    public FillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
