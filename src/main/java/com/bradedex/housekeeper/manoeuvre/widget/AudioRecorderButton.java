/*
 * The drill's hold-to-record button: the report part's AudioRecorderButton, whose recorder, dialog
 * and callbacks (AudioStartRecorderCallBack, AudioFinishRecorderCallBack) it uses as they are.
 * P16 class, written for P04.
 */
package com.bradedex.housekeeper.manoeuvre.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AudioRecorderButton extends com.bradedex.housekeeper.report.ui.widget.AudioRecorderButton {

    public AudioRecorderButton(Context context) {
        super(context);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
