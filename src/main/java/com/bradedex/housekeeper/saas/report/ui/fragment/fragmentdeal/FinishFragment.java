/*
 * A work order's finish step (CheckDetailsActivity's 完成): how it was rectified, typed or
 * recorded, sent to processFollow by ProcessFollowImpl; the order is then rectified and moves to
 * the has-rectified pages. Written from FinishFragment_ViewBinding and FinishFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.service.impl.ProcessFollowImpl;
import com.bradedex.housekeeper.saas.report.service.listener.FinishFragmentListener;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.lidroid.xutils.http.RequestParams;

public class FinishFragment extends ProcessStepFragment implements FinishFragmentListener {

    LinearLayout rlRoot;
    MyGridView gridView;
    RelativeLayout rlText;
    TextView txDescribe;
    TextView tv_replyWord;
    LinearLayout ll_replyWord;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finish;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fragment_finish_img_voice) {
            switchVoice();
        } else if (id == R.id.fragment_finish_tx_send) {
            submit();
        } else if (id == R.id.fragment_finish_rl_voice) {
            playVoice();
        } else if (id == R.id.fragment_finish_img_voice_clean) {
            clearVoice();
        } else if (id == R.id.fragment_finish_tx_text_clean) {
            etInput.setText("");
        }
    }

    @Override
    protected String followType() {
        return "finish";
    }

    @Override
    protected void send(RequestParams params) {
        new ProcessFollowImpl(getActivity()).getFileUp(params, this);
    }

    @Override
    public void getFileUponSuccess() {
        done();
    }

    @Override
    public void getFileUponFailure(String message) {
        ToastUtils.showShort(getActivity(), message);
    }
}
