/*
 * Shows the logged-in user's income summary and per-period figures, and opens the withdrawal,
 * income detail and order detail screens. initView reads the user's mobile number from the stored
 * login info. Every onResume asks the presenter for the income summary with that number, and the
 * answer arrives in getIncomeQuerySuccess, which keeps it in entity and fills the views. The four
 * period tabs and the withdraw button read from that kept entity, so until the first answer
 * arrives they only change tab styling, and withdraw does nothing.
 */
package com.bradedex.housekeeper.fee.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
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
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;

import java.util.List;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.PreferencesUtils;

public class ManagerFeeActivity extends BaseActivity<ManagerFeeView, ManagerFeePresenter> implements ManagerFeeView {
    /**
     * Latest income summary from the presenter: null until the first successful query, then
     * replaced by each later answer.
     */
    private FreeHomeEntity entity;
    @BindView(R.id.tv_balance)
    AppCompatTextView tvBalance;
    @BindView(R.id.tv_withdraw)
    AppCompatTextView tvWithdraw;
    @BindView(R.id.ll_income_detail)
    LinearLayout llIncomeDetail;
    @BindView(R.id.tv_onShareFee)
    AppCompatTextView tvOnShareFee;
    @BindView(R.id.tv_thisShareFee)
    AppCompatTextView tvThisShareFee;
    @BindView(R.id.ll_all_order)
    LinearLayout llAllOrder;
    @BindView(R.id.tv_today)
    AppCompatTextView tvToday;
    @BindView(R.id.tv_yesterday)
    AppCompatTextView tvYesterday;
    @BindView(R.id.tv_sevenDays)
    AppCompatTextView tvSevenDays;
    @BindView(R.id.tv_thirtyDays)
    AppCompatTextView tvThirtyDays;
    @BindView(R.id.tv_paymentNum)
    AppCompatTextView tvPaymentNum;
    @BindView(R.id.tv_pubShareFee)
    AppCompatTextView tvPubShareFee;
    @BindView(R.id.tv_pubSharePreFee)
    AppCompatTextView tvPubSharePreFee;
    @BindView(R.id.tv_sum_income)
    AppCompatTextView tvSumIncome;
    /**
     * Mobile number of the logged-in user, set in initView and sent with the income query and to
     * the withdraw screen.
     */
    private String phone;
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the figures are reloaded whenever the screen comes back to the
        // front, for example after returning from the withdraw screen.
        presenter.incomeQuery(phone);
        // Resets the highlight to today. If an older entity is still held, its today figures show
        // until the new answer replaces them.
        checkDay(Days.TODAY);

    }

    @Override
    public ManagerFeePresenter initPresenter() {
        return new ManagerFeePresenter(this);
    }

    @Override
    protected void initView() {
        MyLog.i("进入ManagerFeeActivity");
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("管家收益");
        showBackwardView(true);
        // Login info is stored as JSON under the "workBench" key, and onResume relies on the phone
        // read here.
        LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        phone = loginInfo.getMobile();
    }

    @Override
    public void getIncomeQuerySuccess(FreeHomeEntity entity) {
        // Kept so later tab clicks and the withdraw button can use this answer.
        this.entity = entity;
        initData(entity);
    }

    /**
     * Left empty: this screen only issues the income query, so the other responses of
     * ManagerFeeView are not used here.
     */
    @Override
    public void withdrawSuccess(HttpResult result) {
    }

    @Override
    public void getIncomeDetail(HttpResult<IncomeDetailEntity> result) {
    }

    @Override
    public void orderDetail(HttpResult<OrderDetailEntity> result) {
    }

    @Override
    public void getUrl(HttpResult<GetUrlEntity> result) {
    }

    @Override
    public void onError(String code, String message) {
        // Only the message is shown; the code is ignored and no view is reset, so the last figures
        // stay on screen.
        ShowToast.showToast(this, message);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manager_fee;
    }

    @OnClick({R.id.tv_withdraw, R.id.ll_income_detail, R.id.ll_all_order, R.id.tv_today, R.id.tv_yesterday, R.id.tv_sevenDays, R.id.tv_thirtyDays})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                // the balance is only known once the income query has answered
                if (entity != null) {
                    WithdrawActivity.invoke(this, phone, String.valueOf(entity.getBalance()));
                }
                break;
            case R.id.ll_income_detail:
                startActivity(new Intent(this, IncomeDetailActivity.class));
                break;
            case R.id.ll_all_order:
                startActivity(new Intent(this, OrderDetailActivity.class));
                break;
            case R.id.tv_today:
                checkDay(Days.TODAY);
                break;
            case R.id.tv_yesterday:
                checkDay(Days.YESTERDAY);
                break;
            case R.id.tv_sevenDays:
                checkDay(Days.SEVENDAYS);
                break;
            case R.id.tv_thirtyDays:
                checkDay(Days.THIRTYDAYS);
                break;
            default:
                break;
        }
    }

    /**
     * 选中几天
     */
    private void checkDay(Days days) {
        // Clears all four tabs first, so exactly one ends up highlighted.
        resetBackground();
        switch (days) {
            case TODAY:
                // The two outer tabs take their own shape drawables, while the middle two take a
                // plain colour, mirroring resetBackground.
                tvToday.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_left_red));
                tvToday.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case YESTERDAY:
                tvYesterday.setBackgroundColor(ContextCompat.getColor(this, R.color.them_jk_red));
                tvYesterday.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case SEVENDAYS:
                tvSevenDays.setBackgroundColor(ContextCompat.getColor(this, R.color.them_jk_red));
                tvSevenDays.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case THIRTYDAYS:
                tvThirtyDays.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_right_red));
                tvThirtyDays.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            default:
                break;
        }
        // Before the first answer, only the styling changes and the figure views keep their text.
        if (entity != null) {
            List<FreeHomeEntity.DuraIncomeDtoListBean> list = entity.getDuraIncomeDtoList();
            getDayData(list, days);
        }
    }

    private void initData(FreeHomeEntity entity) {
        tvBalance.setText(CommonUtils.doubleToString(entity.getBalance()));
        tvOnShareFee.setText(CommonUtils.doubleToString(entity.getOnShareFee()));
        tvThisShareFee.setText(CommonUtils.doubleToString(entity.getThisShareFee()));
        // Only the total is wrapped in the surrounding label text; the other values are shown
        // bare.
        String sum = "（累计收入：" + CommonUtils.doubleToString(entity.getSumIncome()) + "元）";
        tvSumIncome.setText(sum);
        List<FreeHomeEntity.DuraIncomeDtoListBean> list = entity.getDuraIncomeDtoList();
        // A new answer always shows today's figures, matching the tab that onResume selected.
        getDayData(list, Days.TODAY);
    }

    /**
     * Shows the figures of the first entry whose duration equals the tab's key; for example,
     * SEVENDAYS looks for "sevenDays" and stops at the first match. If no entry matches, the three
     * views keep what they showed before. The list must be non-null, while TextUtils.equals
     * tolerates a null duration.
     */
    private void getDayData(List<FreeHomeEntity.DuraIncomeDtoListBean> list, Days days) {
        for (FreeHomeEntity.DuraIncomeDtoListBean bean : list) {
            if (TextUtils.equals(bean.getDuration(), days.getDay())) {
                tvPaymentNum.setText(CommonUtils.doubleToString(bean.getPaymentNum()));
                tvPubShareFee.setText(CommonUtils.doubleToString(bean.getPubShareFee()));
                tvPubSharePreFee.setText(CommonUtils.doubleToString(bean.getPubSharePreFee()));
                break;
            }
        }
    }

    private void resetBackground() {
        tvToday.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_left_white));
        tvToday.setTextColor(ContextCompat.getColor(this, R.color.black));
        tvYesterday.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvYesterday.setTextColor(ContextCompat.getColor(this, R.color.black));
        tvSevenDays.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvSevenDays.setTextColor(ContextCompat.getColor(this, R.color.black));
        tvThirtyDays.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_right_white));
        tvThirtyDays.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Keys compared against each entry's duration in getDayData; changing one breaks the match for
     * that tab.
     */
    private enum Days {
        TODAY("today"),
        YESTERDAY("yesterday"),
        SEVENDAYS("sevenDays"),
        THIRTYDAYS("thirtyDays");

        private String day;

        Days(String day) {
            this.day = day;
        }

        public String getDay() {
            return day;
        }
    }

    @Override
    protected void onBackward(View v) {
        // finish is called after the base handling so the back control closes this screen.
        super.onBackward(v);
        finish();
    }
}
