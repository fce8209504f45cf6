/*
 * Every ACTION_DOWN seen during touch interception first halts any animation still running in the
 * behavior's inherited OverScroller, and only then falls through to the standard AppBarLayout
 * interception. The scroller is fetched by reflection on each down event. If the lookup fails or
 * returns something other than an OverScroller, the event passes through unchanged.
 */
package com.bradedex.housekeeper.environment.ui.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior{

    private static final String TAG = "AppBarLayoutBehavior";

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Object scroller = getSuperSuperField(this);
            if (scroller instanceof OverScroller) {
                ((OverScroller) scroller).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /***
     * 反射获取父类的父类中的 mScroller 字段
     */
    private Object getSuperSuperField(Object object) {
        Object mScroller = null;
        try {
            // The lookup walks exactly two superclasses up from the runtime class, so a subclass
            // of this behavior would search a different class. Any lookup or access failure is
            // printed and null is returned.
            Field fatherField = object.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            fatherField.setAccessible(true);
            mScroller = fatherField.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mScroller;
    }
}
