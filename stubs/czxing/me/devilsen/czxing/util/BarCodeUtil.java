/* Stand-in for the czxing scanner (me.devilsen.czxing): its size helper, written from the project's calls. */
package me.devilsen.czxing.util;

import android.content.Context;

public class BarCodeUtil {
    /** Density-independent pixels to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
