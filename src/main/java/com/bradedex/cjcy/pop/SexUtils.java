/*
 * The yes/no picker of the takeover forms: a pop-up at the bottom of the screen with 是 and 否;
 * the picked word goes to the OnSexClickListener.
 */
package com.bradedex.cjcy.pop;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SexUtils {
    private static final java.util.Map<Activity, SexUtils> PICKERS = new java.util.HashMap<>();
    private final Activity mContext;
    private PopupWindow popupWindow;
    private OnSexClickListener listener;

    public interface OnSexClickListener {
        void onSexClick(String pos);
    }

    public SexUtils(Activity context) {
        mContext = context;
    }

    /** One picker for each screen, kept while the screen lives (a screen opened over it has its own). */
    public static synchronized SexUtils getInstance(Activity context) {
        PICKERS.keySet().removeIf(Activity::isDestroyed);
        return PICKERS.computeIfAbsent(context, screen -> {
            releaseOnDestroy(screen);
            return new SexUtils(screen);
        });
    }

    private static void releaseOnDestroy(final Activity screen) {
        final Application app = screen.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                if (a == screen) {
                    synchronized (SexUtils.class) {
                        PICKERS.remove(screen);
                    }
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    public void setOnSexClickListener(OnSexClickListener listener) {
        this.listener = listener;
    }

    public void initSexSelectPop() {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        for (final String word : new String[]{"是", "否"}) {
            TextView item = new TextView(mContext);
            item.setText(word);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 32, 0, 32);
            item.setOnClickListener(v -> {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onSexClick(word);
                }
            });
            content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public void showSelectSexPop(View root) {
        if (popupWindow == null) {
            initSexSelectPop();
        }
        popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }
}
