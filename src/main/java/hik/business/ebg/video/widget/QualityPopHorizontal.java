/*
 * Shows a full-height popup of radio buttons for choosing video stream quality and reports the
 * choice through OnQualityChangeListener. setSupportStreamType hides the options that are not
 * offered. check marks the current type without firing the listener. Any user selection closes the
 * popup before the listener runs. Only three StreamType values map to buttons; rb_super_high is
 * hidden by setSupportStreamType and never checked here.
 */
package hik.business.ebg.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import hik.business.bbg.pephone.R;
import hik.common.isms.player.bean.StreamType;

/**
 * @desc: 播放质量
 */
public class QualityPopHorizontal extends PopupWindow implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup rg_quality_horizontal;
    private RadioButton rb_fluent;
    private RadioButton rb_standard;
    private RadioButton rb_high;
    private RadioButton rb_super_high;

    private OnQualityChangeListener onQualityChangeListener;

    public QualityPopHorizontal(Context context, OnQualityChangeListener onQualityChangeListener) {
        super(context);
        this.onQualityChangeListener = onQualityChangeListener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.ebg_video_popup_video_quality_horizontal, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An outside-touchable popup with a background drawable closes when the user taps
        // elsewhere; the transparent drawable supplies that background without drawing anything.
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.ebg_video_anim_popup_riro);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rg_quality_horizontal = (RadioGroup) contentView.findViewById(R.id.rg_quality_horizontal);
        rb_fluent = (RadioButton) contentView.findViewById(R.id.rb_fluent);
        rb_standard = (RadioButton) contentView.findViewById(R.id.rb_standard);
        rb_high = (RadioButton) contentView.findViewById(R.id.rb_high);
        rb_super_high = (RadioButton) contentView.findViewById(R.id.rb_super_high);
    }

    public void check(StreamType streamType) {
        // Detaching the listener first stops this programmatic check from dismissing the popup and
        // reporting a change; a type with no button keeps the previous selection.
        rg_quality_horizontal.setOnCheckedChangeListener(null);
        if (streamType == StreamType.SUB_STREAM_LOW) {
            rb_fluent.setChecked(true);
        } else if (streamType == StreamType.SUB_STREAM_STANDARD) {
            rb_standard.setChecked(true);
        } else if (streamType == StreamType.MAIN_STREAM_HIGH) {
            rb_high.setChecked(true);
        }
        rg_quality_horizontal.setOnCheckedChangeListener(this);
    }

    /**
     * Resets all four buttons to hidden, then shows each listed type; streamTypes must not be
     * null, and an empty array leaves no option visible.
     */
    public void setSupportStreamType(StreamType[] streamTypes) {
        rb_fluent.setVisibility(View.GONE);
        rb_standard.setVisibility(View.GONE);
        rb_high.setVisibility(View.GONE);
        rb_super_high.setVisibility(View.GONE);
        for (StreamType streamType : streamTypes) {
            if (streamType == StreamType.SUB_STREAM_LOW) {
                rb_fluent.setVisibility(View.VISIBLE);
            } else if (streamType == StreamType.SUB_STREAM_STANDARD) {
                rb_standard.setVisibility(View.VISIBLE);
            } else if (streamType == StreamType.MAIN_STREAM_HIGH) {
                rb_high.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Dismisses even when no listener is set; an id outside the three mapped buttons is
        // ignored.
        dismiss();
        if (onQualityChangeListener == null) {
            return;
        }
        if (checkedId == R.id.rb_fluent) {  //流畅
            onQualityChangeListener.onQualityChange(StreamType.SUB_STREAM_LOW);
        } else if (checkedId == R.id.rb_standard) { //标清
            onQualityChangeListener.onQualityChange(StreamType.SUB_STREAM_STANDARD);
        } else if (checkedId == R.id.rb_high) { //高清
            onQualityChangeListener.onQualityChange(StreamType.MAIN_STREAM_HIGH);
        }
    }

    public interface OnQualityChangeListener {
        void onQualityChange(StreamType streamType);
    }
}
