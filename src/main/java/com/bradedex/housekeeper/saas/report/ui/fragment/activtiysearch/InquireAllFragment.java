/*
 * The report search's page of all reports: the project's reports (InquireReportFragmentImpl, the
 * server's getAllReportList with dateType "all"), newest first, page by page with pull to
 * refresh. A row opens the work order's detail (WorkOrderDetailsActivity). Written from
 * InquireAllFragment_ViewBinding and InquireAllFragmentView.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.activtiysearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.AllReportBean;
import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;
import com.bradedex.housekeeper.saas.report.service.impl.InquireReportFragmentImpl;
import com.bradedex.housekeeper.saas.report.service.listener.InquireAllFragmentListener;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.WorkOrderDetailsActivity;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.InquireAllFragmentView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class InquireAllFragment extends BaseFragmentV4<InquireAllFragmentView, BasePresenter<InquireAllFragmentView>>
        implements InquireAllFragmentView, InquireAllFragmentListener {

    LoadingLayout loadLayout;
    SmartRefreshLayout scrollView;
    RecyclerView allListView;

    private final List<RectifiedBean.ListObjBean> reports = new ArrayList<>();
    private BaseQuickAdapter<RectifiedBean.ListObjBean, BaseViewHolder> adapter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_history;
    }

    @Override
    public BasePresenter<InquireAllFragmentView> initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        allListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<RectifiedBean.ListObjBean, BaseViewHolder>(R.layout.item_wait_rectified, reports) {
            @Override
            protected void convert(BaseViewHolder helper, RectifiedBean.ListObjBean bean) {
                helper.setText(R.id.category, TextUtils.isEmpty(bean.getSceneName()) ? "暂无" : bean.getSceneName());
                helper.setText(R.id.keyPoints, bean.getAreaName());
                helper.setText(R.id.textDescribe, bean.getDescribe());
                helper.setText(R.id.project, bean.getSuperviseName());
                helper.setText(R.id.time, bean.getSuperviseTime());
                helper.setImageResource(R.id.imgView, R.drawable.icon_main_jk_icon);
            }
        };
        adapter.setOnItemClickListener((a, v, position) ->
                startActivity(new Intent(getActivity(), WorkOrderDetailsActivity.class).putExtra("listObjBean", reports.get(position))));
        allListView.setAdapter(adapter);
        scrollView.setOnRefreshListener(layout -> {
            layout.finishRefresh(1000);
            load(1);
        });
        scrollView.setOnLoadMoreListener(layout -> {
            layout.finishLoadMore(1000);
            load(page + 1);
        });
        loadLayout.setOnReloadListener(v -> load(1));
        load(1);
    }

    private void load(int page) {
        this.page = page;
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(getActivity()));
        map.put("userId", MyApplication.getUserId_2());
        map.put("pageInfo", CommonlyUtils.pageInfo(page));
        map.put("orgId", CommonlyUtils.getUserInfo(getActivity()).getLeftOrgId());
        map.put("dateType", "all");
        new InquireReportFragmentImpl(getActivity()).getAllReportList(map, this);
    }

    @Override
    public void getAllReportListonNext(AllReportBean bean) {
        if (page == 1) {
            reports.clear();
        }
        if (bean.getListObj() != null) {
            reports.addAll(bean.getListObj());
        }
        adapter.notifyDataSetChanged();
        loadLayout.setStatus(reports.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    @Override
    public void getAllReportListonErrorbean(String code, String message) {
        ToastUtils.showShort(getActivity(), message);
        loadLayout.setStatus(LoadingLayout.Error);
        CommonlyUtils.errorState(getActivity(), code);
    }
}
