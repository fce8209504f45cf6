/*
 * NestedScrollView that can be stopped from scrolling to reveal focused children. It also takes
 * over a touch gesture once the finger has moved vertically past the touch slop, so children stop
 * receiving that drag.
 */
package com.bradedex.housekeeper.development.weight;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class NestingScrollview extends NestedScrollView {
    private boolean autoScroll = true;
    private int mTouchSlop;
    private int downY;
    public NestingScrollview(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestingScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestingScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning 0 when autoScroll is false means a child gaining focus or requesting a
        // rectangle on screen no longer scrolls the view.
        return autoScroll ? super.computeScrollDeltaToGetChildRectOnScreen(rect) : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Raw screen Y is compared with the down position: with a slop of 8 px, a down at
                // 100 and a move to 109 give 9 > 8, so the event is intercepted. Horizontal
                // movement is not checked.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }


}
