/* Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement written from the project's calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;

/**
 * Base of the charts: holds the data and draws the axes, leaving the series to the subclass; with
 * no data it draws the no-data text in the middle.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private String noDataText = "No chart data available.";
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    /** Left, top, right, bottom of the plot area. */
    protected float[] plotArea() {
        float pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        return new float[]{pad, pad / 2f, getWidth() - pad / 2f, getHeight() - pad};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float[] a = plotArea();
        paint.setColor(0xFFBBBBBB);
        paint.setStrokeWidth(1f);
        canvas.drawLine(a[0], a[3], a[2], a[3], paint);
        canvas.drawLine(a[0], a[1], a[0], a[3], paint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        float max = mData.getYMax();
        canvas.drawText(format(max), a[0] - 4, a[1] + textPaint.getTextSize() / 2f, textPaint);
        canvas.drawText(format(mData.getYMin()), a[0] - 4, a[3], textPaint);
        drawSeries(canvas, a);
    }

    protected abstract void drawSeries(Canvas canvas, float[] area);

    /** The y position of a value in the plot area. */
    protected float yFor(float value, float[] a) {
        float min = mData.getYMin();
        float max = mData.getYMax();
        float range = max - min == 0 ? 1 : max - min;
        return a[3] - (value - min) / range * (a[3] - a[1]);
    }

    protected static String format(float v) {
        return v == (long) v ? String.valueOf((long) v) : String.format("%.1f", v);
    }
}
