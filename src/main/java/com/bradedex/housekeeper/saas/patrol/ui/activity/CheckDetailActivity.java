/*
 * Shows the audit detail list for one plan. initView reads plan_id, attaches an empty
 * CheckDetailAdapter, then asks CheckDetailPresenter for the audit list. The presenter replies
 * through getAuditList or onFailed, and each chooses which common layout state covers the list.
 * The adapter must exist before loadData because the success callback writes to it.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.bean.CheckDetailBean;
import com.bradedex.housekeeper.saas.patrol.precenter.CheckDetailPresenter;
import com.bradedex.housekeeper.saas.patrol.ui.adapter.CheckDetailAdapter;
import com.bradedex.housekeeper.saas.patrol.view.ICheckDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.Config.AppKeyConfig;

/**
 * 审核详情
 */
public class CheckDetailActivity extends BaseActivity<ICheckDetailView, CheckDetailPresenter> implements ICheckDetailView {
    @BindView(R.id.listView)
    ListView listView;

    private String planId;

    /**
     * Reused request map; loadData clears it first so no stale keys are sent.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Results are appended across callbacks, never replaced.
     */
    private List<CheckDetailBean.ItemBean> listData = new ArrayList<>();

    private CheckDetailAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_detail;
    }

    @Override
    public CheckDetailPresenter initPresenter() {
        return new CheckDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("审核详情");
        showBackwardView(R.string.empty, true);
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        // Code 3 stays shown until the presenter calls back.
        showCommonLoadingLayout(3);

        // Null if the extra is absent; it is still put into the map unchanged.
        planId = getIntent().getStringExtra("plan_id");
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        adapter = new CheckDetailAdapter(this);
        listView.setAdapter(adapter);
    }

    private void loadData() {
        map.clear();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        map.put("planId", planId);
        // Every request sends thirdParty as "0".
        map.put("thirdParty", "0");
        presenter.getAuditList(map);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void getAuditList(CheckDetailBean data) {
        if (data != null) {
            listData.addAll(data.getListData());
            adapter.setListData(listData);
        }
        if (listData.size() > 0) {
            showCommonLoadingLayout(0);
        } else
            showCommonLoadingLayout(1, "暂未填报");
    }

    @Override
    public void onFailed(String msg, String type) {
        showCommonLoadingLayout(2);
    }
}
