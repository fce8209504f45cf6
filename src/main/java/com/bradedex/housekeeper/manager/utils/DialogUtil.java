/*
 * Builds and shows dialogs through static helpers: message dialogs with optional buttons, dialogs
 * around a custom view or layout id, full-width sheets anchored at the bottom, and spinner or
 * horizontal progress dialogs. Each alert helper stores its new dialog in both the strong field
 * alertDialog and the weak ref_alert; progress helpers store theirs only in ref_progress.
 * dismissDialog and setDissmissListener act on alertDialog, and dismiss acts on both weak
 * references, so they always target the latest dialog of each kind. dismiss skips a reference that
 * no helper has set yet.
 */
package com.bradedex.housekeeper.manager.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bradedex.housekeeper.R;

import java.lang.ref.WeakReference;

/**
 * 用于操弹出窗的通用类
 *
 */

public class DialogUtil {

    /**
     * Hold the latest progress and alert dialog without keeping them alive; get() returns null
     * once a dialog has been collected.
     */
    private static WeakReference<ProgressDialog> ref_progress;
    private static WeakReference<AlertDialog> ref_alert;
    /**
     * Each helper call replaces this, so earlier alert dialogs can no longer be reached through
     * it.
     */
    private static AlertDialog alertDialog;


    public static void alertDialog(Context context, String title, String msg){
        // With null button texts no buttons are added, so the user can only close this dialog by
        // cancelling it.
        alertDialog(context,null,null,title , msg , true ,null);
    }
    public static void alertDialog(Context context,  String title, String msg, boolean cancel,Runnable task){
        // Fixed ok and cancel labels; task runs only when ok is pressed.
        alertDialog(context,"ok" ,"cancel" , title , msg , cancel ,task);
    }
    public static void dismiss(){
        // Each dialog is dismissed only if its reference is set, still holds it and it is showing.
        if(ref_progress!=null&&ref_progress.get()!=null&&ref_progress.get().isShowing())
            ref_progress.get().dismiss();
        if(ref_alert!=null&&ref_alert.get()!=null&&ref_alert.get().isShowing())
            ref_alert.get().dismiss();
    }

    public static void dismissDialog(){
        if (alertDialog!=null&&alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }
    public static void alertDialog
            (Context context,String positiveButton,String cancelButton, String title, String msg, boolean canCancel,final Runnable taskPositive){
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        // An empty or null title or message is skipped rather than set.
        if(!TextUtils.isEmpty(title))
            adb.setTitle(title);
        if(!TextUtils.isEmpty(msg))
            adb.setMessage(msg);

        adb.setCancelable(canCancel);
        if(!TextUtils.isEmpty(positiveButton))
            adb.setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The task runs before the dialog is dismissed, on the UI thread where click
                    // callbacks arrive.
                    if(taskPositive!=null) taskPositive.run();
                    dialog.dismiss();
                }
            });
        if(!TextUtils.isEmpty(cancelButton))
            adb.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        // Both fields are updated before show, so dismissDialog and dismiss can reach this dialog.
        alertDialog = adb.create();
        ref_alert = new WeakReference<>(alertDialog);
        alertDialog.show();

    }
    public static void customView(Context context, View view,Runnable task){
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setView(view);
        // The task runs right away, before the dialog is created, not on any click; it can prepare
        // the view before it appears.
        if(task!=null){
            task.run();
        }
        alertDialog = adb.create();
        ref_alert = new WeakReference<>(alertDialog);
        alertDialog.show();
    }
    public static void customView(Context context, int vid,Runnable task){
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setView(vid);
        if(task!=null){
            task.run();
        }
        alertDialog = adb.create();
        ref_alert = new WeakReference<>(alertDialog);
        alertDialog.show();
    }
    public static void setDissmissListener(DialogInterface.OnDismissListener task){
        // Applies only to the latest alertDialog, which stays null until one of the alert helpers
        // has run.
        alertDialog.setOnDismissListener(task);
    }
    public static void customView(Context context, int vid){
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setView(vid);
        alertDialog = adb.create();
        ref_alert = new WeakReference<>(alertDialog);
        alertDialog.show();
        Window dialogWindow=alertDialog.getWindow();
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        Point outSize = new Point();
        Display display= dialogWindow.getWindowManager()
                .getDefaultDisplay();
        // getRealSize includes the system bars. On a 1000-pixel-wide display, width becomes
        // (int)(1000 * 0.7) = 700; height wraps the content.
        display.getRealSize(outSize);
        int width = (int) (outSize.x * 0.7);
        lp.width=width;
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
    public static void customView(Context context, View view){
        // Uses the Dialog_FS theme and sets no window size.
        AlertDialog.Builder adb = new AlertDialog.Builder(context,R.style.Dialog_FS);
        adb.setView(view);
        alertDialog = adb.create();
        ref_alert = new WeakReference<>(alertDialog);
        alertDialog.show();
    }
    public static void customViewShowBottom(Context context, View view,int height){
        AlertDialog.Builder adb = new AlertDialog.Builder(context,R.style.Dialog_FS);
        adb.setView(view);
        alertDialog = adb.create();
        ref_alert = new WeakReference<>(alertDialog);
        Window window = alertDialog.getWindow();
        //将属性设置给窗体
        window.setGravity( Gravity.BOTTOM );
        alertDialog.show();
        // context must be an Activity, or the cast throws ClassCastException. Width is the full
        // display width; height is the caller's value, in pixels or a LayoutParams constant such
        // as WRAP_CONTENT.
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
        p.width = d.getWidth();
        p.height=height;
        alertDialog.getWindow().setAttributes(p);
    }
    public static void customViewShowBottom(Context context, View view, boolean isCancel){
        AlertDialog.Builder adb = new AlertDialog.Builder(context,R.style.Dialog_FS);
        adb.setView(view);
        alertDialog = adb.create();
        ref_alert = new WeakReference<>(alertDialog);
        Window window = alertDialog.getWindow();
        //将属性设置给窗体
        window.setGravity( Gravity.BOTTOM );
        alertDialog.show();
        // Cancelable is applied after show; false blocks dismissal by the back key.
        alertDialog.setCancelable(isCancel);
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
        p.width = d.getWidth();
        alertDialog.getWindow().setAttributes(p);
    }
    /**
     * Layout-id variant: the view is inflated by the dialog, only the width is forced, and the
     * height is left to the theme.
     */
    public static void customViewShowBottom(Context context, int view){
        AlertDialog.Builder adb = new AlertDialog.Builder(context,R.style.Dialog_FS);
        adb.setView(view);
        alertDialog = adb.create();
        ref_alert = new WeakReference<>(alertDialog);
        Window window = alertDialog.getWindow();
        //将属性设置给窗体
        window.setGravity( Gravity.BOTTOM );
        alertDialog.show();
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
        p.width = d.getWidth();
        alertDialog.getWindow().setAttributes(p);
    }

    /**
     * Same as the layout-id variant, but takes an already built View.
     */
    public static void customViewShowBottom(Context context, View view){
        AlertDialog.Builder adb = new AlertDialog.Builder(context,R.style.Dialog_FS);
        adb.setView(view);
        alertDialog = adb.create();
        ref_alert = new WeakReference<>(alertDialog);
        Window window = alertDialog.getWindow();
        //将属性设置给窗体
        window.setGravity( Gravity.BOTTOM );
        alertDialog.show();
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
        p.width = d.getWidth();
        alertDialog.getWindow().setAttributes(p);
    }

    public static void showLoadingDialog(Context context, String Title , String context_string, Boolean cancelable ,DialogInterface.OnCancelListener cancelListener ){
        // indeterminate is false; cancelListener runs when the user cancels, which is possible
        // only if cancelable is true.
        ProgressDialog progressDialog = ProgressDialog.show(context, Title, context_string, false, cancelable,cancelListener);
        ref_progress = new WeakReference<>(progressDialog);
    }

    public static void showLoadingDialog(Context context, String Title , String context_string, Boolean cancelable){
        // Same as above, without a cancel listener.
        ProgressDialog progressDialog = ProgressDialog.show(context, Title, context_string, false, cancelable);
        ref_progress = new WeakReference<>(progressDialog);
    }
    public static void showHorizhontalLoadingDialog(Context context, String Title , String context_string, Boolean cancelable){
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The cancelable argument decides whether the back key can cancel this dialog; touching
        // outside it never does.
        dialog.setCancelable(cancelable);
        //设置触摸屏幕之外不取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIcon(null);
        dialog.setTitle(Title);
        dialog.setMessage(context_string);
        // A maximum of 100 makes progress values read as percentages.
        dialog.setMax(100);
        // All three buttons have empty handlers, so pressing any of them only closes the dialog,
        // since dialog buttons dismiss by default after a click.
        dialog.setButton(ProgressDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.setButton(ProgressDialog.BUTTON_NEUTRAL, "中立", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
        // Stored after show, so dismiss() can close this dialog later.
        ref_progress = new WeakReference<>(dialog);
    }

}
