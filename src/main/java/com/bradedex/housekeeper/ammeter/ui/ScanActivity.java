/*
 * Scans a QR code with the camera and passes the text to whoever subscribes on the default
 * EventBus. Each onStart asks for the camera permission. A grant starts the camera and recognition
 * through Scan; a first denial sends the user to the app's system settings page, and a denial after
 * returning from there closes the screen. onStop turns the camera
 * off, so the next onStart asks again and restarts it, and onDestroy releases the scanner view.
 */
package com.bradedex.housekeeper.ammeter.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.utils.MediaPlayerUtil;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

public class ScanActivity extends BaseActivity {

    @BindView(R.id.zxingview)
    ZXingView zxingview;

    /**
     * Holds the last permission result and is read only right after it is set.
     */
    boolean canScan;

    /**
     * Set once the settings page has been opened after a denial.
     */
    private boolean settingsOpened;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, not just the first, because onStop turns the camera off and this is
        // the only place that turns it back on.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    canScan = aBoolean;
                    if (canScan) {
                        Scan();
                    } else {
                        ToastUtils.toast(ScanActivity.this, "请打开摄像头权限再使用该功能，否则无法使用");
                        if (settingsOpened) {
                            finish();
                            return;
                        }
                        settingsOpened = true;
                        // Opens this app's details page in system settings so the user can grant
                        // the camera there. Coming back triggers onStart and a new request.
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });


    }

    @Override
    protected void initView() {
        setTitle("扫描");
        showBackwardViewIco(R.drawable.back_image);

    }

    @Override
    protected void onStop() {
        // Releases the camera whenever the screen leaves view; onStart starts it again.
        zxingview.stopCamera();  //  关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();  //  销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private void Scan() {
        MyLog.i("开始扫描");
        zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zxingview.startSpotAndShowRect();
        zxingview.changeToScanQRCodeStyle(); //切换到二维码扫描

        // The delegate is set after recognition starts. Each result either ends the screen or
        // resumes spotting.
        zxingview.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                MyLog.i("result:" + result);
                MediaPlayerUtil.vibrateAndsound(ScanActivity.this);
                if (!TextUtils.isEmpty(result)) {
                    // A non-empty result is posted with the tag "scan", and the screen closes at
                    // once, so only one code is delivered per visit.
                    EventBus.getDefault().post(new EventBusBean("scan", result));
                    finish();
                } else {
                    ToastUtil.toast(ScanActivity.this, "未扫描到有效参数");
                    // An empty result restarts recognition, so the user can try again without
                    // leaving the screen.
                    zxingview.startSpot();
                }


            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean dark) {

            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                Toast.makeText(ScanActivity.this, "打开相机错误！", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
