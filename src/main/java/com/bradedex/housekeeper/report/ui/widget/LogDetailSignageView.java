/*
 * A frame layout showing a title, a content text and a vertical list of signage items through
 * ReportSIgnageAdapter. Every constructor inflates and wires these once in initView. initData then
 * supplies the content and the list and records whether the item is required, and getSignboardList
 * returns whatever the adapter currently holds. Call setContext before initData with isMust true,
 * because that path resolves a color through mContext, not the view's own context. bean is only
 * stored for the caller through setBean and getBean.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.adapter.ReportSIgnageAdapter;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.ReportSignageBean;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.SpannableStringUtils;

import java.util.List;

public class LogDetailSignageView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.signage_recyclerView)
    RecyclerView signageRecyclerView;
    private ReportSIgnageAdapter signageAdapter;
    private boolean isAction = true;
    private boolean isMust;
    private NodeActionBean bean;
    private Context mContext;

    public void setBean(NodeActionBean bean) {
        this.bean = bean;
    }
    public NodeActionBean getBean() {
        return bean;
    }

    private OnScanClickInterFace onScanClickInterFace;

    public void setContext(Context mContext) {
        this.mContext = mContext;

    }
    public LogDetailSignageView(Context context) {
        super(context);
        initView();
    }

    public LogDetailSignageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LogDetailSignageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_reprot_log_detail_signboard, null);
        ButterKnife.bind(this, rootView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        signageRecyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off, so the list does not scroll on its own inside a
        // scrolling parent.
        signageRecyclerView.setNestedScrollingEnabled(false);
        // signageAdapter is created once here and reused by every initData call.
        signageAdapter = new ReportSIgnageAdapter(getContext());
        signageRecyclerView.setAdapter(signageAdapter);
        addView(rootView);
    }

    public void initData(String title, List<ReportSignageBean.DataBean.ListBean> list, String content, boolean isMust) {
        this.isMust = isMust;
        SpannableStringUtils.Builder s = SpannableStringUtils.getBuilder(mContext, title);
        // For a required item, the title builder gets a trailing " *" in the purple color, which
        // needs mContext.
        if (isMust) {
            s.append(" *").setForegroundColor(ContextCompat.getColor(mContext, R.color.purple));
        }
        tvTitle.setText(s.create());

        tvContent.setText(content);
        // An empty list only hides the recycler. The adapter keeps its earlier data, so
        // getSignboardList still returns the items from the last non-empty call.
        if (ListUtils.isEmpty(list)) {
            signageRecyclerView.setVisibility(GONE);
        } else {
            signageRecyclerView.setVisibility(VISIBLE);
            signageAdapter.setNewData(list);

        }
    }


    public void setOnScanClickInterfaceListener(OnScanClickInterFace onScanClickInterfaceListener) {
        this.onScanClickInterFace = onScanClickInterfaceListener;
    }


    public List<ReportSignageBean.DataBean.ListBean> getSignboardList() {
        // This guards against a call made before initView has created the adapter.
        if (signageAdapter == null) return null;
        return signageAdapter.getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public interface OnScanClickInterFace {
        void OnScanClick();
    }

}
