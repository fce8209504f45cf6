/* Stand-in for the ess file picker (com.ess.filepicker): a small working replacement written from the project's calls. */
package com.ess.filepicker.util;

import android.content.Context;
import android.util.TypedValue;

/** Unit conversion. */
public final class UiUtils {
    private UiUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
