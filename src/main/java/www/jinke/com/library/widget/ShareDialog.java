/*
 * Shows a bottom sheet of share targets and reports the one the user taps to IShareClickListener
 * as an integer flag. The constructor stores the context and shareType. onCreate sizes the window
 * to the full screen width, dims what is behind it and pins it to the bottom. initView then hides
 * targets according to shareType and routes every click to onClick. With no listener set, share
 * taps do nothing and the dialog stays open. For targets with an install check, a missing package
 * shows a toast and also keeps the dialog open.
 */
package www.jinke.com.library.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import www.jinke.com.library.R;
import www.jinke.com.library.utils.AndroidUtil;
import www.jinke.com.library.utils.ToastUtils;

public class ShareDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Receives the chosen flag. It may stay null, in which case onClick ignores every share tap.
     */
    private IShareClickListener listener;

    /**
     * Read only in initView: "0" keeps only tv_weChat, "1" keeps tv_weChat and tv_qq, and any
     * other value, including null, shows all four targets.
     */
    private String shareType;

    private Context context;

    public ShareDialog(Context context, String shareType) {
        super(context, R.style.Alert_Dialog);
        this.context = context;
        this.shareType = shareType;
    }

    public void setListener(IShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_layout_share);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window takes the full display width, while its height is left to the layout;
        // Gravity.BOTTOM below places the panel at the bottom edge of the screen.
        params.width = dm.widthPixels;
        params.dimAmount = 0.4f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.BOTTOM);
        // This must follow setContentView, because initView looks up views in that layout; before
        // it, findViewById would return null and the setOnClickListener calls would throw.
        initView();
    }

    private void initView() {
        TextView tv_qq = findViewById(R.id.tv_qq);
        TextView tv_weChat = findViewById(R.id.tv_weChat);
        TextView tv_qqZone = findViewById(R.id.tv_qqZone);
        TextView tv_weChatMoments = findViewById(R.id.tv_weChatMoments);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.ll_rootView).setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_weChat.setOnClickListener(this);
        tv_qqZone.setOnClickListener(this);
        tv_weChatMoments.setOnClickListener(this);

        if ("0".equals(shareType)) {//只分享到微信
            tv_weChatMoments.setVisibility(View.GONE);//微信朋友圈不显示
            tv_qq.setVisibility(View.GONE);//不显示qq
            tv_qqZone.setVisibility(View.GONE);//不显示qqzone
        } else if ("1".equals(shareType)) {//分享到微信qq
            tv_qqZone.setVisibility(View.GONE);//不显示qqzone
            tv_weChatMoments.setVisibility(View.GONE);//微信朋友圈不显示
        }
    }

    @Override
    public void onClick(View view) {
        // Both the close icon and the root layout dismiss the dialog without calling the listener.
        if (view.getId() == R.id.iv_close || view.getId() == R.id.ll_rootView) {
            dismiss();
        } else if (view.getId() == R.id.tv_qq) {
            if (listener != null) {
                // The flag is sent and the dialog closed only when the com.tencent.mobileqq
                // package is installed; otherwise a toast asks the user to install it.
                if (AndroidUtil.isAvailableApp(context, "com.tencent.mobileqq")) {
                    listener.result(1);
                    dismiss();
                } else {
                    ToastUtils.show(context, "未检测到QQ,请安装后分享");
                }
            }
        } else if (view.getId() == R.id.tv_qqZone) {
            // This target has no install check, so flag 2 is sent whenever a listener is set.
            if (listener != null) {
                listener.result(2);
                dismiss();
            }
        } else if (view.getId() == R.id.tv_weChat) {
            if (listener != null) {
                if (AndroidUtil.isAvailableApp(context, "com.tencent.mm")) {
                    listener.result(3);
                    dismiss();
                } else {
                    ToastUtils.show(context, "未检测到微信,请安装后分享");
                }
            }
        } else if (view.getId() == R.id.tv_weChatMoments) {
            if (listener != null) {
                // This uses the same com.tencent.mm check as the tv_weChat branch but reports flag
                // 4.
                if (AndroidUtil.isAvailableApp(context, "com.tencent.mm")) {
                    listener.result(4);
                    dismiss();
                } else {
                    ToastUtils.show(context, "未检测到微信,请安装后分享");
                }
            }
        }
    }

    /**
     * Flags are 1 for tv_qq, 2 for tv_qqZone, 3 for tv_weChat and 4 for tv_weChatMoments.
     */
    public interface IShareClickListener {
        void result(int flag);
    }
}
