/*
 * Shows a list of report categories and returns the one the user taps to the calling activity.
 * initView sets the title and the loading state, builds the adapter over infoList, and asks
 * ReportTypePresenter for categories using the session and user id. The presenter answers through
 * getReportType(ReportTypeBean) or error, which refill infoList and set the LoadingLayout status.
 * A tap puts the item's id and name in a result Intent with RESULT_OK and finishes the activity.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.saas.report.bean.ReportTypeBean;
import com.bradedex.housekeeper.saas.report.presenter.report.ReportTypePresenter;
import com.bradedex.housekeeper.saas.report.view.IReportTypeView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.bradedex.com.library.Config.AppKeyConfig;

public class ReportTypeActivity extends BaseActivity<IReportTypeView, ReportTypePresenter> implements IReportTypeView {
    @BindView(R.id.rv_reportType)
    RecyclerView rv_reportType;
    @BindView(R.id.layout_root)
    LoadingLayout layoutRoot;

    private int page = 1;
    private BaseQuickAdapter<ReportTypeBean.ItemData, BaseViewHolder> reportTypeAdapter;
    /**
     * This is the list the adapter was built with, so it is changed in place rather than
     * reassigned.
     */
    private List<ReportTypeBean.ItemData> infoList = new ArrayList<>();

    @Override
    public ReportTypePresenter initPresenter() {
        return new ReportTypePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("报事分类");
        showBackwardView("", true);
        //初始化加载中
        layoutRoot.setStatus(4);

        // The adapter must exist before the request goes out, because the response callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        //分类列表
        getReportType();
    }

    private void initAdapter() {
        // Each row reuses the adapter_room_list layout and shows only the item's name.
        reportTypeAdapter = new BaseQuickAdapter<ReportTypeBean.ItemData, BaseViewHolder>(R.layout.adapter_room_list, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, ReportTypeBean.ItemData item) {
                TextView room_list_name = helper.itemView.findViewById(R.id.room_list_name);
                room_list_name.setText(item.getName());
            }

        };
        rv_reportType.setAdapter(reportTypeAdapter);
        rv_reportType.setLayoutManager(new LinearLayoutManager(this));


        //点击分类结果
        reportTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The raw adapter type returns Object from getItem, which is why the cast is
                // needed.
                ReportTypeBean.ItemData data = (ReportTypeBean.ItemData)adapter.getItem(position);

                Intent intent = new Intent();
                intent.putExtra("id", data.getId());
                intent.putExtra("name", data.getName());

                // The caller reads the chosen category from the "id" and "name" extras.
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }


    /**
     * 分类列表
     */
    private void getReportType() {
        // Request parameters go in a TreeMap, so they iterate in key order, with sessionId before
        // userId.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        presenter.getReportType(map);
    }

    /**
     * 标题栏返回键
     */
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * 分类
     */
    @Override
    public void getReportType(ReportTypeBean reportType) {

        // Clearing first makes each response replace the shown categories rather than append to
        // them.
        infoList.clear();

        // getListObj must not return null, or addAll throws.
        infoList.addAll(reportType.getListObj());
        reportTypeAdapter.notifyDataSetChanged();

        // Status is 0 when at least one category arrived and 1 when none did; for example, an
        // empty listObj gives 1.
        layoutRoot.setStatus((infoList.size() > 0) ? 0 : 1);
    }

    @Override
    public void error(String message, String detailMessage) {
        // Any failure sets status 2, ignores both messages and leaves the previous list in place.
        layoutRoot.setStatus(2);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_type;
    }


}
