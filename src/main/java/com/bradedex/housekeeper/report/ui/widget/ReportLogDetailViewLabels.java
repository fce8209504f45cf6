/*
 * Custom frame that shows a title, a required marker and a wrapping list of label chips. setData
 * splits a comma-separated string into labels and shows them in a nested RecyclerView laid out by
 * FlowLayoutManager, with spacing added between items. It also shows or hides the marker according
 * to isMust.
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
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.report.adapter.ReportDetailsLabelAdapter;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.FlowLayoutManager;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.NestedRecyclerView;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.SpaceItemDecoration;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.report.utils.MLog;

import java.util.Arrays;
import java.util.List;

public class ReportLogDetailViewLabels extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.tag_recyclerView)
    NestedRecyclerView tagRecyclerView;


    public ReportLogDetailViewLabels(Context context) {
        super(context);
        initView();
    }

    public ReportLogDetailViewLabels(Context context, AttributeSet attrs) {
        super(context, attrs);initView();
    }

    public ReportLogDetailViewLabels(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view_tags, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setData(String title,String hint,boolean isMust){
        tvTitle.setText(title);

        // split drops trailing empty pieces, so "a,b," gives two labels, while an empty string
        // gives one empty label. A null hint throws here.
        List<String> list = Arrays.asList(hint.split(","));

        // A new layout manager and adapter are created on every call, and they replace any earlier
        // ones on the RecyclerView.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();

        ReportDetailsLabelAdapter reportDetailsLabelAdapter = new ReportDetailsLabelAdapter(MyApplication.getInstance());
        // The item spacing is a 4 dp value converted to pixels by DisplayUtil.dip2px using the
        // application context.
        tagRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(MyApplication.getInstance(),4.0F)));
        tagRecyclerView.setLayoutManager(flowLayoutManager);
        tagRecyclerView.setAdapter(reportDetailsLabelAdapter);

        // Items are added after setAdapter, in the same order as they appear in the hint string.
        reportDetailsLabelAdapter.addAll(list);

        MLog.e(Integer.valueOf(tagRecyclerView.getVisibility()));
        // GONE removes the marker's space when the row is optional.
        if (isMust){
            tvIsMust.setVisibility(VISIBLE);
        }else {
            tvIsMust.setVisibility(GONE);
        }
    }

}
