/*
 * A plain detail row with only a title and content. The layout is inflated and bound in the
 * constructors, and setData overwrites both texts on each call.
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

public class DetailsView3 extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public DetailsView3(Context context) {
        super(context);
        initView();
    }

    public DetailsView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DetailsView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // A null parent drops the layout root's params, and addView then sizes it to match_parent.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_details_view3, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * Both texts are replaced on every call; there is no status or required marker to reset.
     */
    public void setData(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
    }
}
