/*
 * A centered popup that shows one message in its tv_msg text view. The message comes from the
 * two-argument constructor and is applied in onCreate, after the popup_toast_msg layout is
 * inflated. The one-argument constructor leaves the message null.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

import com.bradedex.housekeeper.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ToastMsgPopup extends CenterPopupView {
    private String msg;

    public ToastMsgPopup(Context context) {
        super(context);
    }

    public ToastMsgPopup(Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppCompatTextView tvMsg = (AppCompatTextView) findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_toast_msg;
    }
}
