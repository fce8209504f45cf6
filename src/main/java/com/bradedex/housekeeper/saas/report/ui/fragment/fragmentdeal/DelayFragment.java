/*
 * A work order's delay step (CheckDetailsActivity's 延时): the day to which the order is delayed
 * (picked with rv_endtime, to that day's end), whether the delay is public, and the reason typed
 * or recorded; sent to processFollow by DelayFragmentImpl. Written from DelayFragment_ViewBinding
 * and DelayFragmentView.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.service.impl.DelayFragmentImpl;
import com.bradedex.housekeeper.saas.report.service.listener.DelayFragmentListener;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.DelayFragmentView;
import com.lidroid.xutils.http.RequestParams;

import java.util.Calendar;
import java.util.Locale;

public class DelayFragment extends ProcessStepFragment implements DelayFragmentView, DelayFragmentListener {

    TextView txtEndTime;
    RelativeLayout voiceLayout;
    RelativeLayout textLayout;
    ImageView textClear;
    TextView textDescribe;
    TextView tx_is_public;

    private String endTime;
    private boolean isPublic;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delay;
    }

    @Override
    protected void initView(View view, android.os.Bundle savedInstanceState) {
        rlVoice = voiceLayout;
        super.initView(view, savedInstanceState);
        textLayout.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_voice) {
            switchVoice();
        } else if (id == R.id.tx_send) {
            submit();
        } else if (id == R.id.rv_voice) {
            playVoice();
        } else if (id == R.id.img_voice_clear) {
            clearVoice();
        } else if (id == R.id.tx_text_clear) {
            etInput.setText("");
        } else if (id == R.id.tx_is_public) {
            isPublic = !isPublic;
            tx_is_public.setText(isPublic ? "公开" : "不公开");
        } else if (id == R.id.rv_endtime) {
            Calendar now = Calendar.getInstance();
            new DatePickerDialog(getActivity(), (picker, year, month, day) -> {
                endTime = String.format(Locale.CHINA, "%04d-%02d-%02d 23:59:59", year, month + 1, day);
                txtEndTime.setText(endTime.substring(0, 10));
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    @Override
    protected String followType() {
        return "delay";
    }

    @Override
    protected boolean putStep(RequestParams params) {
        if (endTime == null) {
            ToastUtils.showShort(getActivity(), "请选择延时时间");
            return false;
        }
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("isPublic", isPublic ? "1" : "0");
        return true;
    }

    @Override
    protected void send(RequestParams params) {
        new DelayFragmentImpl(getActivity()).getappHandleData(params, this);
    }

    @Override
    public void getappHandleDataonSuccess() {
        getAppHandleDataOnSuccess();
    }

    @Override
    public void showToast(String msg) {
        getAppHandleShowToast(msg);
    }

    @Override
    public void getAppHandleDataOnSuccess() {
        done();
    }

    @Override
    public void getAppHandleShowToast(String message) {
        ToastUtils.showShort(getActivity(), message);
    }
}
