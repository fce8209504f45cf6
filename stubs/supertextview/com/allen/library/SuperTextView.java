/* Stand-in for SuperTextView (com.allen.library): a small working replacement written from the project's calls. */
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings-style row: left text, right text and an optional right icon. The layout attributes
 * sLeftTextString, sRightTextString and sRightIconRes are read by name; the right text and
 * icon report taps to their listeners.
 */
public class SuperTextView extends LinearLayout {
    private final TextView leftTextView;
    private final TextView rightTextView;
    private final ImageView rightImageView;

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    public interface OnRightImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(pad, 0, pad, 0);
        }
        leftTextView = new TextView(context);
        leftTextView.setTextColor(0xFF373737);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView = new TextView(context);
        rightTextView.setTextColor(0xFF999999);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightImageView = new ImageView(context);
        rightImageView.setVisibility(GONE);
        addView(leftTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(rightTextView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        LayoutParams iconLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconLp.leftMargin = pad / 2;
        addView(rightImageView, iconLp);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("sLeftTextString".equals(name)) {
                    leftTextView.setText(text(attrs, i));
                } else if ("sRightTextString".equals(name)) {
                    rightTextView.setText(text(attrs, i));
                } else if ("sRightIconRes".equals(name)) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    Drawable d = res == 0 ? null : ContextCompat.getDrawable(context, res);
                    if (d != null) {
                        rightImageView.setImageDrawable(d);
                        rightImageView.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    private CharSequence text(AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) {
            return getResources().getText(res);
        }
        String value = attrs.getAttributeValue(index);
        return value == null ? "" : value;
    }

    public SuperTextView setRightString(CharSequence string) {
        rightTextView.setText(string);
        return this;
    }

    public SuperTextView setRightTvClickListener(final OnRightTvClickListener listener) {
        rightTextView.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }

    public SuperTextView setRightImageViewClickListener(final OnRightImageViewClickListener listener) {
        rightImageView.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(rightImageView);
            }
        });
        return this;
    }
}
