/*
 * Static helpers that build and show Android alert, custom-view and progress dialogs, and remember
 * the most recent ones in static fields so that later calls can change or close them. Every
 * alert-style show method except showAlert replaces alertDialog and ref_alert with its new dialog,
 * and the loading methods replace ref_progress. As a result, setCancelOutside, setCancelable,
 * setDissmissListener, dismissDialog and dismiss only ever act on the latest dialog of each kind.
 * The sizing variants show the dialog first and then rewrite its window width as a fraction of the
 * screen width. Dialogs are views, so every method must run on the UI thread.
 */
package com.bradedex.housekeeper.housefitment.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bradedex.housekeeper.R;

import java.lang.ref.WeakReference;

public class DialogUtil {
    /**
     * Strong reference to the latest alert-style dialog. Each show method overwrites it, so an
     * earlier dialog that is still on screen can no longer be reached through this class.
     */
    private static AlertDialog alertDialog;
    /**
     * Weak reference to the same dialog as alertDialog, always assigned right after it. Only
     * dismiss() reads it, so a dialog already garbage collected is skipped silently.
     */
    private static WeakReference<AlertDialog> ref_alert;
    /**
     * Weak reference to the latest dialog from the loading methods; dismiss() is the only method
     * here that closes it.
     */
    private static WeakReference<ProgressDialog> ref_progress;

    /**
     * 普通弹出框
     *
     * @param context 上下文
     * @param title   标题
     * @param message 消息
     */
    public static void alertDialog(Context context, String title, String message) {
        // Null button texts mean no buttons are added, so this dialog shows only title and message
        // and closes by being cancelled or through dismiss() or dismissDialog().
        alertDialog(context, null, null, title, message, true, null);
    }

    /**
     * 普通弹出框,带任务
     *
     * @param context       上下文
     * @param title         标题
     * @param message       消息
     * @param taskPositive  确定时执行的任务{@code null}表示无任务
     * @param cancelable    是否可取消
     */
    public static void alertDialog(Context context, String title, String message,
                                   boolean cancelable, Runnable taskPositive) {
        // Fixed English labels; the "cancel" button only dismisses, and taskPositive runs only
        // from "ok".
        alertDialog(context, "ok", "cancel", title, message, cancelable, taskPositive);
    }


    /**
     * 关闭对话框
     */
    public static void dismiss() {
        // Each test guards a separate case: the reference was never set, it was cleared by garbage
        // collection, or the dialog is already closed. The progress dialog is closed first, then
        // the alert.
        if (ref_progress != null && ref_progress.get() != null && ref_progress.get().isShowing()) ref_progress.get().dismiss();
        if (ref_alert != null && ref_alert.get() != null && ref_alert.get().isShowing()) ref_alert.get().dismiss();
    }

    /**
     * 关闭蒙板dialog
     */
    public static void dismissDialog() {
        // Uses the strong field, so it still works after the weak reference is cleared; progress
        // dialogs are not touched here.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 普通弹出框
     *
     * @param context       上下文
     * @param title         标题
     * @param message       消息
     * @param positiveText  positiveText按钮显示文本
     * @param negativeText  negativeText按钮显示文本，{@code ""}及{@code null}将不显示该按钮
     * @param taskPositive  确定时执行的任务{@code null}表示无任务
     * @param cancelable    是否可取消
     */
    public static void alertDialog(Context context, String positiveText, String negativeText, String title, String message,
                                   boolean cancelable, final Runnable taskPositive) {
        AlertDialog.Builder helper = new AlertDialog.Builder(context);
        // Null or empty title and message are left out instead of being shown blank.
        if (!TextUtils.isEmpty(title))
            helper.setTitle(title);
        if (!TextUtils.isEmpty(message))
            helper.setMessage(message);

        // Applies to the back key and, through the dialog default, to outside touches as well.
        helper.setCancelable(cancelable);

        // A button is added only when its text is non-empty. If both texts are empty and
        // cancelable is false, the dialog can only be closed through dismiss() or dismissDialog().
        if (!TextUtils.isEmpty(positiveText))
            helper.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The task runs before the dismiss, on the UI thread, while the dialog is
                    // still showing.
                    if (taskPositive != null)
                        taskPositive.run();
                    dialog.dismiss();
                }
            });

        if (!TextUtils.isEmpty(negativeText))
            helper.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        // Both the field and the weak reference are set before show(), so the later helpers can
        // reach this dialog as soon as it appears.
        alertDialog = helper.create();

        ref_alert = new WeakReference<AlertDialog>(alertDialog);

        alertDialog.show();
    }

    /**
     * Unlike the Runnable overload, both buttons are always set whatever their text, and the
     * listeners go to AlertDialog unchanged. AlertDialog closes itself after a button listener
     * returns, so listeners need not dismiss.
     */
    public static void alertDialog(Context context, String positiveText, String negativeText, String title, String message,
                                   boolean cancelable, DialogInterface.OnClickListener sureListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder helper = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title))
            helper.setTitle(title);
        if (!TextUtils.isEmpty(message))
            helper.setMessage(message);

        helper.setCancelable(cancelable);

        helper.setPositiveButton(positiveText, sureListener);
        helper.setNegativeButton(negativeText, cancelListener);

        alertDialog = helper.create();

        ref_alert = new WeakReference<AlertDialog>(alertDialog);

        alertDialog.show();
    }

    /**
     * 显示布局文本-使用默认的Style
     *
     * @param context 上下文
     * @param view    布局View
     * @param task    布局的加载
     */
    public static void customView(Context context, View view, Runnable task) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        // The task runs synchronously before the dialog is created and shown, so it can fill in or
        // wire up the passed view first.
        if (task != null) {
            task.run();
        }
        alertDialog = builder.create();
        ref_alert = new WeakReference<AlertDialog>(alertDialog);
        alertDialog.show();
    }

    /**
     * 显示布局文本-使用默认的Style
     *
     * @param context 上下文
     * @param layout  布局id
     * @param task    布局的加载
     */

    public static void customView(Context context, int layout, Runnable task) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A layout id is inflated only when the dialog is created and shown, so the task below
        // runs after show(), once its views exist.
        builder.setView(layout);
        alertDialog = builder.create();
        ref_alert = new WeakReference<AlertDialog>(alertDialog);
        alertDialog.show();
        if (task != null) {
            task.run();
        }
    }

    /**
     * Applies to whatever dialog alertDialog last held. It must be called after one of the show
     * methods, because before that the field is still null.
     */
    public static void setDissmissListener(DialogInterface.OnDismissListener listener) {
        alertDialog.setOnDismissListener(listener);
    }

    /**
     * 显示布局文本-使用默认的Style，宽度为屏幕的0.7
     *
     * @param context 上下文
     * @param layout  布局id
     */

    public static void customView(Context context, int layout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        alertDialog = builder.create();
        ref_alert = new WeakReference<AlertDialog>(alertDialog);
        alertDialog.show();
        // The window is resized after show(), so the new attributes update the visible window.
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point point = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getRealSize(point);
        // Width is 70% of the real screen width, which includes system bars, truncated to whole
        // pixels. For example, 1080 * 0.7 = 756 px; the height follows the content.
        lp.width = (int) (point.x * 0.7);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    /**
     * @param flag true 外部可以点击 dismiss    false 外部不可以点击dismiss
     */

    public static void setCancelOutside(boolean flag) {

        // Does nothing when no dialog has been shown yet; otherwise it affects only the most
        // recent one.
        if (alertDialog != null) {
            alertDialog.setCanceledOnTouchOutside(flag);
        }

    }

    /**
     * @param flag true 返回键盘可以关闭dialog    false 返回键盘不可以关闭dialog
     */
    public static void setCancelable(boolean flag) {
        // Controls back-key cancelling of the most recent dialog only; it does nothing when none
        // exists.
        if (alertDialog != null) {
            alertDialog.setCancelable(flag);
        }
    }

    /**
     * 显示布局文本-使用默认的Style
     *
     * @param context 上下文
     * @param layout  布局id
     * @param width   布局的宽度 传入的应该是0.7 0.8 等
     */

    public static void customViews(Context context, int layout, double width) {
        // Same as the fixed 70% version, but the caller supplies the fraction. For example, width
        // 0.8 on a 720 px screen gives (int) 576.0 = 576 px.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        alertDialog = builder.create();
        ref_alert = new WeakReference<AlertDialog>(alertDialog);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point point = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getRealSize(point);
        lp.width = (int) (point.x * width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 显示布局文本-使用默认的Style
     *
     * @param context 上下文
     * @param layout  布局id
     * @param width   布局的宽度 传入的应该是0.7 0.8 等
     * @param flag    是否可取消
     */

    public static void customViews(Context context, int layout, double width, boolean flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        alertDialog = builder.create();
        // Set before show(). false blocks cancelling by both back key and outside touch.
        alertDialog.setCancelable(flag);
        ref_alert = new WeakReference<AlertDialog>(alertDialog);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point point = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getRealSize(point);
        lp.width = (int) (point.x * width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public static void customViews(Context context, View view, double width) {
        // Uses the Dialog_FS style, unlike the layout-id variants, which use the default theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_FS);
        builder.setView(view);
        alertDialog = builder.create();
        ref_alert = new WeakReference<>(alertDialog);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point point = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getRealSize(point);
        lp.width = (int) (point.x * width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }

    public static void customViews(Context context, View view, double width, boolean flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_FS);
        builder.setView(view);
        alertDialog = builder.create();
        // Only outside-touch cancelling is controlled here; the back key keeps the dialog default.
        alertDialog.setCanceledOnTouchOutside(flag);
        ref_alert = new WeakReference<AlertDialog>(alertDialog);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point point = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getRealSize(point);
        lp.width = (int) (point.x * width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    /**
     * 显示布局文本-自定义Style，不可取消
     *
     * @param context 上下文
     * @param view    布局view
     */

    public static void customView(Context context, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_FS);
        // Not cancelable, so neither the back key nor an outside touch closes it; callers must use
        // dismiss() or dismissDialog().
        builder.setCancelable(false);
        builder.setView(view);
        alertDialog = builder.create();
        ref_alert = new WeakReference<>(alertDialog);
        alertDialog.show();
    }

    /**
     * 显示布局文本-自定义Style
     * 底部显示
     *
     * @param context 上下文
     * @param layout  布局id
     */

    public static void customViewShowBottom(Context context, int layout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_FS);
        builder.setView(layout);
        alertDialog = builder.create();
        ref_alert = new WeakReference<>(alertDialog);
        // Gravity is set on the window before show(), so the dialog appears at the bottom from the
        // start.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);//居中，底部，系统默认居中
        alertDialog.show();

        // The cast requires an Activity context; any other Context throws ClassCastException here.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();//获取屏幕宽度和高度
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // display.getWidth() gives the app-usable width. The other sizing methods use
        // getRealSize(), which includes system decoration areas, so the widths can differ on the
        // same device.
        lp.width = display.getWidth();
        alertDialog.getWindow().setAttributes(lp);

    }

    /**
     * 显示布局文本-自定义Style
     * 底部显示
     *
     * @param context 上下文
     * @param view    布局view
     */

    public static void customViewShowBottom(Context context, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_FS);
        builder.setView(view);
        alertDialog = builder.create();
        ref_alert = new WeakReference<>(alertDialog);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);//居中，底部，系统默认居中
        alertDialog.show();

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();//获取屏幕宽度和高度
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        alertDialog.getWindow().setAttributes(lp);

    }

    /**
     * 显示布局文本-自定义Style
     * 底部显示
     *
     * @param context 上下文
     * @param view    布局view
     * @param height  高度  单位px
     */

    public static void customViewShowBottom(Context context, View view, int height) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_FS);
        builder.setView(view);
        alertDialog = builder.create();
        ref_alert = new WeakReference<>(alertDialog);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);//居中，底部，系统默认居中
        alertDialog.show();

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();//获取屏幕宽度和高度
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        // Height is taken as raw pixels, with no dp conversion.
        lp.height = height;
        alertDialog.getWindow().setAttributes(lp);

    }


    /**
     * 有取消事件回调接口和是否可取消的标题加载框
     *
     * @param context    上下文
     * @param title      标题
     * @param message    消息
     * @param cancelable 是否可取消
     * @param listener   取消的监听
     */
    public static void showLoadingDialog(Context context, String title, String message, Boolean cancelable, DialogInterface.OnCancelListener listener) {
        // A spinner-style dialog with indeterminate set to false. cancelable is unboxed, so null
        // throws NullPointerException. The listener fires only when the user cancels, not when
        // dismiss() closes it.
        ProgressDialog loadingDialog = ProgressDialog.show(context, title, message, false, cancelable, listener);
        ref_progress = new WeakReference<>(loadingDialog);
    }

    public static void showLoadingDialog(Context context, String title, String message, Boolean cancelable) {
        // Same as the listener overload; nothing is notified on cancel.
        ProgressDialog loadingDialog = ProgressDialog.show(context, title, message, false, cancelable);
        ref_progress = new WeakReference<>(loadingDialog);
    }

    /**
     * @param context    上下文
     * @param title      标题
     * @param message    消息
     * @param cancelable 是否可取消
     */
    public static void showHorizhontalLoadingDialog(Context context, String title, String message, Boolean cancelable) {
        ProgressDialog loadingDialog = new ProgressDialog(context);
        // Horizontal bar with a maximum of 100; it starts at 0.
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The back key closes it only when cancelable is true, and outside touches cannot.
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setIcon(null);
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(message);
        loadingDialog.setMax(100);

        // 设置一个PositiveButton
        loadingDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // 设置一个NegativeButton
        loadingDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // 设置一个NeutralButton
        loadingDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "中立",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        loadingDialog.show();
        // Stored after show(), so dismiss() can close it later.
        ref_progress = new WeakReference<>(loadingDialog);
    }

    public static void showAlert(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(title);
        build.setMessage(message);
        build.setPositiveButton("确定", listener);
        // Not cancelable, so only the single confirm button closes it, after the listener runs.
        build.setCancelable(false);
        build.setIcon(R.mipmap.ic_launcher);

        // A local variable hides the field, so alertDialog and ref_alert keep pointing at the
        // previous dialog. setCancelOutside, setCancelable, dismissDialog and dismiss never reach
        // this one.
        AlertDialog alertDialog = build.create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point point = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getRealSize(point);
        // 70% of the real screen width, as in customView(context, layout); for example, 1440 px
        // gives 1008 px.
        lp.width = (int) (point.x * 0.7);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
