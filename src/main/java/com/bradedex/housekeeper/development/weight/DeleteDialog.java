/*
 * Yes/no dialog for a delete. Confirm calls the registered DeleteCheckCallback and leaves the
 * dialog open, while cancel dismisses it.
 */
package com.bradedex.housekeeper.development.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import com.bradedex.housekeeper.R;

public class DeleteDialog extends AlertDialog {
    private DeleteCheckCallback deleteCheckCallback;

    public void setDeleteCheckCallback(DeleteCheckCallback deleteCheckCallback) {
        this.deleteCheckCallback = deleteCheckCallback;
    }

    private AppCompatTextView confirm, cancel;

    /**
     * Uses the pzDialog style, as the other confirmation dialogs in this package do.
     */
    public DeleteDialog(Context context) {
        super(context, R.style.pzDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        confirm = findViewById(R.id.tv_confirm_delete);
        cancel = findViewById(R.id.tv_cancel);
        confirm.setOnClickListener(v -> {
            // Without a callback, pressing confirm has no effect; the callback can be set at any
            // time before the click.
            if (deleteCheckCallback != null) {
                deleteCheckCallback.delete();
            }
        });
        cancel.setOnClickListener(v -> {
            this.dismiss();
        });
    }

    public interface DeleteCheckCallback {
        void delete();
    }

    @Override
    public void show() {
        super.show();

    }


}
