/*
 * The drill's hold-to-record button: the report part's AudioRecorderButton, whose recorder and
 * callbacks (AudioStartRecorderCallBack, AudioFinishRecorderCallBack) it uses as they are. The
 * drill screens show the recording on the button itself (按住说话 / 松开结束) and set no recording
 * dialog, so the button answers the base's dialog calls: a press too short is told, the rest needs
 * nothing more.
 */
package com.bradedex.housekeeper.manoeuvre.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

public class AudioRecorderButton extends com.bradedex.housekeeper.report.ui.widget.AudioRecorderButton {

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnAudioRecorderButtonInterFaceListener(new onAudioRecorderButtonInterFace() {
            @Override
            public void showRecordingDialog() {
            }

            @Override
            public void tooShort() {
                Toast.makeText(getContext(), "录制时间太短", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void dimissDialog() {
            }

            @Override
            public void recording() {
            }

            @Override
            public void wantToCancel() {
            }

            @Override
            public void updateVoiceLevel(int level) {
            }
        });
    }
}
