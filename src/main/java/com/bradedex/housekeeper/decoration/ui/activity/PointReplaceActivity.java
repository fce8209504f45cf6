/*
 * Lets the user pair a point UID with a building or room and a remark, then posts them to the
 * decoration service's updatePointInfo endpoint. The UID comes from an NFC tag through
 * onNewIntent, or from Bluetooth broadcasts caught by BleIndoReceiver. Which source is used is
 * fixed once in initView by the presence of the "isNFC" extra. In Bluetooth mode the receiver is
 * registered in onResume and removed in onPause. The building or room is picked in
 * PointCarManageActivity and arrives back as an EventBus HouseEvent. Every input path ends in
 * setSaveBg, which enables save only when UID, name and remark are all non-blank, and
 * savePointInfo checks the same fields again before sending.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.fitment.ui.PointCarManageActivity;
import com.bradedex.housekeeper.housemanger.bean.HouseEvent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseNfcActivity;
import com.bradedex.housekeeper.saas.patrol.precenter.AddPatrolPresenter;
import com.bradedex.housekeeper.saas.patrol.utils.NFCUtil;
import com.bradedex.housekeeper.saas.patrol.view.AddPatrolView;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.widget.ProgressDialog;

/**
 * 点位替换
 */

public class PointReplaceActivity extends BaseNfcActivity<AddPatrolView, AddPatrolPresenter> implements AddPatrolView {

    /**
     * Null until the first NFC or Bluetooth read, so the save button stays disabled until then;
     * each later read replaces it, even with an empty value.
     */
    private String UID;//读取的点位的UID

    @BindView(R.id.equipment_hint_2)
    TextView equipmentHint2;//设备编号

    //保存
    @BindView(R.id.patrol_add_save)
    TextView patrol_add_save;

    @BindView(R.id.patrol_point_name)
    EditText patrolPointName;//点位名称

    @BindView(R.id.patrol_point_remark)
    EditText patrolPointRemark;//点位备注

    @BindView(R.id.patrol_point_project_name)
    TextView patrolPointProjectName;//所属项目

    @BindView(R.id.iv_connect)
    ImageView iv_connect;

    private BroadcastReceiver bleIndoReceiver;
    private ProgressDialog dialog;
    /**
     * Turned false after the first disconnect dialog, so repeated link-lost broadcasts show at
     * most one dialog.
     */
    private Boolean isShowPatrolAddDialog = true;

    /**
     * Loaded in initView; its LeftOrgId is sent as projectId when saving.
     */
    private UserInfo userInfo; //当前绑定的项目
    private boolean isNFC;//是否是NFC点位添加

    /**
     * Only one of the house pair or the building pair carries values at a time, because HouseEvent
     * sets the other pair to "". All four stay null until the first HouseEvent.
     */
    private String houseId;//房号ID
    private String buildId;//楼栋ID

    private String houseName;//房号
    private String buiIdName;//楼栋号
    private boolean isroom = false;


    @Override
    public AddPatrolPresenter initPresenter() {
        return new AddPatrolPresenter(this);
    }


    @Override
    protected void initView() {
        userInfo = CommonlyUtils.getUserInfo(PointReplaceActivity.this);
        // Without a bound project there is no projectId to save against, so the user is told and
        // the screen is closed.
        if (null == userInfo || StringUtils.isEmpty(userInfo.getLeftOrgId())) {
            ToastUtils.showShort("未获取到项目相关信息");
            finish();
        }
        setTitle("装修点位替换");
        showBackwardView(R.string.empty, true);
        patrolPointProjectName.setText(com.bradedex.housekeeper.utils.CommonlyUtils.getUserInfo(this).getLeftOrgName());
        // Save starts disabled; only setSaveBg switches it on once all three inputs are present.
        patrol_add_save.setClickable(false);
        // Only the presence of the extra matters, not its value; PointReplaceChooseActivity passes
        // true for its NFC path.
        if (null != getIntent() && getIntent().hasExtra("isNFC")) {
            isNFC = true;
            iv_connect.setBackground(getResources().getDrawable(R.mipmap.nfc_connect));
        } else {
            isNFC = false;
        }
        // Re-evaluates the save button on every remark edit. The name field is filled by
        // HouseEvent, which calls setSaveBg itself.
        patrolPointRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSaveBg();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because onStart runs again on every return to this screen, for
        // example after PointCarManageActivity, and EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Tag intents are ignored when the device has no NFC adapter or NFC is switched off.
        // Otherwise the read result always replaces UID, so an empty read disables save again.
        if (mNfcAdapter == null) {
            return;
        }
        if (!mNfcAdapter.isEnabled()) {
            return;
        }
        UID = NFCUtil.readNfcMsg(intent);
        equipmentHint2.setText(getString(R.string.inspect_id) + UID);
        setSaveBg();
        if (StringUtils.isEmpty(UID)) {
            ToastUtil.toast(PointReplaceActivity.this, "点位信息为空");
        }
    }

    /**
     * 选择房号或者楼栋事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HouseEvent(HouseEvent event) {
        // For example, an event with isroom false and build name "3" sets buildId and buiIdName,
        // clears both house fields and shows "3" as the point name.
        isroom = event.isIsroom();
        if (!isroom) {
            houseId = "";
            houseName = "";
            buiIdName = event.getBuildName();//楼栋号
            buildId = event.getBuildId();//楼栋id
            patrolPointName.setText(buiIdName);
        } else {
            buiIdName = "";
            buildId = "";
            houseId = event.getHouseId();//房号id
            houseName = event.getHouseName();//房号
            patrolPointName.setText(houseName);
        }
        setSaveBg();
    }

    private void setSaveBg() {
        String pointName = patrolPointName.getText().toString().trim();
        String pointRemark = patrolPointRemark.getText().toString().trim();
        // All three values are trimmed first, so a remark made only of spaces keeps the button
        // grey and unclickable.
        if (TextUtils.isEmpty(UID) || TextUtils.isEmpty(pointName) || TextUtils.isEmpty(pointRemark)) {
            patrol_add_save.setClickable(false);
            patrol_add_save.setBackground(getResources().getDrawable(R.drawable.shape_corners_gary_bg));
        } else {
            patrol_add_save.setClickable(true);
            patrol_add_save.setBackground(getResources().getDrawable(R.drawable.shape_corners_blue_bg));
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here and removal in onPause use the same isNFC test. They must stay paired,
        // because unregistering a receiver that was never registered throws.
        if (!isNFC) {
            registerReceiver();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isNFC) {
            unregisterReceiver();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zx_point_replace;
    }

    //ButterKnife 点击事件
    @OnClick({R.id.patrol_add_save, R.id.patrol_point_input_arrow})
    protected void buttonOnClock(View view) {
        switch (view.getId()) {
            case R.id.patrol_point_input_arrow://选择房号或者楼栋
                // The picker's choice comes back as a HouseEvent, not through onActivityResult.
                Intent intentShengZao = new Intent(PointReplaceActivity.this, PointCarManageActivity.class);
                intentShengZao.putExtra("type","PatrolAddActivity");
                startActivity(intentShengZao);
                break;
            case R.id.patrol_add_save: //保存
                savePointInfo();
                break;
            default:
                break;
        }
    }


    @Override
    public void addPatrolSuccess() {
        dimissDialog();
        new AlertDialog.Builder(PointReplaceActivity.this)
                .setTitle("提示")
                .setMessage("添加成功")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        setResult(9212, intent);
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void onError(String msg) {
        // The dialog is built inside runOnUiThread, so this callback can also be reached from a
        // background thread.
        dimissDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(PointReplaceActivity.this)
                        .setTitle("提示")
                        .setMessage(msg)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    //蓝牙receiver
    private class BleIndoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            // requireNonNull throws if the broadcast has no action. The filter only admits the two
            // actions handled below.
            switch (Objects.requireNonNull(intent.getAction())) {
                case "www.jinke.com.ble.info":
                    UID = intent.getStringExtra("UID");
                    equipmentHint2.setText(getString(R.string.inspect_id) + UID);
                    if (TextUtils.isEmpty(UID)) {
                        www.jinke.com.library.utils.ToastUtils.show(PointReplaceActivity.this, "未读取到点位信息");
                    }
                    setSaveBg();
                    break;
                case "www.jinke.com.ble.link":
                    // LINK defaults to -1 when absent, and only 0 is treated as a disconnect; any
                    // other value does nothing.
                    int linkInfo = intent.getIntExtra("LINK", -1);
                    //设备断开
                    if (linkInfo == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isShowPatrolAddDialog) {
                                    new AlertDialog.Builder(PointReplaceActivity.this)
                                            .setTitle("提示")
                                            .setMessage("设备连接断开请重新连接")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Accepting the disconnect dialog closes this
                                                    // screen, because no new UID can arrive without a
                                                    // link.
                                                    finish();
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                    isShowPatrolAddDialog = !isShowPatrolAddDialog;
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    //广播注册
    private void registerReceiver() {
        // A new receiver object is made on every onResume; onPause always removes the most recent
        // one through the bleIndoReceiver field.
        bleIndoReceiver = new BleIndoReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("www.jinke.com.ble.info");
        filter.addAction("www.jinke.com.ble.link");
        // From API 33 a dynamically registered receiver needs an export flag.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app or the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bleIndoReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bleIndoReceiver, filter);
        }
    }


    //解除广播注册
    private void unregisterReceiver() {
        unregisterReceiver(bleIndoReceiver);
    }

    //进度条
    public void showDialog() {
        // One ProgressDialog is created lazily and reused for every save; touching outside it
        // cancels it.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dimissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * 保存点位信息
     */
    private void savePointInfo() {
        // Checks the fields again even though save is only clickable when they are filled, and
        // reports the first missing one in the order UID, name, remark.
        if (TextUtils.isEmpty(UID)) {
            www.jinke.com.library.utils.ToastUtils.show(this, "未读取到点位信息");
            return;
        }
        String description = patrolPointRemark.getText().toString().trim();
        String pointName = patrolPointName.getText().toString().trim();
        if (TextUtils.isEmpty(pointName)) {
            www.jinke.com.library.utils.ToastUtils.show(this, "请选择房号或楼栋号");
            return;
        }

        if (TextUtils.isEmpty(description)) {
            ToastUtil.singleToast(PointReplaceActivity.this, "请输入备注");
            return;
        }
        showDialog();
        // The request goes out directly through OkGo, not through the presenter. pointName carries
        // either the building or the room name, and the pair that was not chosen is sent empty.
        OkGo.post(Constant.decoration + "fitmentPointController/updatePointInfo/")
                .params("pointId", UID)//点位ID
                .params("pointName", pointName)//点位名称：楼栋号/房号
                .params("projectId", userInfo.getLeftOrgId())//项目ID
                .params("projectName", patrolPointProjectName.getText().toString().trim())//项目名称
                .params("houseId", houseId)//房号ID
                .params("houseName", houseName)//房号名称
                .params("buildId", buildId)//楼栋ID
                .params("buildName", buiIdName)//楼栋号
                .params("recordstatus", description)//备注
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        dimissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // errcode 200 means success, which closes the screen without a result
                            // code. errmsg is shown in both cases. A body that is not JSON or
                            // lacks either key falls to the generic network error.
                            if (jsonObject.getInt("errcode") == 200) {
                                www.jinke.com.library.utils.ToastUtils.show(PointReplaceActivity.this, jsonObject.getString("errmsg"));
                                finish();
                            } else {
                                www.jinke.com.library.utils.ToastUtils.show(PointReplaceActivity.this, jsonObject.getString("errmsg"));
                            }
                        } catch (Exception e) {
                            www.jinke.com.library.utils.ToastUtils.show(PointReplaceActivity.this, getResources().getString(R.string.net_error));
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Transport or HTTP failure: hides the progress dialog and shows the
                        // generic network error.
                        super.onError(call, response, e);
                        dimissDialog();
                        www.jinke.com.library.utils.ToastUtils.show(PointReplaceActivity.this, getResources().getString(R.string.net_error));
                    }
                });

    }
}
