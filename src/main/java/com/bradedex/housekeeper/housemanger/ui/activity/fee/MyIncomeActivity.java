/*
 * Shows a month's commission records as a paged list, with a flipping banner above it that shows
 * the remaining commission pool and is re-fetched every ten seconds while the screen is in front.
 * onResume resets to page 1 and starts both requests. The refresh, load-more and reload callbacks
 * adjust mPage and lastPage and call getMessageList, whose callback merges the page into mList,
 * closes the SmartRefreshLayout indicators and decides whether more pages exist.
 * getRemainingCommission shows or hides llTop, builds or updates the ViewFlipper pages and starts
 * MyCount, whose onFinish calls getRemainingCommission again; onPause cancels that timer to end
 * the loop.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.MoneyBean;
import com.bradedex.housekeeper.housemanger.bean.MyIncomeBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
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
import www.jinke.com.library.Config.GlobalAppCallBack2;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

public class MyIncomeActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, LoadingLayout.OnReloadListener, OnLoadMoreListener {


    RecyclerView rv_msg_list;
    
    LoadingLayout loadLayout;
    SmartRefreshLayout scrollView;
    private MyIncomeActivity mContext;
    private BaseQuickAdapter adapter;
    /**
     * Page number sent in the next list request, starting at 1; each page holds 20 records.
     */
    private int mPage = 1;
    /**
     * Page to fall back to when a request fails, so a failed load-more does not skip a page.
     */
    private int lastPage = 1;
    private String year;
    private String month;
    private List<MyIncomeBean.ListDataBean> mList = new ArrayList<>();
    private UserInfo userInfo;
    private LinearLayout llTop;
    private ViewFlipper viewFlipper;
    /**
     * Text views of the two banner pages; null until bindVf first runs, which tells the
     * remaining-commission callback whether to inflate the pages or only update their text.
     */
    TextView tv;
    TextView tv1;
    /**
     * Ten-second timer that drives the remaining-commission polling: created in initView, started
     * after each successful fetch with a positive amount, and cancelled in onPause.
     */
    private MyCount myCount;
    /**
     * Header row, added to the adapter once and kept so that later responses do not add it again.
     */
    private View mHeaderView;
    /**
     * True between onPause and onResume, so a late remaining-commission response does not
     * restart the timer.
     */
    private boolean isPaused;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void initView() {
        mContext = this;
        // year and month come from the launching Intent and are sent with every list request.
        year = getIntent().getStringExtra("year");
        month = getIntent().getStringExtra("month");
        setTitle(getIntent().getStringExtra("month") + "月提成明细");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);

        userInfo = CommonlyUtils.getUserInfo(this);
        rv_msg_list = (RecyclerView) findViewById(R.id.rv_msg_list);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        scrollView = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        scrollView.setOnRefreshListener(this);
        scrollView.setOnLoadMoreListener(this);
        initAdapter();


        //布局
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        viewFlipper = (ViewFlipper) findViewById(R.id.vf);
        // 10 * 1000 ms in total with 1000 ms ticks; only onFinish does any work, so the timer acts
        // as a ten-second delay between remaining-commission requests.
        myCount = new MyCount(10 * 1000, 1000);
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyIncomeActivity.this, CommissionDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initAdapter() {
        rv_msg_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over mList; the list callbacks change mList and then call
        // notifyDataSetChanged to redraw.
        adapter = new BaseQuickAdapter<MyIncomeBean.ListDataBean, BaseViewHolder>(R.layout.item_my_income, mList) {
            @Override
            protected void convert(BaseViewHolder helper, MyIncomeBean.ListDataBean item) {
                // Each row shows the ratio as received with a ￥ prefix, the time text, and the
                // amount passed through MathUtil.formatNumber with a ￥ prefix.
                helper.
                        setText(R.id.info0, "￥" + item.getRatio()).
                        setText(R.id.info1, item.getTimes()).
                        setText(R.id.info2, "￥" + MathUtil.formatNumber(item.getMoney()));
            }
        };
        // Keeps the header added in setHeader visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true);
        rv_msg_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen starts over from page 1 and restarts the banner polling that
        // onPause stopped.
        isPaused = false;
        lastPage = 1;
        mPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getMessageList();
        getRemainingCommission();
    }

    private void getMessageList() {
        // A TreeMap iterates its keys in sorted order, so the map handed to getAppSign for the
        // signature header, and then sent as params, always has a fixed key order.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("projectId", userInfo.getLeftOrgId());
        params.put("year", year);
        params.put("month", month);
        // Pages are 20 records, and 20 is also the threshold below which the callback treats a
        // page as the last one.
        params.put("pageInfo", CommonlyUtils.pageInfo(mPage, 20, false));
        OkGo.<MyIncomeBean>post(UrlConfig.getBuilding() + "externalController/getCommissionDetais")
                .headers("signature", UiUtils.getAppSign(params))
                .params(params)
                .execute(new GlobalAppCallBack(mContext, MyIncomeBean.class, false) {
                    @Override
                    public void onSuccess(Object o) {
                        MyIncomeBean data = (MyIncomeBean) o;
                        setHeader(data);
                        List<MyIncomeBean.ListDataBean> noticeBeans = data.getListData();
                        // A page-1 response replaces whatever mList holds, while later pages are
                        // appended.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        if (noticeBeans != null) {
                            mList.addAll(noticeBeans);
                        }
                        adapter.notifyDataSetChanged();
                        // 是否有更多数据
                        if (noticeBeans == null || noticeBeans.size() < 20) {
                            scrollView.finishRefresh();
                            scrollView.finishLoadMore(true);
                            scrollView.setNoMoreData(true);
                        } else {
                            scrollView.finishRefresh();
                            scrollView.finishLoadMore(true);
                            scrollView.setNoMoreData(false);
                        }
                        loadLayout.setStatus(0);
                        // The empty view is attached only once a successful response leaves mList
                        // empty.
                        if (mList.isEmpty()) {
                            View emptyView = LayoutInflater.from(MyIncomeActivity.this.mContext).inflate(R.layout.income_empty_view, null);
                            adapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onError(String responeCode, String errorMsg) {
                        super.onError(responeCode, errorMsg);
                        scrollView.finishRefresh();
                        scrollView.finishLoadMore(false);
                        // Rolling back to lastPage keeps the counter on the last page that loaded.
                        // For example, a failed request for page 3 after page 2 leaves mPage at 2,
                        // so the next load-more asks for page 3 again.
                        mPage = lastPage;
                        // Rows already on screen stay visible; the error status is set only when
                        // there is nothing to show.
                        if (mList.isEmpty()) {
                            loadLayout.setStatus(2);
                        }
                    }
                });
    }

    private void setHeader(MyIncomeBean data) {
        // The response is not read here; the null check ensures that only one header is added
        // across repeated requests.
        if (mHeaderView == null) {
            mHeaderView = getLayoutInflater().inflate(R.layout.my_income_header, null);
            adapter.addHeaderView(mHeaderView);
        }
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onReload(View v) {
        // When offline, the current status and list stay as they are and only a toast is shown.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(mContext, "网络中断，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        // Both counters go back to 1, so a later failure also rolls back to page 1.
        lastPage = 1;
        mPage = 1;
        mList.clear();
        getMessageList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh(1000) closes the indicator after one second even if the request is still
        // running; the success and error callbacks close it as well.
        refreshLayout.finishRefresh(1000);
        // The list is cleared, so onError puts mPage back to page 1 if page 1 fails.
        lastPage = 1;
        mPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // lastPage holds the page before the increment, so a failed request for page n+1 returns
        // mPage to n.
        refreshLayout.finishLoadMore(1000);
        lastPage = mPage;
        mPage++;
        getMessageList();
    }

    public void getRemainingCommission() {
        SortedMap<String, String> params = new TreeMap<>();
        UserInfo userInfo = CommonlyUtils.getUserInfo(mContext);
        params.put("projectId", userInfo.getLeftOrgId());
        params.put("userId", userInfo.getUserId());
        OkGo.<MoneyBean>post(UrlConfig.getBuilding() + "withdrawController/getRemainingCommission")
                .headers("signature", UiUtils.getAppSign(params))
                .params(params)
                .execute(new GlobalAppCallBack2(MoneyBean.class, false) {
                    @Override
                    public void onSuccess(Object o) {
                        MoneyBean data = (MoneyBean) o;
                        // A missing response or an empty value hides the banner and does not
                        // restart the timer, which stops the polling until the next onResume.
                        if (data == null || TextUtils.isEmpty(data.remainingCommission)) {
                            llTop.setVisibility(View.GONE);
                            return;
                        }

                        //布局控制逻辑
                        if (Double.parseDouble(data.remainingCommission) > 0) {
                            llTop.setVisibility(View.VISIBLE);
                            // tv is null only before the first bindVf, so the pages are inflated
                            // once and later polls just replace the text in both.
                            if (tv == null) {
                                bindVf("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(data.remainingCommission) + "元,大家赶快行动吧");
                            } else {
                                tv.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(data.remainingCommission) + "元,大家赶快行动吧");
                                tv1.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(data.remainingCommission) + "元,大家赶快行动吧");
                            }
                            // Starting the timer here makes onFinish call this method again after
                            // ten seconds, giving a poll every ten seconds while the amount stays
                            // positive.
                            if (myCount != null) {
                                if (!isPaused) {
                                    myCount.start();
                                }
                            } else {
                                myCount = new MyCount(10 * 1000, 1000);
                            }
                        } else {
                            llTop.setVisibility(View.GONE);
                        }

                    }
                });
    }


    private void bindVf(String text) {
        //布局控制逻辑
        viewFlipper.removeAllViews();
        viewFlipper.stopFlipping();
        View contentView = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv = (TextView) contentView.findViewById(R.id.tv_money);
        tv.setText(text);
        viewFlipper.addView(contentView);
        // A second, identical page is inflated so the flipper has two children to flip between;
        // both TextViews are kept in tv and tv1 for later updates.
        contentView = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv1 = (TextView) contentView.findViewById(R.id.tv_money);
        tv1.setText(text);
        viewFlipper.addView(contentView);
        viewFlipper.startFlipping();
    }

    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Each expiry triggers a new fetch, which restarts this timer while the amount stays
            // positive.
            getRemainingCommission();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops the polling loop while the screen is not in front; onResume starts it
        // again through getRemainingCommission.
        isPaused = true;
        if (myCount != null) {
            myCount.cancel();
        }
    }
}
