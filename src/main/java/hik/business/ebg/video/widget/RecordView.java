/*
 * Shows a pill-shaped recording badge with a blinking dot and an elapsed-time counter. startRecord
 * starts two separate clocks. The first is a Runnable posted every second that swaps the left
 * drawable between a red and a transparent dot. The second is a CountDownTimer that runs for the
 * maximum record time and prints elapsed minutes and seconds on each tick; when it ends, it
 * notifies the callback and hides the view. stopRecord and detaching from the window remove the
 * blinking task, and stopRecord also cancels the timer.
 */
package hik.business.ebg.video.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class RecordView extends AppCompatTextView {
    private static final String FORMAT_DEFAULT = "%02d:%02d";
    private static final String TAG = "RecordView";

    /**
     * Compares by identity with the two dot drawables. If any other left drawable is set, the swap
     * stops, but the task still reposts itself every COUNT_INTERVAL until it is removed.
     */
    private Runnable showTask = new Runnable() {
        @Override
        public void run() {
            Drawable drawable = getCompoundDrawables()[0];
            if (drawable == redDot) {
                setCompoundDrawablesWithIntrinsicBounds(transDot, null, null, null);
            } else if (drawable == transDot) {
                setCompoundDrawablesWithIntrinsicBounds(redDot, null, null, null);
            }
            postDelayed(this, COUNT_INTERVAL);
        }
    };

    /** 最大录像时间(单位：分钟)。 */
    public static int MAX_RECORD_TIME = 30;

    private CountDownTimer countDownTimer;

    private String timeFormat;
    private Callback callback;
    private ShapeDrawable redDot;
    private ShapeDrawable transDot;
    private int colorIndex;
    private int[] colors = {android.R.color.holo_red_dark, android.R.color.transparent};
    private static int COUNT_INTERVAL = 1000;
    private int maxRecordTime;
    private long startRecordTimeMillis;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ContextCompat.getColor(context, android.R.color.white));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        RoundCornerDrawable bgDrawable = new RoundCornerDrawable();
        // alpha = 153, ARGB = (153, 0 ,0 ,0);
        int bgColor = 0x99000000;
        bgDrawable.setColor(bgColor);
        setBackground(bgDrawable);
        setCompoundDrawablePadding(dp2px(7));
        int paddingVertical = dp2px(6);
        int paddingHorizontal = dp2px(12);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        timeFormat = FORMAT_DEFAULT;
        // MAX_RECORD_TIME is read only here, so changing it later affects only views built
        // afterwards; setMaxRecordTime changes one view.
        maxRecordTime = MAX_RECORD_TIME;
        // The timer's total length is fixed from maxRecordTime when it is created, so it must be
        // built after maxRecordTime is set and rebuilt whenever it changes.
        countDownTimer = createTimer();

        // 初始化红色原点
        redDot = new ShapeDrawable(new OvalShape());
        int dotSize = dp2px(5);
        redDot.getPaint().setColor(color(0));
        redDot.setIntrinsicHeight(dotSize);
        redDot.setIntrinsicWidth(dotSize);

        // 初始化透明原点
        transDot = new ShapeDrawable(new OvalShape());
        transDot.getPaint().setColor(color(1));
        transDot.setIntrinsicHeight(dotSize);
        transDot.setIntrinsicWidth(dotSize);

        // Starts with the red dot so showTask's identity check has a known drawable to swap.
        setCompoundDrawablesWithIntrinsicBounds(redDot, null, null, null);
    }

    private int color(int index) {
        return ContextCompat.getColor(getContext(), colors[index]);
    }

    private int dp2px(int dp) {
        // Adds 0.5 before truncating so the result rounds: at density 2.75, 5 dp gives 13.75 +
        // 0.5, which truncates to 14 px.
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public void setTimeFormat(String format) {
        timeFormat = format;
    }

    public int getMaxRecordTime() {
        return maxRecordTime;
    }

    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
        countDownTimer.cancel();
        countDownTimer = createTimer();
    }

    private CountDownTimer createTimer() {
        // Total length in milliseconds, with a tick every COUNT_INTERVAL: 30 minutes gives
        // 1,800,000 ms.
        return new CountDownTimer(maxRecordTime * 60 * 1000, COUNT_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time is total minus remaining. Example: with 30 minutes and 1,795,000 ms
                // left, 5000 / 1000 gives 5 seconds, shown as 00:05 in the default format.
                long secondsUntilFinished = ((maxRecordTime * 60 * 1000) - millisUntilFinished) / COUNT_INTERVAL;
                long minutes = secondsUntilFinished / 60;
                long seconds = secondsUntilFinished % 60;
                setText(String.format(timeFormat, minutes, seconds));
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onCountDownFinish();
                }
                setVisibility(GONE);
            }
        };
    }

    /**
     * Cancelling before start restarts the count from zero if a recording was already running. The
     * callback is kept until the next startRecord.
     */
    public void startRecord(Callback callback) {

        startRecordTimeMillis = System.currentTimeMillis();

        removeCallbacks(showTask);
        postDelayed(showTask, COUNT_INTERVAL);
        this.callback = callback;
        setVisibility(VISIBLE);
        countDownTimer.cancel();
        countDownTimer.start();
    }

    public void stopRecord() {
        removeCallbacks(showTask);
        countDownTimer.cancel();
        setVisibility(GONE);
    }

    /**
     * Measured from the wall clock at the last startRecord rather than from the timer, so the
     * value keeps growing after stopRecord.
     */
    public int getRecordSeconds() {
        return (int) ((System.currentTimeMillis() - startRecordTimeMillis)/1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        removeCallbacks(showTask);
    }

    public interface Callback {
        /** 录制时间到。 */
        void onCountDownFinish();
    }

    /**
     * Sets the corner radius to half the shorter side whenever the size changes, so a 120 x 40 px
     * badge gets a 20 px radius and fully round ends.
     */
    private static class RoundCornerDrawable extends GradientDrawable {
        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            setCornerRadius(Math.min(bounds.width(), bounds.height()) / 2);
        }
    }

    private static final int MINUTE = 60 * 1000;

}
