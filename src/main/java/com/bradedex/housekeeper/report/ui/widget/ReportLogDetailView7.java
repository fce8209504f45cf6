/*
 * Custom frame for a titled time row with an optional required marker. setData writes the title,
 * puts its second argument straight into the time view as text, and shows the marker only when
 * isMust is true.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;

public class ReportLogDetailView7 extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public ReportLogDetailView7(Context context) {
        super(context);
        initView();
    }

    public ReportLogDetailView7(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportLogDetailView7(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_log_view6,null);
        ButterKnife.bind(this,view);
        addView(view);
    }

    public void setData(String title,String hint,boolean isMust){
        tvTitle.setText(title);
        // The hint argument becomes the displayed text, not a TextView hint, so an empty value
        // leaves the time view blank.
        tvTime.setText(hint);
        // GONE removes the marker's space when the row is optional.
        if (isMust){
            tvIsMust.setVisibility(VISIBLE);
        }else {
            tvIsMust.setVisibility(GONE);
        }
    }
}
