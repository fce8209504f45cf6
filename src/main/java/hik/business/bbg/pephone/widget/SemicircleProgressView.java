/*
 * Draws a semicircular gauge: a full background arc and, over it, a partial arc whose sweep is
 * progress/max of the whole, filled with a sweep gradient from the start color to the end color.
 * Attributes are read once in the constructor, and the paints are then built from them.
 * onSizeChanged fixes the arcs' bounding rectangle from the view size, and setProgress builds the
 * gradient in a posted runnable. onDraw then draws both arcs with the same rectangle and start
 * angle.
 */
package hik.business.bbg.pephone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import hik.business.bbg.pephone.R;

public class SemicircleProgressView extends View {
    private static final String TAG = "SemicircleProgressView";
    private static final int DEFAULT_MAX = 100;
    private static final int DEFAULT_PROGRESS = 0;
    private static final int DEFAULT_BG_COLOR = Color.parseColor("#10000000");
    private static final int DEFAULT_START_COLOR = Color.parseColor("#386CFF");
    private static final int DEFAULT_END_COLOR = Color.parseColor("#60DBFF");
    /**
     * Android arc angles run clockwise from 3 o'clock, so starting at 180 and sweeping 180 traces
     * the upper half from left to right.
     */
    private static final float DEFAULT_START_ANGLE = 180;
    private static final float DEFAULT_SWEEP_ANGLE = 180;
    private static final int DEFAULT_STROKE_WIDTH = DensityUtil.dp2px(12);
    private static final int DEFAULT_PADDING = 0;
    private int width;
    private int height;

    private Paint mDefaultPaint;
    private Paint mProgressPaint;

    private int max = DEFAULT_MAX;
    private int progress = DEFAULT_PROGRESS;
    private int bgColor = DEFAULT_BG_COLOR;
    private int startColor = DEFAULT_START_COLOR;
    private int endColor = DEFAULT_END_COLOR;
    private float startAngle = DEFAULT_START_ANGLE;
    private float sweepAngle = DEFAULT_SWEEP_ANGLE;
    private int strokeWidth = DEFAULT_STROKE_WIDTH;
    private int leftPadding = DEFAULT_PADDING;
    private int topPadding = DEFAULT_PADDING;
    private int rightPadding = DEFAULT_PADDING;
    private int bottomPadding = DEFAULT_PADDING;

    /**
     * Bounding oval for both arcs; it is only filled in onSizeChanged, so it stays empty until the
     * first layout.
     */
    private RectF rectF = new RectF();

    public SemicircleProgressView(Context context) {
        this(context, null);
    }

    public SemicircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemicircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        // Must follow initAttrs, because the paints take the stroke width and background color
        // read there.
        initPaint();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Each value falls back to its field default when the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SemicircleProgressView);
        max = ta.getInteger(R.styleable.SemicircleProgressView_max, max);
        progress = ta.getInteger(R.styleable.SemicircleProgressView_progress, progress);
        bgColor = ta.getColor(R.styleable.SemicircleProgressView_bg_color, bgColor);
        startColor = ta.getColor(R.styleable.SemicircleProgressView_start_color, startColor);
        endColor = ta.getColor(R.styleable.SemicircleProgressView_end_color, endColor);
        startAngle = ta.getFloat(R.styleable.SemicircleProgressView_start_angle, startAngle);
        sweepAngle = ta.getFloat(R.styleable.SemicircleProgressView_sweep_angle, sweepAngle);
        strokeWidth = ta.getDimensionPixelOffset(R.styleable.SemicircleProgressView_stroke_width, strokeWidth);
        ta.recycle();
    }

    private void initPaint() {
        mDefaultPaint = new Paint();
        mDefaultPaint.setAntiAlias(true);
        mDefaultPaint.setStyle(Paint.Style.STROKE);
        mDefaultPaint.setStrokeCap(Paint.Cap.ROUND);
        mDefaultPaint.setStrokeWidth(strokeWidth);
        mDefaultPaint.setColor(bgColor);

        mProgressPaint = new Paint();
        // Copies anti-aliasing, stroke style, round caps and width, so only the color differs;
        // once setProgress installs a shader, the shader supplies the color instead.
        mProgressPaint.set(mDefaultPaint);
        mProgressPaint.setColor(startColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        // Both horizontal paddings come off the radius. For width 200, stroke 24 and no padding
        // the radius is 100 - 12 = 88, so the oval spans 12 to 188 horizontally and its center
        // sits 12 px above the bottom edge.
        int radius = width / 2 - strokeWidth / 2 - leftPadding - rightPadding;
        rectF.left = width / 2 - radius;
        rectF.top = height - radius - strokeWidth / 2;
        rectF.right = width / 2 + radius;
        rectF.bottom = height + radius - strokeWidth / 2;
    }

    public void setColors(int startColor, int endColor) {
        // Only stored here: the shader is built in setProgress, so new colors reach the progress
        // arc after the next setProgress call.
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    public void setProgress(final int progress) {
        this.progress = progress;
        // Posted so it runs after layout, when width and height are set from onSizeChanged and the
        // gradient center can be placed.
        post(() -> {
            int[] colors = {startColor, endColor};
            // Sweep gradient positions are fractions of a full turn from 3 o'clock, so 0.5 is the
            // arc's left end. The end color lands where the progress arc stops; progress 50 of 100
            // gives 0.75, the top of the circle.
            float[] positions = {0.5f, progress * 1.0f / max * 0.5f + 0.5f};
            SweepGradient gradient = new SweepGradient(width / 2, height, colors, positions);
            mProgressPaint.setShader(gradient);
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, mDefaultPaint);
        // The progress sweep scales linearly: progress 30 of max 100 gives 180 * 0.3 = 54 degrees
        // drawn over the background arc.
        float percent = progress * 1.0f / max;
        canvas.drawArc(rectF, startAngle, sweepAngle * percent, false, mProgressPaint);
    }
}
