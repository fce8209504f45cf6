/*
 * Shows a withdrawal success dialog whose single confirm button notifies an optional callback and
 * then closes.
 */
package com.bradedex.housekeeper.fee.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import com.bradedex.housekeeper.R;

public class WithDrawSuccessDialog extends AlertDialog {

    private SuccessClickCallback successClickCallback;

    /**
     * The click listener reads this field when the button is tapped, so the callback can also be
     * set after the dialog is shown.
     */
    public void setClickCallback(SuccessClickCallback successClickCallback) {
        this.successClickCallback = successClickCallback;
    }

    public WithDrawSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdraw_success);

        AppCompatTextView tvConfirm = (AppCompatTextView) findViewById(R.id.tv_confirm);

        tvConfirm.setOnClickListener(v ->

        {
            // With no callback set, tapping confirm neither notifies anyone nor dismisses, so the
            // dialog stays open.
            if (successClickCallback != null) {
                successClickCallback.successListener();
                dismiss();
            }

        }

        );

    }

    public interface SuccessClickCallback {
        void successListener();
    }

}
