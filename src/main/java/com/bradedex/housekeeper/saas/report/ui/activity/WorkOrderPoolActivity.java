/*
 * The work-order pool (workbench menu 2-15-4, also the workbench's "工单池" shortcut): the
 * project's work orders that colleagues filed and no one has taken yet (GrabSingleFragmentImpl's
 * initDate, the server's workOrderLists), page by page with pull to refresh. A row opens the
 * order's detail (WorkOrderDetailsActivity) with its grab button. Written from
 * WorkOrderPoolActivity_ViewBinding.
 */
package com.bradedex.housekeeper.saas.report.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;
import com.bradedex.housekeeper.saas.report.bean.WorkOrderBean;
import com.bradedex.housekeeper.saas.report.service.impl.GrabSingleFragmentImpl;
import com.bradedex.housekeeper.saas.report.service.listener.GrabSingleFragmentListener;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.WorkOrderDetailsActivity;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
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

public class WorkOrderPoolActivity extends BaseActivity implements GrabSingleFragmentListener {

    RecyclerView grabSingleListView;
    LoadingLayout grabSingleLoadLayout;
    SmartRefreshLayout grabSingleFragment;

    private final List<RectifiedBean.ListObjBean> orders = new ArrayList<>();
    private BaseQuickAdapter<RectifiedBean.ListObjBean, BaseViewHolder> adapter;
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_order_pool;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        NavigationView titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("工单池");
        titleBar.setOnNavigationCallback(this::finish);
        grabSingleListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<RectifiedBean.ListObjBean, BaseViewHolder>(R.layout.item_wait_rectified, orders) {
            @Override
            protected void convert(BaseViewHolder helper, RectifiedBean.ListObjBean bean) {
                helper.setText(R.id.category, bean.getSceneName() == null || bean.getSceneName().isEmpty() ? "暂无" : bean.getSceneName());
                helper.setText(R.id.keyPoints, bean.getAreaName());
                helper.setText(R.id.textDescribe, bean.getDescribe());
                helper.setText(R.id.project, bean.getSuperviseName());
                helper.setText(R.id.time, bean.getSuperviseTime());
                helper.setImageResource(R.id.imgView, R.drawable.icon_main_jk_icon);
            }
        };
        adapter.setOnItemClickListener((a, v, position) ->
                startActivity(new Intent(this, WorkOrderDetailsActivity.class)
                        .putExtra("listObjBean", orders.get(position)).putExtra("isGrab", true)));
        grabSingleListView.setAdapter(adapter);
        grabSingleFragment.setOnRefreshListener(layout -> {
            layout.finishRefresh(1000);
            load(1);
        });
        grabSingleFragment.setOnLoadMoreListener(layout -> {
            layout.finishLoadMore(1000);
            load(page + 1);
        });
        grabSingleLoadLayout.setOnReloadListener(v -> load(1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        load(1);
    }

    private void load(int page) {
        this.page = page;
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        map.put("pageInfo", CommonlyUtils.pageInfo(page));
        map.put("orgId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("dateType", "all");
        new GrabSingleFragmentImpl(this).initDate(map, this);
    }

    @Override
    public void initDateOnNext(WorkOrderBean bean) {
        if (page == 1) {
            orders.clear();
        }
        if (bean.getListObj() != null) {
            orders.addAll(bean.getListObj());
        }
        adapter.notifyDataSetChanged();
        grabSingleLoadLayout.setStatus(orders.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    @Override
    public void initDateOnError(String code, String message) {
        if (page > 1) {
            page--;
        }
        ToastUtils.showShort(this, message);
        CommonlyUtils.errorState(this, code);
    }
}
