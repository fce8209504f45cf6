/*
 * Shows the check items for one equipment or group, in a mode chosen by whether the "type" extra
 * is empty. Empty type uses group mode: a CheckGroupAdapter and the request keys userId and
 * groupId. Any other type uses equipment mode: a CheckItemDetailAdapter and the keys equipmentId
 * and type. A "checkList" extra is converted and shown without any request. Otherwise the
 * presenter is called, and its reply arrives through the getData overload for that mode, or
 * through onError.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.zwmf.adapter.CheckGroupAdapter;
import com.bradedex.housekeeper.zwmf.adapter.CheckItemDetailAdapter;
import com.bradedex.housekeeper.zwmf.bean.CheckListBean;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.bradedex.housekeeper.zwmf.bean.StorageTaskBean;
import com.bradedex.housekeeper.zwmf.contract.CheckItemDetailContract;
import com.bradedex.housekeeper.zwmf.presenter.CheckItemDetailPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckItemDetailActivity extends BaseActivity<CheckItemDetailContract.DataView, CheckItemDetailPresenter> implements CheckItemDetailContract.DataView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * The request parameters are filled once in initView, and the same map is reused by every
     * reload.
     */
    private  Map<String, String> map = new HashMap();

    CheckItemDetailAdapter adapter;
    CheckGroupAdapter checkGroupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public CheckItemDetailPresenter initPresenter() {
        return new CheckItemDetailPresenter(this);
    }
    /**
     * When this is null the rows must be fetched from the server. When it is not null they come
     * straight from the caller.
     */
    ArrayList<StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO> list;
    @Override
    protected void initView() {
        setTitle("任务检查项详情");
        showBackwardViewIco(R.drawable.back_image);

        list = (ArrayList<StorageTaskBean.DataDTO.ListDTO.ListChildDTO.TaskDetailDTO.ListSubDTO.CheckListDTO>) getIntent().getSerializableExtra("checkList");
        // A missing or empty taskId extra is sent as "0".
        map.put("taskId",TextUtils.isEmpty(getIntent().getStringExtra("taskId"))?"0":getIntent().getStringExtra("taskId"));
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(ll);
        recyclerView.setNestedScrollingEnabled(false);
        // Each mode creates only its own adapter, so the other adapter field stays null for the
        // life of the activity. For example, an empty type gives group mode, and the "equipmentId"
        // extra is sent as groupId.
        if(TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            checkGroupAdapter = new CheckGroupAdapter(this);
            recyclerView.setAdapter(checkGroupAdapter);
            map.put("userId", MyApplication.getUserId_2());
            map.put("groupId",getIntent().getStringExtra("equipmentId"));
        }else{
            map.put("equipmentId",getIntent().getStringExtra("equipmentId"));
            map.put("type",getIntent().getStringExtra("type"));
            adapter =  new CheckItemDetailAdapter(this);
            recyclerView.setAdapter(adapter);
        }
        if(list!=null){
            loadingLayout.setStatus(0);
            if(TextUtils.isEmpty(getIntent().getStringExtra("type"))){
                // The list is written to JSON text and parsed back as the adapter's own bean
                // class, so values carry over where property names match.
                checkGroupAdapter.addAll(JSON.parseArray(JSON.toJSONString(list), ScanCodeEquipmentListBean.DataBean.CheckListBean.class));
            }else{
                adapter.addAll(JSON.parseArray(JSON.toJSONString(list), CheckListBean.DataBean.class));
            }
            // Returning here skips both the reload listener and the request, so a passed list is
            // never refreshed.
            return;
        }
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if(TextUtils.isEmpty(getIntent().getStringExtra("type"))){
                    presenter.getGroupData(map);
                }else{
                    presenter.getData(map);
                }
            }
        });
        // This uses the same mode test as the reload listener, so the first load and later reloads
        // call the same presenter method.
        if(TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            presenter.getGroupData(map);
        }else{
            presenter.getData(map);
        }
    }
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getData(List<CheckListBean.DataBean> list) {
        // Only equipment mode creates adapter, so the presenter may call this overload only after
        // getData(map).
        adapter.clear();
        adapter.addAll(list);
        loadingLayout.setStatus(0);
    }

    @Override
    public void getData(ScanCodeEquipmentListBean.DataBean data) {
        // Only group mode creates checkGroupAdapter, so this overload must follow
        // getGroupData(map).
        checkGroupAdapter.clear();
        checkGroupAdapter.addAll(data.getCheckList());
        loadingLayout.setStatus(0);
    }

    @Override
    public void onError() {
        // Rows already shown stay in place. Only the status changes, which lets the user trigger
        // onReload.
        loadingLayout.setStatus(3);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_item_detail;
    }
}
