/*
 * The app's screen frame with a title bar: every screen's content goes below a bar holding a
 * backward button (left), the title (centre) and a forward button (right). The bar stays hidden
 * until the screen sets a title or shows one of the buttons. A tap on the backward button calls
 * onBackward (default: finish), a tap on the forward button calls onForward.
 */
package com.bradedex.housekeeper.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class TitleActivity extends FragmentActivity {

    /**
     * Shown on the backward button while the screen has given it neither an icon nor a text.
     */
    private static final String DEFAULT_BACKWARD = "\u2039";

    protected RelativeLayout layoutTitlebar;
    protected TextView titleTextView;
    protected TextView buttonBackward;
    protected TextView buttonForward;
    protected FrameLayout layoutContent;

    private boolean backwardHasIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_title);
        layoutTitlebar = (RelativeLayout) findViewById(R.id.layout_titlebar);
        titleTextView = (TextView) findViewById(R.id.text_title);
        buttonBackward = (TextView) findViewById(R.id.button_backward);
        buttonForward = (TextView) findViewById(R.id.button_forward);
        layoutContent = (FrameLayout) findViewById(R.id.layout_content);

        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackward(v);
            }
        });
        buttonForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onForward(v);
            }
        });
    }

    // ------------------------------------------------------------------ content

    @Override
    public void setContentView(int layoutResID) {
        layoutContent.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, layoutContent, true);
        onContentChanged();
    }

    @Override
    public void setContentView(View view) {
        layoutContent.removeAllViews();
        layoutContent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        layoutContent.removeAllViews();
        layoutContent.addView(view, params);
        onContentChanged();
    }

    // ------------------------------------------------------------------ title

    private void showTitleBar() {
        if (layoutTitlebar != null) {
            layoutTitlebar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the whole title bar.
     */
    public void hideTitle() {
        if (layoutTitlebar != null) {
            layoutTitlebar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        showTitleBar();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        showTitleBar();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleTextView != null) {
            titleTextView.setText(title);
            if (color != 0) {
                titleTextView.setTextColor(color);
            }
        }
    }

    /**
     * Colours the title bar with the colour resource colorRes.
     */
    public void setTitleBarBgColor(int colorRes) {
        if (layoutTitlebar != null) {
            layoutTitlebar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        }
    }

    // ------------------------------------------------------------------ backward button

    public void showBackwardView(boolean show) {
        showTitleBar();
        if (!backwardHasIcon && TextUtils.isEmpty(buttonBackward.getText())) {
            buttonBackward.setText(DEFAULT_BACKWARD);
            buttonBackward.setTextSize(26);
        }
        buttonBackward.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows the backward button with a text beside its icon ("" keeps only the icon/arrow).
     */
    public void showBackwardView(String text, boolean show) {
        if (!TextUtils.isEmpty(text)) {
            buttonBackward.setText(text);
            buttonBackward.setTextSize(15);
        }
        showBackwardView(show);
    }

    /**
     * resId is either a string (the button's text) or a drawable (the button's icon).
     */
    public void showBackwardView(int resId, boolean show) {
        if (isStringRes(resId)) {
            showBackwardView(getString(resId), show);
        } else {
            showBackwardViewIco(resId);
            showBackwardView(show);
        }
    }

    /**
     * Sets the backward button's icon (and shows the button).
     */
    public void showBackwardViewIco(int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            buttonBackward.setCompoundDrawables(drawable, null, null, null);
            backwardHasIcon = true;
            if (DEFAULT_BACKWARD.contentEquals(buttonBackward.getText())) {
                buttonBackward.setText("");
            }
        }
        showTitleBar();
        buttonBackward.setVisibility(View.VISIBLE);
    }

    /**
     * 返回按钮点击后触发; finishes the screen unless overridden.
     */
    protected void onBackward(View backwardView) {
        finish();
    }

    // ------------------------------------------------------------------ forward button

    public void showForwardView(String text, boolean show) {
        showTitleBar();
        buttonForward.setText(text);
        buttonForward.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showForwardView(int resId, boolean show) {
        if (isStringRes(resId)) {
            showForwardView(getString(resId), show);
        } else {
            showForwardViewIco(resId);
            buttonForward.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Sets the forward button's icon (and shows the button).
     */
    public void showForwardViewIco(int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            buttonForward.setCompoundDrawables(null, null, drawable, null);
        }
        showTitleBar();
        buttonForward.setVisibility(View.VISIBLE);
    }

    /**
     * Colours the forward button's text (a colour value, not a resource).
     */
    public void showForwardViewColor(int color) {
        buttonForward.setTextColor(color);
    }

    /**
     * 提交按钮点击后触发; does nothing unless overridden.
     */
    protected void onForward(View forwardView) {

    }

    private boolean isStringRes(int resId) {
        try {
            return "string".equals(getResources().getResourceTypeName(resId));
        } catch (Exception e) {
            return false;
        }
    }
}
