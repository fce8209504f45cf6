/* Stand-in for the androids utilities (cn.forward.androids.utils): a small working replacement written from the project's calls. */
package cn.forward.androids.utils;

import android.content.Context;

/** Unit conversion. */
public final class Util {
    private Util() {
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
