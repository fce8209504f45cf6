/*
 * Dialog base that adds helpers to stretch the dialog window to the full screen width and dim
 * whatever lies behind it, optionally placing the window by gravity. Both helpers read the display
 * metrics through the dialog's own window, so they depend on getWindow() returning a window.
 * Subclasses call them from their own code.
 */
package com.bradedex.housekeeper.housemanger.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends Dialog {
    public BaseDialog(final Context context) {
        super(context);
    }

    public BaseDialog(final Context context, final int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(final Context context, final boolean cancelable, final OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * getAttributes hands out the window's params, so the new width and dim amount are pushed back
     * with setAttributes. FLAG_DIM_BEHIND is what makes dimAmount take effect, where 0 leaves the
     * background clear and 1 darkens it fully.
     */
    protected void setBackgroundDimAmount(float amount) {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (dm.widthPixels); // 设置宽度
        lp.dimAmount = amount;// 设置背景色遮罩
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Repeats the one-argument steps, then applies gravity, for example Gravity.BOTTOM to anchor
     * the full-width window at the foot of the screen.
     */
    protected void setBackgroundDimAmount(float amount, int gravity) {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (dm.widthPixels); // 设置宽度
        lp.dimAmount = amount;// 设置背景色遮罩
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setGravity(gravity);
    }
}
