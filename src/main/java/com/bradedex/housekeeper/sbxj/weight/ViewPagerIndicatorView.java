/*
 * Draws a row of dot indicators for a pager, one dot per page, with the current page in a
 * highlight color and the rest in grey. Callers set the count and sizes, then call setSelectIndex
 * when the page changes. onSizeChanged supplies the dimensions that onDraw uses to lay out the
 * dots, starting from the right edge.
 */
package com.bradedex.housekeeper.sbxj.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerIndicatorView extends View{

    private Paint notSelectedPaint;
    private int number;
    /**
     * One-based position of the highlighted dot, compared against the countdown in onDraw.
     */
    private int index = 1;
    private float radius = 8;
    private Paint selectedPaint;
    /**
     * Pixel distance between neighbouring dot centers, and also the offset of the rightmost center
     * from the right edge.
     */
    private float margin = 30;
    private int width;
    private int height;

    public ViewPagerIndicatorView(Context context) {
        super(context);
        initData();
    }

    public ViewPagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public ViewPagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        notSelectedPaint = new Paint();
        notSelectedPaint.setAntiAlias(true);
        notSelectedPaint.setColor(0XFFAFAFAF);
        notSelectedPaint.setStyle(Paint.Style.FILL);

        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(0XFFD71438);
        selectedPaint.setStyle(Paint.Style.FILL);
    }

    public ViewPagerIndicatorView setIndicatorNumber(int number){
        // The count and size setters do not invalidate, so their change shows only on the next
        // draw, such as the one setSelectIndex triggers.
        this.number = number;
        return this;
    }

    public ViewPagerIndicatorView setIndicatorParams(float radius,float margin){
        this.radius = radius;
        this.margin = margin;
        return this;
    }

    public ViewPagerIndicatorView setSelectIndex(int index){
        // Turns a zero-based page into the one-based index that onDraw compares against.
        this.index = index+1;
        invalidate();
        return this;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // A single page, or none, draws no dots.
        if(number>1){
            int numberTemp = number;

            // dots are drawn from right to left
            float firstX = this.width-margin;
            float firstY = this.height/2;

            // Counts down from number, so dot k sits at width - margin*(number-k+1): with 3 dots,
            // width 200 and margin 30, the centers are 110, 140 and 170, and setSelectIndex(0)
            // lights the leftmost one.
            while (numberTemp>0){
                float distance = 0;
                if(numberTemp==index){
                    canvas.drawCircle(firstX,firstY,radius,selectedPaint);
                    distance = margin;
                }else{
                    canvas.drawCircle(firstX,firstY,radius,notSelectedPaint);
                    distance = margin;
                }
                firstX -= distance;
                numberTemp--;
            }

        }

        canvas.restore();
    }


    @Override
    protected void onSizeChanged(int w, int h, int od, int oh) {
        super.onSizeChanged(w, h, od, oh);
        // Stored for onDraw; before the first size change both are 0.
        this.width = w;
        this.height = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        if(specModeWidth==MeasureSpec.AT_MOST){
            // Under AT_MOST the view takes 2r per dot plus 2r for each of number+1 gaps; radius 8
            // with 3 dots gives 48 + 64 = 112 wide and 16 high, and other modes keep the size from
            // super.
            int width = (int) (2*radius*number+radius*2*(number+1));

            int height = (int) radius * 2;

            setMeasuredDimension(width,height);
        }
    }
}
