/*
 * A text button drawn on a rounded, filled shape. The fill colour (stb_solidColor) can be changed
 * at run time, which the chip lists use to mark the selected entry.
 */
package com.bradedex.housekeeper.jyqf.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

public class ShapeTextButton extends AppCompatTextView {

    private final GradientDrawable shape = new GradientDrawable();
    private int stb_solidColor = Color.TRANSPARENT;

    public ShapeTextButton(Context context) {
        this(context, null);
    }

    public ShapeTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        shape.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        shape.setColor(stb_solidColor);
        setBackground(shape);
    }

    public int getStb_solidColor() {
        return stb_solidColor;
    }

    public void setStb_solidColor(int color) {
        stb_solidColor = color;
        shape.setColor(color);
        invalidate();
    }
}
