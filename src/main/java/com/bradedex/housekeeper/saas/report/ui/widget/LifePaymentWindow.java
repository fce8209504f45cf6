/*
 * A bottom pop-up that offers the ways to add a picture (camera, album) and a cancel row. The
 * tapped way is reported to the OnCheckingListener as "camera" or "album"; the caller closes the
 * window with dimisWindow. Its rows are built in code.
 */
package com.bradedex.housekeeper.saas.report.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class LifePaymentWindow {

    public interface OnCheckingListener {
        void checkType(String type);
    }

    public static final String CAMERA = "camera";
    public static final String ALBUM = "album";

    private final PopupWindow popupWindow;
    private OnCheckingListener listener;

    public LifePaymentWindow(Activity activity) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(row(activity, "拍照", CAMERA));
        content.addView(row(activity, "从相册选择", ALBUM));
        content.addView(row(activity, "取消", null));
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    private TextView row(Activity activity, String text, final String type) {
        TextView view = new TextView(activity);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == null) {
                    dimisWindow();
                } else if (listener != null) {
                    listener.checkType(type);
                }
            }
        });
        return view;
    }

    public void setOnCheckingListener(OnCheckingListener listener) {
        this.listener = listener;
    }

    public void showWindow(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void dimisWindow() {
        popupWindow.dismiss();
    }
}
