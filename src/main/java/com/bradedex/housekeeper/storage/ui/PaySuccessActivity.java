/*
 * Shows the payment-result screen, which has no presenter. Its one button opens the storage order
 * detail screen for the order id carried in the launching intent.
 */
package com.bradedex.housekeeper.storage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity
{

    @BindView(R.id.btn_look)
    Button btnLook;

    @Override
    protected void onBackward(View backwardView)
    {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void initView()
    {
        setTitle("支付结果");
        showBackwardView("", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_storage_pay_success;
    }

    /**
     * No presenter is created, so this screen does no presenter work.
     */
    @Override
    public BasePresenter initPresenter()
    {
        return null;
    }

    @OnClick(R.id.btn_look)
    public void onViewClicked()
    {
        // Passes the order id on unchanged. This screen stays open underneath the detail screen.
        StorageOrderDetailActivity.startActivity(this, getIntent().getStringExtra("serviceOrderId"));
    }
}
