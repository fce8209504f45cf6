/*
 * Scans a QR code with the camera and returns the decoded text to the caller. Camera permission is
 * requested on every onStart, and when granted, Scan starts preview and recognition and installs
 * the result delegate. A non-empty result is returned as "scanResult" with RESULT_OK and the
 * activity finishes; an empty one restarts recognition. onStop stops the camera, so coming back to
 * the foreground runs the permission check and Scan again.
 */
package com.bradedex.housekeeper.energy.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ScanActivity extends BaseActivity {

    @BindView(R.id.zxingview)
    ZXingView zxingview;
    boolean canScan;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan2;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.CAMERA).subscribe(granted -> {
            canScan = granted;
            if (granted) {
                Scan();
            } else {
                ToastUtils.toast(this, "请打开摄像头权限再使用该功能，否则无法使用");
                //进入授权设置界面
                Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(mIntent);
                finish();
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
        // The camera is stopped before the superclass's onStop so the preview does not keep
        // running in the background.
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the activity is destroyed.
        zxingview.onDestroy();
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
        zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
        // Switches recognition to QR code style.
        zxingview.changeToScanQRCodeStyle();
        zxingview.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                MyLog.i("result:" + result);
                // Vibration and sound play on every hit, even one with empty text.
                MediaPlayerUtil.vibrateAndsound(ScanActivity.this);

                if (!TextUtils.isEmpty(result)) {
                    Intent intent = new Intent();
                    intent.putExtra("scanResult", result);
                    setResult(RESULT_OK, intent);
                    // The activity finishes right after setting the result, so at most one result
                    // is delivered.
                    finish();
                } else {
                    ToastUtil.toast(ScanActivity.this, "未扫描到有效参数");
                    // An empty result only shows a toast and restarts spotting, so the user can
                    // aim again without leaving.
                    zxingview.startSpot();
                }

            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {

            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                // A camera open failure only shows a toast; the activity stays open.
                Toast.makeText(ScanActivity.this, "打开相机错误！", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
