/*
 * Shows the signed-in user's income as a list of years, each holding a nested list of monthly
 * entries with a withdrawal status. Above the list, a header shows the withdrawable and total
 * amounts, a status filter and a link to the commission rules, and a flipping banner shows the
 * remaining reward pool. onResume starts two requests every time the screen comes back: getList
 * fills mList for the outer adapter and refreshes the header through setHeader, and
 * getRemainingCommission updates the banner and starts MyCount. MyCount calls
 * getRemainingCommission again when it finishes, so the pool is re-polled until onPause cancels
 * the timer. Choosing a filter option stores its value in status and calls getList again.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ChooseDictBean;
import com.bradedex.housekeeper.housemanger.bean.MoneyBean;
import com.bradedex.housekeeper.housemanger.bean.MyIncomeNoticeBean;
import com.bradedex.housekeeper.housemanger.bean.MyTotalIncomeBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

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

/**
 * 我的收入(总收入)
 */
public class MyTotalIncomeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        LoadingLayout.OnReloadListener {
    /**
     * Outer list with one row per year group; it is looked up in initView, not bound by
     * ButterKnife.
     */
    RecyclerView rvMsgList;
    /**
     * tv and tv1 are the text views of the two banner pages that bindVf creates; they stay null
     * until the first bindVf, and getRemainingCommission checks tv to decide between building the
     * pages and only updating their text.
     */
    TextView tv;
    TextView tv1;
    /**
     * Outer adapter over mList; it also holds the header view added by setHeader and the empty
     * view set by getList.
     */
    private BaseQuickAdapter adapter;
    /**
     * Backing list shared with the adapter by reference, so it is always changed in place and
     * followed by notifyDataSetChanged.
     */
    private List<MyTotalIncomeBean.ListDataBean> mList = new ArrayList<>();
    /**
     * Sent in pageInfo with a page size of 20; when it is 1, a successful response replaces mList
     * instead of appending to it.
     */
    private int mPage = 1;//默认页数为1
    /**
     * Written back into mPage when a list request fails.
     */
    private int lastPage = 1;//上一次的页数
    LoadingLayout loadLayout;
    private View mHeaderView;
    private LinearLayout llTop;
    private ViewFlipper viewFlipper;
    /**
     * Ten-second countdown whose finish triggers the next remaining-pool request.
     */
    private MyCount myCount;
    /**
     * Cached filter options; null until getAllOwnIncomeDict succeeds, so the first tap on the
     * filter fetches them and later taps reuse them.
     */
    private List<ChooseDictBean> chooseDictBeans;
    private TextView tvStatus;
    /**
     * Sent as the "status" parameter of getList; it is replaced by the value of the option chosen
     * in the filter dialog.
     */
    private String status = "0";//提现状态筛选值，默认0
    private LinearLayout llStatus;
    private boolean isForeground;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_total_income;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("我的收入");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        rvMsgList = (RecyclerView) findViewById(R.id.rvMsgList);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        // Status 4 is shown while loading; getList later sets 0 on success, or 2 on failure when
        // nothing is displayed.
        loadLayout.setStatus(4);//加载中
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvMsgList.setLayoutManager(manager);
        rvMsgList.setNestedScrollingEnabled(false);
        // Each year row binds its title and then builds a fresh layout manager and inner adapter
        // over item.list, so rebinding a recycled row replaces the previous inner adapter.
        adapter = new BaseQuickAdapter<MyTotalIncomeBean.ListDataBean, BaseViewHolder>(R.layout.item_my_total_income, mList) {
            @Override
            protected void convert(final BaseViewHolder helper, final MyTotalIncomeBean.ListDataBean item) {
                helper.setText(R.id.tvTitle, item.year);
                RecyclerView view = helper.getView(R.id.recyclerView);
                LinearLayoutManager manager = new LinearLayoutManager(MyTotalIncomeActivity.this);
                manager.setOrientation(OrientationHelper.VERTICAL);
                view.setLayoutManager(manager);
                view.setNestedScrollingEnabled(false);
                BaseQuickAdapter<MyTotalIncomeBean.ListDataBean.ListBean, BaseViewHolder> adapter =
                        new BaseQuickAdapter<MyTotalIncomeBean.ListDataBean.ListBean, BaseViewHolder>(R.layout.item_income_item, item.list) {
                            @Override
                            protected void convert(BaseViewHolder helper, final MyTotalIncomeBean.ListDataBean.ListBean bean) {
                                helper.setText(R.id.tvTitle, bean.month + "月收入");
                                helper.setText(R.id.tvTime, bean.year_month_day);
                                // bean.money must be numeric text, because Double.valueOf throws
                                // NumberFormatException on anything else before the amount is
                                // formatted.
                                helper.setText(R.id.tvIncome, "￥" + MathUtil.formatNumber(Double.valueOf(bean.money)));
                                // The retry button is hidden first because row views are recycled;
                                // only status "3" makes it visible again.
                                helper.getView(R.id.tv_again).setVisibility(View.GONE);
                                // Status codes "0" to "6" each set their own label and color in
                                // tvStatus.
                                switch (bean.status) {
                                    case "0"://未提现
                                        helper.setText(R.id.tvStatus, "未提现");
                                        helper.setTextColor(R.id.tvStatus, Color.parseColor("#DD3756"));
                                        break;
                                    case "1"://待审核
                                        helper.setText(R.id.tvStatus, "待审核");
                                        helper.setTextColor(R.id.tvStatus, Color.parseColor("#F1B34C"));
                                        break;
                                    case "2"://审核通过
                                        helper.setText(R.id.tvStatus, "审核通过");
                                        helper.setTextColor(R.id.tvStatus, Color.parseColor("#4E9BF0"));
                                        break;
                                    case "3"://不通过
                                        helper.setText(R.id.tvStatus, "审核不通过");
                                        helper.setTextColor(R.id.tvStatus, Color.parseColor("#DD3756"));
                                        helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
                                        break;
                                    case "4"://待打款
                                        helper.setText(R.id.tvStatus, "待打款");
                                        helper.setTextColor(R.id.tvStatus, Color.parseColor("#4E9BF0"));
                                        break;
                                    case "5"://待收款确认
                                        helper.setText(R.id.tvStatus, "待收款确认");
                                        helper.setTextColor(R.id.tvStatus, Color.parseColor("#FF7B44"));
                                        break;
                                    case "6"://已结算
                                        helper.setText(R.id.tvStatus, "已结算");
                                        helper.setTextColor(R.id.tvStatus, Color.parseColor("#9B9B9B"));
                                        break;
                                }
                                // The listener is attached on every row but can only be tapped
                                // when status "3" shows the button; it reopens WithdrawActivity
                                // with isAgain true and passes money as a string.
                                helper.getView(R.id.tv_again).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, WithdrawActivity.class);
                                        intent.putExtra("year", bean.year);
                                        intent.putExtra("month", bean.month);
                                        intent.putExtra("money", bean.money + "");
                                        intent.putExtra("isAgain", true);
                                        startActivity(intent);
                                    }
                                });
                            }
                        };
                view.setAdapter(adapter);
                // An entry with count above 1 opens ApplyRecordActivity and also passes orderId;
                // any other count opens MyMonthIncomeActivity. Both take projectId from the intent
                // that started this screen, not from userInfo.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (item.list.get(position).count > 1) {//申请多次
                            Intent intent = new Intent(MyTotalIncomeActivity.this, ApplyRecordActivity.class);
                            intent.putExtra("projectId", getIntent().getStringExtra("projectId"));
                            intent.putExtra("month", item.list.get(position).month);
                            intent.putExtra("year", item.list.get(position).year);
                            intent.putExtra("orderId", item.list.get(position).orderId);
                            startActivity(intent);
                        } else {//申请1次
                            Intent intent = new Intent(MyTotalIncomeActivity.this, MyMonthIncomeActivity.class);
                            intent.putExtra("projectId", getIntent().getStringExtra("projectId"));
                            intent.putExtra("month", item.list.get(position).month);
                            intent.putExtra("year", item.list.get(position).year);
                            startActivity(intent);
                        }


                    }
                });
            }
        };
        // Lets BaseQuickAdapter show the header together with the empty view, so the totals and
        // filter stay visible when the list is empty.
        adapter.setHeaderAndEmpty(true);
        rvMsgList.setAdapter(adapter);
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        viewFlipper = (ViewFlipper) findViewById(R.id.vf);
        // 10000 ms in total with 1000 ms ticks; only onFinish does any work.
        myCount = new MyCount(10000, 1000);
        // Tapping the banner area opens the commission detail screen.
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyTotalIncomeActivity.this, CommissionDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Closes the screen after the base class has handled the back tap.
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onReload(View view) {

    }

    /**
     * Both requests run again on every return to the foreground, for example after
     * WithdrawActivity closes, so the list, header and pool show the latest server state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // getList runs with the current mPage and status, so a filter chosen earlier stays in
        // effect.
        getList();
        getRemainingCommission();
    }

    public void getList() {
        // The progress dialog is dismissed in both callbacks below.
        showDialog();
        // TreeMap iterates its keys in sorted order, and the same map is passed both to
        // UiUtils.getAppSign for the signature header and as the request parameters.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", userInfo.getUserId());
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("status", status);
        // pageInfo is built from mPage with 20 items per page.
        map.put("pageInfo", CommonlyUtils.pageInfo(mPage, 20, false));
        OkGo.<MyTotalIncomeBean>post(UrlConfig.getBuilding() + "externalController/getAllOwnIncome")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map)
                .execute(new GlobalAppCallBack<MyTotalIncomeBean>(mContext, MyTotalIncomeBean.class, false) {
                    @Override
                    public void onSuccess(MyTotalIncomeBean myTotalIncomeBean) {
                        // The header is refreshed before the list, so the amounts update even when
                        // listData is null.
                        setHeader(myTotalIncomeBean);
                        List<MyTotalIncomeBean.ListDataBean> listData = myTotalIncomeBean.listData;
                        // A page-1 response replaces the current rows and later pages append to
                        // them; a null listData on page 1 leaves the list empty.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        if (listData != null) {
                            mList.addAll(listData);
                        }
                        adapter.notifyDataSetChanged();
                        loadLayout.setStatus(0);//加载成功

                        // The empty view is installed only when nothing is left to show after the
                        // merge.
                        if (mList.isEmpty()) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.income_empty_view, null);
                            adapter.setEmptyView(view);
                        }
                        dimissDialog();
                    }

                    @Override
                    public void onError(String myMsg, String url) {
                        super.onError(myMsg, url);
                        dimissDialog();
                        // The page is rolled back. The failure state is shown only when the list
                        // is empty, so rows already on screen stay visible after an error.
                        mPage = lastPage;
                        if (mList.isEmpty()) {
                            loadLayout.setStatus(2);//加载失败
                        }
                    }
                });
    }

    /**
     * The header is inflated and added to the adapter only once and kept in mHeaderView; later
     * responses only rewrite its texts and listeners.
     */
    private void setHeader(MyTotalIncomeBean myTotalIncomeBean) {
        if (null == mHeaderView) {
            mHeaderView = getLayoutInflater().inflate(R.layout.my_total_income_header, null);
            adapter.addHeaderView(mHeaderView);
            mHeaderView.findViewById(R.id.notice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getNotice();
                }
            });
        }
        //可提金额
        ((TextView) mHeaderView.findViewById(R.id.income)).setText(String.format("¥%s", myTotalIncomeBean.canMoney));
        //总收入
        ((TextView) mHeaderView.findViewById(R.id.tv_total)).setText(String.format("总收入：¥%s", myTotalIncomeBean.totalMoney));
        // The filter views are looked up again on each response, and setting the click listener
        // replaces the earlier one.
        tvStatus = mHeaderView.findViewById(R.id.tv_status);
        llStatus = mHeaderView.findViewById(R.id.ll_status);
        llStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cached options open the picker right away; otherwise they are fetched first, and
                // the picker opens when the fetch succeeds.
                if (chooseDictBeans != null && chooseDictBeans.size() > 0) {
                    DialogUtils.getInstance().showReasonDialog(MyTotalIncomeActivity.this, chooseDictBeans, new DialogUtils.OnChooseReasonInterFace() {
                        @Override
                        public void checkReasons(ChooseDictBean reasonValue) {
                            // The chosen option's name becomes the label and its value becomes
                            // status before the reload; for example, choosing an option whose
                            // value is "2" makes the next request send status=2.
                            tvStatus.setText(reasonValue.getName());
                            status = reasonValue.getValue();
                            getList();
                        }
                    });
                } else {
                    getAllOwnIncomeDict();
                }

            }
        });
    }

    /**
     * Fetches the filter options with an empty signed map, caches them in chooseDictBeans and
     * opens the same picker as setHeader.
     */
    private void getAllOwnIncomeDict() {
        showDialog();
        SortedMap<String, String> map = new TreeMap<>();
        OkGo.<List<ChooseDictBean>>post(UrlConfig.getBuilding() + "externalController/getAllOwnIncomeDict")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map)
                .execute(new GlobalAppCallBack<List<ChooseDictBean>>(mContext, ChooseDictBean.class, true) {
                    @Override
                    public void onSuccess(List<ChooseDictBean> chooseDictBeansNow) {
                        // Caching here means later taps in setHeader skip this request.
                        chooseDictBeans = chooseDictBeansNow;
                        dimissDialog();
                        DialogUtils.getInstance().showReasonDialog(MyTotalIncomeActivity.this, chooseDictBeans, new DialogUtils.OnChooseReasonInterFace() {
                            @Override
                            public void checkReasons(ChooseDictBean reasonValue) {
                                tvStatus.setText(reasonValue.getName());
                                status = reasonValue.getValue();
                                getList();
                            }
                        });
                    }

                    @Override
                    public void onError(String myMsg, String url) {
                        super.onError(myMsg, url);
                        dimissDialog();
                    }
                });
    }

    /**
     * Loads the commission rules for the project and shows them in MyIncomeNoticeListDialog as a
     * string list passed under "datas".
     */
    private void getNotice() {
        showDialog();
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectId", userInfo.getLeftOrgId());

        OkGo.<MyIncomeNoticeBean>post(UrlConfig.getBuilding() + "externalController/getProjectCommissionRule")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map)
                .execute(new GlobalAppCallBack<MyIncomeNoticeBean>(mContext, MyIncomeNoticeBean.class, false) {
                    @Override
                    public void onSuccess(MyIncomeNoticeBean myIncomeNoticeBean) {
                        MyIncomeNoticeListDialog dialog = new MyIncomeNoticeListDialog();
                        Bundle bundle = new Bundle();
                        ArrayList<String> list = new ArrayList<>();
                        // Each rule contributes its commissionRule text; for example, two rules
                        // and the three fixed fields below give five lines.
                        if (myIncomeNoticeBean.getListData() != null) {
                            for (int i = 0; i < myIncomeNoticeBean.getListData().size(); i++) {
                                list.add(myIncomeNoticeBean.getListData().get(i).getCommissionRule());
                            }
                        }

                        // The three fixed fields are always appended, even when there are no
                        // rules.
                        list.add(myIncomeNoticeBean.getThree());
                        list.add(myIncomeNoticeBean.getFour());
                        list.add(myIncomeNoticeBean.getFive());
                        bundle.putStringArrayList("datas", list);
                        dialog.setArguments(bundle);
                        dialog.show(MyTotalIncomeActivity.this.getSupportFragmentManager(), "MyIncomeNoticeDialog");
                        dimissDialog();
                    }

                    @Override
                    public void onError(String myMsg, String url) {
                        super.onError(myMsg, url);
                        dimissDialog();
                    }
                });
    }

    /**
     * Uses UserInfo read fresh through CommonlyUtils for projectId and userId. The callback has no
     * error override, so a failed request leaves the banner unchanged and does not restart the
     * timer.
     */
    public void getRemainingCommission() {
        SortedMap<String, String> map = new TreeMap<>();
        UserInfo userInfo = CommonlyUtils.getUserInfo(mContext);
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("userId", userInfo.getUserId());
        OkGo.<MoneyBean>post(UrlConfig.getBuilding() + "withdrawController/getRemainingCommission")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map)
                .execute(new GlobalAppCallBack2<MoneyBean>(MoneyBean.class, false) {
                    @Override
                    public void onSuccess(MoneyBean moneyBean) {
                        if (moneyBean != null && !TextUtils.isEmpty(moneyBean.remainingCommission)) {
                            // A value of "0" or "0.00" hides the banner, and any positive amount
                            // shows it; an empty or missing value hides it too.
                            if (Double.parseDouble(moneyBean.remainingCommission) > 0) {
                                llTop.setVisibility(View.VISIBLE);
                                // The first positive result builds the flipper pages; later
                                // results only rewrite both texts, so the flipper is not rebuilt
                                // on every poll.
                                if (tv == null) {
                                    bindVf("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
                                } else {
                                    tv.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
                                    tv1.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
                                }
                                // The timer is started only while the pool is positive, and its
                                // onFinish calls this method again. This repeats about every ten
                                // seconds and stops once the amount drops to zero or the screen
                                // pauses.
                                if (myCount != null) {
                                    if (isForeground) {
                                        myCount.start();
                                    }
                                } else {
                                    myCount = new MyCount(10000, 1000);
                                }
                            } else {
                                llTop.setVisibility(View.GONE);
                            }
                        } else {
                            llTop.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        // Cancelling here stops the polling loop; the getRemainingCommission call in onResume
        // starts it again.
        if (myCount != null) {
            myCount.cancel();
        }
    }

    /**
     * Rebuilds the flipper with two identical pages so it has something to alternate between; the
     * old pages are removed and flipping is stopped before the new pages are added.
     */
    private void bindVf(String string) {
        viewFlipper.removeAllViews();
        viewFlipper.stopFlipping();
        View view = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv = view.findViewById(R.id.tv_money);
        tv.setText(string);
        viewFlipper.addView(view);
        View view1 = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv1 = view1.findViewById(R.id.tv_money);
        tv1.setText(string);
        viewFlipper.addView(view1);
        viewFlipper.startFlipping();
    }

    /**
     * Countdown used only for its finish callback, which fetches the remaining pool again.
     */
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() { // 计时完毕时触发，刷新剩余奖金池
            getRemainingCommission();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

    }
}
