/*
 * Offline data (menu position 4): the inspection records kept on the phone, one row per point
 * with the number of devices waiting. A row's upload button pushes that point, the title bar's
 * end button pushes all of them; a progress dialog follows the upload and the list is read
 * again when it ends.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.sbxj.adapter.OfflineAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.database.submit.SubmitPointCacheBean;
import com.bradedex.housekeeper.sbxj.contract.OfflineContract;
import com.bradedex.housekeeper.sbxj.presenter.OfflinePresenter;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;
import com.bradedex.housekeeper.sbxj.weight.PushProgressDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfflineActivity extends BaseActivity implements OfflineContract.View {
    private OfflinePresenter offlinePresenter;
    private OfflineAdapter adapter;
    private TextView tvEmpty;
    private PushProgressDialog progressDialog;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_sbxj_offline;
    }

    @Override
    protected void initView() {
        NavigationBarView navigationBarView = findViewById(R.id.nb_title_bar);
        navigationBarView.setCenterTitle("离线数据");
        navigationBarView.setRightTitle("全部上传");
        navigationBarView.setListener(view -> push(new ArrayList<>(adapter.getData())));
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OfflineAdapter();
        adapter.setOnItemViewClickListener((view, bean) -> push(Collections.singletonList(bean)));
        recyclerView.setAdapter(adapter);
        progressDialog = new PushProgressDialog(this);
        offlinePresenter = new OfflinePresenter(this);
        offlinePresenter.attach(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void handleNet() {
        offlinePresenter.queryPoint(this);
    }

    private void push(List<SubmitPointCacheBean> list) {
        if (list.isEmpty()) {
            ToastUtil.toast(this, "没有需要上传的数据");
            return;
        }
        progressDialog.show();
        offlinePresenter.pushDevice(list);
    }

    @Override
    public void onQueryPointResult(List<SubmitPointCacheBean> pointList) {
        adapter.setData(pointList);
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPushDeviceProgressChange(String title, String subTitle, int currentProgress, int totalProgress) {
        progressDialog.setMessage(title + " " + subTitle + " " + currentProgress + "/" + totalProgress);
    }

    @Override
    public void onPushDeviceComplete() {
        progressDialog.dismiss();
        ToastUtil.toast(this, "上传完成");
        offlinePresenter.queryPoint(this);
    }

    @Override
    public void onPushDeviceError(String errorMsg) {
        progressDialog.dismiss();
        ToastUtil.toast(this, errorMsg);
        offlinePresenter.queryPoint(this);
    }

    @Override
    protected void onDestroy() {
        offlinePresenter.dettach();
        super.onDestroy();
    }
}
