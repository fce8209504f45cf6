/*
 * Supplies the dialog that a pickerview BasePicker is shown in. onCreate wraps the picker's view
 * in a custom layout with title, cancel and confirm views and puts it in a full-width dialog at
 * the bottom, and showDialog opens it. The picker must call onCreate before showDialog, because
 * the dialog is built there. Confirm asks the optional listener whether to close, then dismisses
 * and tells the picker to confirm, while cancel dismisses and notifies the listener.
 */
package com.bradedex.housekeeper.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.dialog.OnPickerChooseListener;
import org.jaaksi.pickerview.picker.BasePicker;

public class PickerDialog implements IPickerDialog, View.OnClickListener {

    /**
     * This is read when onCreate builds a dialog, so changing it affects only dialogs created
     * afterwards.
     */
    public static boolean sDefaultCanceledOnTouchOutside = true;

    private Dialog dialog;
    protected OnPickerChooseListener mOnPickerChooseListener;
    private BasePicker picker;

    private TextView mBtnCancel;
    private TextView mBtnConfirm;
    private TextView mTvTitle;

    public void setOnPickerChooseListener(OnPickerChooseListener onPickerChooseListener) {
        mOnPickerChooseListener = onPickerChooseListener;
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onCreate(BasePicker picker) {
        this.picker = picker;
        LinearLayout linearLayout = picker.view();
        Context context = linearLayout.getContext();
        LinearLayout pickerDialog = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pickerview_custom, null);
        mBtnCancel = (TextView) pickerDialog.findViewById(R.id.btn_cancel);
        mBtnConfirm = (TextView) pickerDialog.findViewById(R.id.btn_confirm);
        mTvTitle = (TextView) pickerDialog.findViewById(R.id.tv_title);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        // The picker view is inserted as the third child, so the custom layout must already have
        // at least two children or addView throws.
        pickerDialog.addView(linearLayout, 2);
        dialog = new Dialog(context, R.style.dialog_pickerview) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // This runs when the dialog is first shown, after the outer dialog field has been
                // assigned, so the reference here is not null.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_dialog_anim);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.BOTTOM);
                }
            }
        };
        dialog.setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
        dialog.setContentView(pickerDialog);
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // While the picker reports that it cannot select, both buttons do nothing.
        if (!picker.canSelected()) {
            return;
        }

        if (v == getBtnConfirm()) {
            // A listener that returns false from onConfirm keeps the dialog open and skips
            // picker.onConfirm. With no listener, confirm always closes the dialog.
            if (mOnPickerChooseListener == null || mOnPickerChooseListener.onConfirm()) {
                dialog.dismiss();
                picker.onConfirm();
            }
        } else if (v == getBtnCancel()) {
            onCancel();
            if (mOnPickerChooseListener != null) {
                mOnPickerChooseListener.onCancel();
            }
        }
    }

    public View getBtnCancel() {
        return mBtnCancel;
    }

    public View getBtnConfirm() {
        return mBtnConfirm;
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public void onCancel() {
        dialog.dismiss();
    }

}
