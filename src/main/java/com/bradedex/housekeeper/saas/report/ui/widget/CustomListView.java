/*
 * The SaaS report screens' full-height ListView: the app's CustomListView under the name these screens import.
 */
package com.bradedex.housekeeper.saas.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CustomListView extends com.bradedex.housekeeper.ui.widget.CustomListView {
    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
