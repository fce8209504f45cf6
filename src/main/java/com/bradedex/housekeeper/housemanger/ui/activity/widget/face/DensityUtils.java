/* dp/px conversion of the house-manager screens. */
package com.bradedex.housekeeper.housemanger.ui.activity.widget.face;

import android.content.Context;

public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
