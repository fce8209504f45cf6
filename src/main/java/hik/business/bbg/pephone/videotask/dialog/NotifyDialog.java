/*
 * A small question dialog of the video task screens: a message and two buttons (left and right),
 * each running what the screen gives it.
 */
package hik.business.bbg.pephone.videotask.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NotifyDialog extends Dialog {

    private final TextView tvMsg;
    private final TextView tvLeft;
    private final TextView tvRight;

    public NotifyDialog(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tvMsg = new TextView(context);
        tvMsg.setPadding(pad, pad * 2, pad, pad * 2);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setTextColor(Color.parseColor("#333333"));
        tvMsg.setTextSize(16);
        root.addView(tvMsg);
        LinearLayout buttons = new LinearLayout(context);
        tvLeft = button(context, "#333333", pad);
        tvRight = button(context, "#1E7FFF", pad);
        buttons.addView(tvLeft, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(tvRight, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView button(Context context, String color, int pad) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad, pad, pad);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(16);
        return button;
    }

    public void setShowMsg(String msg) {
        tvMsg.setText(msg);
    }

    public void setLeftBtn(String text, View.OnClickListener listener) {
        tvLeft.setText(text);
        tvLeft.setOnClickListener(listener);
    }

    public void setRightBtn(String text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setOnClickListener(listener);
    }
}
