/*
 * A FrameLayout that shows one star-rating row. It inflates its own layout and binds the title,
 * required-mark and star views from it. setData then fills the title, sets the star count from a
 * numeric string and shows or hides the required mark. Fields are bound in initView, so setData
 * only works after construction has finished.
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

public class ReportLogDetailViewStar extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;

    @BindView(R.id.commentStarView)
    CommentStarView commentStarView;

    public ReportLogDetailViewStar(Context context) {
        super(context);
        initView();
    }

    public ReportLogDetailViewStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public ReportLogDetailViewStar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent, then bound from that inflated view. It is only
        // attached afterwards with addView, so the fields are already set before the view joins
        // the hierarchy.
        View view_ = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view_star, null);
        ButterKnife.bind(this, view_);
        addView(view_);
    }

    /**
     * 设置标题、星级和是否必填
     */
    public void setData(String title, String star_number, boolean isMust) {
        tvTitle.setText(title);
        // The star count arrives as text and is parsed here. A non-numeric string such as "4.5"
        // makes parseInt throw NumberFormatException, and then no stars are shown.
        int stars;
        try {
            stars = Integer.parseInt(star_number);
        } catch (NumberFormatException e) {
            stars = 0;
        }
        commentStarView.setStars(stars);
        if (isMust) {
            tvIsMust.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the mark takes no space when the field is optional.
            tvIsMust.setVisibility(View.GONE);
        }
    }
}
