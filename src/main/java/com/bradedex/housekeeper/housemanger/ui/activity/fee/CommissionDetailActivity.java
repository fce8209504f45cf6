/*
 * Lists the current user's commission breakdown entries page by page, with pull-to-refresh and
 * load-more, and shows the remaining commission above the list. initView binds views and
 * listeners, builds the adapter over mList and fetches page 1. onRefresh, onLoadMore and onReload
 * only adjust mPage and lastPage, clearing mList where needed, before calling getMessageList. Its
 * callback replaces or appends rows and decides from the page size whether more pages exist. On
 * failure it rolls mPage back to lastPage, so the same page is requested next time.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.CommissionDetailBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalAppCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

/**
 * Files: 分佣明细
 */
public class CommissionDetailActivity extends BaseActivity implements OnRefreshListener, LoadingLayout.OnReloadListener, OnLoadMoreListener {

    RecyclerView rv_msg_list;
    LoadingLayout loadLayout;
    SmartRefreshLayout scrollView;
    TextView tvMoney;
    private BaseQuickAdapter adapter;
    /**
     * Shared by reference with the adapter; every path changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<CommissionDetailBean.ListDataBean> mList = new ArrayList<>();
    private int mPage = 1;// 当前页
    /**
     * Page to restore if the current request fails.
     */
    private int lastPage = 1;// 上一页

    @Override
    public void onReload(View v) {
        // When offline, only a toast is shown and the paging state is left untouched.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(mContext, "网络中断，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        } else {
            loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        }
        // Reload starts over from page 1 with an emptied list, so a failure here leaves lastPage
        // at 1.
        lastPage = 1;
        mPage = 1;
        mList.clear();
        getMessageList();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The argument is a delay in milliseconds for closing the load-more indicator; the
        // response callback also closes it when it arrives.
        refreshLayout.finishLoadMore(1000);
        // Example: after page 2 is shown, lastPage becomes 2 and mPage becomes 3; if page 3 fails,
        // onError sets mPage back to 2, so the next load-more asks for page 3 again.
        lastPage = mPage;
        mPage += 1;
        getMessageList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(1000);
        // Refresh remembers the page shown so far and clears rows at once; if the request fails,
        // mPage returns to that page while the list stays empty and the error layout is shown.
        lastPage = mPage;
        mPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getMessageList();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_commission_detail;
    }

    @Override
    protected void initView() {
        rv_msg_list = (RecyclerView) findViewById(R.id.rv_msg_list);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        scrollView = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        setTitle("分佣明细");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        scrollView.setOnRefreshListener(this);
        scrollView.setOnLoadMoreListener(this);
        initAdapter();
        getMessageList();
    }

    private void initAdapter() {
        rv_msg_list.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the creator name, the time and the formatted money amount prefixed with
        // the currency sign.
        adapter = new BaseQuickAdapter<CommissionDetailBean.ListDataBean, BaseViewHolder>(R.layout.item_commission_detail, mList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, CommissionDetailBean.ListDataBean item) {
                helper.setText(R.id.tv_name, item.createName)
                        .setText(R.id.tv_time, item.times)
                        .setText(R.id.tv_money, "￥" + MathUtil.formatNumber(item.money));
            }
        };
        rv_msg_list.setAdapter(adapter);
        // Lets the empty view appear even when the adapter has a header.
        adapter.setHeaderAndEmpty(true);
    }

    private void getMessageList() {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("userId", userInfo.getUserId());
        sortedMap.put("projectId", userInfo.getLeftOrgId());
        // Page size is 20, the same number the success handler compares against to detect the last
        // page.
        sortedMap.put("pageInfo", CommonlyUtils.pageInfo(mPage, 20, false));
        OkGo.<CommissionDetailBean>post(UrlConfig.getBuilding() + "withdrawController/activityBreakdown")
                .headers("signature", UiUtils.getAppSign(sortedMap))
                .params(sortedMap)
                .execute(new GlobalAppCallBack<CommissionDetailBean>(mContext, CommissionDetailBean.class, false) {
                    @Override
                    public void onSuccess(CommissionDetailBean result) {
                        // A null result or null listData counts as no data: rows are cleared and
                        // further loading is disabled.
                        if (null != result && null != result.listData) {
                            List<CommissionDetailBean.ListDataBean> list = result.listData;
                            // Page 1 replaces the list; later pages append to it.
                            if (mPage == 1) {
                                mList.clear();
                            }
                            if (list != null) {
                                mList.addAll(list);
                            }
                            adapter.notifyDataSetChanged();
                            // A short page marks the end. For example, 13 rows on page 3 disable
                            // load-more, while a full 20 keeps it enabled even if the next page
                            // turns out empty.
                            if (result.listData.size() < 20) {
                                scrollView.finishRefresh();
                                scrollView.finishLoadMore(true);
                                scrollView.setNoMoreData(true);
                            } else {
                                scrollView.finishRefresh();
                                scrollView.finishLoadMore(true);
                                scrollView.setNoMoreData(false);
                            }
                        } else {
                            mList.clear();
                            adapter.notifyDataSetChanged();
                            scrollView.finishRefresh();
                            scrollView.finishLoadMore(true);
                            scrollView.setNoMoreData(true);
                        }
                        // The remaining commission comes from the same response and is updated
                        // even when listData is null.
                        if (null != result) {
                            tvMoney.setText("￥" + MathUtil.formatNumber(result.remainingCommission));
                        }
                        loadLayout.setStatus(0);
                        // The empty view is attached only after a successful empty response, not
                        // during setup.
                        if (mList.isEmpty()) {
                            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.income_empty_view, null);
                            adapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onError(String processedCode, String errorMessage) {
                        super.onError(processedCode, errorMessage);
                        scrollView.finishRefresh();
                        scrollView.finishLoadMore(false);
                        // Undo the increment or reset made by onLoadMore or onRefresh so the
                        // failed page is requested again; the error layout is set only when
                        // nothing has loaded.
                        mPage = lastPage;
                        if (mList.isEmpty()) loadLayout.setStatus(2);
                    }
                });

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
