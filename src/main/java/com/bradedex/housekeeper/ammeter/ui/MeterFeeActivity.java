/*
 * The meters of one shop (extra "shopID", its houses code) in two columns, each with its code,
 * last reading and balance. Tapping a meter opens MeterRechargeActivity for it with the shop,
 * the meter's id and code and its recharge tips.
 */
package com.bradedex.housekeeper.ammeter.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.bean.MeterListBean;
import com.bradedex.housekeeper.ammeter.contract.MeterListContract;
import com.bradedex.housekeeper.ammeter.presenter.MeterListPresenter;
import com.bradedex.housekeeper.ammeter.ui.adapter.MeterFeeAdapter;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.UserInfo;

public class MeterFeeActivity extends BaseActivity<MeterListContract.View, MeterListPresenter>
        implements MeterListContract.View {

    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private MeterFeeAdapter mAdapter;
    private String mShopID;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_meter_fee;
    }

    @Override
    public MeterListPresenter initPresenter() {
        return new MeterListPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        mShopID = intent.getStringExtra("shopID");
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.meter_fee_title));
        showBackwardViewIco(R.drawable.back_image);
        recyclerView = findViewById(R.id.rv_meter_fee);
        tvEmpty = findViewById(R.id.tv_meter_fee_empty);
        mAdapter = new MeterFeeAdapter(this);
        mAdapter.setOnItemClickListener(bean -> {
            if (bean == null) {
                return;
            }
            Intent intent = new Intent(MeterFeeActivity.this, MeterRechargeActivity.class)
                    .putExtra("shopID", mShopID)
                    .putExtra("meterID", bean.getMeterId())
                    .putExtra("meterCode", bean.getMeterCode())
                    .putExtra("rechargeTips", bean.getRechargeTips());
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mAdapter);
        fetchMeters();
    }

    private void fetchMeters() {
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        Map<String, Object> params = new HashMap<>();
        params.put("housesCode", mShopID);
        params.put("projectId", userInfo.getLeftOrgId());
        presenter.fetchMeterByShop(params);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void bindMeterList(List<MeterListBean> list) {
        mAdapter.setData(list);
        boolean empty = list == null || list.isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFetchMeterByShopError(String msg) {
        mAdapter.setData(null);
        tvEmpty.setVisibility(View.VISIBLE);
        onShowToast(msg);
    }
}
