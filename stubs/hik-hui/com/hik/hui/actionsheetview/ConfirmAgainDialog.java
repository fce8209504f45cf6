/*
 * Stand-in for the Hikvision HUI action sheet (com.hik.hui.actionsheetview): a bottom sheet with an
 * optional title and description and two actions (positive, negative) plus "取消", built in code and
 * written from the project's calls. A tapped action is reported with its text; the sheet stays open
 * until the caller dismisses it; "取消" closes it.
 */
package com.hik.hui.actionsheetview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmAgainDialog extends Dialog {

    public interface OnPositiveClickListener {
        void onPositiveClick(String positiveText);
    }

    public interface OnNegativeListener {
        void onNegativeClick(String negativeText);
    }

    private String title;
    private boolean titleVisible = true;
    private String titleDescription;
    private String positiveText = "确定";
    private String negativeText = "取消";
    private OnPositiveClickListener positiveListener;
    private OnNegativeListener negativeListener;
    private TextView titleView;
    private TextView descriptionView;
    private TextView positiveView;
    private TextView negativeView;

    public ConfirmAgainDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        titleView = row(Color.DKGRAY, 16);
        descriptionView = row(Color.GRAY, 13);
        positiveView = row(Color.rgb(0x20, 0x80, 0xF7), 17);
        negativeView = row(Color.rgb(0x33, 0x33, 0x33), 17);
        TextView cancel = row(Color.rgb(0x33, 0x33, 0x33), 17);
        cancel.setText("取消");
        root.addView(titleView);
        root.addView(descriptionView);
        root.addView(positiveView);
        root.addView(negativeView);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onPositiveClick(positiveText);
                }
            }
        });
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onNegativeClick(negativeText);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        refresh();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }

    private TextView row(int color, int sp) {
        TextView t = new TextView(getContext());
        t.setTextColor(color);
        t.setTextSize(sp);
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(Color.WHITE);
        t.setPadding(dp(16), dp(14), dp(16), dp(14));
        return t;
    }

    private void refresh() {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        titleView.setVisibility(titleVisible && title != null && title.length() > 0 ? View.VISIBLE : View.GONE);
        descriptionView.setText(titleDescription);
        descriptionView.setVisibility(titleDescription != null && titleDescription.length() > 0 ? View.VISIBLE : View.GONE);
        positiveView.setText(positiveText);
        negativeView.setText(negativeText);
    }

    public void setTitle(String title) {
        this.title = title;
        refresh();
    }

    public void titleVisiable(boolean visible) {
        titleVisible = visible;
        refresh();
    }

    public void setTitleDescriptionText(String text) {
        titleDescription = text;
        refresh();
    }

    public void setPositiveText(String text) {
        positiveText = text;
        refresh();
    }

    public void setNegativeText(String text) {
        negativeText = text;
        refresh();
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        positiveListener = listener;
    }

    public void setOnNegativeListener(OnNegativeListener listener) {
        negativeListener = listener;
    }
}
