/*
 * Withdrawal screen: shows the amount passed in the intent, lists the user's bank cards, and
 * submits a withdrawal to the chosen card. The card list is fetched again on every resume into the
 * shared list, with the default card preselected, and a tap selects exactly one card. The withdraw
 * button sends the year, month, amount and card details to either the first-time or the repeat
 * withdrawal endpoint, depending on isAgain. On success it opens the success screen and closes. An
 * error with code "-1" is shown as a list of notices in a dialog.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.PayUserBean;
import com.bradedex.housekeeper.housemanger.bean.UserBankInfo;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalAppCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class WithdrawActivity extends BaseActivity {

    private TextView tvMoney;
    private LinearLayout llHas;
    private RecyclerView rvList;
    private LinearLayout llNoHas;
    private TextView tvAdd;
    private Button btnWithdraw;
    BaseQuickAdapter adapter;
    /**
     * year, month and money come unchanged from the intent and are sent as-is in the withdrawal
     * request.
     */
    private String year;
    private String month;
    private String money;
    /**
     * Selects the withdrawalAgain endpoint instead of initWithdraw.
     */
    private boolean isAgain = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw1;
    }

    @Override
    protected void initView() {
        tvMoney = findViewById(R.id.tv_money);
        llHas = findViewById(R.id.ll_has);
        rvList = findViewById(R.id.rv_list);
        llNoHas = findViewById(R.id.ll_no_has);
        tvAdd = findViewById(R.id.tv_add);
        btnWithdraw = findViewById(R.id.btn_withdraw);
        year = getIntent().getStringExtra("year");
        month = getIntent().getStringExtra("month");
        money = getIntent().getStringExtra("money");
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        // Only the displayed text is formatted; applyAmount still sends the raw money string.
        tvMoney.setText(MathUtil.formatNumber(money));
        setTitle("提现");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        // After a card is added and the user comes back, onResume reloads the list so the new card
        // appears.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WithdrawActivity.this, AddBankCardActivity.class);
                startActivity(intent);
            }
        });
        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the first card whose choose flag is set; at most one is set, because the
                // click handler and initData keep selection single.
                UserBankInfo chooseInfo = null;
                for (UserBankInfo userBankInfo : list) {
                    if (userBankInfo.isChoose()) {
                        chooseInfo = userBankInfo;
                        break;
                    }
                }
                if (chooseInfo == null) {
                    return;
                }
                initWithdraw(chooseInfo);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        // Backed by the list field, so the rows follow every in-place change to it once
        // notifyDataSetChanged is called.
        adapter = new BaseQuickAdapter<UserBankInfo, BaseViewHolder>(R.layout.item_choose_bank_card, list) {
            @Override
            protected void convert(BaseViewHolder helper, UserBankInfo item) {
                TextView tvBankCard = helper.getView(R.id.tv_bank_card);
                TextView tvDefault = helper.getView(R.id.tv_default);
                TextView tvName = helper.getView(R.id.tv_name);
                ImageView imgChoose = helper.getView(R.id.img_choose);
                // The default label depends on isIsDefault, independent of which card is currently
                // chosen.
                if (item.isIsDefault()) {
                    tvDefault.setVisibility(View.VISIBLE);
                } else {
                    tvDefault.setVisibility(View.GONE);
                }
                tvBankCard.setText(item.getPayeeConfuseAcc());
                tvName.setText(item.getPayeeBankName() + " | " + item.getPayeeName());
                // The check icon reflects the choose flag, which is the selection the withdraw
                // button reads.
                if (item.isChoose()) {
                    imgChoose.setImageResource(R.mipmap.ic_choose);
                } else {
                    imgChoose.setImageResource(R.mipmap.ic_no_choose);
                }
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag and then sets the tapped one, e.g. tapping the third of three
                // cards leaves only index 2 chosen.
                for (UserBankInfo userBankInfo : list) {
                    userBankInfo.setChoose(false);
                }
                list.get(position).setChoose(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initWithdraw(UserBankInfo item) {
        // All request values are placed in one sorted map, which is used both for the signature
        // header and as the posted parameters.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("userId", userInfo.getUserId());
        params.put("projectId", userInfo.getLeftOrgId());
        params.put("year", year);
        params.put("month", month);
        params.put("payeeAcc", item.getPayeeAcc());
        params.put("payeeIdCard", item.getPayeeIdCard());
        params.put("payeeName", item.getPayeeName());
        params.put("payeePhone", item.getPayeePhone());
        params.put("applyAmount", money + "");
        params.put("withdrawChannel", "1");
        // The progress dialog opened here is closed by dimissDialog in onSuccess.
        showDialog();
        // isAgain decides the endpoint, and both receive the same parameters.
        PostRequest request=OkGo.post(isAgain ? UrlConfig.getBuilding() + "withdrawController/withdrawalAgain" : UrlConfig.getBuilding() + "withdrawController/initWithdraw")
                .headers("signature", UiUtils.getAppSign(params))
                .params(params);

        request.execute(new GlobalAppCallBack<PayUserBean>(mContext, PayUserBean.class, false) {
            @Override
            public void onSuccess(PayUserBean payUserBean) {
                // finish() removes this screen, so Back from the success screen does not return to
                // the withdrawal form.
                dimissDialog();
                Intent intent = new Intent(WithdrawActivity.this, WithdrawSuccessActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String errorCode, String msg) {
                // code "-1": the message holds several notices separated by "&&&"
                if (errorCode.equals("-1")) {
                    MyIncomeNoticeListDialog myNoticeDialog2 = new MyIncomeNoticeListDialog();
                    Bundle bundle = new Bundle();
                    ArrayList<String> listData = new ArrayList<>();
                    // "a&&&b" becomes the two entries "a" and "b", passed to the dialog under the
                    // key "datas".
                    listData.addAll(Arrays.asList(msg.split("&&&")));
                    bundle.putStringArrayList("datas", listData);
                    myNoticeDialog2.setArguments(bundle);
                    myNoticeDialog2.show(getSupportFragmentManager(), "MyIncomeNoticeDialog");
                } else {
                    // Any other code gets the callback's default error handling.
                    super.onError(errorCode, msg);
                }
            }
        });

    }

    /**
     * Shared by the adapter, the click handlers and initData; it is refilled in place so the
     * adapter's reference stays valid.
     */
    private List<UserBankInfo> list = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cards on every resume, which also resets any manual selection to the default
        // card.
        initData();
    }

    private void initData() {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("userId", userInfo.getUserId());
        showDialog();
        OkGo.<List<UserBankInfo>>post(UrlConfig.getBuilding() + "userInfoController/getUserBankInfoList")
                .headers("signature", UiUtils.getAppSign(params))
                .params(params)
                .execute(new GlobalAppCallBack<List<UserBankInfo>>(mContext, UserBankInfo.class, true) {
                    @Override
                    public void onSuccess(List<UserBankInfo> payUserBean) {
                        dimissDialog();
                        // Preselects the default card by copying isIsDefault into the choose flag;
                        // if no card is default, nothing is chosen.
                        for (UserBankInfo userBankInfo : payUserBean) {
                            userBankInfo.setChoose(userBankInfo.isIsDefault());
                        }
                        list.clear();
                        list.addAll(payUserBean);
                        adapter.notifyDataSetChanged();
                        // With no cards, the withdraw button is disabled and the no-card layout is
                        // shown instead of the list.
                        if (list == null || list.size() == 0) {
                            btnWithdraw.setEnabled(false);
                            llHas.setVisibility(View.GONE);
                            llNoHas.setVisibility(View.VISIBLE);
                        } else {
                            btnWithdraw.setEnabled(true);
                            llHas.setVisibility(View.VISIBLE);
                            llNoHas.setVisibility(View.GONE);
                        }
                    }

                });
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Binds views with ButterKnife and then runs initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }
}
