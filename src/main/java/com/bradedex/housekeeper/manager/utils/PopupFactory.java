/*
 * Builds and shows PopupWindows for an Activity, most of them dimming the host activity window
 * while open and undimming it on dismiss. The static window field is shared by all the dimming
 * methods: each stores the activity's Window there before lowering its alpha. Each dismiss
 * listener restores the window its own call stored. Every method that takes a Context casts it to
 * Activity, so a non-Activity context throws ClassCastException. Each method returns the popup
 * already shown so the caller can dismiss it.
 */
package com.bradedex.housekeeper.manager.utils;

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
     * Written by showPopupWindow(Context, View, int), showFileChoose and showPopup, each of which
     * captures it for its own dismiss listener.
     */
    private static Window window;

    public static PopupWindow showPopupWindow(Context mContext, View layout,int gravity) {

        // The popup width is the full display width in pixels read here; the height wraps its
        // content.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager()
                .getDefaultDisplay().getMetrics(dm);


        final PopupWindow window = new PopupWindow(layout, dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAnimationStyle(R.style.popwin_anim_style);
        window.setOutsideTouchable(false);
        window.setFocusable(true);


        // Sets the host window's alpha to 0.5 while the popup is up. FLAG_DIM_BEHIND is added
        // here, and dismissal resets only the alpha, not the flag.
        PopupFactory.window = ((Activity) mContext).getWindow();
        PopupFactory.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = PopupFactory.window.getAttributes();
        lp.alpha = 0.5f;
        PopupFactory.window.setAttributes(lp);
        final Window dimmedWindow = PopupFactory.window;


        // Placed by gravity with zero x and y offsets; the dismiss listener is attached right
        // after showing.
        window.showAtLocation(layout, gravity, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fires on every dismissal, including back press and programmatic dismiss, and
                // restores full opacity.
                WindowManager.LayoutParams lp = dimmedWindow.getAttributes();
                lp.alpha = 1f;
                dimmedWindow.setAttributes(lp);
            }
        });
        return window;
    }

    public interface IFormCloseListener{
        void onClose();
    }

    /**
     * Builds the same popup as showPopupWindow(Context, View, int), but its dismiss listener also
     * calls formCloseListener.onClose, so that listener must be non-null.
     */
    public static PopupWindow showFileChoose(Context mContext, final IFormCloseListener formCloseListener, View layout, int gravity) {

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager()
                .getDefaultDisplay().getMetrics(dm);


        final PopupWindow window = new PopupWindow(layout, dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAnimationStyle(R.style.popwin_anim_style);
        window.setOutsideTouchable(false);
        window.setFocusable(true);


        PopupFactory.window = ((Activity) mContext).getWindow();
        PopupFactory.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = PopupFactory.window.getAttributes();
        lp.alpha = 0.5f;
        PopupFactory.window.setAttributes(lp);
        final Window dimmedWindow = PopupFactory.window;


        window.showAtLocation(layout, gravity, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = dimmedWindow.getAttributes();
                lp.alpha = 1f;
                dimmedWindow.setAttributes(lp);
                // Called after the alpha is reset, so the close callback runs with the host window
                // back at full opacity.
                formCloseListener.onClose();
            }
        });
        return window;
    }

    /**
     * A drop-down popup below anchor that spans the parent width with no dimming, and it never
     * touches the shared window field. On dismiss it hides mainLayout with GONE.
     */
    public static PopupWindow showPopupWindow(View anchor, View viewContent, final View mainLayout) {

        final PopupWindow window = new PopupWindow(viewContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        window.showAsDropDown(anchor, 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mainLayout.setVisibility(View.GONE);
            }
        });
        return window;
    }

    /**
     * A caller-sized drop-down below anchor that sets the host window's alpha to 0.8 rather than
     * 0.5 and restores it to 1 on dismiss.
     */
    public static PopupWindow showPopup(Context mContext, View anchor, View viewContent, int width, int height) {

        final PopupWindow window = new PopupWindow(viewContent, width, height, true);
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        PopupFactory.window = ((Activity) mContext).getWindow();
        PopupFactory.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = PopupFactory.window.getAttributes();
        lp.alpha = 0.8f;
        PopupFactory.window.setAttributes(lp);
        final Window dimmedWindow = PopupFactory.window;
        window.showAsDropDown(anchor, 0, 0);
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
     * Slides a view from one full height of itself below its place (Y from 1.0 to 0.0 of its own
     * height) up into place over 200 ms; X never changes.
     */
    private static TranslateAnimation moveToView() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(//这里有四个参数， 都是从0~~1，将它理解为全长的百分比，比如Type_Self 就是相对自身的长度
                Animation.RELATIVE_TO_SELF, 0.0f,//X轴开始的位置
                Animation.RELATIVE_TO_SELF, 0.0f,//X轴结束位置
                Animation.RELATIVE_TO_SELF, 1.0f,//Y轴开始位置，因为是从底部开始的，所以为1
                Animation.RELATIVE_TO_SELF, 0.0f//Y轴结束位置
        );
        mHiddenAction.setDuration(200);
        return mHiddenAction;
    }

    /**
     * Follows the same bottom-up path as moveToView, but over 300 ms with an accelerate-decelerate
     * curve.
     */
    private static TranslateAnimation showToViewBottom() {
        TranslateAnimation show = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        AccelerateDecelerateInterpolator mAccelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        show.setInterpolator(mAccelerateDecelerateInterpolator);
        show.setDuration(300);
        return show;
    }//从底部往上显示

    /**
     * Converts dp to pixels by screen density, adding 0.5 before truncation to round. At density
     * 2.0, 10.2 dp gives 20.4 + 0.5 = 20.9, so 20; at density 3.0, 10 dp gives 30.
     */
    private static int dip2px(Context context, float dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * m + 0.5f);
    }

}
