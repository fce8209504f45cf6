/*
 * Report handling's "wait rectified" page: the project's work orders of the user not yet
 * rectified (WaitRectifiedFragmentImpl.getWaitList), page by page with pull to refresh; a row
 * opens its detail (CheckDetailsActivity), as the colleagues' page does. Written from
 * WaitRectifiedFragment_ViewBinding and WaitRectifiedFragmentView.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.activityreportdeal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;
import com.bradedex.housekeeper.saas.report.service.impl.WaitRectifiedFragmentImpl;
import com.bradedex.housekeeper.saas.report.service.listener.WaitRectifiedFragmentListener;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.CheckDetailsActivity;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.WaitRectifiedFragmentView;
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

public class WaitRectifiedFragment extends BaseFragmentV4<WaitRectifiedFragmentView, BasePresenter<WaitRectifiedFragmentView>>
        implements WaitRectifiedFragmentView, WaitRectifiedFragmentListener {

    RecyclerView waitListView;
    LoadingLayout loadLayout;
    SmartRefreshLayout scrollView;

    private final List<WaitRectifiedBean.ListObjBean> orders = new ArrayList<>();
    private BaseQuickAdapter<WaitRectifiedBean.ListObjBean, BaseViewHolder> adapter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_colleagues_work_order;
    }

    @Override
    public BasePresenter<WaitRectifiedFragmentView> initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        waitListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<WaitRectifiedBean.ListObjBean, BaseViewHolder>(R.layout.item_wait_rectified, orders) {
            @Override
            protected void convert(BaseViewHolder helper, WaitRectifiedBean.ListObjBean bean) {
                helper.setText(R.id.category, bean.getSceneName() == null || bean.getSceneName().isEmpty() ? "暂无" : bean.getSceneName());
                helper.setText(R.id.keyPoints, bean.getAreaName());
                helper.setText(R.id.textDescribe, bean.getDescribe());
                helper.setText(R.id.time, bean.getSuperviseTime());
                helper.setImageResource(R.id.imgView, R.drawable.icon_main_jk_icon);
            }
        };
        adapter.setOnItemClickListener((a, v, position) ->
                startActivity(new Intent(getActivity(), CheckDetailsActivity.class).putExtra("listObjBean", orders.get(position))));
        waitListView.setAdapter(adapter);
        scrollView.setOnRefreshListener(layout -> {
            layout.finishRefresh(1000);
            load(1);
        });
        scrollView.setOnLoadMoreListener(layout -> {
            layout.finishLoadMore(1000);
            load(page + 1);
        });
        loadLayout.setOnReloadListener(v -> load(1));
    }

    @Override
    public void onResume() {
        super.onResume();
        load(1);
    }

    private void load(int page) {
        this.page = page;
        if (page == 1) {
            orders.clear();
            adapter.notifyDataSetChanged();
        }
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(getActivity()));
        map.put("userId", MyApplication.getUserId_2());
        map.put("pageInfo", CommonlyUtils.pageInfo(page));
        map.put("orgId", CommonlyUtils.getUserInfo(getActivity()).getLeftOrgId());
        new WaitRectifiedFragmentImpl(getActivity()).getWaitList(map, this);
    }

    @Override
    public void getWaitListonNext(WaitRectifiedBean bean) {
        if (bean.getListObj() != null) {
            orders.addAll(bean.getListObj());
        }
        adapter.notifyDataSetChanged();
        loadLayout.setStatus(orders.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
    }

    @Override
    public void getWaitListonError(String code, String message) {
        if (page > 1) {
            page--;
        }
        ToastUtils.showShort(getActivity(), message);
        CommonlyUtils.errorState(getActivity(), code);
    }

    @Override
    public void getAppTaskSignDataonError(String code, String message) {
        ToastUtils.showShort(getActivity(), message);
    }
}
