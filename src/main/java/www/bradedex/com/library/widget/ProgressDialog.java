/*
 * The loading dialog: a spinning wheel with a notice text ("加载中..." unless another is given)
 * on a dark rounded panel, without a title.
 */
package www.bradedex.com.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialog extends Dialog {

    private final TextView noticeView;

    public ProgressDialog(Context context) {
        this(context, "加载中...");
    }

    public ProgressDialog(Context context, String notice) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int pad = (int) (18 * density);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        panel.setBackground(bg);
        panel.setMinimumWidth((int) (120 * density));
        ProgressBar bar = new ProgressBar(context);
        panel.addView(bar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        noticeView = new TextView(context);
        noticeView.setTextColor(Color.WHITE);
        noticeView.setPadding(0, (int) (10 * density), 0, 0);
        panel.addView(noticeView);
        setNotice(notice);
        setContentView(panel);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0.2f);
        }
        setCanceledOnTouchOutside(false);
    }

    /** The text under the wheel; hidden when empty. */
    public void setNotice(String notice) {
        noticeView.setText(notice);
        noticeView.setVisibility(TextUtils.isEmpty(notice) ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
