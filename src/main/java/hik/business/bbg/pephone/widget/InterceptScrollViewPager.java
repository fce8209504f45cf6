/*
 * ViewPager that, during a drag on any page after the first, asks its parents not to intercept the
 * gesture whenever the horizontal step outweighs the vertical one, so an enclosing scrolling
 * container does not take the swipe. On the first page the parents may still take it. Every event
 * is then passed on to the normal pager handling.
 */
package hik.business.bbg.pephone.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InterceptScrollViewPager extends ViewPager {

    private float startX;
    private float startY;
    public InterceptScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public InterceptScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = event.getX();
                float endY = event.getY();
                // Page 0 is excluded, so a horizontal drag there can still be claimed by a parent.
                boolean isLeft = getCurrentItem()==0;
                if(!isLeft && Math.abs(endX-startX)>Math.abs(endY-startY)){
                    requestDisallowInterceptTouchEvent(true);
                }
                // The start point moves on every step, so each comparison uses the change since
                // the last move: dx 10, dy 3 keeps the gesture, while dx 2, dy 8 makes no request.
                startX = endX;
                startY = endY;
                break;
        }
        return super.onTouchEvent(event);
    }
}
