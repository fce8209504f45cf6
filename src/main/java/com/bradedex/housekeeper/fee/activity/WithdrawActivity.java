/*
 * Lets the user withdraw balance to an Alipay account. invoke passes phone and balance as extras,
 * and initView reads them back. initView also installs a watcher that checks each typed amount and
 * sets the withDraw flag and the button look. The account comes from WithdrawDetailActivity
 * through request 999. A valid tap opens WithDrawDialog, and its confirmListener calls
 * presenter.withDraw. On errcode 200, withdrawSuccess shows the success dialog. Its
 * successListener clears the amount and asks for the income again, and getIncomeQuerySuccess then
 * refreshes balance.
 */
package com.bradedex.housekeeper.fee.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.fee.entity.FreeHomeEntity;
import com.bradedex.housekeeper.fee.entity.GetUrlEntity;
import com.bradedex.housekeeper.fee.entity.IncomeDetailEntity;
import com.bradedex.housekeeper.fee.entity.OrderDetailEntity;
import com.bradedex.housekeeper.fee.iview.ManagerFeeView;
import com.bradedex.housekeeper.fee.net.HttpResult;
import com.bradedex.housekeeper.fee.presenter.ManagerFeePresenter;
import com.bradedex.housekeeper.fee.utils.CommonUtils;
import com.bradedex.housekeeper.fee.utils.ShowToast;
import com.bradedex.housekeeper.fee.widget.WithDrawDialog;
import com.bradedex.housekeeper.fee.widget.WithDrawSuccessDialog;

public class WithdrawActivity extends BaseActivity<ManagerFeeView, ManagerFeePresenter> implements ManagerFeeView, WithDrawDialog.ClickCallback, WithDrawSuccessDialog.SuccessClickCallback {

    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.tv_tip_money)
    AppCompatTextView tvTipMoney;
    @BindView(R.id.tv_btn)
    AppCompatTextView tvBtn;
    @BindView(R.id.tv_account)
    AppCompatTextView tvAccount;
    @BindView(R.id.tv_money)
    AppCompatEditText tvMoney;
    @BindView(R.id.tv_tip)
    AppCompatTextView tvTip;

    /**
     * Built once in initView and reused for every successful withdrawal; it stays null if initView
     * returns early.
     */
    private WithDrawSuccessDialog withDrawSuccessDialog;

    /**
     * Empty until WithdrawDetailActivity returns RESULT_OK; the button checks both before opening
     * the confirm dialog.
     */
    private String alipayName, alipayAccount;

    /**
     * phone is sent with every presenter call. balance is the raw string the watcher parses for
     * the upper limit.
     */
    private String phone, balance;

    /**
     * True only when the last edit held an amount from 50 up to balance inclusive.
     */
    private boolean withDraw = false;

    /**
     * The extra keys "phone" and "balance" must match the ones initView reads.
     */
    public static void invoke(Context context, String phone, String balance) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("balance", balance);
        context.startActivity(intent);
    }

    @Override
    public ManagerFeePresenter initPresenter() {
        return new ManagerFeePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("提现");
        showBackwardView(true);
        tvMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box is not an error: the tip is hidden and the button stays disabled.
                if (TextUtils.isEmpty(editable.toString())) {
                    withDraw = false;
                    tvTip.setVisibility(View.GONE);
                    tvBtn.setBackground(ContextCompat.getDrawable(WithdrawActivity.this, R.drawable.shape_un_btn_bg));
                } else {
                    // With balance "120.5", typing "30" shows the under-50 tip, "200" shows the
                    // insufficient-balance tip, and "80" enables the button, since 50 <= 80 <=
                    // 120.5.
                    double with;
                    try {
                        with = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                        withDraw = false;
                        tvTip.setVisibility(View.GONE);
                        tvBtn.setBackground(ContextCompat.getDrawable(WithdrawActivity.this, R.drawable.shape_un_btn_bg));
                        return;
                    }
                    if (with < 50) {
                        withDraw = false;
                        tvTip.setText("提现金额不能少于50元");
                        tvTip.setVisibility(View.VISIBLE);
                        tvBtn.setBackground(ContextCompat.getDrawable(WithdrawActivity.this, R.drawable.shape_un_btn_bg));
                    } else if (with > Double.parseDouble(balance)) {
                        withDraw = false;
                        tvTip.setText("可提现余额不足");
                        tvTip.setVisibility(View.VISIBLE);
                        tvBtn.setBackground(ContextCompat.getDrawable(WithdrawActivity.this, R.drawable.shape_un_btn_bg));
                    } else {
                        withDraw = true;
                        tvTip.setVisibility(View.GONE);
                        tvBtn.setBackground(ContextCompat.getDrawable(WithdrawActivity.this, R.drawable.shape_btn_bg));
                    }
                }

            }
        });
        // Returning here skips building the success dialog, which is why withdrawSuccess
        // null-checks it.
        if (getIntent() == null)
            return;
        phone = getIntent().getStringExtra("phone");
        balance = getIntent().getStringExtra("balance");
        // The account line stays blank until onActivityResult fills it.
        tvAccount.setText("");
        // The shown balance goes through CommonUtils.trimShu, while the raw string is kept for the
        // watcher's comparison.
        tvTipMoney.setText(CommonUtils.trimShu(balance));
        withDrawSuccessDialog = new WithDrawSuccessDialog(this);
        withDrawSuccessDialog.setClickCallback(this);
    }

    @OnClick({R.id.ll_withdraw, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_withdraw:
                // The current account and name are passed so the detail screen opens prefilled;
                // request code 999 is the one onActivityResult matches.
                Intent intent = new Intent(this, WithdrawDetailActivity.class);
                intent.putExtra("account", alipayAccount);
                intent.putExtra("name", alipayName);
                startActivityForResult(intent, 999);
                break;
            case R.id.tv_btn:
                // Taps are ignored while the watcher has not approved the amount.
                if (withDraw) {
                    // A valid amount still needs both account and name before the confirm dialog
                    // opens.
                    if (TextUtils.isEmpty(alipayAccount) || TextUtils.isEmpty(alipayName)) {
                        ShowToast.showToast(this, "请先填写支付宝账号");
                        return;
                    }
                    WithDrawDialog withDrawDialog = new WithDrawDialog(this);
                    withDrawDialog.setClickCallback(this);
                    withDrawDialog.setAlipayAccount(alipayAccount);
                    withDrawDialog.setAlipayName(alipayName);
                    withDrawDialog.show();
                }
                break;
        }
    }

    /**
     * These ManagerFeeView callbacks are not used on this screen and are left empty.
     */
    @Override
    public void getUrl(HttpResult<GetUrlEntity> result) {

    }

    @Override
    public void orderDetail(HttpResult<OrderDetailEntity> result) {

    }

    @Override
    public void getIncomeDetail(HttpResult<IncomeDetailEntity> result) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the detail screen by back gives no data, so the earlier account and name stay.
        if (data == null)
            return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 999:
                    alipayName = data.getStringExtra("alipayName");
                    alipayAccount = data.getStringExtra("alipayAccount");
                    tvAccount.setText(alipayAccount);
                    break;
            }
        }
    }

    /**
     * Reads the amount as typed; the watcher already required it to be between 50 and balance
     * before the dialog could open.
     */
    @Override
    public void confirmListener() {
        String withdrawal = tvMoney.getText().toString();
        presenter.withDraw(phone, alipayName, alipayAccount, withdrawal);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public void successListener() {
        // Clearing the text runs the watcher, which resets withDraw to false and disables the
        // button.
        tvMoney.setText("");
        // The balance is queried again so the next limit check uses the amount after withdrawal.
        presenter.incomeQuery(phone);
    }

    @Override
    public void getIncomeQuerySuccess(FreeHomeEntity result) {
        // The limit is updated here too, not only the label, so the watcher compares against the
        // new balance.
        balance = String.valueOf(result.getBalance());
        tvTipMoney.setText(CommonUtils.trimShu(balance));
    }

    @Override
    public void withdrawSuccess(HttpResult result) {
        // Only errcode 200 counts as success. isShowing keeps a repeated result from showing the
        // dialog twice.
        if (result.getErrcode() == 200) {
            //提现成功，展示提现成功弹窗
            if (withDrawSuccessDialog != null && !withDrawSuccessDialog.isShowing())
                withDrawSuccessDialog.show();
        } else {
            //提现失败
            ShowToast.showToast(WithdrawActivity.this, result.getErrmsg());
        }
    }

    @Override
    public void onError(String code, String message) {
        ShowToast.showToast(this, message);
    }
}
