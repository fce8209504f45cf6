/*
 * A ring that fills clockwise with a progress of 0-100, its stroke shaded from the start colour to
 * the end colour; the task lists show each task's share of reviewed pictures with it.
 */
package hik.business.bbg.pephone.commonlib.widget.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int startColor = Color.BLUE;
    private int endColor = Color.BLUE;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        endColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setShader(null);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        SweepGradient gradient = new SweepGradient(oval.centerX(), oval.centerY(), startColor, endColor);
        Matrix rotation = new Matrix();
        rotation.setRotate(-90, oval.centerX(), oval.centerY());
        gradient.setLocalMatrix(rotation);
        paint.setShader(gradient);
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
