/*
 * Message input bar that sends either typed text or a voice recording into a ReportVideoMsgView
 * and passes submit taps to its owner. It starts in voice mode. The voice icon switches between
 * the recorder and the text field, the send button posts typed text, and the recorder's finish
 * callback posts the audio file. After each message a worker thread waits briefly and then posts
 * back to scroll the attached NestedScrollView to the bottom. The owner must call setReportVideoMsgView and
 * setNestedScrollView first, or messages and scrolling are silently skipped.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.widget.AudioRecorderButton;
import com.bradedex.housekeeper.report.model.ReportMsgBean;

public class SpeakInputView extends FrameLayout implements AudioRecorderButton.AudioFinishRecorderCallBack, AudioRecorderButton.AudioStartRecorderCallBack {

    @BindView(R.id.input_edt)
    EditText inputEdt;
    @BindView(R.id.voice_iv)
    ImageView voiceIv;
    @BindView(R.id.text_speak)
    AudioRecorderButton audioRecorderButton;
    @BindView(R.id.update_tv)
    TextView submitTv;

    private ReportVideoMsgView reportVideoMsgView;
    private Activity activity;
    private NestedScrollView nestedScrollView;

    /**
     * hideInput uses the activity only to reach the window's decor view.
     */
    public void setReportVideoMsgView(ReportVideoMsgView reportVideoMsgView, Activity activity) {
        this.reportVideoMsgView = reportVideoMsgView;
        this.activity = activity;
    }

    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    public SpeakInputView(Context context) {
        super(context);
        initView();
    }

    public SpeakInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpeakInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * One handler serves all three buttons through the ButterKnife binder and dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.send_tv, R.id.update_tv, R.id.voice_iv})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_iv:
                // From voice mode it enters text mode: hides the recorder button and shows the
                // text field.
                if (audioRecorderButton.getVisibility() == VISIBLE) {
                    audioRecorderButton.setVisibility(GONE);
                    inputEdt.setVisibility(VISIBLE);
                    inputEdt.requestFocus();
                    break;
                }
                // Otherwise it enters voice mode: shows the recorder button, hides the text field
                // and closes the soft keyboard.
                audioRecorderButton.setVisibility(VISIBLE);
                inputEdt.setVisibility(GONE);
                voiceIv.setImageResource(R.drawable.recorder);
                hideInput();
                break;

            case R.id.update_tv:
                if (customCallBack != null) {
                    customCallBack.onSubmit(submitTv);
                }
                break;

            case R.id.send_tv:
                // Whitespace-only input counts as empty and is rejected with a toast. The text
                // that is sent is not trimmed.
                if (TextUtils.isEmpty(inputEdt.getText().toString().trim())) {
                    ToastUtil.toast(getContext(), "请输入内容");
                    return;
                }

                // With no target view the text is neither sent nor cleared.
                if (reportVideoMsgView == null) {
                    return;
                } else {
                    // A typed message passes false and 0.0 where the recording path passes true
                    // and the recorded seconds. It carries the text itself in place of a file
                    // path.
                    reportVideoMsgView.setData(new ReportMsgBean(false, 0.0, inputEdt.getText().toString(), false));
                }

                inputEdt.setText("");

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The 200 ms pause comes before the scroll, so the newly added message
                            // has time to be laid out. post then hands the scroll and focus change
                            // back to this view's thread.
                            Thread.sleep(200);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (nestedScrollView != null) {
                                        nestedScrollView.fullScroll(View.FOCUS_DOWN);
                                    }
                                    // Focus goes back to the text field so the next message can be
                                    // typed at once.
                                    inputEdt.requestFocus();
                                }
                            });
                            //修改界面必须放到主线程执行
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;
        }
    }

    /**
     * Does nothing until setReportVideoMsgView has supplied an activity. It also does nothing
     * while the window has no decor view yet.
     */
    protected void hideInput() {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_speak_input, null);
        ButterKnife.bind(this, view);

        // Voice mode is the starting state, the same one the voice icon restores.
        audioRecorderButton.setVisibility(VISIBLE);
        inputEdt.setVisibility(GONE);
        voiceIv.setImageResource(R.drawable.recorder);
        // This view registers for both recorder callbacks, but only onFinish acts.
        audioRecorderButton.setFinishRecorderCallBack(this);
        audioRecorderButton.setStartRecorderCallBack(this);
        addView(view);
    }

    /**
     * Receives the recording length and file path. The delayed scroll still runs when no message
     * view is attached.
     */
    @Override
    public void onFinish(float seconds, String filePath) {
        if (reportVideoMsgView != null)
            reportVideoMsgView.setData(new ReportMsgBean(true, seconds, filePath, false));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (nestedScrollView != null) {
                                nestedScrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        }
                    });
                    //修改界面必须放到主线程执行
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onStart() {

    }

    /**
     * Lets the owner handle the submit button, which is passed in as the view.
     */
    public interface CustomCallBack {
        void onSubmit(View view);
    }

    private CustomCallBack customCallBack;

    public void setCustomCallBack(CustomCallBack customCallBack) {
        this.customCallBack = customCallBack;
    }
}
