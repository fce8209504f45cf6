package hik.hui.edittext.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;

/**
 * HUI 的输入框：焦点变化另交给外部监听（内部用于切换底线颜色），底线颜色分有无焦点
 */
public class HuiEditText extends AppCompatEditText implements View.OnFocusChangeListener {
    private OnFocusChangeListener customerFocusChangeListener;
    private int focusedLineColor;
    private int normalLineColor;
    private boolean lineColorSet;

    public HuiEditText(Context context) {
        this(context, null);
    }

    public HuiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public HuiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnFocusChangeListener(this);
    }

    public void setOnCustomerFocusChangeListener(OnFocusChangeListener listener) {
        this.customerFocusChangeListener = listener;
    }

    /**
     * 底线颜色：有焦点时与无焦点时
     */
    public void setBottomLineColor(int focusedColor, int normalColor) {
        focusedLineColor = focusedColor;
        normalLineColor = normalColor;
        lineColorSet = true;
        updateLine(hasFocus());
    }

    private void updateLine(boolean focused) {
        if (lineColorSet) {
            setSupportBackgroundTintList(ColorStateList.valueOf(focused ? focusedLineColor : normalLineColor));
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateLine(hasFocus);
        if (customerFocusChangeListener != null) {
            customerFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }
}
