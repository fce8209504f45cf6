/*
 * A detail row with a title, content, an optional coloured status label and a divider line.
 * setData maps a review status code to a label, setData1 maps a normal or timed-out code, and the
 * two-argument setData hides the label altogether. setLineGONE hides the divider when the row is
 * the last one.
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

/**
 * 详情自定义view（有状态）
 * 即 审核状态，0审核中、1已通过、2未通过
 */
public class DetailsView2 extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.line)
    View line;

    public DetailsView2(Context context) {
        super(context);
        initView();
    }

    public DetailsView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DetailsView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_details_view2, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * An empty or null status hides the label; "0", "1" and "2" each set their own text and
     * colour, and any other code hides it.
     */
    public void setData(String title, String content, String status) {
        tvTitle.setText(title);
        tvContent.setText(content);
        // Visibility is set back to VISIBLE first, because an earlier call may have hidden the
        // label.
        tvStatus.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(status)) {
            tvStatus.setVisibility(GONE);
            return;
        }
        switch (status) {
            case "0":
                tvStatus.setText("审核中");
                // Colours are 0xAARRGGBB values with full alpha.
                tvStatus.setTextColor(0xffff8f13);
                break;
            case "1":
                tvStatus.setText("通过");
                tvStatus.setTextColor(0xff4dba53);
                break;
            case "2":
                tvStatus.setText("不通过");
                tvStatus.setTextColor(0xffd71438);
                break;
            default:
                tvStatus.setVisibility(GONE);
                break;
        }
    }


    /**
     * 设置数据（0正常，1超时）
     */
    public void setData1(String title, String content, String status) {
        tvTitle.setText(title);
        tvContent.setText(content);
        tvStatus.setVisibility(VISIBLE);
        switch (status) {
            case "0":
                tvStatus.setText("正常");
                tvStatus.setTextColor(0xff4dba53);
                break;
            case "1":
                tvStatus.setText("超时");
                tvStatus.setTextColor(0xffd71438);
                break;
            default:
                break;
        }
    }

    /**
     * Clears the label text as well as hiding it, so no old status shows if the label is made
     * visible again later.
     */
    public void setData(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
        tvStatus.setText("");
        tvStatus.setVisibility(GONE);
    }

    /**
     * Nothing in this class shows the line again once it is hidden.
     */
    public void setLineGONE() {
        line.setVisibility(GONE);
    }
}
