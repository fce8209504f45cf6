/*
 * Shows a confirm/cancel dialog tied to one item id. The caller sets the id and a callback, then
 * shows the dialog. Confirm hands the stored id to the callback, and cancel only dismisses.
 */
package com.bradedex.housekeeper.pzxj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import com.bradedex.housekeeper.R;

public class IgnoreDialog extends AlertDialog {
    private IgnoreCheckCallback ignoreCheckCallback;
    /**
     * Defaults to 0 when setCheckItemId is never called, and in that case 0 is what the callback
     * receives.
     */
    private int checkItemId;

    public IgnoreDialog(Context context) {
        super(context, R.style.pzDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ignore);
        AppCompatTextView confirmView = findViewById(R.id.tv_confirm_delete);
        AppCompatTextView cancelView = findViewById(R.id.tv_cancel);
        // Confirm never dismisses the dialog, so the callback has to close it if that is wanted.
        // The callback and checkItemId are both read when the button is tapped, so the setters may
        // run after show.
        confirmView.setOnClickListener(v -> {
            if (ignoreCheckCallback != null) {
                ignoreCheckCallback.ignore(checkItemId);
            }
        });
        cancelView.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setCheckItemId(int checkItemId) {
        this.checkItemId = checkItemId;
    }

    public void setIgnoreCheckCallback(IgnoreCheckCallback checkCallback) {
        this.ignoreCheckCallback = checkCallback;
    }

    public interface IgnoreCheckCallback {
        void ignore(int checkItemId);
    }

    @Override
    public void show() {
        super.show();
    }
}
