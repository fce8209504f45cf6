/*
 * A confirmation dialog: a title, a message and two buttons (yes / no, each with its text and
 * listener); setNoGone leaves only the yes button. MyShow shows it. Its views are built in code.
 */
package com.bradedex.housekeeper.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomsDialog extends Dialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    private final TextView titleView;
    private final TextView messageView;
    private final TextView yesView;
    private final TextView noView;
    private onYesOnclickListener yesListener;
    private onNoOnclickListener noListener;

    public CustomsDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = text(context, 17, pad);
        messageView = text(context, 15, pad);
        root.addView(titleView);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        noView = text(context, 16, pad);
        yesView = text(context, 16, pad);
        yesView.setTextColor(Color.parseColor("#C62F2F"));
        noView.setText("取消");
        yesView.setText("确定");
        buttons.addView(noView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(yesView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null) {
                    noListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null) {
                    yesListener.onYesClick();
                } else {
                    dismiss();
                }
            }
        });
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
    }

    private static TextView text(Context context, int sp, int pad) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        if (text != null) {
            yesView.setText(text);
        }
        this.yesListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        if (text != null) {
            noView.setText(text);
        }
        this.noListener = listener;
    }

    /**
     * Leaves only the yes button.
     */
    public void setNoGone() {
        noView.setVisibility(View.GONE);
    }

    public void MyShow() {
        show();
    }
}
