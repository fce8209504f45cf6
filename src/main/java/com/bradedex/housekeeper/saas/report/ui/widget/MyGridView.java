/*
 * The SaaS screens' full-height GridView: the house manager's MyGridView under the name these screens import.
 */
package com.bradedex.housekeeper.saas.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MyGridView extends com.bradedex.housekeeper.housemanger.ui.widget.MyGridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
