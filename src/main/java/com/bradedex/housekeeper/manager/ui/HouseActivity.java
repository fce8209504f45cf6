/*
 * Lists the houses tied to a house code passed in the intent, showing city, project, house and
 * owner name on each row. initView builds the adapter and sends one request to the presenter.
 * getParkListNext fills the list and picks the load status, and onReload repeats the same request.
 * The contract's delete callbacks are present but do nothing here.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.OwnerAssetsBean;
import com.bradedex.housekeeper.manager.constract.AssetsConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.AssetsPresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 其他房屋
 */

public class HouseActivity extends BaseActivity<AssetsConstract.View, AssetsPresenter>
        implements AssetsConstract.View, LoadingLayout.OnReloadListener {
    /**
     * Created in initView before the request, so getParkListNext always has an adapter to fill.
     */
    private BaseQuickAdapter<OwnerAssetsBean, BaseViewHolder> ownerAdapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_park_info;
    }

    @Override
    public AssetsPresenter initPresenter() {
        return new AssetsPresenter(this);
    }

    /**
     * Only the house code is passed. initView and onReload read it back from the intent on each
     * request.
     */
    public static void startActivity(Activity activity, String housesCode) {
        Intent intent = new Intent(activity, HouseActivity.class);
        intent.putExtra("housesCode", housesCode);
        activity.startActivity(intent);
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;

    @Override
    protected void initView() {
        setTitle("其他房屋");
        showBackwardViewIco(R.drawable.back_image);
        // Each row copies four names from OwnerAssetsBean into fixed views of list_item_house.
        ownerAdapter = new BaseQuickAdapter<OwnerAssetsBean, BaseViewHolder>(R.layout.list_item_house) {
            @Override
            protected void convert(final BaseViewHolder baseViewHolder, OwnerAssetsBean ownerAssetsBean) {
                TextView area = baseViewHolder.itemView.findViewById(R.id.area);
                TextView project_name = baseViewHolder.itemView.findViewById(R.id.project_name);
                TextView house = baseViewHolder.itemView.findViewById(R.id.house);
                TextView name = baseViewHolder.itemView.findViewById(R.id.name);

                area.setText(ownerAssetsBean.getCityOrganizationName());
                project_name.setText(ownerAssetsBean.getProjectOrganizationName());
                house.setText(ownerAssetsBean.getHousesName());
                name.setText(ownerAssetsBean.getProprietorName());
            }
        };
        // Status 4 is set before the request and replaced by 0 or 1 in getParkListNext.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(ownerAdapter);

        // The body carries only type "1", and the house code travels as a separate argument to
        // getParkList.
        Map<String, String> rulesMap = new HashMap<>();
        rulesMap.put("type", "1");
        UIUtils.showLoadingProgressDialog(this, "加载中");
        presenter.getParkList(getIntent().getStringExtra("housesCode")
                , HttpUtils.generateRequestBody(rulesMap));
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getParkListNext(List<OwnerAssetsBean> ownerAssetsBeanList) {
        UIUtils.cancelProgressDialog();
        ownerAdapter.setNewData(ownerAssetsBeanList);
        // Status 0 when at least one row came back, 1 for an empty list.
        loadLayout.setStatus(ownerAdapter.getData().size() > 0 ? 0 : 1);
    }

    @Override
    public void getParkListError(String error) {
        // The loading layout switches to the error status so the user can reload.
        UIUtils.cancelProgressDialog();
        loadLayout.setStatus(2);
        ToastUtil.toast(this, error);
    }

    @Override
    public void deleteNext() {

    }

    @Override
    public void deleteError(String error) {

    }

    @Override
    public void onReload(View v) {
        // Mirrors initView's request, so a reload shows status 4 and the dialog again until the
        // response arrives.
        loadLayout.setStatus(4);
        Map<String, String> rulesMap = new HashMap<>();
        rulesMap.put("type", "1");
        UIUtils.showLoadingProgressDialog(this, "加载中");
        presenter.getParkList(getIntent().getStringExtra("housesCode")
                , HttpUtils.generateRequestBody(rulesMap));
    }
}
