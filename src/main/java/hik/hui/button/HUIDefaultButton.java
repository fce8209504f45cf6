/*
 * Restyles the primary button as a bordered default button, where each background, text and border
 * color yields its own pressed and disabled variants. setup reads the styled attributes, falls
 * back to theme tokens from HuiCommonSDK, and passes each value through the setters below. Each
 * setter spots its theme default by exact comparison with a token and then uses paired tokens for
 * the other states. Any other color gets a computed or fixed variant instead.
 */
package hik.hui.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.hik.huicommon.HuiCommonSDK;

import hik.business.bbg.pephone.R;

public class HUIDefaultButton extends HUIPrimaryButton {
    private int borderWidth = 1;
    private int borderColor = 0xFF000000;

    public HUIDefaultButton(Context context) {
        super(context);
    }

    public HUIDefaultButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HUIDefaultButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setup(AttributeSet attrs) {
        // colorObject must be set before any setter runs, since each one compares its input
        // against tokens read from it.
        colorObject = HuiCommonSDK.getInstance().getColorObject(getContext());
        TypedArray a =
                getContext().obtainStyledAttributes(attrs,
                        R.styleable.huidefaultbutton);
        primaryColor =
                a.getColor(R.styleable.huidefaultbutton_btn_primaryColor,
                        getColorValue(colorObject.getNeutralf()));
        setPrimaryColor(primaryColor);
        primaryTextColor =
                a.getColor(R.styleable.huidefaultbutton_btn_primaryTextColor,
                        getColorValue(colorObject.getNeutral2()));
        setPrimaryTextColor(primaryTextColor);
        mRadius =
                a.getDimensionPixelSize(R.styleable.huidefaultbutton_btn_radius,
                        getContext().getResources().getDimensionPixelSize(R.dimen.radius));
        setRadius((int) mRadius);
        setBorderWidth(a.getDimensionPixelSize(
                R.styleable.huidefaultbutton_btn_borderWidth,
                getContext().getResources().getDimensionPixelSize(R.dimen.border)));
        setBorderColor(a.getColor(
                R.styleable.huidefaultbutton_btn_borderColor,
                getColorValue(colorObject.getNeutral5())));
        a.recycle();
    }

    @Override
    public void setPrimaryColor(int s) {
        // The token match is tested first, so if that token were itself white it would still take
        // neutral6 and neutral9 rather than the overlays below.
        if (s == getColorValue(colorObject.getNeutralf())) {
            this.mNormalBackgroundColor = s;
            this.mPressedBackgroundColor = getColorValue(colorObject.getNeutral6());
            this.mUnableBackgroundColor = getColorValue(colorObject.getNeutral9());
            setStateBackgroundColor(mNormalBackgroundColor, mPressedBackgroundColor,
                    mUnableBackgroundColor);
        } else if ((s & 0x00ffffff) == 0xffffff) {
            // 白色背景
            this.mNormalBackgroundColor = s;
            // Only the RGB part was compared, so any alpha counts as white. Both 0x80FFFFFF and
            // 0xFFFFFFFF get a black pressed overlay with alpha 0x1f and a disabled overlay with
            // alpha 0x0a.
            this.mPressedBackgroundColor = 0x1f000000;
            this.mUnableBackgroundColor = 0x0a000000;
            setStateBackgroundColor(mNormalBackgroundColor, mPressedBackgroundColor,
                    mUnableBackgroundColor);
        } else {
            // Colors that are neither the token nor white keep whatever state colors the parent
            // class derives.
            super.setPrimaryColor(s);
        }

    }

    public void setPrimaryTextColor(int s) {
        mNormalTextColor = s;
        // Pressed text keeps the normal color. A custom color keeps its RGB for disabled text but
        // at alpha 51 of 255, e.g. 0xFF3366CC becomes 0x333366CC.
        mPressedTextColor = mNormalTextColor;
        if (s == getColorValue(colorObject.getNeutral2())) {
            mUnableTextColor = getColorValue(colorObject.getNeutral5());
        } else {
            mUnableTextColor =
                    Color.argb(51, (s >> 16) & 0x000000ff, (s >> 8) & 0x000000ff,
                            (s & 0x000000ff));
        }
        setStateTextColor(mNormalTextColor, mPressedTextColor, mUnableTextColor);
    }

    /**
     * 设置边框的宽
     *
     * @param width
     */
    public void setBorderWidth(int width) {
        // One width serves normal, pressed and disabled, so the border never changes thickness
        // with state.
        setStateStrokeWidth(width, width, width);
    }

    /**
     * 设置边框的颜色
     *
     * @param s
     */
    public void setBorderColor(int s) {
        mNormalStrokeColor = s;
        mPressedStrokeColor = mNormalStrokeColor;
        // The token default maps to neutral7 for the disabled border; any other color keeps its
        // RGB at alpha 20, e.g. 0xFF3366CC becomes 0x143366CC.
        if (s == getColorValue(colorObject.getNeutral5())) {
            mUnableStrokeColor = getColorValue(colorObject.getNeutral7());
        } else {
            mUnableStrokeColor =
                    Color.argb(20, (s >> 16) & 0x000000ff, (s >> 8) & 0x000000ff,
                            (s & 0x000000ff));
        }
        setStateStrokeColor(mNormalStrokeColor, mPressedStrokeColor, mUnableStrokeColor);
    }
}
