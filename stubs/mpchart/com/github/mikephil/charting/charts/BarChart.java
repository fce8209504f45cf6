/* Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement written from the project's calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Bars for each entry (side by side per data set), with the value above each bar. */
public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas, float[] a) {
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        int slots = (int) (xMax - xMin) + 1;
        int sets = mData.getDataSets().size();
        float slotWidth = (a[2] - a[0]) / Math.max(1, slots);
        float barWidth = slotWidth * 0.7f / Math.max(1, sets);
        float zero = yFor(Math.max(0, mData.getYMin()), a);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < sets; s++) {
            BarDataSet set = mData.getDataSets().get(s);
            paint.setColor(set.getColor());
            for (BarEntry e : set.getValues()) {
                float left = a[0] + (e.getX() - xMin) * slotWidth + slotWidth * 0.15f + s * barWidth;
                float top = yFor(e.getY(), a);
                canvas.drawRect(left, Math.min(top, zero), left + barWidth, Math.max(top, zero), paint);
                canvas.drawText(format(e.getY()), left + barWidth / 2f, Math.min(top, zero) - 4, textPaint);
            }
        }
    }
}
