/*
 * A work order's apply step (CheckDetailsActivity's 申请): the application typed or recorded,
 * sent to processFollow as a "serious" step by ProcessFollowImpl. Written from
 * SeriousFragment_ViewBinding and SeriousFragmentView.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.service.impl.ProcessFollowImpl;
import com.bradedex.housekeeper.saas.report.service.listener.SeriousFragmentListener;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.SeriousFragmentView;
import com.lidroid.xutils.http.RequestParams;

public class SeriousFragment extends ProcessStepFragment implements SeriousFragmentView, SeriousFragmentListener {

    RelativeLayout rlText;
    TextView txDescribe;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_serious;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fragment_serious_img_voice) {
            switchVoice();
        } else if (id == R.id.fragment_serious_tx_send) {
            submit();
        } else if (id == R.id.fragment_serious_rl_voice) {
            playVoice();
        } else if (id == R.id.fragment_serious_img_voice_clean) {
            clearVoice();
        } else if (id == R.id.fragment_serious_tx_text_clean) {
            etInput.setText("");
        }
    }

    @Override
    protected String followType() {
        return "serious";
    }

    @Override
    protected void send(RequestParams params) {
        new ProcessFollowImpl(getActivity()).getappHandleData(params, this);
    }

    @Override
    public void getappHandleDataSuccess() {
        done();
    }

    @Override
    public void getappHandleDataFailure(String message) {
        ToastUtils.showShort(getActivity(), message);
    }
}
