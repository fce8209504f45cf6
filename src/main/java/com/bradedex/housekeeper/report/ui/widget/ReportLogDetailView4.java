/*
 * Custom frame that shows a read-only titled text row with an optional required marker. One
 * setData call sets all three parts: the title, the content (null or empty content is replaced by
 * 无) and whether the marker is visible.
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

public class ReportLogDetailView4 extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public ReportLogDetailView4(Context context) {
        super(context);
        initView();
    }

    public ReportLogDetailView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportLogDetailView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_report_log_detail_view4, null);
        ButterKnife.bind(this, view);
        // The bound fields come from the inflated view, not from this frame, so binding before
        // addView still finds them.
        addView(view);
    }

    public void setData(String title, String content, boolean isMust){
        tvTitle.setText(title);
        if (!TextUtils.isEmpty(content)){
            tvContent.setText(content);
        }else {
            tvContent.setText("无");
        }

        // The marker is hidden with GONE when the row is not required, which removes its space
        // from the row.
        if (isMust){
            tvIsMust.setVisibility(VISIBLE);
        }else {
            tvIsMust.setVisibility(GONE);
        }
    }

}
