package hik.hui.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import hik.business.bbg.pephone.R;
import hik.hui.edittext.widget.HuiEditText;

/**
 * HUI 输入框的公共部分：读取输入文字、提示、左侧图标与清除图标的属性，加载子类的布局，
 * 再依次交给子类初始化视图、左侧图标、清除图标与输入框样式
 */
public abstract class HuiCommonEditTextStyle extends RelativeLayout {
    protected HuiEditText mEditText;
    protected String mInputTextString;
    protected int mInputTextColor;
    protected String mInputTextHintString;
    protected int mInputTextHintColor;
    protected Drawable mLeftStateDrawable;
    protected Drawable mClearDrawable;
    protected boolean mClearDrawableVisible;

    public HuiCommonEditTextStyle(Context context) {
        this(context, null);
    }

    public HuiCommonEditTextStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HuiCommonEditTextStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        loadAttributeSet(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        getEditText();
        initView();
        setLeftDrawable();
        setClearDrawable();
        setEditTextStyle();
        if (!TextUtils.isEmpty(mInputTextString) && TextUtils.isEmpty(mEditText.getText())) {
            mEditText.setText(mInputTextString);
        }
        mEditText.setTextColor(mInputTextColor);
        mEditText.setHint(mInputTextHintString);
        mEditText.setHintTextColor(mInputTextHintColor);
    }

    protected void loadAttributeSet(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HuiCommonEditTextStyle);
        mInputTextString = a.getString(R.styleable.HuiCommonEditTextStyle_hui_edittext_input_text);
        mInputTextColor = a.getColor(R.styleable.HuiCommonEditTextStyle_hui_edittext_input_text_color,
                ContextCompat.getColor(context, R.color.hui_neutral_70));
        mInputTextHintString = a.getString(R.styleable.HuiCommonEditTextStyle_hui_edittext_hint_text);
        mInputTextHintColor = a.getColor(R.styleable.HuiCommonEditTextStyle_hui_edittext_hint_text_color,
                ContextCompat.getColor(context, R.color.hui_neutral_20));
        mLeftStateDrawable = a.getDrawable(R.styleable.HuiCommonEditTextStyle_hui_edittext_left_ic);
        mClearDrawable = a.getDrawable(R.styleable.HuiCommonEditTextStyle_hui_edittext_clear_ic);
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.bbg_public_ic_clear);
        }
        mClearDrawableVisible = a.getBoolean(R.styleable.HuiCommonEditTextStyle_hui_edittext_clear_visible, true);
        a.recycle();
    }

    protected abstract int getLayoutId();

    public abstract HuiEditText getEditText();

    protected abstract void initView();

    protected void setLeftDrawable() {
    }

    protected void setClearDrawable() {
    }

    protected abstract void setEditTextStyle();

    /**
     * 图标按其固有尺寸设定边界（用于 compound drawable）
     */
    protected void setDrawableBounds(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    protected int getDefaultPaddingLeftRight() {
        return getResources().getDimensionPixelSize(R.dimen.hui_exittext_16dp);
    }

    public void setClearDrawable(Drawable clearDrawable) {
        mClearDrawable = clearDrawable;
    }

    public void setClearDrawableVisible(boolean clearDrawableVisible) {
        mClearDrawableVisible = clearDrawableVisible;
    }

    public void setInputTextHintColor(int hintColor) {
        mInputTextHintColor = hintColor;
        mEditText.setHintTextColor(hintColor);
    }

    public void setInputTextHintString(String hintString) {
        mInputTextHintString = hintString;
        mEditText.setHint(hintString);
    }

    public String getText() {
        return mEditText.getText().toString();
    }
}
