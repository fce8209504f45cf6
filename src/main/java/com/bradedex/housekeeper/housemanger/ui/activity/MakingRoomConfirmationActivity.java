/*
 * 3-0-3 handover (交房) confirmation: the houses of the current project due to be handed over
 * (house number, owner, state "Y" handed over / "N" waiting), searchable by house number. Tapping
 * a waiting row shows the owner and, on "确认交房", sends handConfirm for it; the list then
 * reloads. The project switch opens the firm/project picker.
 */
package com.bradedex.housekeeper.housemanger.ui.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.IdVerificationBean;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.ApiCallback;
import com.bradedex.housekeeper.housemanger.http.HousingManager;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.IdVerificationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

public class MakingRoomConfirmationActivity extends BaseActivity implements IdVerificationView, View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private final List<IdVerificationBean.WanwanBean> listBeans = new ArrayList<>();
    private BaseQuickAdapter<IdVerificationBean.WanwanBean, BaseViewHolder> adapter;
    private LoadingLayout loadLayout;
    private SmartRefreshLayout smartLayout;
    private EditText edSearch;
    private TextView txProjectSwitch;
    private String projectId;
    private String key = "";
    private int page = 1;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dd_verification;
    }

    @Override
    protected void initView() {
        setTitleVisibility(false);
        loadLayout = (LoadingLayout) findViewById(R.id.idVerification_loadLayout);
        smartLayout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        edSearch = (EditText) findViewById(R.id.ed_tx_verification_search);
        txProjectSwitch = (TextView) findViewById(R.id.tx_project_switch);
        RecyclerView list = (RecyclerView) findViewById(R.id.verification_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<IdVerificationBean.WanwanBean, BaseViewHolder>(R.layout.item_verification_list, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, IdVerificationBean.WanwanBean item) {
                ((TextView) helper.itemView.findViewById(R.id.tx_verification_name))
                        .setText("房号：" + item.getHouseNum() + "  " + item.getOwnerName());
                helper.itemView.findViewById(R.id.tx_verification_look).setVisibility(View.GONE);
                TextView review = (TextView) helper.itemView.findViewById(R.id.tx_verification_review);
                boolean done = "Y".equals(item.getStatus());
                review.setText(done ? "已交房" : "待交房");
                review.setBackground(getResources().getDrawable(done ? R.drawable.shape_verification_btn_no_review
                        : R.drawable.shape_verification_btn_review));
            }
        };
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
        findViewById(R.id.tx_verification_search).setOnClickListener(this);
        findViewById(R.id.image_back).setOnClickListener(this);
        txProjectSwitch.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        projectId = CommonlyUtils.getUserInfo(this).getLeftOrgId();
        txProjectSwitch.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
        reload();
    }

    private void reload() {
        page = 1;
        listBeans.clear();
        adapter.notifyDataSetChanged();
        load();
    }

    private void load() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectId", projectId);
        map.put("houseNum", key);
        map.put("pageInfo", CommonlyUtils.pageInfo(page));
        map.put("token", AppKeyConfig.getInspectionRoomKey(this));
        showLoading();
        HousingManager.get().addSubscription(HousingManager.get().getApiStores().getIsHandList(map, SignHousing.createSign(map)),
                new ApiCallback<HousingResult<IdVerificationBean>>() {
                    @Override
                    public void onSuccess(HousingResult<IdVerificationBean> model) {
                        hideLoading();
                        onAuList(model.getData() == null ? null : model.getData().getListData());
                    }

                    @Override
                    public void onFailure(HousingResult model) {
                        hideLoading();
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.showShort(model.getErrmsg());
                        smartLayout.finishRefresh();
                        smartLayout.finishLoadMore();
                        loadLayout.setStatus(listBeans.isEmpty() ? 2 : 0);
                    }
                });
    }

    @Override
    public void onAuList(List<IdVerificationBean.WanwanBean> wanwanBeans) {
        if (wanwanBeans != null) {
            listBeans.addAll(wanwanBeans);
        }
        adapter.notifyDataSetChanged();
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();
        loadLayout.setStatus(listBeans.isEmpty() ? 1 : 0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final IdVerificationBean.WanwanBean item = listBeans.get(position);
        if ("Y".equals(item.getStatus())) {
            ToastUtils.showShort("该房屋已交房");
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("交房确认")
                .setMessage("房号：" + item.getHouseNum() + "\n姓名：" + item.getOwnerName()
                        + "\n电话：" + item.getOwnerPhone())
                .setNegativeButton("取消", null)
                .setPositiveButton("确认交房", (dialog, which) -> check(item.getId()))
                .show();
    }

    private void check(String id) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("userId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("token", AppKeyConfig.getInspectionRoomKey(this));
        showLoading();
        HousingManager.get().addSubscription(HousingManager.get().getApiStores().getHandConfirm(map, SignHousing.createSign(map)),
                new ApiCallback<HousingResult<HousingResult>>() {
                    @Override
                    public void onSuccess(HousingResult<HousingResult> model) {
                        hideLoading();
                        ToastUtils.showShort("交房成功");
                        reload();
                    }

                    @Override
                    public void onFailure(HousingResult model) {
                        hideLoading();
                        ToastUtils.showShort(model.getErrmsg());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tx_verification_search) {
            key = edSearch.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                ToastUtils.showShort("请输入要查询的房号");
                return;
            }
            reload();
        } else if (v.getId() == R.id.image_back) {
            finish();
        } else if (v.getId() == R.id.tx_project_switch) {
            if (NetWorksUtils.isConnected(this)) {
                Intent intent = new Intent();
                intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "4");
                startActivity(intent);
            } else {
                ToastUtils.showShort(R.string.net_error);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reload();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        load();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }
}
