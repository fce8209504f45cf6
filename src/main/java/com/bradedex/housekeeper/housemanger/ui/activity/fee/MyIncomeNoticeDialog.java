/*
 * Shows a cancelable, screen-centered dialog whose single TextView displays the "content" string
 * from the fragment arguments, with a width equal to the screen width less 80dp. It is dismissed
 * by back or by a touch outside it.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.util.UiUtils;

import www.jinke.com.library.base.MyDialogFragment;

public class MyIncomeNoticeDialog extends MyDialogFragment {

    @Override
    public int getViewLayout() {
        return R.layout.my_income_notice_dialog;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initParams(WindowManager.LayoutParams params) {
        super.initParams(params);
        // Example: on a 1080px-wide screen where 80dp is 240px, the dialog is 840px wide, which
        // leaves 40dp on each side when centered.
        params.width = UiUtils.getScreenWidth(getActivity()) - UiUtils.dp2px(getActivity(), 80);
    }

    @Override
    public void initView() {
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        TextView textView = (TextView) getView().findViewById(R.id.content);
        textView.setText(getArguments().getString("content"));
    }
}
