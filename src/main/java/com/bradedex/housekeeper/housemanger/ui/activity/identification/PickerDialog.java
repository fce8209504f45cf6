/*
 * Implements the pickerview library's IPickerDialog. onCreate receives a BasePicker, inflates a
 * custom layout with cancel, confirm and title views, inserts the picker's own view into it, and
 * builds a Dialog that sits at the bottom at full width. dialog exists only after onCreate, so
 * showDialog and onCancel depend on that call coming first. Button clicks go through onClick,
 * which asks the optional OnPickerChooseListener before dismissing and notifying the picker.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.dialog.OnPickerChooseListener;
import org.jaaksi.pickerview.picker.BasePicker;

public class PickerDialog implements IPickerDialog, View.OnClickListener {
    private Dialog dialog;

    private TextView mBtnCancel, mBtnConfirm;
    private TextView mTvTitle;

    private BasePicker picker;// 该Dialog对应的选择器

    protected OnPickerChooseListener mOnPickerChooseListener;
    /**
     * Static, so a change applies to every instance created afterwards. It is read once, in
     * onCreate.
     */
    public static boolean sDefaultCanceledOnTouchOutside = true;

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onCreate(BasePicker picker) {
        this.picker = picker;
        LinearLayout container = picker.view();// 该picker组件对应的view，外面直接加到container试图中即可

        // 初始化dialog
        Context context = container.getContext();
        LinearLayout dialogContainerView = (LinearLayout)
                LayoutInflater.from(context).inflate(R.layout.dialog_pickerview_custom1, null);
        mBtnCancel = (TextView) dialogContainerView.findViewById(R.id.btn_cancel);
        mBtnConfirm = (TextView) dialogContainerView.findViewById(R.id.btn_confirm);
        mTvTitle = (TextView) dialogContainerView.findViewById(R.id.tv_title);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        // 把选择器的picker view添加到dialog中
        dialogContainerView.addView(container, 2);

        dialog = new Dialog(context, R.style.dialog_pickerview) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // 设置window属性
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_dialog_anim);// 添加动画
                    // 宽度铺满，高度自适应
                    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialogWindow.setGravity(Gravity.BOTTOM);// 显示在底部
                }
            }
        };
        dialog.setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
        dialog.setContentView(dialogContainerView);
    }

    // 选择事件监听
    public void setOnPickerChooseListener(OnPickerChooseListener onPickerChooseListener) {
        mOnPickerChooseListener = onPickerChooseListener;
    }

    // 显示dialog
    @Override
    public void showDialog() {
        dialog.show();
    }

    /**
     * 取消事件
     */
    public void onCancel() {
        dialog.dismiss();
    }

    /**
     * dialog的确认、取消事件处理
     */
    @Override
    public void onClick(View view) {
        // While the picker reports it cannot be selected, both buttons do nothing.
        if (!picker.canSelected()) {
            return;
        }
        if (view == getBtnConfirm()) {
            // With no listener, confirm always dismisses. A listener that returns false keeps the
            // dialog open, and picker.onConfirm is not called.
            if (mOnPickerChooseListener == null || mOnPickerChooseListener.onConfirm()) {
                dialog.dismiss();
                picker.onConfirm();
            }
        } else if (view == getBtnCancel()) {
            // Cancel always dismisses first and then notifies the listener; the picker itself is
            // not told.
            onCancel();
            if (mOnPickerChooseListener != null) {
                mOnPickerChooseListener.onCancel();
            }
        }
    }

    // 提供外部接口获取对话框组件，可以修改相关属性
    public View getBtnCancel() {
        return mBtnCancel;
    }

    public View getBtnConfirm() {
        return mBtnConfirm;
    }

    public TextView getTitleView() {
        return mTvTitle;
    }
}
