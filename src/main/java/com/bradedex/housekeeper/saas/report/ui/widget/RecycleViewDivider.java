/*
 * The SaaS lists' row divider: the app's RecycleViewDivider under the name these screens import.
 */
package com.bradedex.housekeeper.saas.report.ui.widget;

import android.content.Context;

public class RecycleViewDivider extends com.bradedex.housekeeper.ui.widget.RecycleViewDivider {
    public RecycleViewDivider(Context context, int orientation, int height, int color) {
        super(context, orientation, height, color);
    }
}
