package hik.hui.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.hik.huicommon.HuiCommonSDK;

import hik.business.bbg.pephone.R;
import hik.hui.button.base.HUIButton;

/**
 * 主按钮：品牌色背景、白字，按下加深，不可用时半透明
 */
public class HUIPrimaryButton extends HUIButton {

    public HUIPrimaryButton(Context context) {
        super(context);
        setup(null);
    }

    public HUIPrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public HUIPrimaryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(attrs);
    }

    protected void setup(AttributeSet attrs) {
        colorObject = HuiCommonSDK.getInstance().getColorObject(getContext());
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.huiprimarybutton);
        primaryColor = a.getColor(R.styleable.huiprimarybutton_btn_primaryColor, getColorValue(colorObject.getBrand()));
        primaryTextColor = a.getColor(R.styleable.huiprimarybutton_btn_primaryTextColor, Color.WHITE);
        mRadius = a.getDimensionPixelSize(R.styleable.huiprimarybutton_btn_radius,
                getContext().getResources().getDimensionPixelSize(R.dimen.radius));
        a.recycle();
        setPrimaryColor(primaryColor);
        setStateTextColor(primaryTextColor, primaryTextColor,
                Color.argb(153, Color.red(primaryTextColor), Color.green(primaryTextColor), Color.blue(primaryTextColor)));
        setRadius((int) mRadius);
    }
}
