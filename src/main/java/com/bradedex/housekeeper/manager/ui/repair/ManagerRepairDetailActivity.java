/*
 * Shows one repair report passed in by the list screen as a serialized ManagerRepairBean under the
 * "report_info" extra. initView reads that bean, fills the number, type-and-note and progress text
 * views, then builds the flow list adapter and calls initData. No presenter is used, so
 * initPresenter returns null.
 */
package com.bradedex.housekeeper.manager.ui.repair;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.ManagerRepairBean;

/**
 * Description: 报事详情
 */
public class ManagerRepairDetailActivity extends BaseActivity {
    @BindView(R.id.lable)
    TextView lable;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private BaseQuickAdapter<Object, BaseViewHolder> mFlowAdapter;
    private ManagerRepairBean mRepairBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public BasePresenter initPresenter() {
        // Returning null means this screen has no presenter; nothing here calls one.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manager_repair_detail;
    }

    @Override
    protected void initView() {
        setTitle("报事详情");
        showBackwardViewIco(R.drawable.back_image);
        // The extra must be present, because a missing one yields null and the getMatterId call on
        // the next line then throws a NullPointerException.
        mRepairBean = (ManagerRepairBean) getIntent().getSerializableExtra("report_info");
        lable.setText("报事单号：" + mRepairBean.getMatterId());
        // The type and the note are joined with a colon, for example "water:leak in kitchen".
        content.setText(mRepairBean.getMatterMinType() + ":" + mRepairBean.getIssueNote());
        status.setText("处理进度：" + mRepairBean.getNodeStatus());

        initAdapter();
        initData();
    }

    private void initAdapter() {
        // Each flow row is inflated from list_item_repair_flow, and convert looks up its time,
        // name and content views by id for that row.
        mFlowAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.list_item_repair_flow) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {
                TextView time = baseViewHolder.itemView.findViewById(R.id.time);
                TextView name = baseViewHolder.itemView.findViewById(R.id.name);
                TextView content = baseViewHolder.itemView.findViewById(R.id.content);

            }
        };
        recycler.setAdapter(mFlowAdapter);
        // The vertical, non-reversed LinearLayoutManager stacks the flow rows top to bottom in
        // adapter order.
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private void initData() {

    }
}
