/*
 * Static helpers that find the Activity behind a view and read strings, dimensions, colors and
 * drawables through the application context from Utils.getApp. The private constructor throws, so
 * the class cannot be instantiated, even by reflection.
 */
package hik.common.isms.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.blankj.utilcode.util.Utils;

public final class ISMSUtils {

    private ISMSUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers until an Activity turns up; a context that is not a
        // wrapper ends the loop.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        // Reached when the chain ends without an Activity, for example for a view built from the
        // application context.
        throw new IllegalStateException("View " + view + " is not attached to an Activity");
    }

    /**
     * These lookups use the application context, so they need no view or Activity.
     */
    public static String getString(@StringRes int resId) {
        return Utils.getApp().getResources().getString(resId);
    }

    public static int getDimensionPixelSize(@DimenRes int resId) {
        return Utils.getApp().getResources().getDimensionPixelSize(resId);
    }

    public static float getDimension(@DimenRes int resId) {
        return Utils.getApp().getResources().getDimension(resId);
    }

    public static int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }

    public static Drawable getDrawable(@DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(Utils.getApp(), drawableRes);
    }
}
