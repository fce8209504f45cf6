/* Stand-in for MPAndroidChart (com.github.mikephil.charting): a small working replacement written from the project's calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** A line with a dot per entry for each data set, with the value above each dot. */
public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas canvas, float[] a) {
        float xMin = mData.getXMin();
        float xRange = Math.max(1f, mData.getXMax() - xMin);
        textPaint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(3f);
        for (LineDataSet set : mData.getDataSets()) {
            paint.setColor(set.getColor());
            List<Entry> values = set.getValues();
            float px = 0;
            float py = 0;
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float x = a[0] + (e.getX() - xMin) / xRange * (a[2] - a[0]);
                float y = yFor(e.getY(), a);
                if (i > 0) {
                    canvas.drawLine(px, py, x, y, paint);
                }
                canvas.drawCircle(x, y, 5f, paint);
                canvas.drawText(format(e.getY()), x, y - 8, textPaint);
                px = x;
                py = y;
            }
        }
    }
}
