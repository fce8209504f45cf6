/*
 * Asks whether to remove a scanned sign board code from the operation; the confirm button calls
 * the listener and closes the dialog, the cancel button just closes it.
 */
package ui.signboardoperation;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class DeleteSignBoardDialog extends DialogFragment {

    private OnDialogFuncClickListener onDialogFuncClickListener;

    public interface OnDialogFuncClickListener {
        void onFuncClick();
    }

    public DeleteSignBoardDialog setOnDialogFuncClickListener(OnDialogFuncClickListener listener) {
        this.onDialogFuncClickListener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("确定删除该标识牌吗？")
                .setNegativeButton("取消", (dialog, which) -> dismiss())
                .setPositiveButton("删除", (dialog, which) -> {
                    if (onDialogFuncClickListener != null) {
                        onDialogFuncClickListener.onFuncClick();
                    }
                    dismiss();
                })
                .create();
    }
}
