/*
 * Multi-line text input that draws a "typed/maximum" character counter in its lower-right corner
 * and trims input longer than that maximum. The view listens to its own text changes and focus
 * changes. From each callback it forwards the event to one optional outside TextWatcher and to one
 * focus listener. The focus state it records is what permits trimming. The default style leaves a
 * large bottom padding, so typed text does not run into the counter drawn in onDraw. The cursor
 * drawable is replaced through reflection on TextView's internal fields.
 */
package hik.hui.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

import java.lang.reflect.Field;
import java.text.MessageFormat;

/**
 * 多行输入框，右下角显示已输入/最大输入字数
 *
 * @attribute:{
 * hui_edittext_superscript_text_color 已输入/最大输入字数提示文字颜色
 * hui_edittext_input_max_num 输入框允许输入的最大字数
 * }
 */
public class HuiLongEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    private OnFocusChangeListener mOnFocusChangeListener;
    /**
     * Upper limit shown in the counter and enforced in onTextChanged; defaults to 100 when the
     * attribute is absent.
     */
    private int mInputMaxNum;
    private int mSuperscriptTextSize;
    /**
     * Holds only one outside watcher; addCustomerTextChangedListener replaces any earlier one.
     */
    private TextWatcher mCustomerTextWatcher;
    /**
     * Set from onFocusChange; trimming runs only while this is true.
     */
    private boolean mHasFocus;
    /**
     * 字数提示文字颜色
     */
    private int mSuperscriptTextColor;
    private Paint mPaint;
    private Rect mTextBound;

    public HuiLongEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HuiLongEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HuiLongEditText);
        mSuperscriptTextColor = typedArray.getColor(R.styleable.HuiLongEditText_hui_edittext_superscript_text_color, ContextCompat.getColor(getContext(), R.color.hui_neutral_40));
        mInputMaxNum = typedArray.getInt(R.styleable.HuiLongEditText_hui_edittext_input_max_num, 100);
        typedArray.recycle();

        mSuperscriptTextSize = getResources().getDimensionPixelOffset(R.dimen.hui_exittext_text_14sp);
        setDefaultStyle();
        mPaint = new Paint();
        mTextBound = new Rect();
        //更改光标颜色
        setTextCursor(R.drawable.hui_edittext_cursor_shape);
        // The view registers itself as its own watcher and focus listener, so outside code must
        // use the "Customer" setters to observe these events.
        addTextChangedListener(this);
        setOnFocusChangeListener(this);
    }

    /**
     * 设置默认样式
     */
    private void setDefaultStyle() {
        setTextSize(16);
        setTextColor(ContextCompat.getColor(getContext(), R.color.hui_neutral_70));
        setHintTextColor(ContextCompat.getColor(getContext(), R.color.hui_neutral_20));
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hui_neutral_f));
        setGravity(Gravity.TOP | Gravity.START);
        // The 36dp bottom padding keeps room below the text for the counter drawn 8dp above the
        // bottom edge.
        setPadding(getDefaultPaddingLeftRight(), getResources().getDimensionPixelOffset(R.dimen.hui_exittext_12dp), getDefaultPaddingLeftRight(), getResources().getDimensionPixelOffset(R.dimen.hui_exittext_36dp));
    }

    /**
     * 默认padding左右间距
     * @return
     */
    private int getDefaultPaddingLeftRight() {
        return getResources().getDimensionPixelSize(R.dimen.hui_exittext_16dp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //输入框右下角绘制 已输入/最大输入 字数
        String superscriptText = MessageFormat.format("{0}/{1}", String.valueOf(getText().length()), String.valueOf(mInputMaxNum));
        mPaint.setColor(mSuperscriptTextColor);
        mPaint.setTextSize(mSuperscriptTextSize);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.getTextBounds(superscriptText, 0, superscriptText.length(), mTextBound);
        // Scroll offsets are added because TextView draws in scrolled coordinates; they keep the
        // counter fixed to the visible corner. Example: width 400px, text bounds width 50px,
        // margin 48px gives x = 302 + scrollX.
        canvas.drawText(superscriptText, getMeasuredWidth() + getScrollX() - mTextBound.width() - getResources().getDimensionPixelOffset(R.dimen.hui_exittext_16dp)
                , getHeight() + getScrollY() - getResources().getDimensionPixelOffset(R.dimen.hui_exittext_8dp), mPaint);

    }

    /**
     * 仅供内部开发使用 设置游标
     *
     * @param drawableId
     */
    private void setTextCursor(int drawableId) {
        //兼容实现光标颜色修改，仅供内部使用
        try {
            Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
            Class<TextView> textViewClass = TextView.class;
            Field field = textViewClass.getDeclaredField("mCursorDrawableRes");
            if (field == null) {
                return;
            }
            field.setAccessible(true);
            field.set(this, drawableId);

            field = textViewClass.getDeclaredField("mEditor");
            field.setAccessible(true);

            Object editor = field.get(this);
            if (editor == null) {
                return;
            }
            field = editor.getClass().getDeclaredField("mCursorDrawable");
            if (field == null) {
                return;
            }
            field.setAccessible(true);
            field.set(editor, new Drawable[]{drawable, drawable});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSuperscriptTextColor(int superscriptTextColor) {
        mSuperscriptTextColor = superscriptTextColor;
        invalidate();
    }

    public void setInputMaxNum(int inputMaxNum) {
        mInputMaxNum = inputMaxNum;
        // Only the counter is redrawn; text already longer than the new limit is trimmed on the
        // next edit made while focused.
        invalidate();
    }

    /**
     * 长按后禁止拷贝粘贴
     * @param forbidden true 禁止，false 不禁止
     */
    public void setForbidCopyAndPaste(boolean forbidden) {
        // Passing false turns long-click and selection back on and removes the interceptors by
        // setting null callbacks.
        setLongClickable(!forbidden);
        // Clearing the flag would also clear focusable-in-touch and the movement method, and the
        // field could no longer be tapped and edited; an EditText's text stays selectable.
        if (!forbidden) {
            setTextIsSelectable(true);
        }
        setCustomSelectionActionModeCallback(forbidden ? new ActionModeCallbackInterceptor() : null);
        // setCustomInsertionActionModeCallback exists only from API 23, so the insertion menu is
        // covered only there.
        if (Build.VERSION.SDK_INT >= 23) {
            setCustomInsertionActionModeCallback(forbidden ? new ActionModeCallbackInterceptor() : null);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (null != mCustomerTextWatcher) {
            mCustomerTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //限制文字长度
        if (mHasFocus&&!TextUtils.isEmpty(s)) {
            int textLengthLength = s.length();
            if (textLengthLength > mInputMaxNum) {
                // Example: with a limit of 100, pasting 120 characters keeps the first 100.
                // setText then calls this method again with 100 characters, which is not over the
                // limit, so the recursion stops; the selection moves the cursor to the end.
                s = s.subSequence(0, mInputMaxNum);
                setText(s);
                setSelection(s.length());
            }
        }
        if (null != mCustomerTextWatcher) {
            // The outside watcher receives the trimmed sequence but the original start, before and
            // count values.
            mCustomerTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (null != mCustomerTextWatcher) {
            // After a trim, s is the replaced buffer with the rejected text; getText() is what stays.
            mCustomerTextWatcher.afterTextChanged(getText());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mHasFocus = hasFocus;
        if (null != mOnFocusChangeListener) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * The view is already its own OnFocusChangeListener, so this hook is how outside code learns
     * of focus changes.
     */
    public void setOnCustomerFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.mOnFocusChangeListener = onFocusChangeListener;
    }

    public void addCustomerTextChangedListener(TextWatcher textWatcher) {
        this.mCustomerTextWatcher = textWatcher;
    }
}
