/*
 * Shows a full-screen press-to-record overlay around an AudioRecorderButton and passes the
 * finished recording to a listener set by the caller. The button drives the overlay through
 * callbacks. Starting to record shows the status text and the animation panel, and sliding to
 * cancel changes the hint. A press that is too short hides both again, and the dismiss callback
 * closes the dialog. Every show resets the overlay to its idle state, and onFinish passes the
 * length and path on to the listener.
 */
package com.bradedex.housekeeper.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.report.ui.widget.AudioRecorderButton;

public class AudioRecorderDialog extends Dialog implements AudioRecorderButton.AudioStartRecorderCallBack, AudioRecorderButton.AudioFinishRecorderCallBack {

    private LinearLayout llAudio;
    private ImageView imageView;
    private AudioRecorderButton tvPress;
    private TextView tvState;
    private onFinishInterFace onFinishInterFace;
    private RelativeLayout rl;


    public interface onFinishInterFace {
        void onFinishInterFace(float seconds, String timeStamp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audio_recorder);
        tvPress = findViewById(R.id.tv_press);
        tvState = findViewById(R.id.tv_state);
        llAudio = findViewById(R.id.ll_audio);
        imageView =  findViewById(R.id.img);
        rl =  findViewById(R.id.rl);
        Glide.with(getContext()).load(ContextCompat.getDrawable(getContext(),R.drawable.audiogif)).into(imageView);
        tvPress.setOnAudioRecorderButtonInterFaceListener(new AudioRecorderButton.onAudioRecorderButtonInterFace() {
            @Override
            public void showRecordingDialog() {
                tvState.setVisibility(View.VISIBLE);
                llAudio.setVisibility(View.VISIBLE);
            }

            @Override
            public void dimissDialog() {
                dismiss();
            }

            @Override
            public void recording() {
                tvState.setText("手指上滑，取消录制");
            }

            // A press that is too short only warns and hides the panel, so the dialog stays open
            // for another try.
            @Override
            public void tooShort() {
                ToastUtils.toast(getContext(), "录制时间太短");
                tvState.setVisibility(View.GONE);
                llAudio.setVisibility(View.GONE);
            }

            @Override
            public void wantToCancel() {
                tvState.setText("松开手指，取消录制");
            }

            // Level changes are ignored, so nothing on screen follows the input volume.
            @Override
            public void updateVoiceLevel(int level) {
            }
        });
        // Registering this dialog as the finish callback is what routes each recording to onFinish
        // below.
        tvPress.setStartRecorderCallBack(this);
        tvPress.setFinishRecorderCallBack(this);

        rl.setOnClickListener(view -> dismiss());
    }

    public AudioRecorderDialog(@NonNull Context context) {
        super(context, R.style.DialogThemeAudio);

        // The window is made full screen before any content is set, so the root layout covers the
        // whole display.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);


    }

    @Override
    public void onStart() {
    }

    @Override
    public void show() {
        super.show();
        // The views are found in onCreate, which super.show() runs on the first show. After that,
        // each show hides the panel and status text and restores the "hold to talk" label.
        if (llAudio != null) {
            llAudio.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            tvPress.setText("按住说话");
        }
    }

    @Override
    public void onFinish(float seconds, String filePath) {
        Log.e("zq", seconds + "---------------" + filePath);
        // With no listener set, the finished recording is only logged.
        if (onFinishInterFace != null) {
            onFinishInterFace.onFinishInterFace(seconds, filePath);
        }
    }

    public void setOnFinishInterFaceInterfaceListener(onFinishInterFace listener) {
        this.onFinishInterFace = listener;
    }
}
