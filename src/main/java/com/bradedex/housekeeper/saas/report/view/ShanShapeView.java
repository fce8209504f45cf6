/*
 * Custom view that fills a red, curved shape hanging from its top edge. onDraw builds a closed
 * path from the top-left corner along a quadratic curve to the top-right corner and fills it with
 * anti-aliasing. The width comes from the display metrics, not from the view's own width.
 */
package com.bradedex.housekeeper.saas.report.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ShanShapeView extends View {
    public ShanShapeView(Context context) {
        super(context);
    }

    public ShanShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShanShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重写onDraw方法
     * 我们需要话的图形也就是扇形，这里面能够用到path这个类，我们先实例化一个Path出来
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制一个实心的图画我们需要使用paint类，我们先实例化一个paint出来
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#e9013b"));
        Path path = new Path();
        //这里是设置起点，相当于钢笔。
        path.moveTo(0, 0);
        // The control point sits at half the screen width and y=100, so on a 1080-pixel-wide
        // screen the curve runs from (0,0) to (1080,0), bends toward (540,100) and dips to y=50.
        path.quadTo(getScreenWidth() / 2, 100, getScreenWidth(), 0);
        // Closing joins the end point back to the start along y=0, so the filled area lies between
        // the top edge and the curve.
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * 获取屏宽
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
