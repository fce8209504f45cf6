/*
 * The buildings of the current project with houses in arrears; a building opens its houses in
 * LackHouseActivity. The opener's mode is passed on: "isRush" (dunning), "isSelectHouse" (pick a
 * house: the chosen house comes back with RESULT_OK) or "type" 1 (SMS recipients: the houses
 * ticked in the building come back as EditSmsData under "data" with result code 1).
 */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ArrearsListBean;
import com.bradedex.housekeeper.housemanger.bean.BuildingListBean;
import com.bradedex.housekeeper.housemanger.bean.EditSmsData;
import com.bradedex.housekeeper.housemanger.present.OwnerInfoPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.OwnerInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class LackHousingActivity extends BaseActivity<OwnerInfoView, OwnerInfoPresent>
        implements OwnerInfoView, BaseQuickAdapter.OnItemClickListener, OnRefreshListener {
    private static final int HOUSES = 1;
    private final List<BuildingListBean.BuildListBean> list = new ArrayList<>();
    private BaseQuickAdapter<BuildingListBean.BuildListBean, BaseViewHolder> adapter;
    private SmartRefreshLayout smartLayout;
    private LoadingLayout loadLayout;
    private String buildName;

    @Override
    public OwnerInfoPresent initPresenter() {
        return new OwnerInfoPresent(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lack_housing;
    }

    @Override
    protected void initView() {
        UserInfo user = CommonlyUtils.getUserInfo(this);
        setTitle(user.getLeftOrgName());
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        smartLayout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<BuildingListBean.BuildListBean, BaseViewHolder>(R.layout.item_lack_housing, list) {
            @Override
            protected void convert(BaseViewHolder helper, BuildingListBean.BuildListBean item) {
                helper.setText(R.id.tv_name, item.getBuildName());
            }
        };
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        smartLayout.setOnRefreshListener(this);
        load();
    }

    private void load() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("PageInfoVo", CommonlyUtils.pageInfo(1, 200));
        map.put("token", AppKeyConfig.getBuildingKey(this));
        presenter.getCheckList(map);
    }

    @Override
    public void onOwnerInfoList(List<BuildingListBean.BuildListBean> buildListBeans) {
        smartLayout.finishRefresh();
        list.clear();
        if (buildListBeans != null) {
            list.addAll(buildListBeans);
        }
        adapter.notifyDataSetChanged();
        loadLayout.setStatus(list.isEmpty() ? 1 : 0);
    }

    @Override
    public void onArrearsListBeanList(List<ArrearsListBean.BuildListBean> arrearsListBeansList) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BuildingListBean.BuildListBean item = list.get(position);
        buildName = item.getBuildName();
        UserInfo user = CommonlyUtils.getUserInfo(this);
        Intent intent = new Intent(this, LackHouseActivity.class);
        intent.putExtra("id", item.getBuildId());
        intent.putExtra("buildnum", item.getBuildName());
        intent.putExtra("isRush", getIntent().getBooleanExtra("isRush", false));
        intent.putExtra("isSelectHouse", getIntent().getBooleanExtra("isSelectHouse", false));
        intent.putExtra("projectName", user.getLeftOrgName());
        intent.putExtra("projectId", user.getLeftOrgId());
        if (getIntent().getIntExtra("type", 0) == 1) {
            intent.putExtra("type", 2);
        }
        startActivityForResult(intent, HOUSES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != HOUSES || data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else if (resultCode == 2) {
            EditSmsData smsData = (EditSmsData) data.getSerializableExtra("data");
            if (smsData != null) {
                smsData.setBuildName(buildName);
            }
            Intent back = new Intent();
            back.putExtra("data", smsData);
            setResult(1, back);
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        load();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
        smartLayout.finishRefresh();
    }
}
