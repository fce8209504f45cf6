/*
 * Collects the housekeeper's phone number, asks the presenter for an authorization URL, and routes
 * the user according to the reply. initView pre-fills the number from the login record stored
 * under "workBench". The button validates the number and calls presenter.getUrl, which answers
 * through the getUrl or onError callbacks of ManagerFeeView. A non-empty URL opens
 * AuthorizationWebViewActivity, while an empty URL or error code "1000" goes straight to
 * ManagerFeeActivity. This screen finishes in every routing branch.
 */
package com.bradedex.housekeeper.fee.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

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
import com.bradedex.housekeeper.fee.utils.ShowToast;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.PreferencesUtils;

public class BindingAuthorizationActivity extends BaseActivity<ManagerFeeView, ManagerFeePresenter> implements ManagerFeeView {

    @BindView(R.id.img_photo)
    AppCompatImageView imgPhoto;
    @BindView(R.id.et_phone)
    AppCompatTextView etPhone;

    @Override
    public ManagerFeePresenter initPresenter() {
        return new ManagerFeePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_binding_authorization;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("绑定授权");
        showBackwardView(true);
        // The login record is stored as JSON in preferences. The field is filled only when the
        // record parses and has a mobile number; otherwise it keeps whatever the layout set.
        LoginInfo userInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        if (userInfo !=null && !TextUtils.isEmpty(userInfo.getMobile())){
            etPhone.setText(userInfo.getMobile());
        }
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ShowToast.showToast(this, "请输入管家手机号");
        } else {
            // Only the length is checked: any text of exactly 11 characters passes, and a
            // 10-character entry shows the second toast.
            if (etPhone.getText().length() != 11) {
                ShowToast.showToast(this, "请输入正确手机号");
            } else{
                presenter.getUrl(etPhone.getText().toString());
            }
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * These callbacks serve other fee screens and must exist because of ManagerFeeView; they do
     * nothing here.
     */
    @Override
    public void getIncomeQuerySuccess(FreeHomeEntity freeHomeEntity) {

    }

    @Override
    public void getUrl(HttpResult<GetUrlEntity> result) {
        // Only errcode 200 is handled here; any other code leaves the user on this screen without
        // a message from this method.
        if (result.getErrcode() == 200) {
            String authorizationUrl = result.getData().getUrl();
            if (!TextUtils.isEmpty(authorizationUrl)) {
                AuthorizationWebViewActivity.invoke(this, authorizationUrl);
            } else {
                // An empty URL skips the web step and opens the fee home screen directly.
                startActivity(new Intent(this, ManagerFeeActivity.class));
            }
            finish();

        }
    }

    @Override
    public void getIncomeDetail(HttpResult<IncomeDetailEntity> result) {

    }

    @Override
    public void orderDetail(HttpResult<OrderDetailEntity> orderDetailEntityHttpResult) {
    }

    @Override
    public void withdrawSuccess(HttpResult httpResult) {
    }

    @Override
    public void onError(String errCode, String message) {
        // Error code "1000" routes to the fee home screen, just like a successful reply; any other
        // code only shows the server's message.
        if (TextUtils.equals(errCode, "1000")) {
            startActivity(new Intent(this, ManagerFeeActivity.class));
            finish();
        } else {
            ShowToast.showToast(this, message);
        }
    }
}
