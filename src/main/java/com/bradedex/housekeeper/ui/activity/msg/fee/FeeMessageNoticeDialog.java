/*
 * Centred, cancelable notice dialog showing fee_msg_notice_dialog, sized to leave a margin on each
 * side.
 */
package com.bradedex.housekeeper.ui.activity.msg.fee;

import android.view.Gravity;
import android.view.WindowManager;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.UiUtils;

import www.jinke.com.library.base.MyDialogFragment;

public class FeeMessageNoticeDialog extends MyDialogFragment {
    @Override
    public void initParams(WindowManager.LayoutParams params) {
        super.initParams(params);
        // Screen width less 80dp, leaving 40dp on each side when centred; on a 360dp-wide screen
        // the dialog is 280dp wide.
        int width = UiUtils.getScreenWidth(getActivity()) - UiUtils.dp2px(getActivity(), 80);
        params.width = width;
    }

    @Override
    public void initView() {
        // A back press or a touch outside the dialog closes it.
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getViewLayout() {
        return R.layout.fee_msg_notice_dialog;
    }
}
