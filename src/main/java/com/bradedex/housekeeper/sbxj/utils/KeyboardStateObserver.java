/*
 * Tells a screen when the soft keyboard opens or closes: it watches the height of the visible part
 * of the activity's content, and a shrink by more than a fifth of the screen counts as the
 * keyboard showing.
 */
package com.bradedex.housekeeper.sbxj.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardStateObserver {

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    private final View content;
    private OnKeyboardVisibilityListener listener;
    private int lastVisibleHeight;

    public KeyboardStateObserver(Activity activity) {
        FrameLayout root = activity.findViewById(android.R.id.content);
        content = root.getChildCount() > 0 ? root.getChildAt(0) : root;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                check();
            }
        });
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void check() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        int screenHeight = content.getRootView().getHeight();
        boolean shown = screenHeight - visibleHeight > screenHeight / 5;
        if (lastVisibleHeight != 0 && listener != null) {
            if (shown) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
        lastVisibleHeight = visibleHeight;
    }
}
