/*
 * Shows the VIP service history of one house in pages of 20 and opens a record's detail when it is
 * tapped. The house code comes from the launch intent, and loadingData sends it with pageNumber to
 * the presenter, which answers through getHistoryListNext or getHistoryListError. Page 1 replaces
 * the rows and later pages append to them. The loading layout status follows the row count.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.VipServiceBean;
import com.bradedex.housekeeper.manager.constract.VipServiceHistoryListConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.VipServiceHistoryListPresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * vip服务历史记录列表
 */
public class VipSerViceHistoryActivity extends BaseActivity<VipServiceHistoryListConstract.View, VipServiceHistoryListPresenter> implements VipServiceHistoryListConstract.View, LoadingLayout.OnReloadListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set once in initView from the "housesCode" extra and sent with every request.
     */
    private String housesCode;
    private BaseQuickAdapter<VipServiceBean, BaseViewHolder> adapter;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Page sent by loadingData. Load more raises it and refresh sets it back to 1.
     */
    private int pageNumber = 1;
    @BindView(R.id.loading)
    LoadingLayout loading;


    public static void onstartActivity(Activity activity, String housesCode) {
        Intent intent = new Intent(activity, VipSerViceHistoryActivity.class);
        intent.putExtra("housesCode", housesCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public VipServiceHistoryListPresenter initPresenter() {
        return new VipServiceHistoryListPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("历史服务");
        showBackwardViewIco(R.drawable.back_image);
        housesCode = getIntent().getStringExtra("housesCode");
        // Status 4 is set before the first request; the result callback replaces it.
        loading.setStatus(4);
        loading.setOnReloadListener(this);
        adapter = new BaseQuickAdapter<VipServiceBean, BaseViewHolder>(R.layout.list_item_vip_history) {
            @Override
            protected void convert(BaseViewHolder helper, VipServiceBean item) {

                TextView time = helper.itemView.findViewById(R.id.time);
                TextView houseName = helper.itemView.findViewById(R.id.houseName);
                TextView serviceName = helper.itemView.findViewById(R.id.serviceName);
                time.setText(item.getServeTime());
                // Shows the server's name after the 服务人： label.
                serviceName.setText("服务人：" + item.getServeUserName());
                // The house line joins organization, building and house name with two spaces
                // between them.
                houseName.setText(item.getProjectOrganizationName() + "  " + item.getBuidingName() + "  " + item.getHousesName());


            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the record id as a string made by concatenation.
                VipServiceDetailActivity.onstartActivity(VipSerViceHistoryActivity.this,((VipServiceBean) adapter.getItem(position)).getId()+"");

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        initListener();
        // Requests the first page, with pageNumber still 1.
        loadingData();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_ser_vice_history;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getHistoryListNext(HttpResultPageBean<VipServiceBean> httpResultPageBean) {
        // The dialog and both spinners are closed first, so they end even on the early return
        // below.
        UIUtils.cancelProgressDialog();
        smart.finishRefresh();
        smart.finishLoadMore();
        if (httpResultPageBean != null && httpResultPageBean.getPageBean() != null) {
            Log.i("pageLog", httpResultPageBean.getPageBean().getPageNum() + "和" + pageNumber);
            // This branch means the request went past the last page. For example, if pages is 2
            // and pageNumber is 3, nothing is added. On page 1 it means there is no history, so
            // the rows are cleared.
            if (httpResultPageBean.getPageBean().getPages() < pageNumber) {
                //没有下一页了
                if (pageNumber == 1) {
                    adapter.setNewData(null);
                }
                loading.setStatus(adapter.getData().size() <= 0 ? 1 : 0);
                return;
            } else {
                if (pageNumber == 1) {
                    adapter.setNewData(httpResultPageBean.getPageBean().getList());
                } else {
                    adapter.addData(httpResultPageBean.getPageBean().getList());
                }


            }
        } else if (pageNumber == 1) {
            // A missing body or page bean empties the list only on page 1. On later pages the
            // shown rows are kept.
            adapter.setNewData(null);
        }
        // Status 1 when no rows remain, 0 otherwise.
        loading.setStatus(adapter.getData().size() <= 0 ? 1 : 0);

    }

    @Override
    public void getHistoryListError(String error) {
        // Errors close the dialog and both spinners and show the message; the loading status and
        // the rows stay as they were, and a failed load more's page is asked for again next time.
        UIUtils.cancelProgressDialog();
        smart.finishRefresh();
        smart.finishLoadMore();
        if (pageNumber > 1) {
            pageNumber--;
        }
        ToastUtil.toast(this, error);
    }

    private void initListener() {
        // Load more raises pageNumber before requesting, and refresh goes back to page 1. Both go
        // through loadingData.
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNumber++;
                loadingData();
            }
        });
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                loadingData();
            }
        });
    }

    private void loadingData() {
        // Each request shows a progress dialog, which either callback closes.
        UIUtils.showLoadingProgressDialog(this, "加载中");
        Map<String, String> map = new HashMap<>();
        map.put("housesCode", housesCode);
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "20");
        presenter.getHistoryList(HttpUtils.generateRequestBody(map));
    }

    @Override
    public void onReload(View v) {
        // Sends page 1 with the same house code and page size as loadingData, using its own map.
        // pageNumber itself is left unchanged.
        UIUtils.showLoadingProgressDialog(this, "加载中");
        Map<String, String> map = new HashMap<>();
        map.put("housesCode", housesCode);
        map.put("pageNumber",  "1");
        map.put("pageSize", "20");
        presenter.getHistoryList(HttpUtils.generateRequestBody(map));
    }
}
