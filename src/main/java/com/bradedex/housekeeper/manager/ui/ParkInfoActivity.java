/*
 * Shows the parking spaces belonging to one house. startActivity packs the housesCode and isEdit
 * extras, and initView sets up the list before asking the presenter for the park list with a
 * progress dialog shown. getParkListNext hides the dialog, replaces the rows and sets the loading
 * status from the row count, while getParkListError hides the dialog and shows the message.
 * onReload sends the same request again, and the delete callbacks do nothing.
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

public class ParkInfoActivity extends BaseActivity<AssetsConstract.View, AssetsPresenter> implements AssetsConstract.View, LoadingLayout.OnReloadListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    private BaseQuickAdapter<OwnerAssetsBean, BaseViewHolder> ownerAdapter;
    /**
     * Read from the "isEdit" extra, which defaults to false when absent.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public AssetsPresenter initPresenter() {
        return new AssetsPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_park_info;
    }

    /**
     * The extra keys here must match the ones read in initView and onReload.
     */
    public static void startActivity(Activity mContext, String housesCode, boolean isEdit) {
        Intent intent = new Intent(mContext, ParkInfoActivity.class);
        intent.putExtra("housesCode", housesCode);
        intent.putExtra("isEdit", isEdit);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle("车位信息");
        showBackwardViewIco(R.drawable.back_image);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // Each row shows the regional organization, the project organization and the parking
        // number.
        ownerAdapter = new BaseQuickAdapter<OwnerAssetsBean, BaseViewHolder>(R.layout.list_item_park_info) {

            @Override
            protected void convert(BaseViewHolder helper, OwnerAssetsBean item) {
                TextView companyName = helper.itemView.findViewById(R.id.companyName);
                TextView project = helper.itemView.findViewById(R.id.project);
                TextView parkNumber = helper.itemView.findViewById(R.id.parkNumber);
                companyName.setText(item.getRegionalOrganizationName());
                project.setText(item.getProjectOrganizationName());
                parkNumber.setText(item.getParkingNumber());
            }
        };
        // The adapter is attached before the request so that getParkListNext has something to
        // fill.
        recycler.setLayoutManager(new LinearLayoutManager(ParkInfoActivity.this));
        recycler.setAdapter(ownerAdapter);
        Map<String, String> map = new HashMap<>();
        // onReload sends this same body.
        map.put("type", "2");
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        UIUtils.showLoadingProgressDialog(ParkInfoActivity.this, "加载中");
        // The house code is read from the intent on every request; getStringExtra returns null if
        // the extra is missing.
        presenter.getParkList(getIntent().getStringExtra("housesCode"), HttpUtils.generateRequestBody(map));

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }


    @Override
    public void getParkListNext(List<OwnerAssetsBean> bean) {
        UIUtils.cancelProgressDialog();
        // setNewData replaces any earlier rows; the status becomes 0 when rows exist and 1 when
        // the list is empty.
        ownerAdapter.setNewData(bean);
        loadLayout.setStatus(ownerAdapter.getData().size() > 0 ? 0 : 1);
    }

    @Override
    public void getParkListError(String msg) {
        UIUtils.cancelProgressDialog();
        // The loading layout switches to the error status so the user can reload.
        loadLayout.setStatus(2);
        ToastUtil.toast(this, msg);
    }

    @Override
    public void deleteNext() {

    }

    @Override
    public void deleteError(String msg) {

    }

    @Override
    public void onReload(View v) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        UIUtils.showLoadingProgressDialog(ParkInfoActivity.this, "加载中");
        // Repeats initView's request with the same house code and body.
        presenter.getParkList(getIntent().getStringExtra("housesCode"), HttpUtils.generateRequestBody(map));
    }
}
