/*
 * Shows toasts through overloads that all end in show(Context, CharSequence, int), which calls
 * Toast.makeText. Resource-id variants resolve their text through Resources, and format variants
 * build it with String.format. Because Java prefers a non-varargs match, show(ctx, resId, 5)
 * selects the duration overload and does not format 5 into the string.
 */
package com.bradedex.housekeeper.saas.report.util.wxb;

import android.content.Context;
import android.widget.Toast;

/**
 * desc   : 吐司工具类
 */
public class ToastUtils {

    /**
     * 显示短时间的吐司
     *
     * @param context
     * @param resId
     */
    public static void show(Context context, int resId) {
        // getText keeps any styling spans in the resource, whereas the format variants use
        // getString and lose them.
        show(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    /**
     * 显示指定时间的吐司
     *
     * @param context
     * @param resId
     * @param duration
     */
    public static void show(Context context, int resId, int duration) {
        show(context, context.getResources().getText(resId), duration);
    }

    /**
     * 显示短时间的吐司
     *
     * @param context
     * @param text
     */
    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示指定时间的吐司
     *
     * @param context
     * @param text
     * @param duration
     */
    public static void show(Context context, CharSequence text, int duration) {
        // Must run on a thread with a Looper, normally the main thread, for Toast to show.
        Toast.makeText(context, text, duration).show();
    }

    /**
     * 显示短时间的吐司
     *
     * @param context
     * @param resId
     * @param args
     */
    public static void show(Context context, int resId, Object... args) {
        // An unknown resId throws Resources.NotFoundException, and a mismatch between the format
        // and args throws IllegalFormatException.
        show(context, String.format(context.getResources().getString(resId),
                args), Toast.LENGTH_SHORT);
    }

    /**
     * 显示短时间的吐司
     *
     * @param context
     * @param format
     * @param args
     */
    public static void show(Context context, String format, Object... args) {
        // String.format uses the default locale, so number formatting follows the device settings.
        show(context, String.format(format, args), Toast.LENGTH_SHORT);
    }

    /**
     * 显示指定时间的吐司
     *
     * @param context
     * @param resId
     * @param duration
     * @param args
     */
    public static void show(Context context, int resId, int duration,
                            Object... args) {
        // The duration is passed through unchanged, normally Toast.LENGTH_SHORT or LENGTH_LONG.
        show(context, String.format(context.getResources().getString(resId),
                args), duration);
    }

    /**
     * 显示指定时间的吐司
     *
     * @param context
     * @param format
     * @param duration
     * @param args
     */
    public static void show(Context context, String format, int duration,
                            Object... args) {
        // When called with no args, any literal percent sign in format still has to be escaped as
        // %%.
        show(context, String.format(format, args), duration);
    }
}
