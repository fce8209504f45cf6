/*
 * Offers the same stream-quality radio choices as the horizontal popup, but as a wrap-content
 * popup that opens above an anchor view. check and setSupportStreamType behave the same way:
 * programmatic checks are silent, and only supported types stay visible. showAboveAnchor must know
 * the content height before the first show, so it measures the content view itself, bounded by the
 * screen size. A user selection dismisses the popup and passes the matching StreamType to the
 * listener.
 */
package hik.business.ebg.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ScreenUtils;

import hik.business.bbg.pephone.R;
import hik.common.isms.player.bean.StreamType;

/**
 * @desc: 播放质量
 */
public class QualityPopVertical extends PopupWindow implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup rg_quality_vertical;
    private RadioButton rb_fluent;
    private RadioButton rb_standard;
    private RadioButton rb_high;
    private RadioButton rb_super_high;


    private OnQualityChangeListener onQualityChangeListener;
    /**
     * Kept as a field so showAboveAnchor can read and measure its height.
     */
    private final View mContentView;

    public QualityPopVertical(Context context, OnQualityChangeListener onQualityChangeListener) {
        super(context);
        this.onQualityChangeListener = onQualityChangeListener;
        mContentView = LayoutInflater.from(context).inflate(R.layout.ebg_video_popup_video_quality, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.ebg_video_anim_popup_bibo);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rg_quality_vertical = (RadioGroup) mContentView.findViewById(R.id.rg_quality_vertical);
        rb_fluent = (RadioButton) mContentView.findViewById(R.id.rb_fluent);
        rb_standard = (RadioButton) mContentView.findViewById(R.id.rb_standard);
        rb_high = (RadioButton) mContentView.findViewById(R.id.rb_high);
        rb_super_high = (RadioButton) mContentView.findViewById(R.id.rb_super_high);
    }

    public void check(StreamType streamType) {
        rg_quality_vertical.setOnCheckedChangeListener(null);
        if (streamType == StreamType.SUB_STREAM_LOW) {
            rb_fluent.setChecked(true);
        } else if (streamType == StreamType.SUB_STREAM_STANDARD) {
            rb_standard.setChecked(true);
        } else if (streamType == StreamType.MAIN_STREAM_HIGH) {
            rb_high.setChecked(true);
        }
        rg_quality_vertical.setOnCheckedChangeListener(this);
    }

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

    /**
     * 在锚点view的上方显示
     */
    public void showAboveAnchor(View anchor, int xoff, int yoff) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int height = mContentView.getHeight();
        // Before the first layout the height is 0, so it is worked out here rather than read from
        // a laid-out view.
        if (height == 0) {
            ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
            if (null != layoutParams) {
                height = layoutParams.height;
                // An exact layout height is used as given; WRAP_CONTENT and MATCH_PARENT are
                // negative flags, not sizes, so the view is measured instead.
                if (ViewGroup.LayoutParams.WRAP_CONTENT == height || ViewGroup.LayoutParams.MATCH_PARENT == height) {
                    int widthSpec = makeWidthMeasureSpec();
                    int heightSpec = makeHeightMeasureSpec();
                    mContentView.measure(widthSpec, heightSpec);
                    height = mContentView.getMeasuredHeight();
                }
            } else {
                // Content inflated with a null parent may have no layout params, so it is measured
                // directly.
                int widthSpec = makeWidthMeasureSpec();
                int heightSpec = makeHeightMeasureSpec();
                mContentView.measure(widthSpec, heightSpec);
                height = mContentView.getMeasuredHeight();
            }
        }
        // With the anchor top at y=1200, a height of 300 and yoff 0, the popup's top lands at
        // y=900.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + xoff, location[1] - height + yoff);
    }

    /**
     * AT_MOST with the screen width lets wrap-content content size itself while never exceeding
     * the screen; protected so subclasses can supply other bounds.
     */
    protected int makeWidthMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.AT_MOST);
    }

    /**
     * Same bound for height, so the measured height used to lift the popup never exceeds the
     * screen height.
     */
    protected int makeHeightMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), View.MeasureSpec.AT_MOST);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Dismisses before the listener is checked, so the popup closes on any selection; ids
        // other than the three mapped buttons are ignored.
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
