/*
 * Scans a sign board QR code with the camera and, depending on the operation passed in by the
 * launching screen, either opens the matching detail screen or checks the board's status and
 * returns its id, code and name as the activity result. onQRCodeRead extracts and checks the JSON
 * payload, then calls the presenter, which replies through verfiyBoardStatusSuccess,
 * querySignBoardDetail or error. The camera runs only between onResume and onPause. For status 7
 * no result is returned; the scan hands off to SignBoardOutActivity instead.
 */
package ui;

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

import java.net.URLDecoder;

import mvp.presenter.QRForSignBoardPresenter;
import mvp.view.QRForSignBoardView;

import ui.signboardoperation.SignBoardOutActivity;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.PreferencesUtils;

public class QRForSignBoardActivity extends BaseActivity<QRForSignBoardView, QRForSignBoardPresenter> implements QRCodeReaderView.OnQRCodeReadListener, QRForSignBoardView {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_wire)
    ImageView iv_wire;
    @BindView(R.id.qrCodeReaderView)
    QRCodeReaderView qrCodeReaderView;

    private SignBoardBean bean;
    private QRSignBoardBean qrSignBoardBean;
    /**
     * Time of the last accepted scan in milliseconds, used to ignore reads that arrive less than
     * one second apart.
     */
    private long scanTime;
    /**
     * True while a request for a scanned board is waiting for its reply; further reads are ignored.
     */
    private boolean requesting;
    private int operationStatus; //0 查询       1 领用        2 挂载       3 摘除        4 报废    5 归还
    /**
     * Marker searched for in the scanned text; everything after its last occurrence is the
     * URL-encoded JSON.
     */
    private final String HTTPTAG = "signBoardInfoByQr=";
    private String matterId;
    private String deadlineTime;

    public static void toQRForSignBoard(Activity context, int operationStatus, SignBoardBean bean, int requestCode){
        toQRForSignBoard(context,operationStatus,bean,null,null,requestCode);
    }

    public static void toQRForSignBoard(Activity context, int operationStatus, SignBoardBean bean, String matterId,String deadlineTime, int requestCode){
        Intent intent = new Intent(context,QRForSignBoardActivity.class);
        intent.putExtra("operationStatus",operationStatus);
        intent.putExtra("signBoard",bean);
        intent.putExtra("matterId",matterId);
        intent.putExtra("deadlineTime",deadlineTime);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    public QRForSignBoardPresenter initPresenter() {
        return new QRForSignBoardPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_signboard_qr;
    }

    @Override
    protected void initView() {
        bean = getIntent().getParcelableExtra("signBoard");
        operationStatus = getIntent().getIntExtra("operationStatus", 0);
        // matterId and deadlineTime are read only for status 7, the only path that forwards them.
        if (operationStatus == 7) {
            matterId = getIntent().getStringExtra("matterId");
            deadlineTime = getIntent().getStringExtra("deadlineTime");
        }
        // The scan line moves from the top to the bottom of its parent in 1.5 s, restarting
        // forever at constant speed.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f,Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,Animation.RELATIVE_TO_PARENT, 1f);
        translateAnimation.setDuration(1500);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setInterpolator(new LinearInterpolator());
        iv_wire.setAnimation(translateAnimation);
        qrCodeReaderView.setOnQRCodeReadListener(this);
        qrCodeReaderView.setQRDecodingEnabled(true);
        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.setTorchEnabled(true);
        qrCodeReaderView.setFrontCamera();
        qrCodeReaderView.setBackCamera();
        iv_close.setOnClickListener(v->{
            finish();
        });
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // The reader keeps firing while the code stays in view; a read 500 ms after the previous
        // accepted scan returns at once, and one 1000 ms or later goes through unless the previous
        // scan's request still waits for its reply.
        if (requesting || System.currentTimeMillis() - scanTime < 1000){
            return;
        }
        scanTime = System.currentTimeMillis();
        // Text without the marker is taken as raw JSON.
        if (text.contains(HTTPTAG)) {
            text = text.substring(text.lastIndexOf(HTTPTAG) + HTTPTAG.length());
            text = urlDecode(text);
        }
        // Anything that is not a JSON object is shown to the user as a toast and ignored, and
        // scanning continues.
        if (!validate(text)) {
            onShowToast(text);
            return;
        }
        showLoading();
        requesting = true;
        qrSignBoardBean = new Gson().fromJson(text, QRSignBoardBean.class);
        // Status 0 only looks up the board's details; status 7 is verified as status 3; every
        // other status is verified as itself.
        if (operationStatus == 0){
            presenter.querySignBoardDetail(qrSignBoardBean.id);
        }else {
            if (operationStatus == 7){
                presenter.verfiyBoardStatus(qrSignBoardBean.id,3);
            } else {
                presenter.verfiyBoardStatus(qrSignBoardBean.id,operationStatus);
            }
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
    public void verfiyBoardStatusSuccess(SignBoardBean bean) {
        hideLoading();

        // The user may act on the board only if one of the organisations in the stored workBench
        // login info has an org code equal to the board's setBoardItemId; otherwise the screen
        // closes with a message.
        LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"),
                LoginInfo.class);
        boolean isPermission = false;
        for (LoginInfo.OrganizationBean organizationBean : loginInfo.getOrganization()) {
            if (TextUtils.equals(organizationBean.getOrgCode(), bean.setBoardItemId)) {
                isPermission = true;
                break;
            }
        }
        if (!isPermission) {
            onShowToast("你没有权限操作该标识牌");
            finish();
            return;
        }
        // When the launching screen passed a board with a postCode, a scanned board with a
        // different postCode is refused for statuses 4 and 5, and the scanner stays open for
        // another try; other statuses go on.
        if (this.bean != null && !TextUtils.isEmpty(this.bean.postCode) && !TextUtils.equals(this.bean.postCode, bean.postCode)) {
            if (operationStatus == 4) {
                requesting = false;
                onShowToast(bean.setBoardName + " 标识牌未关联本报事 不能报废");
                return;
            } else if (operationStatus == 5) {
                requesting = false;
                onShowToast(bean.setBoardName + " 标识牌未关联本报事 不能归还");
                return;
            }
        }
        if (operationStatus == 7) {
            postOut(bean);
            return;
        }
        // The result carries the id and code from the QR payload, not from the server reply, plus
        // the server's board name.
        Intent intent = new Intent();
        intent.putExtra("id", qrSignBoardBean.id);
        intent.putExtra("code", qrSignBoardBean.boardCode);
        intent.putExtra("setBoardName", bean.setBoardName);
        setResult(RESULT_OK,intent);
        finish();

    }

    private void postOut(SignBoardBean bean){
        SignBoardOutActivity.toSignBoardOut(this, bean, matterId, deadlineTime, 10008);
        finish();
    }

    @Override
    public void querySignBoardDetail(SignBoardBean bean) {
        hideLoading();
        // boardStatus picks the detail screen: 1 unbound, 2 idle, 3 in use, and 4 only shows a
        // toast; any other value opens nothing. The scanner closes in every case.
        switch (bean.boardStatus){
            case 1:
                SignBoardDetailUnboundActivity.toSignBoardDetailUnbound(this,bean.id);
                break;
            case 2:
                SignBoardDetailIdleActivity.toSignBoardDetailIdle(this,bean.id);
                break;
            case 3:
                SignBoardDetailInUseActivity.toSignBoardDetailInUse(this,bean.id);
                break;
            case 4:
                onShowToast("标识牌已报废");
                break;
        }
        finish();
    }

    @Override
    public void error(String msg) {
        hideLoading();
        requesting = false;
        onShowToast(msg);
    }

    /**
     * The single-argument URLDecoder.decode decodes with the platform default charset.
     */
    public String urlDecode(String text) {
        return URLDecoder.decode(text);
    }

    /**
     * Returns true only when the text parses as JSON and its top level is an object; parse
     * failures, null, arrays and primitives give false.
     */
    public static boolean validate(String actual) {

        JsonParser parser = new JsonParser();
        JsonElement element = null;
        try {
            element = parser.parse(actual);
        } catch (Exception e) {
            return false;
        }

        if (element == null) {
            return false;
        }

        if (!element.isJsonObject()) { // May be array, string etc.
            return false;
        }

        return true;
    }
}
