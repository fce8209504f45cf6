/*
 * A confirmation pop-up of the takeover screens: a message with 取消 and 确定; 确定 goes to the
 * OnSureClickListener.
 */
package com.bradedex.cjcy.pop;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PopUitls {
    private static PopUitls mInstance;
    private final Activity mContext;
    private PopupWindow popupWindow;
    private OnSureClickListener listener;

    public interface OnSureClickListener {
        void onSureClick();
    }

    private PopUitls(Activity context) {
        mContext = context;
        // the screen's window goes away: the pop-up of that screen is not kept
        mContext.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                synchronized (PopUitls.class) {
                    if (mInstance == PopUitls.this) {
                        mInstance = null;
                    }
                }
            }
        });
    }

    public static synchronized PopUitls getInstance(Activity context) {
        if (mInstance == null || mInstance.mContext != context) {
            mInstance = new PopUitls(context);
        }
        return mInstance;
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    public void initPopWindow(String message, int background) {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundResource(background);
        content.setPadding(32, 32, 32, 32);
        TextView text = new TextView(mContext);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        content.addView(text);
        LinearLayout buttons = new LinearLayout(mContext);
        TextView cancel = button("取消");
        cancel.setOnClickListener(v -> popupWindow.dismiss());
        TextView sure = button("确定");
        sure.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (listener != null) {
                listener.onSureClick();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    private TextView button(String word) {
        TextView b = new TextView(mContext);
        b.setText(word);
        b.setGravity(Gravity.CENTER);
        b.setTextColor(Color.parseColor("#E53935"));
        b.setPadding(0, 24, 0, 0);
        return b;
    }

    public void showPopWindow(View root) {
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
    }
}
