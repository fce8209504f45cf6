/*
 * The download button of a practical-exam case: idle it reads "下载视频" (type DETERMINATE, ready
 * for a tap), while loading it shows the percent given to setProgress, stopLoader marks it done,
 * reset returns it to idle.
 */
package com.bradedex.housekeeper.exam.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ButtonProgressBar extends TextView {

    public enum Type {
        DETERMINATE, INDETERMINATE
    }

    private static final String IDLE_TEXT = "下载视频";

    private Type loaderType = Type.DETERMINATE;
    private int progress;

    public ButtonProgressBar(Context context) {
        this(context, null);
    }

    public ButtonProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(IDLE_TEXT);
    }

    public Type getLoaderType() {
        return loaderType;
    }

    public int getProgress() {
        return progress;
    }

    public void startLoader() {
        loaderType = Type.INDETERMINATE;
        setProgress(0);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        setText(this.progress + "%");
    }

    public void stopLoader() {
        loaderType = Type.DETERMINATE;
        setText("已下载");
    }

    public void reset() {
        loaderType = Type.DETERMINATE;
        progress = 0;
        setText(IDLE_TEXT);
        setEnabled(true);
    }
}
