/*
 * Shows a withdrawal confirmation dialog with a caller-supplied account name and account, and
 * passes confirmation on to a callback. Set the name, account and callback before the dialog is
 * first shown. onCreate copies the fields into the views only once, so later setter calls do not
 * refresh the text. Both buttons clear the fields and views before the dialog closes.
 */
package com.bradedex.housekeeper.fee.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import com.bradedex.housekeeper.R;

public class WithDrawDialog extends AlertDialog {

    private ClickCallback clickCallback;

    private String alipayName;//提现账号名称
    private String alipayAccount;//提现账号

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }


    public WithDrawDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdraw);

        AppCompatTextView etAccount = (AppCompatTextView) findViewById(R.id.et_account);
        AppCompatTextView tvName = (AppCompatTextView) findViewById(R.id.tv_name);
        AppCompatTextView tvCancel = (AppCompatTextView) findViewById(R.id.tv_cancel);
        AppCompatTextView tvConfirm = (AppCompatTextView) findViewById(R.id.tv_confirm);

        etAccount.setText(alipayAccount);
        tvName.setText(alipayName);

        // Cancel always clears the fields and dismisses, whether or not a callback is set.
        tvCancel.setOnClickListener(v ->

        {
            alipayAccount = "";
            alipayName = "";

            etAccount.setText(alipayAccount);
            tvName.setText(alipayName);
            dismiss();

        }

        );
        tvConfirm.setOnClickListener(v ->

        {
            // With no callback set, tapping confirm does nothing: the fields stay filled and the
            // dialog stays open.
            if (clickCallback != null) {
                alipayAccount = "";
                alipayName = "";

                etAccount.setText(alipayAccount);
                tvName.setText(alipayName);
                // The callback runs before dismiss, and by then the fields are already empty.
                clickCallback.confirmListener();
                dismiss();
            }

        }

        );

    }

    public interface ClickCallback {
        void confirmListener();
    }

}
