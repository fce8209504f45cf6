/*
 * The tab strip of the report and equipment screens: the served SmartTabLayout library view
 * (com.ogaclejapan.smarttablayout) under the name these screens use.
 */
package com.bradedex.housekeeper.report.ui.widget.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
