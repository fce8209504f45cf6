/*
 * Builds a compound input row around a HuiEditText: an optional top label, a left label or left
 * icon, a clear icon shown only while the field is focused and non-empty, a container of
 * right-side buttons and an optional bottom line. loadAttributeSet reads the XML attributes into
 * fields. initView and the overridden style hooks then find the child views and apply those fields
 * to them. The public setters change the same fields and views later. The clear icon's visibility,
 * the input's LEFT_OF anchor and its right padding are all decided in setClearImageView, which
 * focus and text changes call again and again.
 */
package hik.hui.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import hik.business.bbg.pephone.R;
import hik.hui.edittext.widget.HuiEditText;
import hik.hui.edittext.widget.HuiTextViewAndTip;

/**
 * 扩展性输入框（左侧图标+左侧可配置文字+右侧清空图标+输入框）
 */
public class HuiExtendEditText extends HuiCommonEditTextStyle implements TextWatcher {

    /**
     * 底部线的颜色
     */
    private int mBottomLineColor;
    /**
     * 底部线的显示状态
     */
    private boolean mBottomLineVisible;
    /**
     * 左侧TextView
     */
    private HuiTextViewAndTip mLeftTextView;
    /**
     * 左侧ImageView
     */
    private ImageView mLeftImageView;
    /**
     * 输入框布局高度
     */
    private int mEditTextHeight;
    /**
     * 是否显示多行
     */
    private boolean mInputTextMultiLine;
    /**
     * 底部View
     */
    private View mBottomLineView;
    /**
     * 清除图标
     */
    private ImageView mClearImageView;
    /**
     * 是否获取焦点
     */
    private boolean mHasFocus;
    /**
     * 输入框左侧文字
     */
    private String mLeftTextString;
    /**
     * 左侧文字颜色
     */
    private int mLeftTextColor;
    /**
     * 输入框顶部文字
     */
    private String mTopTextString;
    /**
     * 顶部文字颜色
     */
    private int mTopTextColor;
    /**
     * 顶部TextView
     */
    private HuiTextViewAndTip mTopTextView;
    /**
     * 是否为必须输入项
     */
    private boolean mIsInputRequire;

    /**
     * 星号显示位置
     */
    private int mInputRequireGravity;
    /**
     * Container for the right-side button views; addRightBtnView adds its children and
     * setOnRightBtnViewClickListener sets its click listener.
     */
    private RelativeLayout mRightBtnLayout;
    /**
     * 右侧按钮的图标
     */
    private Drawable mRightDrawable;


    public HuiExtendEditText(Context context) {
        this(context, null);
    }

    public HuiExtendEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuiExtendEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hui_extend_edittext_layout;
    }


    /**
     * Finds the input lazily, so callers get the view even before initView has assigned mEditText.
     */
    @Override
    public HuiEditText getEditText() {
        if (mEditText == null) {
            mEditText = (HuiEditText) findViewById(R.id.hui_extend_edittext);
        }
        return mEditText;
    }

    /**
     * Unset colors fall back to neutral resource colors, booleans to false, the height and star
     * gravity to 0 and the strings and right icon to null; the empty strings then hide their
     * labels in setInputLabelStyle.
     */
    @Override
    protected void loadAttributeSet(Context context, AttributeSet attrs) {
        super.loadAttributeSet(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.HuiExtendEditText);
        mBottomLineColor = typedArray.getColor(R.styleable.HuiExtendEditText_hui_edittext_bottom_line_color, ContextCompat.getColor(getContext(), R.color.hui_neutral_12));
        mBottomLineVisible = typedArray.getBoolean(R.styleable.HuiExtendEditText_hui_edittext_bottom_line_visible, false);
        mInputTextMultiLine = typedArray.getBoolean(R.styleable.HuiExtendEditText_hui_edittext_multi_line, false);
        mLeftTextString = typedArray.getString(R.styleable.HuiExtendEditText_hui_edittext_left_text);
        mLeftTextColor = typedArray.getColor(R.styleable.HuiExtendEditText_hui_edittext_left_text_color, ContextCompat.getColor(getContext(), R.color.hui_neutral_70));
        mTopTextString = typedArray.getString(R.styleable.HuiExtendEditText_hui_edittext_top_text);
        mTopTextColor = typedArray.getColor(R.styleable.HuiExtendEditText_hui_edittext_top_text_color, ContextCompat.getColor(getContext(), R.color.hui_neutral_70));
        mEditTextHeight = typedArray.getDimensionPixelOffset(R.styleable.HuiExtendEditText_hui_edittext_input_height, 0);
        mIsInputRequire = typedArray.getBoolean(R.styleable.HuiExtendEditText_hui_edittext_input_require, false);
        mInputRequireGravity = typedArray.getInt(R.styleable.HuiExtendEditText_hui_edittext_input_require_gravity, 0);
        mRightDrawable = typedArray.getDrawable(R.styleable.HuiExtendEditText_hui_edittext_right_ic);
        typedArray.recycle();
    }

    /**
     * Uses the fields filled by loadAttributeSet, so attributes must be loaded before this runs.
     */
    @Override
    protected void initView() {
        mEditText = findViewById(R.id.hui_extend_edittext);
        mBottomLineView = findViewById(R.id.hui_extend_edittext_bottom_line);
        mLeftTextView = findViewById(R.id.hui_extend_edittext_left_text);
        mLeftImageView = findViewById(R.id.hui_extend_edittext_left_ic);
        mClearImageView = findViewById(R.id.hui_extend_edittext_clear_ic);
        mTopTextView = findViewById(R.id.hui_extend_edittext_top_text);
        mRightBtnLayout = findViewById(R.id.hui_extend_edittext_right_button_layout);

        setDrawableBounds(mRightDrawable);
        mBottomLineView.setVisibility(mBottomLineVisible ? VISIBLE : GONE);
        mBottomLineView.setBackgroundColor(mBottomLineColor);
        setInputLabelStyle();
        // Adds the XML right icon as a button view; a null drawable adds nothing.
        setRightBtnDrawable(mRightDrawable);
    }

    /**
     * 设置输入框的顶部和左侧文字信息
     */
    private void setInputLabelStyle() {
        // Each label is configured only when its text is non-empty, so a required star is never
        // shown on a hidden label.
        mLeftTextView.setVisibility(TextUtils.isEmpty(mLeftTextString) ? GONE : VISIBLE);
        if (mLeftTextView.getVisibility() == VISIBLE) {
            mLeftTextView.setInputRequire(mIsInputRequire);
            mLeftTextView.setInputRequireGravity(mInputRequireGravity);
            mLeftTextView.setText(mLeftTextString);
            mLeftTextView.setTextColor(mLeftTextColor);
        }

        mTopTextView.setVisibility(TextUtils.isEmpty(mTopTextString) ? GONE : VISIBLE);
        if (mTopTextView.getVisibility() == VISIBLE) {
            mTopTextView.setInputRequire(mIsInputRequire);
            mTopTextView.setInputRequireGravity(mInputRequireGravity);
            mTopTextView.setText(mTopTextString);
            mTopTextView.setTextColor(mTopTextColor);
        }
    }

    /**
     * A left icon takes the place of the left text: when the icon is visible the label is hidden,
     * even if left text was given.
     */
    @Override
    protected void setLeftDrawable() {
        mLeftImageView.setVisibility(mLeftStateDrawable == null ? GONE : VISIBLE);
        mLeftImageView.setImageDrawable(mLeftStateDrawable);

        if (mLeftImageView.getVisibility() == VISIBLE) {
            mLeftTextView.setVisibility(GONE);
            //左侧图标的左边距使用默认左右间距
            mLeftImageView.setPadding(getDefaultPaddingLeftRight(),
                    getResources().getDimensionPixelSize(R.dimen.hui_exittext_12dp),
                    getResources().getDimensionPixelSize(R.dimen.hui_exittext_12dp),
                    getResources().getDimensionPixelSize(R.dimen.hui_exittext_12dp));
        } else {
            // Without an icon the ImageView is GONE and its padding is reset, so later padding
            // choices in setEditTextStyle see no icon.
            mLeftImageView.setPadding(0, 0, 0, 0);
        }
    }


    /**
     * Starts with the clear icon hidden and the input anchored left of the right button container;
     * it appears only through the focus and text callbacks below.
     */
    @Override
    protected void setClearDrawable() {
        setClearImageView(false);
    }

    /**
     * Reads the visibilities set by setInputLabelStyle and setLeftDrawable, so the left padding
     * chosen here matches whichever of them ran before this call.
     */
    @Override
    protected void setEditTextStyle() {
        //设置样式
        setInputTextMultiLine(mInputTextMultiLine);

        RelativeLayout.LayoutParams editTextLayoutParams = (RelativeLayout.LayoutParams) mEditText.getLayoutParams();
        // Example: the default height of 0 is below 48dp, so a multi-line input wraps its content;
        // a 60dp height is used as given. Single-line input is always exactly 48dp.
        if (mInputTextMultiLine) {
            //多行文本框高度设置
            //如果小于48dp，则选择wrap_content;否则，设置其高度
            editTextLayoutParams.height = mEditTextHeight < getResources().getDimensionPixelOffset(R.dimen.hui_exittext_48dp) ? RelativeLayout.LayoutParams.WRAP_CONTENT : mEditTextHeight;

        } else {
            editTextLayoutParams.height = getResources().getDimensionPixelOffset(R.dimen.hui_exittext_48dp);
        }
        //如果有图标或左侧文字，输入框左侧间距为0
        int leftPadding = (mLeftTextView.getVisibility() == View.VISIBLE || mLeftImageView.getVisibility() == VISIBLE) ? 0 : getDefaultPaddingLeftRight();
        mEditText.setPadding(leftPadding, mEditText.getPaddingTop(),getDefaultPaddingLeftRight(), mEditText.getPaddingBottom());
        mEditText.setLayoutParams(editTextLayoutParams);
        // Focus is tracked through the custom listener hook, so onTextChanged can tell whether the
        // clear icon may be shown.
        mEditText.setOnCustomerFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mHasFocus = hasFocus;
                setClearImageView(mHasFocus && mEditText.getText().length() > 0);
            }
        });
        mEditText.addTextChangedListener(this);
    }

    /**
     * The argument is the caller's focus-and-non-empty test; the icon also needs clearing enabled
     * and a non-null drawable.
     */
    private void setClearImageView(boolean hasFocusAndTextLength) {
        if (mClearDrawableVisible && mClearDrawable != null && hasFocusAndTextLength) {
            mClearImageView.setVisibility(VISIBLE);
        } else {
            mClearImageView.setVisibility(GONE);
        }
        // RelativeLayout.addRule replaces any earlier LEFT_OF rule, so switching between the two
        // anchors leaves no stale rule.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEditText.getLayoutParams();
        int rightPadding = getDefaultPaddingLeftRight();
        if (mClearImageView.getVisibility() == View.VISIBLE) {
            mClearImageView.setImageDrawable(mClearDrawable);
            // 清除图标显示时，输入框位于清除图标左侧，右边距为0
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.hui_extend_edittext_clear_ic);
            // The clear icon sits right next to the text, so the default right padding is dropped
            // while it is shown.
            rightPadding = 0;
        } else {
            // 输入框位于右侧按钮布局左侧，右边距为默认间距
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.hui_extend_edittext_right_button_layout);
        }
        // This overwrites the zero right padding that addRightBtnView sets whenever the clear icon
        // is hidden.
        mEditText.setPadding(mEditText.getPaddingLeft(), mEditText.getPaddingTop(), rightPadding, mEditText.getPaddingBottom());
        mEditText.setLayoutParams(layoutParams);
        mClearImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty sequence, which hides the
                // icon again.
                mEditText.setText("");
            }
        });
    }

    public void setBottomLineVisible(boolean lineVisible) {
        mBottomLineVisible = lineVisible;
        mBottomLineView.setVisibility(lineVisible ? VISIBLE : GONE);
    }

    public void setBottomLineColor(int lineColor) {
        mBottomLineColor = lineColor;
        // Sends the color to the inner HuiEditText's own line, passing it as both arguments,
        // and to mBottomLineView.
        mEditText.setBottomLineColor(lineColor, lineColor);
        mBottomLineView.setBackgroundColor(lineColor);
    }

    public void setInputTextMultiLine(boolean multiLine) {
        mInputTextMultiLine = multiLine;
        // Single-line mode is applied last through setSingleLine(!multiLine).
        mEditText.setInputType(mInputTextMultiLine ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE : InputType.TYPE_CLASS_TEXT);
        mEditText.setSingleLine(!multiLine);
    }

    @Override
    public void setClearDrawable(Drawable clearDrawable) {
        mClearDrawable = clearDrawable;
        mClearImageView.setImageDrawable(clearDrawable);
    }

    @Override
    public void setClearDrawableVisible(boolean clearDrawableVisible) {
        mClearDrawableVisible = clearDrawableVisible;
        // The icon is shown only when the field is focused and non-empty.
        setClearImageView(mHasFocus && mEditText.getText().length() > 0);
    }

    public void setLeftTextString(String leftTextString) {
        mLeftTextString = leftTextString;
        mLeftTextView.setText(leftTextString);
        mLeftTextView.setVisibility(TextUtils.isEmpty(leftTextString) || mLeftImageView.getVisibility() == VISIBLE ? GONE : VISIBLE);
        // Gives the label the default left inset, since the input drops its own left padding when
        // a label is shown.
        mLeftTextView.setPadding(getDefaultPaddingLeftRight(), mLeftTextView.getPaddingTop(), mLeftTextView.getPaddingRight(), mLeftTextView.getPaddingBottom());
    }

    public void setLeftTextColor(int leftTextColor) {
        mLeftTextColor = leftTextColor;
        mLeftTextView.setTextColor(leftTextColor);
    }

    public void setTopTextString(String topTextString) {
        mTopTextString = topTextString;
        mTopTextView.setVisibility(TextUtils.isEmpty(topTextString) ? GONE : VISIBLE);
        mTopTextView.setText(topTextString);
        // Top label gets the default inset on both sides.
        mTopTextView.setPadding(getDefaultPaddingLeftRight(), mTopTextView.getPaddingTop(), getDefaultPaddingLeftRight(), mTopTextView.getPaddingBottom());
    }

    public void setTopTextColor(int topTextColor) {
        mTopTextColor = topTextColor;
        mTopTextView.setTextColor(topTextColor);
    }

    /**
     * Both labels are updated even if they are hidden, so the setting holds if their text is set
     * later.
     */
    public void setIsInputRequire(boolean isInputRequire) {
        mIsInputRequire = isInputRequire;
        mLeftTextView.setInputRequire(isInputRequire);
        mTopTextView.setInputRequire(isInputRequire);
    }

    public void setInputRequireGravity(int inputRequireGravity) {
        mInputRequireGravity = inputRequireGravity;
        mLeftTextView.setInputRequireGravity(inputRequireGravity);
        mTopTextView.setInputRequireGravity(inputRequireGravity);
    }

    /**
     * The new value takes effect only in multi-line mode and only if it is at least 48dp;
     * setEditTextStyle reapplies the whole style with it.
     */
    public void setHeight(int inputHeightPx) {
        mEditTextHeight = inputHeightPx;
        setEditTextStyle();
    }

    /**
     * Each non-null call adds another ImageView to the container; earlier buttons stay.
     */
    public void setRightBtnDrawable(Drawable rightBtnDrawable) {
        if (rightBtnDrawable != null) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(rightBtnDrawable);
            addRightBtnView(imageView);
        }
    }

    /**
     * The container gets a 12dp left gap and the default right inset, so the input's own right
     * padding is cleared here.
     */
    public void addRightBtnView(View rightBtnView) {
        mRightBtnLayout.setPadding(getResources().getDimensionPixelSize(R.dimen.hui_exittext_12dp), 0, getDefaultPaddingLeftRight(), 0);

        mEditText.setPadding(mEditText.getPaddingLeft(), mEditText.getPaddingTop(), 0, mEditText.getPaddingBottom());
        mRightBtnLayout.addView(rightBtnView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon follows the text: shown once a focused field has a character, hidden when
        // it becomes empty.
        setClearImageView(mHasFocus && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The listener is set on the whole container, so a click on any added button view reaches it.
     */
    public void setOnRightBtnViewClickListener(OnClickListener onClickListener) {
        mRightBtnLayout.setOnClickListener(onClickListener);
    }

    public void setOnLeftBtnViewClickListener(OnClickListener onClickListener) {
        mLeftImageView.setOnClickListener(onClickListener);
    }
}
