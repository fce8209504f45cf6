/*
 * Draws a filled red dot at the top centre of the view. While the flow line is enabled, it also
 * draws a dashed vertical line of the same colour from just below the dot down to the bottom edge.
 * When the width spec is AT_MOST, the view measures itself to the dot's diameter.
 */
package com.bradedex.housekeeper.manager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class DottedLineView extends View {

    private Paint paint;
    private Paint pathPaint;
    private Path path;
    /**
     * Dot radius in pixels. The dot spans y from 0 to 2 * radius, and the AT_MOST width is also 2
     * * radius, so 15 gives a view 30 px wide.
     */
    private float radius = 15;
    /**
     * Gap between the bottom of the dot and the start of the dashed line.
     */
    private float marginTop = 10;

    //是否开启流动线
    private boolean enableFlowLine = true;

    public DottedLineView(Context context) {
        super(context);
        initData();
    }

    public DottedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public DottedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffd71438);
        paint.setStrokeWidth(3);

        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setStrokeWidth(1);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setColor(0xffd71438);
        // Dashes 10 px long separated by 7 px gaps, starting at phase 0.
        DashPathEffect dashEffect = new DashPathEffect(new float[]{10, 7}, 0);
        pathPaint.setPathEffect(dashEffect);
        path = new Path();
    }

    public void setEnableFlowLine(boolean enableFlowLine) {
        this.enableFlowLine = enableFlowLine;
        // Redraws at once, so toggling the line shows without waiting for another layout pass.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        canvas.save();
        canvas.drawCircle(width / 2, radius, radius, paint);
        canvas.restore();

        if(enableFlowLine) {
            path.reset();
            // With the defaults the line starts at y = 15 * 2 + 10 = 40 and runs to the full
            // height. Integer division puts x at 15 for a 30 px wide view.
            path.moveTo(width / 2, radius * 2 + marginTop);
            path.lineTo(width / 2, height);
            canvas.drawPath(path, pathPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         *  本方法表示，当定义View组件的宽为wrap_content时，
         *  宽度取圆的直径，
         *  否则使用wrap_content的时候和使用match_parent是等价的
         **/
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This holds the measure mode, not a width, despite the variable name.
        int width = MeasureSpec.getMode(widthMeasureSpec);
        if (width == MeasureSpec.AT_MOST) {
            // Only the AT_MOST case is overridden; EXACTLY and UNSPECIFIED keep the sizes chosen
            // by super.onMeasure. Here the height is taken straight from the spec size.
            setMeasuredDimension(((int) radius) * 2, MeasureSpec.getSize(heightMeasureSpec));
            return;
        }
    }
}
