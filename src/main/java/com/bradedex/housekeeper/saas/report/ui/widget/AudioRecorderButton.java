/*
 * The SaaS report screens' hold-to-record button: the report part's AudioRecorderButton, with its
 * callbacks, under the name these screens import.
 */
package com.bradedex.housekeeper.saas.report.ui.widget;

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
