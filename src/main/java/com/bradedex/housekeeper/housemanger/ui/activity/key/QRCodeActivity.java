/*
 * Scans a QR code with the camera (ZXing). The screen is kept in a static instance so the key
 * result screen can close it once a key lend/return went through. The scanned text is given back
 * to the opener as "result" (RESULT_OK), with the opener's "intentType" ("lack", "rush" or a key
 * flow) echoed back; the arrears screens ("lack", started without asking a result) get the payer's
 * code as a TwoCodeEvent.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.key;

import android.content.Intent;
import android.view.View;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.event.TwoCodeEvent;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import org.greenrobot.eventbus.EventBus;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class QRCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    /** The open scanner, or null. */
    public static QRCodeActivity instance;
    private ZXingView zxingView;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initView() {
        instance = this;
        setTitle("扫一扫");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        zxingView = (ZXingView) findViewById(R.id.zxingview);
        zxingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingView.startCamera();
        zxingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zxingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingView.onDestroy();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.putExtra("intentType", getIntent().getStringExtra("intentType"));
        setResult(RESULT_OK, intent);
        if ("lack".equals(getIntent().getStringExtra("intentType"))) {
            TwoCodeEvent event = new TwoCodeEvent();
            event.setCode(result);
            EventBus.getDefault().post(event);
        }
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.toast(this, "打开相机出错");
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
}
