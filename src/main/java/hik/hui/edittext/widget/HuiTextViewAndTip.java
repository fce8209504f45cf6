package hik.hui.edittext.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * 输入项的标签：必填时在文字左侧（gravity 0）或右侧（1）加红色星号
 */
public class HuiTextViewAndTip extends AppCompatTextView {
    private CharSequence label = "";
    private boolean inputRequire;
    private int requireGravity;

    public HuiTextViewAndTip(Context context) {
        this(context, null);
    }

    public HuiTextViewAndTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputRequire(boolean inputRequire) {
        this.inputRequire = inputRequire;
        show();
    }

    public void setInputRequireGravity(int gravity) {
        this.requireGravity = gravity;
        show();
    }

    public void setText(String text) {
        label = text == null ? "" : text;
        show();
    }

    private void show() {
        SpannableStringBuilder sb = new SpannableStringBuilder(label);
        if (inputRequire) {
            int at = requireGravity == 1 ? sb.length() : 0;
            sb.insert(at, "*");
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#E53935")), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(sb, BufferType.SPANNABLE);
    }
}
