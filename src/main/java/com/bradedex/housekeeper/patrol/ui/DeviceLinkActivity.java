/*
 * Shows a waiting screen for one patrol point and opens PatrolResultActivity only after two
 * independent events: the presenter's point-status reply and a scan of a tag whose code equals the
 * point's code. The tag code arrives either from NFC through onNewIntent or from the Bluetooth
 * reader's broadcasts. mPointSubject records that the status arrived, mIsLink records that the tag
 * matched, and whichever event comes second decides what happens next. Every rejection goes
 * through showCustomToast, which also closes the screen.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.base.BaseNfcActivity;
import com.bradedex.housekeeper.patrol.bean.PointStatusBean;
import com.bradedex.housekeeper.patrol.constract.PatrolDetailContract;
import com.bradedex.housekeeper.patrol.presenter.PatrolDetailPresenter;
import com.bradedex.housekeeper.saas.patrol.utils.DateUtil;
import com.bradedex.housekeeper.saas.patrol.utils.NFCUtil;
import com.bradedex.housekeeper.saas.report.util.StringUtil;

import java.util.Objects;

public class DeviceLinkActivity extends BaseNfcActivity<PatrolDetailContract.View, PatrolDetailPresenter> implements PatrolDetailContract.View {
    private String mPatrolType;
    private String mNFCCode;
    private String mFromActivity;
    private BroadcastReceiver nfcReceiver;

    private PointStatusBean mPointSubject;

    /**
     * Set by a matching scan, or set up front when opened from PatrolPointActivity, where no new
     * scan is awaited here.
     */
    private boolean mIsLink = false;
    /**
     * Holds a status error that arrived before the tag matched, so it can be shown once the scan
     * happens.
     */
    private String mErrorMsg;

    private int mIsAppoint = 0;//是否是预约

    @Override
    public PatrolDetailPresenter initPresenter() {
        return new PatrolDetailPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (mNfcAdapter != null) {
            if (NFCUtil.ifNFCUse(mNfcAdapter)) {
                String tempNfcCode = NFCUtil.readNfcMsg(intent);
                Log.i("wjx", tempNfcCode + "点位信息");
                // The NFC path has no empty check on mNFCCode, unlike the Bluetooth path below.
                if (tempNfcCode.equals(mNFCCode)) {
                    Log.i("wjx", tempNfcCode + "点位信息符和");
                    ToastUtil.toast(this, "校验成功");
                    // Status not back yet: only mark the link and let getPointStatusSuccess finish
                    // the job. An error already received is shown now, which also closes the
                    // screen. If the status has already arrived, the stored point's status is
                    // checked before the result screen opens.
                    mIsLink = true;
                    if (mPointSubject == null) {
                        if (mErrorMsg != null) {
                            showCustomToast(0, mErrorMsg);
                        }
                    } else {
                        getPointStatusSuccess(mPointSubject);
                    }
                } else {
                    showCustomToast(0, "当前感应点位非选中点位");
                }
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_link;
    }

    @Override
    protected void initView() {
        setTitle("设备感应");
        showBackwardView("", true);
        mPatrolType = getIntent().getStringExtra("patrol_type");
        mNFCCode = getIntent().getStringExtra("point_nfc_code");
        mFromActivity = getIntent().getStringExtra("from_activity");
        // Callers coming from PatrolPointActivity count as already linked, so a successful status
        // reply goes straight to the result screen.
        if ("PatrolPointActivity".equals(mFromActivity)) {
            mIsLink = true;
        }
        mIsAppoint = getIntent().getIntExtra("point_type", 0);
        // Starts the status request at once; its reply may come before or after the scan.
        presenter.getPointStatus(mNFCCode, mIsAppoint);
        MyApplication.getInstance().addActivity(this);
    }

    private void registerReceiver() {
        nfcReceiver = new NfcReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("www.jinke.com.ble.info");
        filter.addAction("www.jinke.com.ble.link");
        // From API 33 the receiver is registered as not exported, so only broadcasts sent by this
        // app's own uid reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(nfcReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(nfcReceiver, filter);
        }
    }

    private void unregisterReceiver() {
        if (nfcReceiver != null) {
            // The field is cleared so that a later onPause with nothing registered skips the call.
            unregisterReceiver(nfcReceiver);
            nfcReceiver = null;
        }
    }

    private class NfcReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // requireNonNull throws if a broadcast has no action; actions outside the two cases
            // are ignored.
            switch (Objects.requireNonNull(intent.getAction())) {
                case "www.jinke.com.ble.info":
                    Log.i("===>", "感应页收到感应");
                    String uid = intent.getStringExtra("UID");
                    if (TextUtils.isEmpty(uid)) {
                        ToastUtil.toast(DeviceLinkActivity.this, "未读取到点位信息");
                        return;
                    }
                    // A scan counts only when the expected code is non-empty and equals the
                    // reader's UID exactly; any other UID closes the screen with the wrong-point
                    // message.
                    if (!TextUtils.isEmpty(mNFCCode) && uid.equals(mNFCCode)) {
                        mIsLink = true;
                        if (mPointSubject == null) {
                            if (mErrorMsg != null) {
                                showCustomToast(0, mErrorMsg);
                            }
                        } else {
                            getPointStatusSuccess(mPointSubject);
                        }
                    } else {
                        showCustomToast(0, "当前感应点位非选中点位");
                    }
                    break;
                case "www.jinke.com.ble.link":
                    // LINK defaults to -1 when the extra is missing. Only 0 is treated as a
                    // disconnect; other values do nothing.
                    int link = intent.getIntExtra("LINK", -1);
                    if (link == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Confirming the dialog closes this screen, so the user must
                                // reconnect from an earlier screen.
                                new AlertDialog.Builder(DeviceLinkActivity.this)
                                        .setTitle("提示")
                                        .setMessage("设备连接断开请重新连接")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    public void getPointStatusSuccess(PointStatusBean pointSubjectBean) {
        if (pointSubjectBean != null) {
            mPointSubject = pointSubjectBean;
            // A nonzero point_type from the intent overrides the bean's own value; 0 leaves the
            // server value alone.
            if (mIsAppoint != 0) {
                mPointSubject.setIsAppoint(mIsAppoint);
            }
            int pointStatus = pointSubjectBean.getStatus();
            // When the scan has not happened yet, the bean is only stored, and the later scan
            // calls this again to check the status.
            if (mIsLink) {
                if (pointStatus == 1) { //1 可进行巡更 2倒计时未到时间 3已完成 4 无效点位
                    goPatrolResult();
                } else {
                    // Only status 2 gets a message, a countdown built from the target time.
                    // Statuses 3 and 4 get fixed text in showCustomToast, and any other status
                    // gets the generic text because the message is empty.
                    String TargetTime = "";
                    if (pointStatus == 2) {
                        TargetTime = DateUtil.SecondToCountdownStr(pointSubjectBean.getTargetTime());
                    }
                    showCustomToast(pointStatus, TargetTime);
                }
            }
        } else {
            showCustomToast(0, "无当前点位任务信息");
        }
    }

    @Override
    public void getPointStatusError(String errorMsg) {
        if (StringUtil.isEmpty(errorMsg)) {
            errorMsg = "无当前点位任务信息";
        }
        // Before the scan, the message is kept for the scan handlers to show; after it, the
        // message is shown right away and the screen closes.
        if (!mIsLink) {
            mErrorMsg = errorMsg;
        } else {
            showCustomToast(0, errorMsg);
        }
    }

    private void goPatrolResult() {
        Intent intent = new Intent(this, PatrolResultActivity.class);
        // The status bean is passed as the point_info extra. This screen finishes so that going
        // back from the result skips it.
        intent.putExtra("point_info", mPointSubject);
        startActivity(intent);
        finish();
    }

    private boolean isNFCModel() {
        return "patrol_nfc".equals(mPatrolType);
    }

    private boolean isBluetoothModel() {
        return "patrol_bluetooth".equals(mPatrolType);
    }

    @Override
    public void onResume() {
        super.onResume();
        //蓝牙开启广播
        if (isBluetoothModel() && !"PatrolPointActivity".equals(mFromActivity)) {
            registerReceiver();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onShowToast(int resID) {

    }

    @Override
    public void onShowToast(String mgs) {

    }

    private void showCustomToast(int status, String msg) {
        // The toast is built on the application context so it can still be shown after finish()
        // below destroys this activity.
        Toast customToast = new Toast(getApplicationContext());
        View customView;
        // Status 2 uses the countdown layout and every other status uses the tip layout; both must
        // contain tv_content.
        if (status == 2) {
            customView = LayoutInflater.from(this).inflate(R.layout.dialog_countdown_patrol, null);
        } else {
            customView = LayoutInflater.from(this).inflate(R.layout.layout_tip_toast, null);
        }

        TextView tv_content = customView.findViewById(R.id.tv_content);
        switch (status) {
            case 2:  //2倒计时未到时间
                tv_content.setText(msg);
                break;
            case 3://3巡更已完成
                tv_content.setText("该点位巡更已完成");
                break;
            case 4: //无效点位
                tv_content.setText("无效点位");
                break;
            default:
                tv_content.setText(StringUtil.isEmpty(msg) ? "点位异常，不能巡更" : msg);
                break;
        }

        customToast.setView(customView);
        customToast.setGravity(Gravity.CENTER, 0, 0);
        customToast.setDuration(Toast.LENGTH_SHORT);
        customToast.show();
        // Every call closes the screen, so each error or wrong-tag path ends this activity.
        finish();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onPause() {
        // This runs for every Bluetooth-mode pause, including when nothing was registered;
        // unregisterReceiver's null check covers that case.
        if (isBluetoothModel()) {
            unregisterReceiver();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
