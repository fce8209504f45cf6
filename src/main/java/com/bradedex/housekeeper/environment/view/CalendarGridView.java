/*
 * A seven-column calendar grid that also watches for horizontal swipes. Each touch event passes
 * through the GestureDetector, whose listener counts a scroll or fling as a swipe only when the
 * rules below hold. Vertical travel stays within 300px, horizontal travel exceeds 20px, and the
 * horizontal delta or velocity exceeds 80. The constructor sets up layout, columns and spacing,
 * and needs an Activity as its context.
 */
package com.bradedex.housekeeper.environment.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.widget.MyGridView;

public class CalendarGridView extends MyGridView {
    private GestureDetector mGestureDetector;
    /**
     * Pixel and velocity thresholds shared by onScroll and onFling.
     */
    private static final int SWIPE_MIN_DISTANCE = 20;
    private static final int SWIPE_MAX_OFF_PATH = 300;
    private static final int SWIPE_THRESHOLD_VELOCITY = 80;

    View.OnTouchListener mGestureListener;

    private Context mContext = null;

    public CalendarGridView(Context context) {
        super(context);
        mContext = context;
        mGestureDetector = new GestureDetector(new YScrollDetector());
        setFadingEdgeLength(0);
        setGirdView();
    }

    // Implement the GestureDetector.OnGestureLisstener
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {

        long time = System.currentTimeMillis();

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // distanceX is the change since the previous scroll event, not the total drag, so slow
            // drags rarely pass the 80 threshold.
            return Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH ? false
                    : Math.abs(e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE
                    && Math.abs(distanceX) > SWIPE_THRESHOLD_VELOCITY;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH ? false
                    : Math.abs(e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY;
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The grid intercepts only when its own intercept logic and the detector both accept the
        // event.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The detector's result is OR-ed in, so the event counts as handled if either the grid or
        // the detector took it.
        boolean gestureHandled = this.mGestureDetector.onTouchEvent(ev);
        handled |= gestureHandled;
        Log.i("add", gestureHandled + " mGestureDetector.onTouchEvent(ev)");
        Log.i("add", handled
                + "handleds");
        return handled;
    }

    private void setGirdView() {
        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        // Seven columns, one per weekday.
        this.setNumColumns(7);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setVerticalSpacing(3);
        this.setHorizontalSpacing(3);
        this.setBackgroundColor(getResources().getColor(R.color.white));
        // Casting the context means this view only works when created with an Activity.
        Activity a = (Activity) mContext;
        WindowManager localWindowManager = a.getWindowManager();
        Display display = localWindowManager.getDefaultDisplay();
        // A 30px left padding is applied here, in raw pixels rather than dp.
        this.setPadding((int) (30), 0, 0, 0);
    }

}
