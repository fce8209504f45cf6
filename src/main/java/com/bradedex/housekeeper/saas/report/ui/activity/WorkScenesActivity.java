/*
 * The workbench's work scenes (menu 2-15-9): the scenes the report system files its work under, the
 * categories that the work-order lists show as each order's sceneName ("暂无" when it has none). Written
 * from WorkScenesActivity_ViewBinding (one list); the scenes come from the report system's category
 * request (ReportTypePresenter's getReportType), the same list the report register picks from.
 */
package com.bradedex.housekeeper.saas.report.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.saas.report.bean.ReportTypeBean;
import com.bradedex.housekeeper.saas.report.presenter.report.ReportTypePresenter;
import com.bradedex.housekeeper.saas.report.view.IReportTypeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.bradedex.com.library.Config.AppKeyConfig;

public class WorkScenesActivity extends BaseActivity<IReportTypeView, ReportTypePresenter> implements IReportTypeView {
    RecyclerView recycler_view;

    private final List<ReportTypeBean.ItemData> scenes = new ArrayList<>();
    private BaseQuickAdapter<ReportTypeBean.ItemData, BaseViewHolder> adapter;

    @Override
    public ReportTypePresenter initPresenter() {
        return new ReportTypePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_scenes;
    }

    @Override
    protected void initView() {
        setTitle("工作场景");
        showBackwardView("", true);
        adapter = new BaseQuickAdapter<ReportTypeBean.ItemData, BaseViewHolder>(R.layout.adapter_room_list, scenes) {
            @Override
            protected void convert(BaseViewHolder helper, ReportTypeBean.ItemData item) {
                helper.setText(R.id.room_list_name, item.getName());
            }
        };
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        presenter.getReportType(map);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getReportType(ReportTypeBean reportType) {
        scenes.clear();
        if (reportType.getListObj() != null) {
            scenes.addAll(reportType.getListObj());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String code, String message) {
    }
}
