/*
 * The SaaS screens' title bar: the library title bar (back action, centred title, optional save
 * action) under the name these screens use.
 */
package com.bradedex.housekeeper.saas.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NavigationView extends www.jinke.com.library.widget.NavigationView {
    public NavigationView(Context context) {
        super(context);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
