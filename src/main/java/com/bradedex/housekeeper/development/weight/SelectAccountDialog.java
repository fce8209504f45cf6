/*
 * Confirmation dialog for choosing an account. The caller supplies an AccountEntity and a
 * SelectCallback; confirm passes that entity to the callback, and cancel dismisses the dialog.
 */
package com.bradedex.housekeeper.development.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.development.entity.AccountEntity;

public class SelectAccountDialog extends AlertDialog {
    private SelectCallback selectCallback;
    private AccountEntity accountEntity;

    public void setSelectCallback(SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    public SelectAccountDialog(Context context) {
        super(context, R.style.pzDialog);

    }

    /**
     * Can be changed while the dialog is open, because confirm reads the entity at click time.
     */
    public void setAccountEntity(AccountEntity accountEntity) {
        this.accountEntity = accountEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_account);
        AppCompatTextView confirm = findViewById(R.id.tv_confirm_delete);
        AppCompatTextView cancel = findViewById(R.id.tv_cancel);
        confirm.setOnClickListener(v -> {
            // Confirm needs both the callback and an entity, and if either is missing the click
            // does nothing. The dialog is not dismissed here.
            if (selectCallback != null) {
                if (accountEntity != null) {
                    selectCallback.select(accountEntity);
                }
            }
        });
        cancel.setOnClickListener(v -> {
            this.dismiss();
        });
    }

    public interface SelectCallback {
        void select(AccountEntity entity);
    }

}
