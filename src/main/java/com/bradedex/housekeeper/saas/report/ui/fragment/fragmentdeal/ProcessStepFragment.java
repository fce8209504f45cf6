/*
 * What the step pages of a work order (fragmentdeal: finish, delay, report, serious) share, as
 * their bindings give them the same views: the description typed in etInput, or a recording made
 * with the press-to-talk button (imgVoice switches between the two; the recording shows in its
 * voice row, which plays it, and can be cleared), and the send button, which hands the step to the
 * server with the order ("processId" argument) and the step's followType. A step that is taken
 * closes the order's detail, whose list then reloads. Written from the four *_ViewBinding files.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.saas.report.ui.widget.AudioRecorderButton;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;

import www.jinke.com.library.Config.AppKeyConfig;

public abstract class ProcessStepFragment extends BaseFragmentV4<BaseView, BasePresenter<BaseView>> {

    RelativeLayout rlVoice;
    View voiceAnim;
    TextView txVoiceTime;
    ImageView imgVoice;
    AudioRecorderButton btnAudioRecorderButton;
    EditText etInput;
    TextView txSend;

    private String audioPath;

    public static <F extends ProcessStepFragment> F of(F step, String processId) {
        Bundle args = new Bundle();
        args.putString("processId", processId);
        step.setArguments(args);
        return step;
    }

    /** The step's followType on the server: finish, delay, report or serious. */
    protected abstract String followType();

    /** Hands the step's parameters to the step's biz. */
    protected abstract void send(RequestParams params);

    /** The step's own checks and fields; false stops the send. */
    protected boolean putStep(RequestParams params) {
        return true;
    }

    @Override
    public BasePresenter<BaseView> initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rlVoice.setVisibility(View.GONE);
        btnAudioRecorderButton.setVisibility(View.GONE);
        btnAudioRecorderButton.setFinishRecorderCallBack((length, path) -> {
            audioPath = path;
            rlVoice.setVisibility(View.VISIBLE);
            txVoiceTime.setText(Math.round(length) + "″");
        });
    }

    void switchVoice() {
        boolean voice = btnAudioRecorderButton.getVisibility() != View.VISIBLE;
        btnAudioRecorderButton.setVisibility(voice ? View.VISIBLE : View.GONE);
        etInput.setVisibility(voice ? View.GONE : View.VISIBLE);
    }

    void playVoice() {
        RadioUtil.openRadio(getActivity(), voiceAnim, audioPath, null);
    }

    void clearVoice() {
        audioPath = null;
        rlVoice.setVisibility(View.GONE);
    }

    void submit() {
        String describe = etInput.getText().toString().trim();
        if (describe.isEmpty() && TextUtils.isEmpty(audioPath)) {
            ToastUtils.showShort(getActivity(), "请输入处理描述");
            return;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("sessionId", AppKeyConfig.getQualityKey(getActivity()));
        params.addBodyParameter("userId", MyApplication.getUserId_2());
        params.addBodyParameter("processId", getArguments().getString("processId"));
        params.addBodyParameter("followType", followType());
        params.addBodyParameter("describe", describe);
        if (!TextUtils.isEmpty(audioPath)) {
            params.addBodyParameter("audio", new File(audioPath));
        }
        if (putStep(params)) {
            send(params);
        }
    }

    /** The step is taken: the order's detail closes and its list reloads. */
    void done() {
        ToastUtils.showShort(getActivity(), "提交成功");
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        RadioUtil.closeRadio(getActivity(), voiceAnim);
    }
}
