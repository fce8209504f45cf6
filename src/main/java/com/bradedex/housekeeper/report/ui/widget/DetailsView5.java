/*
 * A frame layout that inflates its own detail layout to show a title, a body text and a time line
 * that can be hidden. All three constructors call initView, so the text views are bound before
 * setData can run.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;

public class DetailsView5 extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public DetailsView5(Context context) {
        super(context);
        initView();
    }

    public DetailsView5(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DetailsView5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With a null parent the inflated root keeps none of its XML layout attributes, and
        // addView gives it the frame's defaults.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_details_view5, null);
        ButterKnife.bind(this, inflate);
        addView(inflate);
    }

    /**
     * The time view is left untouched, keeping whatever visibility it had before.
     */
    public void setData(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    public void setData(String title, String content, String time) {
        this.tvTitle.setText(title);
        this.tvContent.setText(content);
        // If time is null or "", tvTime becomes GONE and takes no space. Otherwise, for example
        // with "9:30", the text is set and made VISIBLE.
        if (!TextUtils.isEmpty(time)) {
            this.tvTime.setText(time);
            this.tvTime.setVisibility(View.VISIBLE);
            return;
        }
        this.tvTime.setVisibility(View.GONE);
    }
}
