/* Stand-in for androids (cn.forward.androids): a small working replacement written from the project's calls. */
package cn.forward.androids.utils;

import android.content.Context;

public class Util {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
