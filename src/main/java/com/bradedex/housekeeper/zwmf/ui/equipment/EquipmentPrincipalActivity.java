/*
 * Lets the user pick one equipment principal for a project and returns the choice to the caller.
 * startActivity launches the screen for a result with the projectId. initView requests the list
 * from the presenter, which answers through getEquipmentPrincipalList or onError. Tapping a row
 * makes it the only chosen entry and enables the confirm button. Confirming puts the chosen
 * DataBean under ZWMF_TYPE_RESULT_DATA with RESULT_OK and finishes.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.zwmf.adapter.EquipmentPrincipalAdapter;
import com.bradedex.housekeeper.zwmf.bean.EquipmentPrincipalBean;
import com.bradedex.housekeeper.zwmf.contract.EquipmentPrincipalContract;
import com.bradedex.housekeeper.zwmf.presenter.EquipmentPrincipalPresenter;

import java.util.List;

public class EquipmentPrincipalActivity extends BaseActivity<EquipmentPrincipalContract.DataView, EquipmentPrincipalPresenter> implements EquipmentPrincipalContract.DataView {
    /**
     * Extra key the caller reads to get the chosen DataBean from the result Intent.
     */
    public static final String ZWMF_TYPE_RESULT_DATA = "ZWMF_TYPE_RESULT_DATA";
    public static final String REQUESTCODE = "REQUESTCODE";
    public static final String TYPE = "TYPE";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @Override
    public EquipmentPrincipalPresenter initPresenter() {
        return new EquipmentPrincipalPresenter(this);
    }

    EquipmentPrincipalAdapter adapter;
    private String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.back_image);
        projectId = getIntent().getStringExtra("projectId");
        setTitle("设备负责人");
        // 4: loading
        loadingLayout.setStatus(4);
        // Retry repeats the same request for the project read from the Intent.
        loadingLayout.setOnReloadListener(v -> presenter.getEquipmentPrincipalList(projectId));
        LinearLayoutManager linearLayoutManagerInfo = new LinearLayoutManager(this);
        linearLayoutManagerInfo.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManagerInfo);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new EquipmentPrincipalAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // Clears every flag before setting the tapped one, which keeps at most one entry
            // chosen.
            for (EquipmentPrincipalBean.DataBean dataBean : adapter.getAllData()) {
                dataBean.setChoose(false);
            }
            EquipmentPrincipalBean.DataBean item = (EquipmentPrincipalBean.DataBean) adapter.getItem(position);
            item.setChoose(true);
            adapter.notifyDataSetChanged();
            tvConfirm.setEnabled(true);
        });
        presenter.getEquipmentPrincipalList(projectId);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_single_choice;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        EquipmentPrincipalBean.DataBean item = null;
        for (EquipmentPrincipalBean.DataBean dataBean : adapter.getAllData()) {
            // With the single-choice rule only one entry matches; if several did, the last one in
            // list order would win.
            if (dataBean.isChoose()) item = dataBean;
        }
        if (item == null) {
            onShowToast("请选择后再确定");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(ZWMF_TYPE_RESULT_DATA, item);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 成功
     *
     * @param data
     */
    @Override
    public void getEquipmentPrincipalList(List<EquipmentPrincipalBean.DataBean> data) {
        adapter.clear();
        adapter.addAll(data);
        adapter.notifyDataSetChanged();
        // 0: content shown
        loadingLayout.setStatus(0);
    }


    @Override
    public void onError() {
        loadingLayout.setStatus(3);
    }


    /**
     * The request code is both put in the Intent and used for startActivityForResult, so the
     * caller can match the result to this launch.
     */
    public static void startActivity(Activity activity, String projectId, int requestCode) {
        Intent intent = new Intent(activity, EquipmentPrincipalActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra(REQUESTCODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }
}
