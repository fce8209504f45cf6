/*
 * Sets a TextView to a coloured label followed by its coloured value ("报事编号：" + number), or to
 * a text with one part of it coloured.
 */
package com.bradedex.housekeeper.report.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class ReportSpanUtils {

    public static void setText(String key, int keyColor, String value, int valueColor, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(key == null ? "" : key);
        builder.setSpan(new ForegroundColorSpan(keyColor), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = builder.length();
        builder.append(value == null ? "" : value);
        builder.setSpan(new ForegroundColorSpan(valueColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Colours the first place where part stands in text.
     */
    public static void setText(String text, String part, int color, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = part == null ? -1 : text.indexOf(part);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }
}
