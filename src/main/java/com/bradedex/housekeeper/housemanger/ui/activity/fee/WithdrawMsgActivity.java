/*
 * Shows a paged list of withdrawal messages fetched by POST, 20 per page, and opens
 * MyMonthIncomeActivity for a tapped message. initView sets this activity as the listener for the
 * refresh layout and the reload action, then builds the adapter over mList, which every request
 * writes into. onResume, pull-to-refresh and reload all reset to page 1 and clear mList before
 * calling getMessageList, while load-more moves mPage forward. The callback then fills mList,
 * redraws the adapter and tells the refresh layout whether more pages exist. mPage and lastPage
 * together let a failed request roll the page counter back.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.WithdrawMsgBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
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
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

/**
 * @description：提现消息列表
 */


public class WithdrawMsgActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, LoadingLayout.OnReloadListener, OnLoadMoreListener {
    RecyclerView rv_msg_list;
    LoadingLayout loadLayout;
    SmartRefreshLayout scrollView;
    private View mHeaderView;
    private WithdrawMsgActivity mContext;
    private UserInfo userInfo;
    /**
     * Backing list handed to the adapter in initAdapter; it is changed in place and never
     * reassigned, so adapter.notifyDataSetChanged() is enough to redraw after changes.
     */
    private List<WithdrawMsgBean.ListDataBean> mList = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private String year;
    private String month;
    /**
     * Page number sent with the next request, starting at 1.
     */
    private int mPage = 1;
    /**
     * Page that was current before the last refresh or load-more; onError copies it back into
     * mPage when that request fails.
     */
    private int lastPage = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void initView() {

        mContext = this;
        // year and month come from the launching Intent; the request built in getMessageList sends
        // neither.
        year=getIntent().getStringExtra("year");
        month=getIntent().getStringExtra("month");
        setTitle("消息提醒");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        userInfo = CommonlyUtils.getUserInfo(this);
        rv_msg_list = (RecyclerView) findViewById(R.id.rv_msg_list);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        scrollView = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        // Starts in loading status 4 until the first response arrives, when onSuccess sets status
        // 0.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        scrollView.setOnRefreshListener(this);
        scrollView.setOnLoadMoreListener(this);
        // The adapter must exist before onResume calls getMessageList, because the callback calls
        // adapter.notifyDataSetChanged().
        initAdapter();

    }

    private void initAdapter() {
        rv_msg_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<WithdrawMsgBean.ListDataBean, BaseViewHolder>(R.layout.item_withdraw_msg, mList) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawMsgBean.ListDataBean bean) {
                TextView tv_time=helper.getView(R.id.tv_time);
                TextView tv_title=helper.getView(R.id.tv_title);
                tv_time.setText(bean.createTime);
                tv_title.setText(bean.msg);
                // Title color depends on msgStatus: the string "1" gives color_3333, and any other
                // value gives color_9999.
                if(bean.msgStatus.equals("1")){
                    tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.color_3333));
                }else{
                    tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.color_9999));
                }
            }
        };
        rv_msg_list.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.line), 1));
        // Lets a header and the empty view show at the same time when the list is empty.
        adapter.setHeaderAndEmpty(true);
        rv_msg_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }



    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one after initView, so the
        // list is always fetched again from page 1.
        mPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getMessageList();
    }

    /**
     * 消息提醒列表
     */
    private void getMessageList() {
        // The same parameter map is signed into the signature header and sent as the POST
        // parameters, so both are computed from identical values.
        SortedMap params = new TreeMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("projectId", userInfo.getLeftOrgId());
        // Page size 20 here must match the size check in onSuccess that decides whether more pages
        // exist.
        params.put("pageInfo", CommonlyUtils.pageInfo(mPage, 20, false));
        ((PostRequest) ((PostRequest) OkGo.post(UrlConfig.getBuilding() + "withdrawController/getWithdrawMsg")
                .headers("signature", UiUtils.getAppSign(params)))
                .params(params))
                .execute(new GlobalAppCallBack(mContext, WithdrawMsgBean.class, false) {
                    @Override
                    public void onSuccess(Object response) {
                        WithdrawMsgBean result = (WithdrawMsgBean) response;
                        List<WithdrawMsgBean.ListDataBean> listData = result.listData;
                        // A first-page response replaces the list even if the caller already
                        // cleared it; later pages are appended.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        if (listData != null) {
                            mList.addAll(listData);
                        }
                        adapter.notifyDataSetChanged();
                        // A short or missing page ends paging: 13 items means no more data, while
                        // exactly 20 leaves load-more on, and the next page may come back empty.
                        if (listData == null || listData.size() < 20) {
                            scrollView.finishRefresh();
                            scrollView.finishLoadMore(true);
                            scrollView.setNoMoreData(true);
                        } else {
                            scrollView.finishRefresh();
                            scrollView.finishLoadMore(true);
                            scrollView.setNoMoreData(false);
                        }
                        loadLayout.setStatus(0);
                        // The empty view is installed only after a successful load finds nothing
                        // to show.
                        if (mList.isEmpty()) {
                            View mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.income_empty_view, null);
                            adapter.setEmptyView(mEmptyView);
                        }

                    }

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        scrollView.finishRefresh();
                        scrollView.finishLoadMore(false);
                        // Rolls back the page counter. On page 2, a load-more sets mPage to 3, and
                        // a failure sets it back to 2, so the next load-more asks for page 3
                        // again.
                        mPage = mList.isEmpty() ? 1 : lastPage;
                        // Error status 2 replaces the list only when it is empty, so items already
                        // shown stay visible after a failed load-more.
                        if (mList.isEmpty()) {
                            loadLayout.setStatus(2);
                        }
                    }
                });
    }




    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mList directly, which stays correct only while no header view is added
        // to the adapter.
        WithdrawMsgBean.ListDataBean listDataBean = mList.get(position);
        Intent mIntent = new Intent(this, MyMonthIncomeActivity.class);
        mIntent.putExtra("orderId", listDataBean.orderId);
        mIntent.putExtra("msgId",listDataBean.msgId);
        mIntent.putExtra("year",listDataBean.year);
        mIntent.putExtra("month",listDataBean.month);
        startActivity(mIntent);
    }

    @Override
    public void onReload(View v) {
        // Without a connection the reload is skipped with a toast, and the layout keeps its
        // current status.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(mContext, "网络中断，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        lastPage = 1;
        mPage = 1;
        mList.clear();
        getMessageList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The indicator closes after 1000 ms even if the request is still pending; onSuccess and
        // onError also close it.
        refreshlayout.finishRefresh(1000);
        lastPage = mPage;
        mPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadMore(1000);
        // lastPage keeps the current page so onError can restore it, and mPage moves to the next
        // page.
        lastPage = mPage;
        mPage = lastPage + 1;
        getMessageList();
    }
}
