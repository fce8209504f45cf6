/*
 * The statistics rings of the issue statistics screen: a background ring in the colour given and
 * the progress (0 to 100) as an arc over it.
 */
package com.bradedex.cjcy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backColor = Color.LTGRAY;
    private int progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
    }

    /** The ring's colour, as a colour resource. */
    public void setBackColor(int colorRes) {
        backColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        RectF box = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(backColor);
        paint.setAlpha(80);
        canvas.drawArc(box, 0, 360, false, paint);
        paint.setAlpha(255);
        canvas.drawArc(box, -90, 360f * progress / 100, false, paint);
    }
}
