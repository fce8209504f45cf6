/*
 * A single detail row with a title, a content text and a marker for required fields. The layout is
 * inflated and bound in the constructors, and setData fills both texts and shows the marker only
 * when isMust is true.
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

// 详情信息（标题、内容、必填标识）
public class DetailsView1 extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public DetailsView1(Context context) {
        super(context);
        initView();
    }

    public DetailsView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DetailsView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With a null parent the inflated root's layout params are dropped, and addView sizes it
        // with FrameLayout's match_parent default.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_details_view1, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setData(String title, String content, boolean isMust) {
        tvTitle.setText(title);
        tvContent.setText(content);
        if (isMust) {
            tvIsMust.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden marker also gives up its space in the row.
            tvIsMust.setVisibility(GONE);
        }
    }
}
