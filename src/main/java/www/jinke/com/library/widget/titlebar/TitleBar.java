/*
 * A title bar: a left view (back arrow icon and/or text), the title in the middle and a right
 * view (text and/or icon, hidden until set). Taps go to the OnTitleBarListener.
 */
package www.jinke.com.library.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;
    private boolean leftIconVisible = true;
    private int leftIcon;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setMinimumHeight((int) (48 * density));

        leftView = side(context, pad);
        leftView.setText("\u2039");
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        addView(leftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        titleParams.leftMargin = (int) (72 * density);
        titleParams.rightMargin = (int) (72 * density);
        addView(titleView, titleParams);

        rightView = side(context, pad);
        rightView.setVisibility(GONE);
        addView(rightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
            }
        });
    }

    private static TextView side(Context context, int pad) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, 0, pad, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor("#333333"));
        view.setCompoundDrawablePadding(pad / 2);
        return view;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int res) {
        titleView.setText(res);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public void setLeftTitle(CharSequence text) {
        leftView.setText(text);
    }

    /** The left icon; the arrow text is dropped. */
    public void setLeftIcon(int res) {
        leftIcon = res;
        if (leftView.getText().toString().equals("\u2039")) {
            leftView.setText("");
        }
        leftView.setCompoundDrawablesWithIntrinsicBounds(leftIconVisible ? res : 0, 0, 0, 0);
    }

    public void setLeftIconVisible(boolean visible) {
        leftIconVisible = visible;
        leftView.setCompoundDrawablesWithIntrinsicBounds(visible ? leftIcon : 0, 0, 0, 0);
        if (!visible && leftView.getText().toString().equals("\u2039")) {
            leftView.setText("");
        }
    }

    public void setLeftVisible(boolean visible) {
        leftView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setRightTitle(CharSequence text) {
        rightView.setText(text);
        rightView.setVisibility(VISIBLE);
    }

    public void setRightTitle(int res) {
        rightView.setText(res);
        rightView.setVisibility(VISIBLE);
    }

    /** The right text's colour (a colour value). */
    public void setRightColor(int color) {
        rightView.setTextColor(color);
    }

    public void setRightIcon(int res) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        rightView.setVisibility(VISIBLE);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }
}
