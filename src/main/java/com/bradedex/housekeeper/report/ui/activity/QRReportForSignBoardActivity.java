/*
 * Scans a QR code from the camera, checks that it is a JSON object, and parses it into a sign
 * board bean. What happens next depends on the operationStatus passed at launch. Zero opens one of
 * three sign board detail screens chosen by the board's status. Any other value asks the presenter
 * to verify the board and returns the board code to the caller if the user belongs to the owning
 * organization. The presenter reports back through verfiyBoardStatusSuccess, querySignBoardDetail
 * or error. The camera runs only between onResume and onPause.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import bean.QRSignBoardBean;
import bean.SignBoardBean;

import butterknife.BindView;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.report.contract.QRReportForSignBoardView;
import com.bradedex.housekeeper.report.presenter.QRReportForSignBoardPresenter;
import com.bradedex.housekeeper.report.utils.MLog;

import java.util.List;

import ui.SignBoardDetailIdleActivity;
import ui.SignBoardDetailInUseActivity;
import ui.SignBoardDetailUnboundActivity;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.PreferencesUtils;

public class QRReportForSignBoardActivity extends BaseActivity<QRReportForSignBoardView, QRReportForSignBoardPresenter> implements QRCodeReaderView.OnQRCodeReadListener, QRReportForSignBoardView {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.qrCodeReaderView)
    QRCodeReaderView qrCodeReaderView;
    @BindView(R.id.iv_wire)
    ImageView iv_wire;

    /**
     * Time of the last accepted scan; it starts at zero, so the first read always passes the
     * three-second check.
     */
    private long scanTime;
    /**
     * Chooses the flow in onQRCodeRead: 0 means view details; any other value is sent to the
     * presenter for verification.
     */
    private int operationStatus;
    /**
     * Kept from the scan so the verification callback can return its boardCode.
     */
    private QRSignBoardBean qrSignBoardBean;

    /**
     * The caller gets the result in onActivityResult under requestCode, with the board code in the
     * "code" extra when verification succeeds.
     */
    public static void toQRForSignBoard(Activity activity, int operationStatus, int requestCode) {
        Intent intent = new Intent(activity, QRReportForSignBoardActivity.class);
        intent.putExtra("operationStatus", operationStatus);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_signboard_qr_report;
    }

    @Override
    public QRReportForSignBoardPresenter initPresenter() {
        return new QRReportForSignBoardPresenter();
    }

    @Override
    protected void initView() {
        // Missing extra defaults to 0, which selects the detail-viewing flow.
        operationStatus = getIntent().getIntExtra("operationStatus", 0);
        MLog.e("--operationStatus--------->"+operationStatus);
        // Moves the wire image from the parent's top edge down by its full height, repeating
        // forever at a constant speed for a sweeping scan line.
        TranslateAnimation mAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        mAnimation.setDuration(1500);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setInterpolator(new LinearInterpolator());
        iv_wire.setAnimation(mAnimation);


        qrCodeReaderView.setOnQRCodeReadListener(this);
        qrCodeReaderView.setQRDecodingEnabled(true);
        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.setTorchEnabled(true);
        qrCodeReaderView.setFrontCamera();
        qrCodeReaderView.setBackCamera();


        iv_close.setOnClickListener(view -> finish());
    }


    @Override
    public void onQRCodeRead(String content, PointF[] points) {
        // Ignores reads within 3000 ms of the last accepted one; for example, after a read at
        // t=10000 every read before t=13000 is dropped, since the reader keeps reporting the same
        // code.
        if (System.currentTimeMillis() - scanTime < 3000) {
            return;
        }
        // Set before validation, so an invalid code also blocks further reads for three seconds.
        scanTime = System.currentTimeMillis();
        if (!validate(content)) {
            // Invalid content is shown to the user as the toast text itself.
            onShowToast(content);
            return;
        }

        MLog.e(content);
        showLoading();
        // Only runs after validate confirms a JSON object, so the parse cannot fail on plain text.
        qrSignBoardBean = new Gson().fromJson(content, QRSignBoardBean.class);


        if (operationStatus != 0) {
            presenter.verfiyBoardStatus(qrSignBoardBean.id, operationStatus);
        } else {
            MLog.e("-----------1");
            presenter.querySignBoardDetail(qrSignBoardBean.id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        qrCodeReaderView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrCodeReaderView.stopCamera();
    }

    @Override
    public void verfiyBoardStatusSuccess(SignBoardBean signBoardBean) {
        // Membership is read from the cached "workBench" login JSON; the board counts as permitted
        // when any organization code equals the board's setBoardItemId.
        LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        List<LoginInfo.OrganizationBean> organization = loginInfo.getOrganization();

        for (LoginInfo.OrganizationBean organizationBean : organization) {
            if (TextUtils.equals(organizationBean.getOrgCode(), signBoardBean.setBoardItemId)) {  //有权限
                Intent intent = new Intent();
                intent.putExtra("code", qrSignBoardBean.boardCode);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }
        // No match falls through to here; the activity closes without setting a result.
        onShowToast("你没有权限操作该标识牌");
        finish();

    }

    @Override
    public void querySignBoardDetail(SignBoardBean signBoardBean) {
        hideLoading();
        MLog.e("-signBoardBean.boardStatus-------" + signBoardBean.boardStatus);
        // 1, 2 and 3 open the unbound, idle and in-use detail screens. 4 only shows a
        // scrapped-board toast. Any other value opens nothing; every case finishes this activity.
        switch (signBoardBean.boardStatus) {
            case 1:
                SignBoardDetailUnboundActivity.toSignBoardDetailUnbound(this, signBoardBean.id);
                break;
            case 2:
                SignBoardDetailIdleActivity.toSignBoardDetailIdle(this, signBoardBean.id);
                break;
            case 3:
                SignBoardDetailInUseActivity.toSignBoardDetailInUse(this, signBoardBean.id);
                break;
            case 4:
                onShowToast("标识牌已报废");
                break;
        }
        finish();

    }

    @Override
    public void error(String s) {
        hideLoading();
        onShowToast(s);
    }

    /**
     * Returns true only when the text parses as JSON and the top-level element is an object; a
     * parse exception, a null result, an array or a primitive all give false.
     */
    public static boolean validate(String data) {
        JsonElement jsonElement;
        // 检验扫码内容是否是json对象
        try {
            jsonElement = new JsonParser().parse(data);
        } catch (Exception e) {
            return false;
        }
        if (jsonElement == null) {
            return false;
        } else if (!jsonElement.isJsonObject()) {
            return false;
        }
        return true;
    }
}
