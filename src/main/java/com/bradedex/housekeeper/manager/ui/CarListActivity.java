/*
 * Lists the cars attached to a house, fetched through AssetsPresenter, and lets the user add or
 * remove cars when the screen is opened in edit mode. Intent extras read in initView fix the house
 * code, name, id and edit flag. Every reload path clears the adapter and asks the presenter for
 * the park list with a body holding type "0": resume, pull-to-refresh, the loading layout's retry
 * and a successful delete. The presenter answers through getParkListNext or the error callbacks,
 * which close the progress dialog. Row buttons either hand a car to AddCarActivity as a sticky
 * EventBus post or ask the presenter to delete it.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.bradedex.com.library.widget.CircleImageView;

public class CarListActivity extends BaseActivity<AssetsConstract.View,AssetsPresenter> implements AssetsConstract.View, OnRefreshListener, LoadingLayout.OnReloadListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    /**
     * Holds the cars flattened from every returned asset. Its data list is cleared before each
     * fetch, so results never pile up across reloads.
     */
    private BaseQuickAdapter<OwnerAssetsBean.CarListBean, BaseViewHolder> ownerAdapter;
    private String housesCode;
    private String houseName;
    private String housesId;
    /**
     * Controls both the add button and each row's two action icons. It is false when the extra is
     * missing.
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

    /**
     * The extra keys written here must match the ones read in initView. edit decides whether the
     * add and delete controls are shown.
     */
    public static void startActivity(Activity context, String housesCode,String houseName, String housesId,boolean edit) {
        Intent intent = new Intent(context, CarListActivity.class);
        intent.putExtra("housesCode", housesCode);
        intent.putExtra("houseName", houseName);
        intent.putExtra("housesId", housesId);
        intent.putExtra("isEdit",edit );
        context.startActivity(intent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onRefrsh(EventBusBean bean) {
        if ("refrsh".equals(bean.getEventType())) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ownerAdapter and housesCode are assigned only in initView, so this assumes initView has
        // already run. onResume also fires when the user comes back from AddCarActivity, so the
        // list is fetched again there.
        ownerAdapter.getData().clear();
        ownerAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        UIUtils.showLoadingProgressDialog(this, "加载中");
        // 4: loading state
        loadLayout.setStatus(4);
        presenter.getParkList(housesCode, HttpUtils.generateRequestBody(map));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView. All sticky events are dropped as well, including
        // any "car" event posted from a row, so no later subscriber receives it.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_car_list;
    }

    @Override
    protected void initView() {
        setTitle("车辆管理");
        showBackwardViewIco(R.drawable.back_image);
        // The unregister in onDestroy must stay paired with this registration.
        EventBus.getDefault().register(this);
        loadLayout.setOnReloadListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        housesCode = getIntent().getStringExtra("housesCode");
        houseName = getIntent().getStringExtra("houseName");
        housesId = getIntent().getStringExtra("housesId");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // INVISIBLE rather than GONE keeps the button's layout space when the screen is view-only.
        submit.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        ownerAdapter = new BaseQuickAdapter<OwnerAssetsBean.CarListBean, BaseViewHolder>(R.layout.list_item_car) {
            @Override
            protected void convert(BaseViewHolder helper, final OwnerAssetsBean.CarListBean item) {
                TextView area = helper.itemView.findViewById(R.id.area);
                TextView name = helper.itemView.findViewById(R.id.name);
                ImageView sendMessage = helper.itemView.findViewById(R.id.sendMessage);
                ImageView call = helper.itemView.findViewById(R.id.call);
                // Row views are recycled, so edit mode is applied again on every bind.
                sendMessage.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
                call.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
                CircleImageView circleImageView = helper.itemView.findViewById(R.id.circleImageView);
                name.setText(item.getLicensePlate());
                if (!TextUtils.isEmpty(item.getPicture()))
                    Glide.with(CarListActivity.this).load(item.getPicture()).into(circleImageView);
                sendMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A sticky post lets a subscriber that registers after this call still
                        // receive the car. The last argument opens AddCarActivity in non-edit
                        // mode.
                        EventBusBean bean = new EventBusBean("car", item);
                        EventBus.getDefault().postSticky(bean);
                        Log.i("wjx", bean.getEventType());
                        // The project name was copied onto the car in getParkListNext. The numeric
                        // house id becomes a string through concatenation with "".
                        AddCarActivity.startActivity(CarListActivity.this, housesCode, item.getProjectName(), item.getHousesId() + "", false);
                    }
                });
                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.showLoadingProgressDialog(CarListActivity.this, "加载中");
                        // The dialog opened here is closed either by deleteError or by the
                        // getParkListNext that follows deleteNext.
                        presenter.delete(item.getCarId() + "");
                    }
                });
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(ownerAdapter);

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @OnClick({R.id.submit})
    public void onViewClicked() {
        // Unlike the row handler, no car is posted here, and edit is passed as true.
        AddCarActivity.startActivity(this, housesCode, houseName, housesId, true);
    }

    @Override
    public void getParkListNext(List<OwnerAssetsBean> billBeans) {
        UIUtils.cancelProgressDialog();
        ownerAdapter.getData().clear();
        // Each asset carries its own car list. Cars are tagged with their asset's houses name, so
        // a row can pass it on as the project name. Assets whose car list is null are skipped. For
        // example, two assets holding 2 cars and 0 cars give 2 rows and status 0. Assets with no
        // cars at all give status 1.
        for (OwnerAssetsBean bean : billBeans) {
            if (bean.getCarList() != null) {

                for (OwnerAssetsBean.CarListBean car : bean.getCarList()) {
                    car.setProjectName(bean.getHousesName());
                }

                ownerAdapter.addData(bean.getCarList());
            }
        }
        // 0: content shown, 1: empty state
        loadLayout.setStatus(ownerAdapter.getData().size() > 0 ? 0 : 1);
    }

    @Override
    public void getParkListError(String responseThrowable) {
        UIUtils.cancelProgressDialog();
        // The loading layout switches to the error status so the user can reload. The adapter
        // stays cleared from the call that started the fetch.
        loadLayout.setStatus(2);
        ToastUtil.toast(this, responseThrowable);
    }

    @Override
    public void deleteNext() {
        ToastUtil.toast(this, "删除成功");
        // No dialog is opened here because the one shown by the row's delete click is still up.
        // getParkListNext closes it when the new list arrives.
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        ownerAdapter.getData().clear();
        ownerAdapter.notifyDataSetChanged();
        presenter.getParkList(housesCode, HttpUtils.generateRequestBody(map));

    }

    @Override
    public void deleteError(String responseThrowable) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, responseThrowable);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Sends the same request as onResume but leaves the loading layout status unchanged.
        refreshLayout.finishRefresh();
        ownerAdapter.getData().clear();
        ownerAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        UIUtils.showLoadingProgressDialog(this, "加载中");
        presenter.getParkList(housesCode, HttpUtils.generateRequestBody(map));
    }

    @Override
    public void onReload(View v) {
        ownerAdapter.getData().clear();
        ownerAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        UIUtils.showLoadingProgressDialog(this, "加载中");
        // Unlike onRefresh, this switches the retry screen back to the loading view before
        // fetching.
        loadLayout.setStatus(4);
        presenter.getParkList(housesCode, HttpUtils.generateRequestBody(map));
    }
}
