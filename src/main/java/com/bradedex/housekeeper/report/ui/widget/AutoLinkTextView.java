/*
 * TextView that runs its normal touch handling but reports a touch as consumed only when the
 * current selection range holds a ClickableSpan, so touches on plain text are left for the parent
 * views.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class AutoLinkTextView extends TextView {
    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkTextView(Context context) {
        super(context);
    }
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        // 只有当自身的点击事件在链接上时return true,
        // 才会触发父级TextView的点击事件(通过LinkMovementMethod的点击效果,这没毛病).否则一律return
        // false
        super.onTouchEvent(event);
        // The spans are searched only between the selection start and end, the range a
        // LinkMovementMethod selects around the link being pressed.
        SpannableString spannable = new SpannableString(getText());

        ClickableSpan[] links = spannable.getSpans(
                this.getSelectionStart(), this.getSelectionEnd(),
                ClickableSpan.class);

        return links.length != 0;
    }

}
