/*
 * A frame layout that inflates its own detail layout and shows a title, a body text and an
 * optional time line. Every constructor runs initView, so the bound text views exist before any
 * setData call.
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

public class DetailsView4 extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public DetailsView4(Context context) {
        super(context);
        initView();
    }

    public DetailsView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DetailsView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent, so addView below attaches it with the frame's
        // default layout parameters instead of the XML root's.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_details_view4, null);
        ButterKnife.bind(this, inflate);
        addView(inflate);
    }

    /**
     * This leaves the time view as the layout or an earlier three-argument call left it.
     */
    public void setData(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    public void setData(String title, String content, String time) {
        this.tvTitle.setText(title);
        this.tvContent.setText(content);
        // A null or empty time hides the row with GONE, so it takes no space. Any other text, such
        // as "9:30", is set and shown.
        if (!TextUtils.isEmpty(time)) {
            this.tvTime.setText(time);
            this.tvTime.setVisibility(View.VISIBLE);
            return;
        }
        this.tvTime.setVisibility(View.GONE);
    }
}
