/*
 * Shows Android toasts from string resources, plain text or format strings. Every overload ends in
 * show(Context, CharSequence, int), which builds and shows the toast. Overloads without a duration
 * use Toast.LENGTH_SHORT.
 */
package www.bradedex.com.library.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * 显示一个短时间的Toast
     *
     * @param context   上下文
     * @param stringRes 显示的信息
     */
    public static void show(Context context, int stringRes) {
        show(context, context.getResources().getText(stringRes), Toast.LENGTH_SHORT);
    }

    /**
     * 显示一个Toast
     *
     * @param context   上下文
     * @param stringRes 显示的信息
     * @param duration  显示的时间长度
     */
    public static void show(Context context, int stringRes, int duration) {
        show(context, context.getResources().getText(stringRes), duration);
    }

    /**
     * 显示一个短时间的Toast
     *
     * @param context 上下文
     * @param text    显示的信息
     */
    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Single sink for every overload; each call creates and shows a new Toast object.
     */
    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * 显示一个短时间的Toast
     *
     * @param context   上下文
     * @param msgFormat 显示的格式
     * @param args      显示的参数
     */
    public static void show(Context context, int msgFormat, Object... args) {
        // Java prefers non-varargs overloads, so show(ctx, id, 3) binds to show(Context, int, int)
        // and treats 3 as a duration. A single int format argument therefore needs the form that
        // takes an explicit duration.
        show(context, String.format(context.getResources().getString(msgFormat), args),
                Toast.LENGTH_SHORT);
    }

    /**
     * 显示一个短时间的Toast
     *
     * @param context   上下文
     * @param msgFormat 显示的格式
     * @param args      显示的参数
     */
    public static void show(Context context, String msgFormat, Object... args) {
        // A format string with no specifiers and no args is shown unchanged; specifiers that don't
        // match args make String.format throw.
        show(context, String.format(msgFormat, args), Toast.LENGTH_SHORT);
    }

    /**
     * 显示一个Toast
     *
     * @param context   上下文
     * @param msgFormat 显示的格式
     * @param duration  显示的时间长度
     * @param args      显示的参数
     */
    public static void show(Context context, int msgFormat, int duration, Object... args) {
        show(context, String.format(context.getResources().getString(msgFormat), args), duration);
    }

    /**
     * 显示一个Toast
     *
     * @param context   上下文
     * @param msgFormat 显示的格式
     * @param duration  显示的时间长度
     * @param args      显示的参数
     */
    public static void show(Context context, String msgFormat, int duration, Object... args) {
        show(context, String.format(msgFormat, args), duration);
    }


}
