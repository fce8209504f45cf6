/*
 * Provides a titled multi-line text input row with an optional required marker. Each constructor
 * inflates layout_multi_line without a parent, lets ButterKnife fill the three view fields from
 * that inflated tree, and then adds it as the only child, so the setters work as soon as
 * construction ends. Callers set the marker and title, then read the entered text with getData.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;

public class MultiLineView extends LinearLayout {
    @BindView(R.id.tv_title)
    TextView  tvTitle;
    @BindView(R.id.tv_must)
    TextView  tvMust;
    @BindView(R.id.content)
    EditText  content;

    boolean isMust = false;

    public MultiLineView(Context context) {
        super(context);
        initView();
    }

    public MultiLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MultiLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initView();
    }

    private void initView() {
        // With a null root the inflated layout's own root layout attributes are not applied;
        // addView then gives it this layout's default params.
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_line, null);
        ButterKnife.bind(this, inflate);
        addView(inflate);
    }

    public void setIsMust(boolean isMust) {
        this.isMust = isMust;
        if (isMust) {
            tvMust.setVisibility(VISIBLE);
        } else {
            tvMust.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        // Null and empty titles both fall back to a fixed placeholder text, so the title is never
        // blank.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("请设置标题");
        }
    }

    /**
     * Leading and trailing whitespace is trimmed, so input of only spaces comes back as an empty
     * string.
     */
    public String getData(){
        return content.getText().toString().trim();
    }


}
