/*
 * A single-button dialog whose button forwards the tap to an optional callback. The constructor
 * also keeps the context it was given.
 */
package com.bradedex.housekeeper.pzxj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.bradedex.housekeeper.R;

public class SuccessDialog extends AlertDialog {
    private SuccessCheckCallback successCheckCallback;

    private Context context;

    public SuccessDialog(Context context) {
        super(context, R.style.pzDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_success);
        Button confirm_confirm = findViewById(R.id.confirm_confirm);
        // This handler never dismisses, unlike PresenceDialog's. The dialog stays up unless the
        // callback closes it, and with no callback set the tap does nothing.
        confirm_confirm.setOnClickListener(view -> {
            if (successCheckCallback != null) {
                successCheckCallback.successCheck();
            }
        });
    }

    public void setSuccessCheckCallback(SuccessCheckCallback successCheckCallback) {
        this.successCheckCallback = successCheckCallback;
    }

    public interface SuccessCheckCallback {
        void successCheck();
    }

    @Override
    public void show() {
        super.show();
    }
}
