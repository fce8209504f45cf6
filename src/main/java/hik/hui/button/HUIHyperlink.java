/*
 * Styles a HUIButton as a text-only link, with transparent backgrounds in every state, so only the
 * text color changes between normal, pressed and disabled. setup reads the text color from
 * attributes and defaults to the theme's brand color.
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

public class HUIHyperlink extends HUIButton {
    private int primaryTextColor = 0;

    public HUIHyperlink(Context context) {
        super(context);
        setup(null);
    }

    public HUIHyperlink(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public HUIHyperlink(Context context, AttributeSet attrs, int defStyleAttr) {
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

    private void initDefault() {
        setStateBackgroundColor(0, 0, 0);
    }

    /**
     * 设置主要颜色
     */
    public void setPrimaryTextColor(int s) {
        mNormalTextColor = s;
        // Pressed text keeps the RGB at alpha 102 of 255, e.g. 0xFF1E88E5 becomes 0x661E88E5;
        // disabled text is one fixed opaque color whatever the input.
        mPressedTextColor = Color.argb(102, (s >> 16) & 0x000000ff,
                (s >> 8) & 0x000000ff,
                (s & 0x000000ff));
        mUnableTextColor = Color.rgb(0x22, 0x46, 0x69);
        setStateTextColor(mNormalTextColor, mPressedTextColor, mUnableTextColor);
    }

    /**
     * 用于在alertDialog中点击事件之后的颜色，恢复初始色
     * 因在alertDialog中去要对点击后的颜色进行恢复，调用此接口，恢复初始状态
     */
    public void revertActiviedColor() {
        // Hands the pressed-state background and text colors to the activated-state setters;
        // mPressedBackgroundColor is not assigned anywhere in this class.
        setActiviedBackground(mPressedBackgroundColor);
        setActiviedTextColor(mPressedTextColor);
    }
}
