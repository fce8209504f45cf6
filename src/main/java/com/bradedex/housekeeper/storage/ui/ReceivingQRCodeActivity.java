/*
 * Shows a payment QR code built from the order data passed in the intent, then keeps asking the
 * presenter whether the order has been paid. initView reads the extras, draws the price and the QR
 * code, and starts the first query. The presenter's answer comes back through getDataNext. If the
 * order is paid, the screen opens PaySuccessActivity with the same order id; if not, it schedules
 * another query three seconds later. Each unpaid answer therefore leads to exactly one further
 * query.
 */
package com.bradedex.housekeeper.storage.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.AndroidUtil;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.storage.bean.SuccessBean;
import com.bradedex.housekeeper.storage.contract.ReceivingQRCodeView;
import com.bradedex.housekeeper.storage.presenter.ReceivingQRCodePresenter;

import java.util.Timer;
import java.util.TimerTask;

import www.bradedex.com.library.utils.ZXingUtils;

public class ReceivingQRCodeActivity extends BaseActivity<ReceivingQRCodeView, ReceivingQRCodePresenter> implements ReceivingQRCodeView {

    /**
     * Price text from the "price" extra; it is formatted with MathUtil before display.
     */
    private String price;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    /**
     * Content encoded into the QR image; read from the "qr_code" extra.
     */
    private String qr_code;
    /**
     * Order id sent with every status query and passed on to PaySuccessActivity.
     */
    private String serviceOrderId;

    @Override
    public ReceivingQRCodePresenter initPresenter() {
        return new ReceivingQRCodePresenter(this);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void initView() {
        setTitle("收款二维码");
        showBackwardView("", true);
        serviceOrderId = getIntent().getStringExtra("serviceOrderId");
        qr_code = getIntent().getStringExtra("qr_code");
        price = getIntent().getStringExtra("price");
        tvPrice.setText("￥" + MathUtil.formatNumber(price));

        // The app logo is drawn into the centre of the code, and the 150dp size is converted to
        // pixels so the image has the same physical size on any screen density.
        Bitmap logo = BitmapFactory.decodeResource(ReceivingQRCodeActivity.this.getResources(), R.mipmap.icon_jk);
        Bitmap resultBitmap = ZXingUtils.createQRCodeWithLogo(qr_code, AndroidUtil.dip2px(ReceivingQRCodeActivity.this, 150.0F), logo);
        imgQrCode.setImageBitmap(resultBitmap);
        // Only the first query starts here; every later one is started from getDataNext.
        queryOrder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void queryOrder() {
        presenter.getData(serviceOrderId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getDataNext(SuccessBean dataBean) {
        // A true result means the order is paid; a false one keeps the polling chain going.
        if (dataBean.isResultData()) {
            MLog.e("---------------");
            Intent intent = new Intent(ReceivingQRCodeActivity.this, PaySuccessActivity.class);
            intent.putExtra("serviceOrderId", serviceOrderId);
            startActivity(intent);
        } else {
            // not paid yet: poll the order status again after 3 seconds
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    queryOrder();
                }
            };
            // A new Timer is created for each unpaid answer, and its task runs on the Timer's own
            // thread rather than the UI thread.
            timer.schedule(task, 3 * 1000L);
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qr_code;
    }
}
