/* Stand-in for ZhusxCore (com.zhusx.core): a small working replacement written from the project's calls. */
package com.zhusx.core.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Builds styled text piece by piece; a style applies to the piece added last. */
public class _Span {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    private _Span(CharSequence text) {
        append(text);
    }

    public static _Span newSpan(CharSequence text) {
        return new _Span(text);
    }

    public _Span append(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    public _Span setTextColor(int color) {
        if (builder.length() > start) {
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
