/*
 * Lists the entries filled in for one task and role. The caller passes taskId, state and roleTemp
 * as extras; initView attaches a FillInDetailAdapter and sends those values with a token to
 * FillInDetailPresenter. Replies arrive in getFillinInfo or onFailed, and clickReLoading repeats
 * the same request. listView is looked up with findViewById, so it must be set before initAdapter.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.bean.FillInDetailBean;
import com.bradedex.housekeeper.saas.patrol.precenter.FillInDetailPresenter;
import com.bradedex.housekeeper.saas.patrol.ui.adapter.FillInDetailAdapter;
import com.bradedex.housekeeper.saas.patrol.view.IFillInDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.Config.AppKeyConfig;

public class FillInDetailActivity extends BaseActivity<IFillInDetailView, FillInDetailPresenter> implements IFillInDetailView {

    private ListView listView;

    private List<FillInDetailBean.ItemData> listData = new ArrayList<>();

    private FillInDetailAdapter adapter;

    private String taskId;

    /**
     * Forwarded unchanged from the caller; AlreadyFillInDetailActivity passes the JurisdictionBean
     * state here.
     */
    private String state;

    private String roleTemp;

    private Map<String, String> map = new HashMap<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fill_in_detail_actiivty;
    }

    @Override
    public FillInDetailPresenter initPresenter() {
        return new FillInDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("填报详情");
        showBackwardView(R.string.empty, true);
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        showCommonLoadingLayout(3);

        // Must come before initAdapter, which calls setAdapter on this field.
        listView = (ListView) findViewById(R.id.listView);
        initAdapter();
        initData();
    }

    /**
     * Extras are read only once; reloading reuses these stored fields.
     */
    private void initData() {
        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskId");
        state = intent.getStringExtra("state");
        roleTemp = intent.getStringExtra("roleTemp");
        loadData();
    }

    private void initAdapter() {
        adapter = new FillInDetailAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * A missing extra goes into the map as null.
     */
    private void loadData() {
        map.clear();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        map.put("taskId", taskId);
        map.put("state", state);
        map.put("roleTemp", roleTemp);
        map.put("thirdParty", "0");
        presenter.getFillinInfo(map);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void getFillinInfo(FillInDetailBean data) {
        if (data != null) {
            listData.addAll(data.getListData());
            adapter.setListData(listData);
        }
        if (listData.size() > 0) {
            showCommonLoadingLayout(0);
        } else
            showCommonLoadingLayout(1, "暂无填报");
    }

    @Override
    public void onFailed(String msg, String type) {
        showCommonLoadingLayout(2);
    }

    @Override
    public void clickReLoading() {
        showCommonLoadingLayout(3);
        loadData();
    }
}
