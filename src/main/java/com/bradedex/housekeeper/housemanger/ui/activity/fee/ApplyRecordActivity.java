/*
 * Shows one month's withdrawal application records for the current user, with a flipping banner
 * above them that shows the remaining commission pool. initView reads the launching Intent's
 * extras, wires the list adapter and click targets, and creates a 10-second timer. Every onResume
 * then requests both the records (getList) and the pool amount (getRemainingCommission). While the
 * pool is positive, the timer's onFinish re-requests the pool, so the banner refreshes about every
 * ten seconds until onPause cancels the timer. Both requests sign their sorted parameter map into
 * a signature header and post the same map as the body.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.content.Intent;
import android.graphics.Color;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ApplyRecordBean;
import com.bradedex.housekeeper.housemanger.bean.MoneyBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.face.DensityUtils;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.lzy.okgo.OkGo;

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
 * Files: 申请记录
 */
public class ApplyRecordActivity extends BaseActivity {

    private RecyclerView rvMsgList;
    private LoadingLayout loadLayout;
    private BaseQuickAdapter adapter;
    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced; its first record drives both the retry button and
     * the status check in getList.
     */
    private List<ApplyRecordBean> mList = new ArrayList<>();
    private String year;
    private String month;
    private String orderId;
    private String projectId;
    /**
     * Page number sent in pageInfo with a page size of 20; at 1 the success handler clears mList
     * before adding, so a reload replaces rows rather than appending them.
     */
    private int mPage = 1;// 当前页
    /**
     * Value mPage falls back to when a record request fails.
     */
    private int lastPage = 1;// 上一页
    private LinearLayout llTop;
    private ViewFlipper vf;
    private TextView tvAgain;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        getRemainingCommission();
        getList();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_record;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void initView() {
        setTitle("申请记录");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        // Extras are read once here; year and month filter the record request and are forwarded,
        // with projectId, to the screens opened from this one.
        year = getIntent().getStringExtra("year");
        month = getIntent().getStringExtra("month");
        orderId = getIntent().getStringExtra("orderId");
        projectId = getIntent().getStringExtra("projectId");
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        vf = (ViewFlipper) findViewById(R.id.vf);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        rvMsgList = (RecyclerView) findViewById(R.id.rvMsgList);
        tvAgain = (TextView) findViewById(R.id.tv_again);
        loadLayout.setStatus(4);
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WithdrawActivity.class);
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                // Indexing 0 relies on getList making this button visible only when mList is
                // non-empty and its first record has status "3"; that record's amount is passed on
                // together with isAgain set to true.
                intent.putExtra("money", mList.get(0).getApplyAmount());
                intent.putExtra("isAgain", true);
                startActivity(intent);
            }
        });
        // 10000 ms in total with 1000 ms ticks; only onFinish does work, so this is a ten-second
        // delay before the pool is fetched again. It is started from getRemainingCommission, not
        // here.
        myCount = new MyCount(10000, 1000);
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ApplyRecordActivity.this, CommissionDetailActivity.class);
                startActivity(intent);
            }
        });
        /***************************列表的初始化**********************************/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvMsgList.setLayoutManager(linearLayoutManager);
        rvMsgList.setNestedScrollingEnabled(false);
        rvMsgList.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.bg_default), DensityUtils.dip2px(this, 15)));
        adapter = new BaseQuickAdapter<ApplyRecordBean, BaseViewHolder>(R.layout.item_record, mList) {
            @Override
            protected void convert(BaseViewHolder helper, ApplyRecordBean item) {
                TextView tvTime = (TextView) helper.itemView.findViewById(R.id.tv_time);
                TextView tvBankCard = (TextView) helper.itemView.findViewById(R.id.tv_bank_card);
                TextView tvBankName = (TextView) helper.itemView.findViewById(R.id.tv_bank_name);
                TextView tvWithdrawChannel = (TextView) helper.itemView.findViewById(R.id.tv_withdrawChannel);
                TextView tvMoney = (TextView) helper.itemView.findViewById(R.id.tv_money);
                TextView tvStatus = (TextView) helper.itemView.findViewById(R.id.tvStatus);
                tvTime.setText(item.getCreateTime());
                tvBankCard.setText(item.getAlipayAccount());
                tvBankName.setText(item.getPayeeBankName());
                tvWithdrawChannel.setText(item.getWithdrawChannel());
                tvMoney.setText("￥" + MathUtil.formatNumber(item.getApplyAmount()));
                // Status codes "0" through "6" each set a label and text colour; there is no
                // default branch, so any other code leaves whatever label and colour a recycled
                // view last had.
                switch (item.getStatus()) {
                    case "0":
                        tvStatus.setText("未提现");
                        tvStatus.setTextColor(Color.parseColor("#DD3756"));
                        break;
                    case "1":
                        tvStatus.setText("待审核");
                        tvStatus.setTextColor(Color.parseColor("#F1B34C"));
                        break;
                    case "2":
                        tvStatus.setText("审核通过");
                        tvStatus.setTextColor(Color.parseColor("#4E9BF0"));
                        break;
                    case "3":
                        tvStatus.setText("审核不通过");
                        tvStatus.setTextColor(Color.parseColor("#DD3756"));
                        break;
                    case "4":
                        tvStatus.setText("待打款");
                        tvStatus.setTextColor(Color.parseColor("#4E9BF0"));
                        break;
                    case "5":
                        tvStatus.setText("待收款确认");
                        tvStatus.setTextColor(Color.parseColor("#FF7B44"));
                        break;
                    case "6":
                        tvStatus.setText("已结算");
                        tvStatus.setTextColor(Color.parseColor("#9B9B9B"));
                        break;
                }
            }
        };
        rvMsgList.setAdapter(adapter);
        // Shown by the adapter whenever mList is empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.income_empty_view, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ApplyRecordActivity.this, MyMonthIncomeActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("month", month);
                intent.putExtra("year", year);
                // The clicked record's own order id is forwarded, while projectId, month and year
                // come from this screen's extras.
                intent.putExtra("orderId", mList.get(position).getOrder_id());
                startActivity(intent);
            }
        });
        /***************************列表的初始化**********************************/
    }

    public void getList() {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        // Uses the inherited userInfo; projectId here is its left org id, not the projectId extra.
        sortedMap.put("userId", userInfo.getUserId());
        sortedMap.put("projectId", userInfo.getLeftOrgId());
        sortedMap.put("year", year);
        sortedMap.put("month", month);
        sortedMap.put("pageInfo", CommonlyUtils.pageInfo(mPage, 20, false));
        // The TreeMap keeps keys sorted, and the same map is both signed and sent as params; any
        // new parameter must be put before getAppSign runs, or the header will not match the body.
        OkGo.<List<ApplyRecordBean>>post(UrlConfig.getBuilding() + "externalController/getAllOwnIncomeByMonth")
                .headers("signature", UiUtils.getAppSign(sortedMap))
                .params(sortedMap)
                .execute(new GlobalAppCallBack(mContext, ApplyRecordBean.class, true) {
                    @Override
                    public void onSuccess(Object result) {
                        List<ApplyRecordBean> list = (List<ApplyRecordBean>) result;
                        // On page 1 earlier records are dropped before the new ones are added, so
                        // the re-fetch on every onResume does not duplicate rows.
                        if (mPage == 1) mList.clear();
                        if (list != null) mList.addAll(list);
                        if (mList != null && mList.size() > 0) {
                            // Only the first record decides the retry button: status "3" shows it,
                            // while any other status or an empty list hides it.
                            if (mList.get(0).getStatus().equals("3")) {
                                tvAgain.setVisibility(View.VISIBLE);
                            } else {
                                tvAgain.setVisibility(View.GONE);
                            }
                        } else {
                            tvAgain.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        loadLayout.setStatus(0);
                    }

                    @Override
                    public void onError(String processedCode, String errorMessage) {
                        super.onError(processedCode, errorMessage);
                        // Roll back to the last page that succeeded; the status-2 layout is set
                        // only when nothing is loaded, so rows already shown stay visible after a
                        // failed reload.
                        mPage = lastPage;
                        if (mList.isEmpty()) loadLayout.setStatus(2);
                    }
                });
    }

    /**
     * Fetches the remaining commission pool and drives the banner and timer. A positive amount
     * shows llTop, fills or updates the flipper text and starts the timer, whose onFinish calls
     * this method again. A null response, an empty string or a non-positive amount hides llTop and
     * does not restart the timer, which ends the cycle.
     */
    public void getRemainingCommission() {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        // Reads user info through CommonlyUtils here, instead of the inherited field that getList
        // uses.
        UserInfo userInfo = CommonlyUtils.getUserInfo(mContext);
        sortedMap.put("projectId", userInfo.getLeftOrgId());
        sortedMap.put("userId", userInfo.getUserId());
        OkGo.<MoneyBean>post(UrlConfig.getBuilding() + "withdrawController/getRemainingCommission")
                .headers("signature", UiUtils.getAppSign(sortedMap))
                .params(sortedMap)
                .execute(new GlobalAppCallBack2<MoneyBean>(MoneyBean.class, false) {
                    @Override
                    public void onSuccess(MoneyBean loginData) {
                        if (null != loginData) {
                            if (!TextUtils.isEmpty(loginData.remainingCommission)) {
                                // Example: "0" or "-1" hides the banner, while "12.5" shows it and
                                // schedules the next check ten seconds later.
                                if (Double.parseDouble(loginData.remainingCommission) > 0) {
                                    llTop.setVisibility(View.VISIBLE);
                                    // tv is null only before the first positive response, so the
                                    // flipper pages are built once; later responses rewrite the
                                    // text in both copies.
                                    if (tv == null) {
                                        bindVf("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(loginData.remainingCommission) + "元,大家赶快行动吧");
                                    } else {
                                        tv.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(loginData.remainingCommission) + "元,大家赶快行动吧");
                                        tv1.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(loginData.remainingCommission) + "元,大家赶快行动吧");
                                    }
                                    // Only this positive branch starts the timer, so polling
                                    // continues only while the pool holds money; the else branch
                                    // creates a timer without starting it.
                                    if (myCount != null) {
                                        if (!paused) myCount.start();
                                    }
                                    else myCount = new MyCount(10000, 1000);
                                } else {
                                    llTop.setVisibility(View.GONE);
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

    /**
     * Text views of the two flipper pages, kept so later amounts can be written in without
     * rebuilding; tv also serves as the sign that bindVf has run.
     */
    TextView tv;
    TextView tv1;

    /**
     * Stops and clears the flipper first so no stale pages remain, then adds two pages inflated
     * from the same layout with the same text and starts auto-flipping.
     */
    private void bindVf(String text) {
        vf.removeAllViews();
        vf.stopFlipping();
        View vf_view = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv = (TextView) vf_view.findViewById(R.id.tv_money);
        tv.setText(text);
        vf.addView(vf_view);
        View vf_view1 = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv1 = (TextView) vf_view1.findViewById(R.id.tv_money);
        tv1.setText(text);
        vf.addView(vf_view1);
        vf.startFlipping();
    }

    /**
     * Ticks are ignored; the timer exists only for its onFinish callback.
     */
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enters the fetch, which restarts this timer only if the pool is still positive.
            getRemainingCommission();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    private MyCount myCount;
    private boolean paused;

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Cancelling stops the polling loop while the screen is hidden; onResume calls
        // getRemainingCommission again, which restarts the timer if the pool is still positive.
        if (myCount != null) {
            myCount.cancel();
        }
    }
}
