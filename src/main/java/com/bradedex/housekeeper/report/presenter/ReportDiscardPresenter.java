/*
 * Checks that a discard reason has been typed before reporting success to the view. With an empty
 * or blank reason it shows a toast and stops.
 */
package com.bradedex.housekeeper.report.presenter;

import android.text.TextUtils;
import android.widget.EditText;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.report.view.ReportDiscardView;

/**
 * 报事废弃
 */
public class ReportDiscardPresenter extends BasePresenter<ReportDiscardView> {

    private EditText editText;

    public ReportDiscardPresenter(EditText et) {
        editText = et;
    }

    public void startDisCard() {
        // With no EditText there is nothing to validate, so the call does nothing.
        if (null == editText) {
            return;
        }
        // trim() makes whitespace-only text count as empty.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtil.toast(editText.getContext(), "请填写废弃原因");
            return;
        }
        if (mView != null) {
            mView.showLoading();

            mView.hideLoading();
            mView.onReportDiscardSuccess();
        }
    }
}
