/*
 * The charge records found by the filter of the charge-record tab: the extras startTime, endTime,
 * houseName, payType and buildId go to payRecord for the current project; each record shows the
 * house, pay time, pay type and total, and the header the sum. Pull to refresh, scroll to load more.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ChargeRecodeBean;
import com.bradedex.housekeeper.housemanger.present.ChargeRecodePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.ChargeRecodeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.utils.CommonlyUtils;

public class ChargesListActivity extends BaseActivity<ChargeRecodeView, ChargeRecodePresenter>
        implements ChargeRecodeView, OnRefreshListener, OnLoadMoreListener {
    private final List<ChargeRecodeBean.ItemBean> list = new ArrayList<>();
    private BaseQuickAdapter<ChargeRecodeBean.ItemBean, BaseViewHolder> adapter;
    private SmartRefreshLayout smartLayout;
    private LoadingLayout loadLayout;
    private TextView tvTotal;
    private int page = 1;

    @Override
    public ChargeRecodePresenter initPresenter() {
        return new ChargeRecodePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_charges_list;
    }

    @Override
    protected void initView() {
        setTitle("收费记录");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        smartLayout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ChargeRecodeBean.ItemBean, BaseViewHolder>(R.layout.item_charges_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, ChargeRecodeBean.ItemBean item) {
                helper.setText(R.id.tv_house, item.getHouseName());
                helper.setText(R.id.tv_time, item.getPayTime());
                helper.setText(R.id.tv_pay_type, item.getPayType());
                helper.setText(R.id.tv_money, "¥" + item.getTotalMoney());
            }
        };
        rv.setAdapter(adapter);
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
        load();
    }

    private void load() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("pageInfo", CommonlyUtils.pageInfo(page));
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("createTimeStart", getIntent().getStringExtra("startTime"));
        map.put("createTimeEnd", getIntent().getStringExtra("endTime"));
        map.put("houseName", getIntent().getStringExtra("houseName"));
        map.put("payType", getIntent().getStringExtra("payType"));
        map.put("buildId", getIntent().getStringExtra("buildId"));
        presenter.getPayRecord(map);
    }

    @Override
    public void getChargeRecode(ChargeRecodeBean body) {
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();
        if (page == 1) {
            list.clear();
        }
        if (body != null && body.getListData() != null) {
            list.addAll(body.getListData());
        }
        if (body != null) {
            tvTotal.setText("合计：¥" + body.getSumMoney());
        }
        adapter.notifyDataSetChanged();
        loadLayout.setStatus(list.isEmpty() ? 1 : 0);
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
        ToastUtils.showShort(errorMsg);
        loadLayout.setStatus(list.isEmpty() ? 2 : 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        load();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

}
