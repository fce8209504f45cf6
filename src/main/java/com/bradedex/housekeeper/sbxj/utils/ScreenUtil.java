/*
 * Static helpers that read the default display's width and height in pixels and turn an Activity
 * window's fullscreen flag on or off.
 */
package com.bradedex.housekeeper.sbxj.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {
	/**
	 * 获取屏幕宽
	 */
	public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager)context.getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
	}
	
	
	/**
	 * 获取屏幕高
	 */
	public static int getScreenHeight(Context context){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
	}


	/**
	 * 设置全屏
	 */
	public static void setFullScreen(Context context) {
		// A null context is ignored; a non-null one must be an Activity, or the cast throws
		// ClassCastException.
		if (context != null) {
			((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * 退出全屏
	 */
		public static void setCancelScreen(Context context){
		// clearFlags removes only FLAG_FULLSCREEN and leaves the window's other flags as they are;
		// the same Activity cast rule applies.
		if (context != null) {
			((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}
