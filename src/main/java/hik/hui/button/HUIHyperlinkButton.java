/*
 * Applies the same text-only link styling as HUIHyperlink, but adds a String color overload and
 * uses translucent black for disabled text. Every constructor runs setup; the context-only one
 * passes null attributes, so the attribute default, the theme brand color, applies.
 */
package hik.hui.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.hik.huicommon.HuiCommonSDK;

import hik.business.bbg.pephone.R;
import hik.hui.button.base.HUIButton;

/**
 * 超链接样式按钮
 */

public class HUIHyperlinkButton extends HUIButton {
    private int primaryTextColor = 0;

    public HUIHyperlinkButton(Context context) {
        super(context);
        setup(null);
    }

    public HUIHyperlinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public HUIHyperlinkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(attrs);
    }

    protected void setup(AttributeSet attrs) {
        TypedArray a =
                getContext().obtainStyledAttributes(attrs, R.styleable.huihyperlink);
        primaryTextColor = a.getColor(R.styleable.huihyperlink_btn_primaryTextColor,
                getColorValue(HuiCommonSDK.getInstance().getColorObject(getContext()).getBrand()));
        setPrimaryTextColor(primaryTextColor);
        a.recycle();
        initDefault();
    }

    /**
     * 设置主要颜色
     *
     * @param s
     */
    public void setPrimaryTextColor(String s) {
        // Converts the string with getColorValue and applies it through the int overload, so both
        // paths derive the same pressed and disabled colors.
        setPrimaryTextColor(getColorValue(s));
    }

    public void setPrimaryTextColor(int s) {
        mNormalTextColor = s;
        mPressedTextColor = Color.argb(102, (s >> 16) & 0x000000ff,
                (s >> 8) & 0x000000ff,
                (s & 0x000000ff));
        // Disabled text is black at alpha 51 of 255 (20%) whatever the input, while pressed text
        // keeps the input RGB at alpha 102 (40%).
        mUnableTextColor = Color.argb(51, 0, 0, 0);
        setStateTextColor(mNormalTextColor, mPressedTextColor, mUnableTextColor);
    }

    private void initDefault() {
        // All three background states are 0, so the button never paints a background fill in any
        // state.
        setStateBackgroundColor(0, 0, 0);
    }
}
