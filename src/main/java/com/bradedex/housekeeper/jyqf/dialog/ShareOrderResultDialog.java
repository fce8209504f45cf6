/*
 * The bottom share sheet of an order result: WeChat mini-program (reports 1, after checking that
 * WeChat is installed) or poster (reports 2), each with the stored path; cancel or the root view
 * only close it.
 */
package com.bradedex.housekeeper.jyqf.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.utils.AndroidUtil;
import www.bradedex.com.library.utils.ToastUtils;
import www.bradedex.com.library.widget.BaseDialog;

public class ShareOrderResultDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private String path = "";
    private WxDialogShareClickListener listener;
    private Activity mActivity;

    public ShareOrderResultDialog(Activity mActivity, Context context, String path) {
        super(context == null ? mActivity : context, R.style.Alert_Dialog);
        this.context = context == null ? mActivity : context;
        this.path = path;
        this.mActivity = mActivity;
    }

    public void setListener(WxDialogShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_product_details);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dm.widthPixels;
        lp.dimAmount = 0.4f;
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.ll_rootView).setOnClickListener(this);
        findViewById(R.id.tv_weChat).setOnClickListener(this);
        findViewById(R.id.tv_haibao).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel || view.getId() == R.id.ll_rootView) {
            dismiss();
        } else if (view.getId() == R.id.tv_weChat) {
            if (listener != null) {
                if (AndroidUtil.isAvailableApp(context, "com.tencent.mm")) {
                    listener.result(1, path);
                } else {
                    ToastUtils.show(context, "未检测到微信,请安装后分享");
                }
            }
        } else if (view.getId() == R.id.tv_haibao) {
            if (listener != null) {
                listener.result(2, path);
            }
        }
    }

    public interface WxDialogShareClickListener {
        void result(int type, String path);
    }
}
