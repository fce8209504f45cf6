/*
 * Shows one month's commission income bill and lets the user apply for withdrawal, follow the
 * review progress and confirm that the payout arrived. Every time the screen resumes, getData
 * reloads the bill from the withdrawSchedule endpoint and stores it in the data field. It then
 * sets the withdraw button, the account and fee block, the progress list and the confirm-receipt
 * button from that response. The withdrawal check, receipt confirmation and commission-detail
 * navigation all read their year, month, money and orderId from that stored response, so they
 * depend on a successful load first. A separate CountDownTimer re-queries the remaining bonus pool
 * every ten seconds while the screen is visible and drives a two-page ViewFlipper banner.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.GetPhoneBean;
import com.bradedex.housekeeper.housemanger.bean.MoneyBean;
import com.bradedex.housekeeper.housemanger.bean.MyIncomeNoticeBean;
import com.bradedex.housekeeper.housemanger.bean.PayUserBean;
import com.bradedex.housekeeper.housemanger.bean.RuleBean;
import com.bradedex.housekeeper.housemanger.bean.WithdrawScheduleBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.ui.widget.WithDrawDialog;
import com.bradedex.housekeeper.housemanger.util.CommonHintDialog;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.SpannableStringUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalAppCallBack;
import www.jinke.com.library.Config.GlobalAppCallBack1;
import www.jinke.com.library.Config.GlobalAppCallBack2;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * 我的月收入
 */
public class MyMonthIncomeActivity extends BaseActivity {
    TextView tvMonth;
    TextView tvWithDrawTime;
    TextView tvWithDrawAccount;
    TextView tvWithDrawMoney;
    TextView tvTaxes;
    TextView tvHandlingFee;
    TextView tvSplitFee;
    LinearLayout accountInfoLayout;
    TextView income;
    ImageView imgButton;
    RecyclerView recyclerView;
    TextView tvSubmit;

    LoadingLayout loadLayout;
    TextView tvWithDrawRule;

    ImageView notice;
    TextView tvPhone;
    LinearLayout llPhone;

    /**
     * Backing list handed to the adapter at construction; getData clears and refills this same
     * instance, so it must never be reassigned or the adapter would keep showing the old list.
     */
    private List<WithdrawScheduleBean.ListDataBean> list = new ArrayList<>();
    BaseQuickAdapter adapter;
    /**
     * year, month, orderId and msgId start as optional intent extras used as request filters;
     * getData later overwrites year and month with the values the server returns.
     */
    private String year;
    private String month;
    private String orderId;
    private String msgId;

    /**
     * The two text views inside the flipper pages; they stay null until bindVf first runs, and
     * getRemainingCommission uses that null to decide between building the pages and only updating
     * their text.
     */
    TextView tv;
    TextView tv1;
    private LinearLayout llTop;
    private ViewFlipper viewFlipper;

    /**
     * Ten-second timer whose onFinish re-queries the bonus pool; it is started after a positive
     * result and cancelled in onPause.
     */
    private MyCount myCount;

    private boolean paused;

    /**
     * Phone number from the GetPhone request, read by the next successful bill load to decide
     * whether the phone row is shown.
     */
    private String phone;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_month_income_bill;
    }

    @Override
    protected void initView(){
        // Any of these extras may be absent; getData sends each one only when it is non-empty.
        year = getIntent().getStringExtra("year");
        month = getIntent().getStringExtra("month");
        orderId = getIntent().getStringExtra("orderId");
        msgId = getIntent().getStringExtra("msgId");
        setTitle("收入账单");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        showForwardView("提成明细", true);
        showForwardViewColor(ContextCompat.getColor(this, R.color.red_d71438));
        tvMonth = (TextView) findViewById(R.id.tvMonth);
        tvMonth.setText(month + "月收入");
        notice = (ImageView) findViewById(R.id.notice);
        income = (TextView) findViewById(R.id.income);
        imgButton = (ImageView) findViewById(R.id.imgButton);
        tvWithDrawTime = (TextView) findViewById(R.id.tvWithDrawTime);
        tvWithDrawAccount = (TextView) findViewById(R.id.tvWithDrawAccount);
        tvWithDrawRule = (TextView) findViewById(R.id.tv_withdraw_rule);
        tvWithDrawMoney = (TextView) findViewById(R.id.tvWithDrawMoney);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        accountInfoLayout = (LinearLayout) findViewById(R.id.accountInfoLayout);
        llPhone = (LinearLayout) findViewById(R.id.ll_phone);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        tvTaxes = (TextView) findViewById(R.id.tvTaxes);
        tvHandlingFee = (TextView) findViewById(R.id.tvHandlingFee);
        tvSplitFee = (TextView) findViewById(R.id.tvSplitFee);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        // The loading layout stays in this state until the first getData response sets it to 0 on
        // success or 2 on error.
        loadLayout.setStatus(4);

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +  tvPhone.getText().toString().trim()));
                // Without the CALL_PHONE permission the tap returns here and nothing happens; no
                // permission request is made.
                if (ActivityCompat.checkSelfPermission(MyMonthIncomeActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    return;
                }
                startActivity(intent);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        // Binds one review-progress row per ListDataBean, choosing which of the three status
        // sub-layouts is visible from examineStatus.
        adapter = new BaseQuickAdapter<WithdrawScheduleBean.ListDataBean, BaseViewHolder>(R.layout.item_withdraw_progress, list) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawScheduleBean.ListDataBean item) {
                TextView tvStatus = helper.getView(R.id.tvStatus);
                TextView status1Layout = helper.getView(R.id.status_1_layout);
                LinearLayout status2Layout = helper.getView(R.id.status_2_layout);
                LinearLayout status3Layout = helper.getView(R.id.status_3_layout);

                View title_line = helper.getView(R.id.title_line);
                // The connector line above a row is hidden only for the first row, so the timeline
                // starts without a leading line.
                title_line.setVisibility(helper.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);

                View tv_tishi = helper.getView(R.id.tv_tishi);

                // The hint view is shown only for status "5", the same case that shows the payout
                // block with the receipt prompt.
                if (item.examineStatus.equals("5")) {
                    tv_tishi.setVisibility(View.VISIBLE);
                } else {
                    tv_tishi.setVisibility(View.GONE);
                }

                helper.setText(R.id.tvTime, item.examineTime);
                // Each handled case sets the visibility of all three sub-layouts explicitly,
                // because recycled rows keep whatever visibility the previous item left.
                switch (item.examineStatus) {
                    case "1": //待审核
                        tvStatus.setText("待审核");
                        status1Layout.setVisibility(View.VISIBLE);
                        status1Layout.setText("申请已提交，等待审核人员审核");
                        status2Layout.setVisibility(View.GONE);
                        status3Layout.setVisibility(View.GONE);
                        break;
                    // Statuses "2" and "4" fall through to the same approved display, which shows
                    // the reviewer and the approved amount in red.
                    case "2":
                    case "4": //审核通过
                        tvStatus.setText("审核通过");
                        status1Layout.setVisibility(View.GONE);
                        status2Layout.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_reviewer, item.examineName + "  " + item.examinePhone);
                        helper.setText(R.id.tv_Approval_comments, SpannableStringUtils.getBuilder(mContext, "物业人员审核后给到您的金额为：")
                                .append(item.examineAmount).setForegroundColor(ContextCompat.getColor(mContext, R.color.red_d71438))
                                .append("元").setForegroundColor(ContextCompat.getColor(mContext, R.color.red_d71438)).create());
                        status3Layout.setVisibility(View.GONE);
                        break;
                    // A rejected row reuses the approved layout but fills the comment line with
                    // examineReason instead of an amount.
                    case "3": //审核不通过
                        tvStatus.setText("审核不通过");
                        status1Layout.setVisibility(View.GONE);
                        status2Layout.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_reviewer, item.examineName + "  " + item.examinePhone);
                        helper.setText(R.id.tv_Approval_comments, item.examineReason);
                        status3Layout.setVisibility(View.GONE);
                        break;
                    case "5": //确认打款
                        tvStatus.setText("确认打款");
                        status1Layout.setVisibility(View.GONE);
                        status2Layout.setVisibility(View.GONE);
                        status3Layout.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_user_phone, item.examineName + "  " + item.examinePhone);
                        helper.setText(R.id.tv_content, SpannableStringUtils.getBuilder(mContext, "物业人员已经打款，金额为：")
                                .append(item.examineAmount).setForegroundColor(ContextCompat.getColor(mContext, R.color.red_d71438))
                                .append("元，请您确认收款").setForegroundColor(ContextCompat.getColor(mContext, R.color.red_d71438))
                                .create());
                        break;
                    case "6": //已确认
                        tvStatus.setText("已确认收款");
                        status1Layout.setVisibility(View.GONE);
                        status2Layout.setVisibility(View.GONE);
                        status3Layout.setVisibility(View.GONE);
                        break;
                    // Status values other than "1" to "6" change no views.
                    default:
                        break;
                }
            }
        };
        recyclerView.setAdapter(adapter);

        // The button is enabled only when getData sees bill status "0", so this check runs only
        // for a bill that can still be withdrawn.
        imgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInitWithdraw();
            }
        });

        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNotice();
            }
        });

        // tvSubmit is visible only while the bill status is "5"; confirming calls receivePayment,
        // whose success reloads the bill so the button hides again.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    final CommonHintDialog dialog = new CommonHintDialog(MyMonthIncomeActivity.this, "确认已收到款项？", "确认收款", "取消", "收款确认");
                    dialog.setCallBack(new CommonHintDialog.DialogHintCallBack() {
                        @Override
                        public void clickOk() {
                            receivePayment();
                            dialog.dismiss();
                        }

                        @Override
                        public void clickCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

            }
        });


        // The first call only decides whether the rule link is visible; tapping the link calls it
        // again with true to also open the rule dialog.
        getRule(false);

        tvWithDrawRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRule(true);
            }
        });

        llTop = (LinearLayout) findViewById(R.id.ll_top);
        viewFlipper = (ViewFlipper) findViewById(R.id.vf);
        // Created here but not started; getRemainingCommission starts it once the pool is
        // positive.
        myCount = new MyCount(10000, 1000);
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyMonthIncomeActivity.this, CommissionDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Queries the project's withdrawal rule; isShow controls the rule link's visibility, and when
     * show is true the ruleDescription also opens in a WithDrawDialog.
     */
    private void getRule(final boolean show) {
        showDialog();
        // The map is filled completely before it is passed to getAppSign and params, so the
        // signature header and the sent parameters come from the same entries; the same pattern is
        // used by every request below.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        OkGo.<RuleBean>post(UrlConfig.getBuilding() + "withdrawController/queryWithdrawInfo")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map)
                .execute(new GlobalAppCallBack<RuleBean>(mContext, RuleBean.class, false) {
                    @Override
                    public void onSuccess(RuleBean offlineDetailResp) {
                        dimissDialog();

                        if (offlineDetailResp.isShow) {
                            tvWithDrawRule.setVisibility(View.VISIBLE);
                        } else {
                            tvWithDrawRule.setVisibility(View.GONE);
                        }

                        if (show){
                            new WithDrawDialog(MyMonthIncomeActivity.this, offlineDetailResp.ruleDescription).MyShow();
                        }

                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Failures are shown only as a toast with the server message.
                        ToastUtil.toast(MyMonthIncomeActivity.this, msg);
                    }
                });
    }

    /**
     * Asks the server whether the loaded month can be withdrawn; success opens WithdrawActivity
     * with the year, month and money from the last bill response.
     */
    private void checkInitWithdraw() {
        showDialog();
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("year", data.year);
        map.put("month", data.month);
        map.put("userId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        OkGo.<PayUserBean>post(UrlConfig.getBuilding() + "withdrawController/checkInitWithdraw")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map)
                .execute(new GlobalAppCallBack<PayUserBean>(mContext, PayUserBean.class, false) {
                    @Override
                    public void onSuccess(PayUserBean offlineDetailResp) {
                        dimissDialog();
                        //跳转申请提现页面
                        Intent intent = new Intent(mContext, WithdrawActivity.class);
                        // The values come from data rather than the year and month fields, so the
                        // withdrawal page gets exactly what the server returned for this bill.
                        intent.putExtra("year", data.year);
                        intent.putExtra("month", data.month);
                        intent.putExtra("money", data.money);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Code "-1" carries several notices in one message joined by "&&&"; for
                        // example "a&&&b" splits into two entries shown as a list dialog, and any
                        // other code falls back to the base error handling.
                        if (code.equals("-1")) {
                            MyIncomeNoticeListDialog dialog = new MyIncomeNoticeListDialog();
                            Bundle bundle = new Bundle();
                            ArrayList<String> list = new ArrayList<>();
                            String[] split = msg.split("&&&");
                            list.addAll(Arrays.asList(split));
                            bundle.putStringArrayList("datas", list);
                            dialog.setArguments(bundle);
                            dialog.show(getSupportFragmentManager(), "MyIncomeNoticeDialog");
                        }else {
                            super.onError(code, msg);
                        }
                    }
                });
    }

    /**
     * Confirms that the payout for the loaded bill's orderId was received; success reloads the
     * bill so the status, button and progress list show the new state.
     */
    private void receivePayment() {
        showDialog();
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("orderId", data.orderId);
        OkGo.<WithdrawScheduleBean>post(UrlConfig.getBuilding() + "withdrawController/receivePayment")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map)
                .execute(new GlobalAppCallBack<WithdrawScheduleBean>(mContext, WithdrawScheduleBean.class, false) {
                    @Override
                    public void onSuccess(WithdrawScheduleBean listDataBeans) {
                        getData();
                        dimissDialog();
                    }
                });
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Reloading on every resume means returning from WithdrawActivity shows the new application
     * state; it also restarts the bonus-pool polling that onPause cancelled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        getData();
        getRemainingCommission();
    }


    /**
     * Loads the bill for the current user and project, filtered by whichever of year, month,
     * orderId and msgId are set, and redraws the whole screen from the response; it also refreshes
     * the phone number in a second independent request.
     */
    private void getData() {
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("userId", userInfo.getUserId());
        map.put("projectId", userInfo.getLeftOrgId());
        if (!TextUtils.isEmpty(year)) {
            map.put("year", year);
        }
        if (!TextUtils.isEmpty(month)) {
            map.put("month", month);
        }
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", orderId);
        }

        if (!TextUtils.isEmpty(msgId)) {
            map.put("msgId", msgId);
        }
        OkGo.<WithdrawScheduleBean>post(UrlConfig.getBuilding() + "withdrawController/withdrawSchedule")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map)
                .execute(new GlobalAppCallBack<WithdrawScheduleBean>(mContext, WithdrawScheduleBean.class, false) {
                    @Override
                    public void onSuccess(WithdrawScheduleBean listDataBeans) {
                        // Stored for checkInitWithdraw, receivePayment and onForward, which all
                        // read from it.
                        data = listDataBeans;
                        // Replacing year and month with the server's values makes later reloads
                        // ask for the same month, even when the screen was opened only by orderId
                        // or msgId.
                        year = data.year;
                        month = data.month;
                        setTitle(data.month + "月收入账单");
                        tvMonth.setText(data.month + "月收入");
                        income.setText("￥" + listDataBeans.money);


                        // Only status "0" enables the withdraw button; "6", "3" and every other
                        // value show a different image and disable it.
                        if (data.status.equals("0")) {
                            imgButton.setImageResource(R.mipmap.ic_apply_withdrawal);
                            imgButton.setEnabled(true);
                        } else if (data.status.equals("6")) {
                            imgButton.setImageResource(R.mipmap.ic_settled);
                            imgButton.setEnabled(false);
                        } else if (data.status.equals("3")) {
                            imgButton.setImageResource(R.mipmap.with_error);
                            imgButton.setEnabled(false);
                        } else {
                            imgButton.setImageResource(R.mipmap.ic_withdrawing);
                            imgButton.setEnabled(false);
                        }


                        // With no payout account the whole account and fee block is hidden;
                        // otherwise each fee line shows "-" when its value is empty instead of a
                        // formatted amount.
                        if (TextUtils.isEmpty(data.alipayAccount)) {
                            accountInfoLayout.setVisibility(View.GONE);
                        } else {
                            accountInfoLayout.setVisibility(View.VISIBLE);
                            tvWithDrawTime.setText(data.createTime);
                            tvWithDrawAccount.setText(data.alipayAccount);
                            tvWithDrawMoney.setText("￥" + MathUtil.formatNumber(data.applyAmount));

                            if (TextUtils.isEmpty(data.taxation)) {
                                tvTaxes.setText("-");
                            } else {
                                tvTaxes.setText("￥" + MathUtil.formatNumber(data.taxation));
                            }

                            if (TextUtils.isEmpty(data.serviceCharge)) {
                                tvHandlingFee.setText("-");
                            } else {
                                tvHandlingFee.setText("￥" + MathUtil.formatNumber(data.serviceCharge));
                            }

                            if (TextUtils.isEmpty(data.splitFee)) {
                                tvSplitFee.setText("-");
                            } else {
                                tvSplitFee.setText("￥" + MathUtil.formatNumber(data.splitFee));
                            }
                        }

                        // Refilling the shared list in place and notifying keeps the adapter bound
                        // to the same instance.
                        list.clear();
                        list.addAll(data.listData);
                        adapter.notifyDataSetChanged();

                        // The empty view is attached only when the progress list comes back empty.
                        if (list.isEmpty()) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.income_empty_view, null);
                            adapter.setEmptyView(view);
                        }

                        // The confirm-receipt button is offered only at status "5", matching the
                        // row hint in the adapter.
                        if (data.status.equals("5")) {
                            tvSubmit.setVisibility(View.VISIBLE);
                        } else {
                            tvSubmit.setVisibility(View.GONE);
                        }

                        // The phone row needs both a known phone number and at least one progress
                        // row; phone comes from an earlier GetPhone response, because the request
                        // below runs independently and may finish after this one.
                        if (TextUtils.isEmpty(phone) || list.size() <= 0) {
                            llPhone.setVisibility(View.GONE);
                        } else {
                            llPhone.setVisibility(View.VISIBLE);
                            tvPhone.setText(phone);
                        }
                        loadLayout.setStatus(0);

                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        loadLayout.setStatus(2);
                    }
                });

        // Fetches the contact number used by the next bill load; its result is not applied to the
        // views directly.
        OkGo.<GetPhoneBean>get(UrlConfig.getWeChatGetPhone())
                .execute(new GlobalAppCallBack1<GetPhoneBean>(mContext, GetPhoneBean.class, false) {
                    @Override
                    public void onSuccess(GetPhoneBean getPhoneBean) {
                        phone = getPhoneBean.phone;
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                    }
                });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Null until the first successful getData; onForward checks it before using it.
     */
    WithdrawScheduleBean data;

    /**
     * Loads the project's commission rules and shows them in the same list dialog used for
     * withdrawal notices.
     */
    private void getNotice() {

        showDialog();
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("projectId", userInfo.getLeftOrgId());
        OkGo.<MyIncomeNoticeBean>post(UrlConfig.getBuilding() + "externalController/getProjectCommissionRule")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map)
                .execute(new GlobalAppCallBack<MyIncomeNoticeBean>(mContext, MyIncomeNoticeBean.class, false) {
                    @Override
                    public void onSuccess(MyIncomeNoticeBean noticeBean) {
                        MyIncomeNoticeListDialog dialog = new MyIncomeNoticeListDialog();
                        Bundle bundle = new Bundle();
                        ArrayList<String> list = new ArrayList<>();
                        // Each rule from listData, when present, becomes one entry, and three
                        // fixed texts are always appended after them; for example two rules give
                        // five entries.
                        if (noticeBean.getListData() != null) {
                            for (int i = 0; i < noticeBean.getListData().size(); i++) {
                                list.add(noticeBean.getListData().get(i).getCommissionRule());
                            }
                        }
                        list.add(noticeBean.getThree());
                        list.add(noticeBean.getFour());
                        list.add(noticeBean.getFive());
                        bundle.putStringArrayList("datas", list);
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "MyIncomeNoticeDialog");
                        dimissDialog();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        dimissDialog();
                    }
                });
    }

    /**
     * Cancelling the timer stops the bonus-pool refresh loop while the screen is not visible;
     * onResume starts it again through getRemainingCommission.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        if (myCount != null) {
            myCount.cancel();
        }
    }

    /**
     * The commission-detail button does nothing until a bill has loaded, because the year and
     * month are taken from data.
     */
    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        if (data==null) return;
        Intent intent = new Intent(this, MyIncomeActivity.class);
        intent.putExtra("year", data.year);
        intent.putExtra("month", data.month);
        startActivity(intent);
    }


    /**
     * Fetches the remaining bonus-pool amount for the user and project, shows or hides the top
     * banner from it, and restarts the ten-second timer while the amount is positive.
     */
    public void getRemainingCommission() {
        SortedMap<String, Object> map = new TreeMap<>();
        UserInfo userInfo = CommonlyUtils.getUserInfo(mContext);
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("userId", userInfo.getUserId());
        OkGo.<MoneyBean>post(UrlConfig.getBuilding() + "withdrawController/getRemainingCommission")
                .headers("signature", UiUtils.getAppSign(map))
                .params(map)
                .execute(new GlobalAppCallBack2<MoneyBean>(MoneyBean.class, false) {
                    @Override
                    public void onSuccess(MoneyBean moneyBean) {
                        // A null response or an empty amount hides the banner without parsing.
                        if (moneyBean == null || TextUtils.isEmpty(moneyBean.remainingCommission)) {
                            llTop.setVisibility(View.GONE);
                        } else {
                            // Only a strictly positive amount shows the banner; for example "0.00"
                            // parses to 0.0 and hides it.
                            if (Double.parseDouble(moneyBean.remainingCommission) > 0) {
                                llTop.setVisibility(View.VISIBLE);
                                // The flipper pages are built only on the first positive result;
                                // later results only replace the text in both existing pages.
                                if (tv == null) {
                                    bindVf("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
                                } else {
                                    tv.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
                                    tv1.setText("预存赢奖励,剩余奖金池: " + MathUtil.formatNumber(moneyBean.remainingCommission) + "元,大家赶快行动吧");
                                }
                                // Starting the timer here closes the loop: its onFinish calls this
                                // method again, so the amount is re-queried every ten seconds
                                // while it stays positive.
                                if (myCount != null) {
                                    if (!paused) {
                                        myCount.start();
                                    }
                                } else {
                                    myCount = new MyCount(10000, 1000);
                                }

                            } else {
                                llTop.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Rebuilds the flipper with two pages of identical text so it has two views to alternate
     * between; removeAllViews runs first so repeated calls never add more pages.
     */
    private void bindVf(String s) {
        viewFlipper.removeAllViews();
        viewFlipper.stopFlipping();
        View view = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv = (TextView) view.findViewById(R.id.tv_money);
        tv.setText(s);
        viewFlipper.addView(view);
        View view1 = LayoutInflater.from(this).inflate(R.layout.vf_layout, null);
        tv1 = (TextView) view1.findViewById(R.id.tv_money);
        tv1.setText(s);
        viewFlipper.addView(view1);
        viewFlipper.startFlipping();
    }

    /**
     * Timer whose only job is to call getRemainingCommission when it runs out; with the 10000 and
     * 1000 used here it finishes after ten seconds, ticking once a second.
     */
    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDown) {
            super(millisInFuture, countDown);
        }

        @Override
        public void onFinish() {
            getRemainingCommission();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
