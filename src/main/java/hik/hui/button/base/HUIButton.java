package hik.hui.button.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.hik.huicommon.color.ColorObject;

/**
 * HUI 按钮基类：按常态、按下、不可用三种状态给出背景色、文字色、描边色与描边宽度，
 * 圆角或整圆；激活态（selected）可另设背景与文字色
 */
public class HUIButton extends AppCompatButton {
    protected ColorObject colorObject;
    protected int primaryColor;
    protected int primaryTextColor;
    protected float mRadius;
    protected boolean mRound;

    protected int mNormalBackgroundColor;
    protected int mPressedBackgroundColor;
    protected int mUnableBackgroundColor;
    protected int mActiviedBackgroundColor;
    protected int mNormalTextColor;
    protected int mPressedTextColor;
    protected int mUnableTextColor;
    protected int mActiviedTextColor;
    protected int mNormalStrokeColor;
    protected int mPressedStrokeColor;
    protected int mUnableStrokeColor;
    protected int mNormalStrokeWidth;
    protected int mPressedStrokeWidth;
    protected int mUnableStrokeWidth;

    public HUIButton(Context context) {
        super(context);
    }

    public HUIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HUIButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * "#RRGGBB" 形式的颜色值，解析失败为 0
     */
    protected int getColorValue(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void setPrimaryColor(int color) {
        mNormalBackgroundColor = color;
        mPressedBackgroundColor = Color.argb(Color.alpha(color), (int) (Color.red(color) * 0.8),
                (int) (Color.green(color) * 0.8), (int) (Color.blue(color) * 0.8));
        mUnableBackgroundColor = Color.argb(102, Color.red(color), Color.green(color), Color.blue(color));
        setStateBackgroundColor(mNormalBackgroundColor, mPressedBackgroundColor, mUnableBackgroundColor);
    }

    public void setStateBackgroundColor(int normal, int pressed, int unable) {
        mNormalBackgroundColor = normal;
        mPressedBackgroundColor = pressed;
        mUnableBackgroundColor = unable;
        updateBackground();
    }

    public void setStateTextColor(int normal, int pressed, int unable) {
        mNormalTextColor = normal;
        mPressedTextColor = pressed;
        mUnableTextColor = unable;
        updateTextColor();
    }

    public void setStateStrokeColor(int normal, int pressed, int unable) {
        mNormalStrokeColor = normal;
        mPressedStrokeColor = pressed;
        mUnableStrokeColor = unable;
        updateBackground();
    }

    public void setStateStrokeWidth(int normal, int pressed, int unable) {
        mNormalStrokeWidth = normal;
        mPressedStrokeWidth = pressed;
        mUnableStrokeWidth = unable;
        updateBackground();
    }

    public void setActiviedBackground(int color) {
        mActiviedBackgroundColor = color;
        updateBackground();
    }

    public void setActiviedTextColor(int color) {
        mActiviedTextColor = color;
        updateTextColor();
    }

    public void setRadius(int radius) {
        mRadius = radius;
        updateBackground();
    }

    public void setRound(boolean round) {
        mRound = round;
        updateBackground();
    }

    private GradientDrawable shape(int color, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(strokeWidth, strokeColor);
        if (mRound) {
            drawable.setCornerRadius(Math.max(getLayoutParams() == null ? 0 : getHeight(), getWidth()) / 2f + 1000);
        } else {
            drawable.setCornerRadius(mRadius);
        }
        return drawable;
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_enabled},
                shape(mUnableBackgroundColor, mUnableStrokeColor, mUnableStrokeWidth));
        states.addState(new int[]{android.R.attr.state_pressed},
                shape(mPressedBackgroundColor, mPressedStrokeColor, mPressedStrokeWidth));
        if (mActiviedBackgroundColor != 0) {
            states.addState(new int[]{android.R.attr.state_selected},
                    shape(mActiviedBackgroundColor, mNormalStrokeColor, mNormalStrokeWidth));
        }
        states.addState(new int[]{}, shape(mNormalBackgroundColor, mNormalStrokeColor, mNormalStrokeWidth));
        setBackground(states);
    }

    private void updateTextColor() {
        int activied = mActiviedTextColor != 0 ? mActiviedTextColor : mNormalTextColor;
        setTextColor(new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{}},
                new int[]{mUnableTextColor, mPressedTextColor, activied, mNormalTextColor}));
    }
}
