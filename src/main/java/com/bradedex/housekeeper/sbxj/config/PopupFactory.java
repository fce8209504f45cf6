/*
 * Builds and shows PopupWindow instances over an Activity, either full-width or at a fixed size.
 * Three variants dim the host activity by lowering its window alpha, and their dismiss listeners
 * restore alpha to 1. The drop-down variant with a mask view hides that view on dismiss instead of
 * dimming. The dimmed window is kept in one static field, and each dismiss listener restores the
 * window its own call dimmed. Each Context parameter is cast to Activity.
 */
package com.bradedex.housekeeper.sbxj.config;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import com.bradedex.housekeeper.R;

public class PopupFactory {

    /**
     * Overwritten by each dimming call, which captures it once for its own popup's dismiss
     * listener.
     */
    private static Window window;

    public static PopupWindow showPopupWindow(Context mContext, final View contentView, int gravity) {
        //设置显示内容
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        //创建弹出窗口
        //参数1 contentview的值就是XML布局文件的view的值
        //参数2 contentview 宽度
        //参数3 contentview 高度
        final PopupWindow popWin = new PopupWindow(contentView, dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWin.setAnimationStyle(R.style.popwin_anim_style);
        popWin.setOutsideTouchable(false);
        popWin.setFocusable(true);
        window = ((Activity) mContext).getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Alpha 0.5 makes the whole activity window half transparent while the popup is up; the
        // dismiss listener sets it back to 1.
        lp.alpha = 0.5f;
        window.setAttributes(lp);
        final Window dimmedWindow = window;
        //设置显示位置
        popWin.showAtLocation(contentView, gravity, 0, 0);
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = dimmedWindow.getAttributes();
                lp.alpha = 1f;
                dimmedWindow.setAttributes(lp);
            }
        });

        return popWin;
    }

    /**
     * Works like showPopupWindow(Context, View, int), except that after restoring alpha on dismiss
     * it calls listener.onClose(), so the listener must be non-null.
     */
    public static PopupWindow showFileChoose(Context mContext, final IFormCloseListener listener, final View contentView, int gravity) {
        //设置显示内容
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        //创建弹出窗口
        //参数1 contentview的值就是XML布局文件的view的值
        //参数2 contentview 宽度
        //参数3 contentview 高度
        final PopupWindow popWin = new PopupWindow(contentView, dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWin.setAnimationStyle(R.style.popwin_anim_style);
        popWin.setOutsideTouchable(false);
        popWin.setFocusable(true);
        window = ((Activity) mContext).getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
        final Window dimmedWindow = window;
        //设置显示位置
        popWin.showAtLocation(contentView, gravity, 0, 0);
        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = dimmedWindow.getAttributes();
                lp.alpha = 1f;
                dimmedWindow.setAttributes(lp);
                listener.onClose();
            }
        });

        return popWin;
    }

    public static PopupWindow showPopupWindow(View parent, final View contentView, final View maskView) {
        // This local window shadows the static field, so the static field is left untouched and
        // the activity is not dimmed; the fourth argument, true, makes the popup focusable.
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        window.showAsDropDown(parent, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only hides maskView; nothing in this method makes it visible, so showing it is
                // up to the caller.
                maskView.setVisibility(View.GONE);
            }
        });
        return window;
    }

    public static PopupWindow showPopup(Context context, View parent, final View contentView, int width, int height) {
        final PopupWindow window = new PopupWindow(contentView, width, height, true);
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        // The local PopupWindow is also named window, so the static field has to be written with
        // the class name here; 0.8 gives a lighter dim than the 0.5 used by the other two dimming
        // variants.
        PopupFactory.window = ((Activity) context).getWindow();
        PopupFactory.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = PopupFactory.window.getAttributes();
        lp.alpha = 0.8f;
        PopupFactory.window.setAttributes(lp);
        final Window dimmedWindow = PopupFactory.window;
        window.showAsDropDown(parent, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = dimmedWindow.getAttributes();
                lp.alpha = 1f;
                dimmedWindow.setAttributes(lp);
            }
        });
        return window;
    }

    /**
     * 从下方滑入
     */
    private static TranslateAnimation moveToView() {
        // On the y axis the view starts one full height of its own below its place (1.0 relative
        // to self) and ends at its place (0.0), so it slides up into position over 200 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(200);
        return mHiddenAction;
    }

    /**
     * 下面弹出
     */
    private static TranslateAnimation showToViewBottom() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF,
                0);
        // Makes the same upward slide as moveToView, but it lasts 300 ms and sets its easing
        // explicitly.
        mHiddenAction.setInterpolator(new AccelerateDecelerateInterpolator());
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    private static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: 11
        // dp at density 1.5 gives 16.5 + 0.5 = 17.0, so 17 px, where truncation alone would give
        // 16.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Called by showFileChoose's dismiss listener once the dim has been removed.
     */
    public interface IFormCloseListener {
        void onClose();
    }
}
