/*
 * Input field with a fixed 64dp height. While the inner edit text has focus, its hint moves into a
 * separate label above the text. initView prepares the label hidden, and setEditTextStyle makes
 * this view the inner field's focus hook. onFocusChange then swaps the hint between the label and
 * the edit text. The hint setters update both places, so they stay in step.
 */
package hik.hui.edittext;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.hui.edittext.widget.HuiEditText;

/***
 * Material Design样式输入框，获取焦点时在输入框上方显示提示文字
 */

public class HuiMaterialDesignEditText extends HuiCommonEditTextStyle implements View.OnFocusChangeListener {
    /**
     * 输入框的TextView提示字
     */
    private TextView mTextView;

    public HuiMaterialDesignEditText(Context context) {
        this(context, null);
    }

    public HuiMaterialDesignEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuiMaterialDesignEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Runs after the base init, so these defaults override whatever the base applied to the
        // outer view.
        setDefaultStyle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hui_md_edittext_layout;
    }

    @Override
    public HuiEditText getEditText() {
        if (null == mEditText) {
            mEditText = findViewById(R.id.hui_md_edittext);
        }
        return mEditText;
    }

    /**
     * 默认样式
     */
    private void setDefaultStyle() {
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(getDefaultPaddingLeftRight(), 0, getDefaultPaddingLeftRight(), 0);
        setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void initView() {
        mTextView = findViewById(R.id.hui_md_hint_text);
        mTextView.setText(mInputTextHintString);
        mTextView.setTextColor(mInputTextHintColor);
        // The label starts hidden; it appears only when the inner field gains focus.
        mTextView.setVisibility(View.GONE);
    }

    @Override
    protected void setEditTextStyle() {
        if (!TextUtils.isEmpty(mInputTextString)) {
            mEditText.setText(mInputTextString);
        }
        mEditText.setBackground(null);
        mEditText.setTextColor(mInputTextColor);
        mEditText.setOnCustomerFocusChangeListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced, so the view is always exactly 64dp tall whatever
        // its layout params say.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.hui_exittext_64dp), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setInputTextHintColor(int hintColor) {
        super.setInputTextHintColor(hintColor);
        mTextView.setTextColor(hintColor);
    }

    @Override
    public void setInputTextHintString(String hintString) {
        super.setInputTextHintString(hintString);
        mTextView.setText(hintString);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch anywhere in the row moves focus to the inner field, which in turn shows the
        // floating label.
        mEditText.requestFocus();
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(mInputTextHintString)) {
                mTextView.setVisibility(View.VISIBLE);
                // The inner hint is cleared so the same text is not shown twice; with an empty
                // hint nothing changes on focus.
                mEditText.setHint("");
            }
        } else {
            mTextView.setVisibility(View.GONE);
            // On blur the inner hint is restored even if text has been entered.
            mEditText.setHint(mInputTextHintString);
        }
    }
}
