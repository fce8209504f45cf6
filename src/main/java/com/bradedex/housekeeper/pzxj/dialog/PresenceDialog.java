/*
 * A single-button dialog that runs a caller-supplied check callback and then closes itself.
 */
package com.bradedex.housekeeper.pzxj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.bradedex.housekeeper.R;

public class PresenceDialog extends AlertDialog {
    private CheckCallback checkCallback;

    public PresenceDialog(Context context) {
        super(context, R.style.pzDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_presence);
        Button confirm_confirm = findViewById(R.id.confirm_confirm);
        // Dismissal sits inside the null check, so when no callback is set a tap leaves the dialog
        // open.
        confirm_confirm.setOnClickListener(view -> {
            if (checkCallback != null) {
                checkCallback.check();
                dismiss();
            }
        });
    }

    /**
     * May be called before or after show, because the click handler reads the field only when
     * tapped.
     */
    public void setCheckCallback(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    public interface CheckCallback {
        void check();
    }
}
