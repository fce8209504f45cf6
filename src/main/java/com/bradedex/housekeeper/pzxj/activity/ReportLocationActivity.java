/*
 * Shows a flat list of report locations passed in "typeBeans" and returns the tapped one's id and
 * name with RESULT_OK. Unlike the category screen there is no drill-down: every row tap ends the
 * selection and finishes the activity.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyEntity;
import com.bradedex.housekeeper.pzxj.iview.ReportListView;
import com.bradedex.housekeeper.pzxj.presenter.ReportListPresenter;
import com.bradedex.housekeeper.ui.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ReportLocationActivity extends BaseActivity<ReportListView, ReportListPresenter> {

    RecyclerView rv_registerDepartment;
    private BaseQuickAdapter<ReportCategroyEntity.ReportLocalInfoDaoListBean, BaseViewHolder> adapter;

    /**
     * Replaced in initView by the caller's list; the empty list only exists before that.
     */
    private List<ReportCategroyEntity.ReportLocalInfoDaoListBean> reportCategoryInfoDaoList = new ArrayList<>();

    @Override
    public ReportListPresenter initPresenter() {
        return new ReportListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_location;
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.main_key_points));
        showBackwardView(R.string.empty, true);

        rv_registerDepartment = getViewById(R.id.rv_registerDepartment);
        rv_registerDepartment.setLayoutManager(new LinearLayoutManager(ReportLocationActivity.this));
        rv_registerDepartment.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.home_line)));

        // Unchecked cast: the extra must hold ReportLocalInfoDaoListBean items, or a
        // ClassCastException appears only later, when convert reads an item.
        reportCategoryInfoDaoList = (List<ReportCategroyEntity.ReportLocalInfoDaoListBean>) getIntent().getSerializableExtra("typeBeans");

        adapter = new BaseQuickAdapter<ReportCategroyEntity.ReportLocalInfoDaoListBean, BaseViewHolder>(R.layout.item_registerdepartment, reportCategoryInfoDaoList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ReportCategroyEntity.ReportLocalInfoDaoListBean reportLocalInfoDaoList) {
                // Registers ll as a child-click target so the listener below receives row taps.
                baseViewHolder.addOnClickListener(R.id.ll);
                TextView textView = baseViewHolder.getView(R.id.tv_item_registerdepartment);
                textView.setText(reportLocalInfoDaoList.getReportLocalName());
            }
        };
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.ll) {
                // getItem reads the adapter's current data at position i.
                ReportCategroyEntity.ReportLocalInfoDaoListBean item = ReportLocationActivity.this.adapter.getItem(i);
                Intent intent = new Intent();
                // Uses the same "id" and "name" result keys as ReportClassActivity and
                // ReportTypeActivity, so a caller reads all three the same way.
                intent.putExtra("id", item.getReportLocalId());
                intent.putExtra("name", item.getReportLocalName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rv_registerDepartment.setAdapter(adapter);
    }

    @Override
    protected void onBackward(View pView) {
        super.onBackward(pView);
        // Finishes without setting a result, so the caller receives a cancelled result.
        finish();
    }
}
