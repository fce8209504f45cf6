/*
 * Shows the progress of one withdrawal. The withdrawal is identified either by year and month or
 * by order and message ids taken from the intent, and these are posted together with the project
 * and user ids to the withdrawSchedule endpoint. Only the identifiers that are present are sent.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.WithdrawDetailBean;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalAppCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class WithdrawDetailActivity extends BaseActivity {


    TextView tvWithDrawTime;
    TextView tvWithDrawAccount;
    TextView tvWithDrawMoney;
    LinearLayout accountInfoLayout;
    RecyclerView recyclerView;
    private String year;
    private String month;

    private String orderId;
    private String msgId;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void initView() {

        // The presence of a "year" extra chooses the pair: with it, orderId and msgId stay null;
        // without it, year and month stay null.
        if (getIntent().hasExtra("year")){
            this.year = getIntent().getStringExtra("year");
            this.month = getIntent().getStringExtra("month");
        }else {
            this.orderId = getIntent().getStringExtra("orderId");
            this.msgId = getIntent().getStringExtra("msgId");
        }
        setTitle("提现流程");
        tvWithDrawTime = findViewById(R.id.tvWithDrawTime);
        tvWithDrawAccount = findViewById(R.id.tvWithDrawAccount);
        tvWithDrawMoney = findViewById(R.id.tvWithDrawMoney);
        accountInfoLayout = findViewById(R.id.accountInfoLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // The request starts as soon as the views are looked up, using the fields set just above.
        getData();
    }

    private void getData() {
        // The same sorted map is used for the signature header and as the posted parameters.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("projectId", getIntent().getStringExtra("projectId"));
        params.put("userId", userInfo.getUserId());
        // TextUtils.isEmpty is true for null and "", so absent values are left out. For example,
        // an intent with year and month sends only projectId, userId, year and month.
        if (!TextUtils.isEmpty(year)){
            params.put("year", year);
        }
        if (!TextUtils.isEmpty(month)){
            params.put("month", month);
        }
        if (!TextUtils.isEmpty(orderId)){
            params.put("orderId", orderId);
        }
        if (!TextUtils.isEmpty(msgId)){
            params.put("msgId", msgId);
        }

        OkGo.<WithdrawDetailBean>post(UrlConfig.getBuilding() + "withdrawController/withdrawSchedule")
                .headers("signature", UiUtils.getAppSign(params))
                .params(params)
                .execute(new GlobalAppCallBack<WithdrawDetailBean>(mContext,WithdrawDetailBean.class, false) {
                    @Override
                    public void onSuccess(WithdrawDetailBean bean) {

                    }
                });
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
