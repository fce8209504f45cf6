/*
 * A TextView that counts up to an amount of money over a second ("0.00" to "128.50"), as the
 * commission dialog shows it.
 */
package com.bradedex.housekeeper.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

public class RunnTextView extends AppCompatTextView {

    public RunnTextView(Context context) {
        super(context);
    }

    public RunnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMoney(float money) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, money);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> setText(String.format(Locale.ROOT, "%.2f", (Float) a.getAnimatedValue())));
        animator.start();
    }
}
