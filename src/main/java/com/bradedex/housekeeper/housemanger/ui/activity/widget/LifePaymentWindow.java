/*
 * The bottom sheet that asks where a picture comes from: 0 = take a photo, 1 = pick from the
 * album; the choice goes to OnCheckingListener.checkType. Built in code.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class LifePaymentWindow extends PopupWindow {
    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_ALBUM = 1;

    public interface OnCheckingListener {
        void checkType(int type);
    }

    private OnCheckingListener listener;

    public LifePaymentWindow(Activity activity) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        root.setOnClickListener(v -> dimisWindow());
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.addView(item(activity, "拍照", density, v -> check(TYPE_CAMERA)));
        panel.addView(item(activity, "从相册选择", density, v -> check(TYPE_ALBUM)));
        panel.addView(item(activity, "取消", density, v -> dimisWindow()));
        root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    private static TextView item(Activity activity, String text, float density, View.OnClickListener click) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        view.setOnClickListener(click);
        return view;
    }

    private void check(int type) {
        if (listener != null) {
            listener.checkType(type);
        }
    }

    public void setOnCheckingListener(OnCheckingListener listener) {
        this.listener = listener;
    }

    public void showWindow(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void dimisWindow() {
        if (isShowing()) {
            dismiss();
        }
    }
}
