/*
 * The user agreement and privacy policy dialog shown at first launch. Its two buttons report to
 * the listener, which decides what accepting or declining does; the back key is ignored so one of
 * the buttons must be chosen.
 */
package com.bradedex.housekeeper.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bradedex.housekeeper.R;

/**
 * 用户协议弹窗
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {
    private OnViewClickListener onViewClickListener;

    public AgreementDialog(Activity context) {
        super(context);
    }

    public AgreementDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        findViewById(R.id.tv_agreement_ok).setOnClickListener(this);
        findViewById(R.id.tv_agreement_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onViewClickListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_agreement_ok:
                onViewClickListener.onOkButtonClick(this);
                break;
            case R.id.tv_agreement_cancel:
                onViewClickListener.onCancelButtonClick(this);
                break;
            default:
                break;
        }
    }

    public interface OnViewClickListener {
        void onOkButtonClick(AgreementDialog agreementDialog);

        void onCancelButtonClick(AgreementDialog agreementDialog);
    }
}
