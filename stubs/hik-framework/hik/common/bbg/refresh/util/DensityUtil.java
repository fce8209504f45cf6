/*
 * Stand-in for the Hik refresh library's DensityUtil (hik.common.bbg.refresh, not served): dp to
 * pixels by the system display density.
 */
package hik.common.bbg.refresh.util;

import android.content.res.Resources;

public class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
