/*
 * Shows one pending follow-up visit passed in through the intent, lets the user phone the customer
 * through a bound telephony service, has that call recorded, and posts the visit result to the
 * report server. initView wires the views, fills them from the intent bean, binds the dial
 * service, registers the call-state receiver and fires two asynchronous requests: one for an
 * access token and one for earlier visits, whose answer presets the radio groups and fills the
 * history list. Three radio listeners keep ifManyi and radioGroupNum in step with the choices, and
 * updateRecord reads those fields, the text inputs and the mp3Address built by the receiver. Once
 * recording has started, both back paths refuse to leave, so a successful upload, which finishes
 * the screen, is the shown way out.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.saas.report.bean.PayReturnBean;
import com.bradedex.housekeeper.saas.report.bean.PhoneTokenBean;
import com.bradedex.housekeeper.saas.report.bean.RecordListBean;
import com.bradedex.housekeeper.saas.report.bean.RecordUpdateBean;
import com.bradedex.housekeeper.saas.report.presenter.PayReturnDetailPresent;
import com.bradedex.housekeeper.saas.report.ui.widget.RecycleViewDivider;
import com.bradedex.housekeeper.saas.report.util.GsonUtils;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;
import com.bradedex.housekeeper.saas.report.util.wxb.Commons;
import com.bradedex.housekeeper.saas.report.util.wxb.ToastUtils;
import com.bradedex.housekeeper.saas.report.util.wxb.ToolUtils;
import com.bradedex.housekeeper.saas.report.view.PayReturnDetailView;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.wangxiaobao.aidl.ITelephone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.Config.URLUtil;
import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;

public class PayReturnDetailActivity extends BaseActivity<PayReturnDetailView, PayReturnDetailPresent>
        implements View.OnClickListener {
    /**
     * Per the inline comments, 1/2 pick satisfied or not satisfied, 11/22 pick closed yes or no,
     * and 111/222/333 pick deal, reservation or abandon; the listeners enable and disable them as
     * a cascade.
     */
    private RadioButton radioButton1, radioButton2, radioButton11, radioButton22, radioButton111, radioButton222,
            radioButton333;
    private RadioGroup radioGroup, radioGroup2, radioGroup3;
    private RecyclerView recyclerView;
    /**
     * tv_waiting_start_deal is an ImageView used as the play button for the current call's
     * recording.
     */
    private ImageView iv_update, tv_waiting_start_deal;
    private EditText editOA, etWaiting_des;
    private TextView tv_waiting_userName, tv_waiting_project, tv_waiting_room_number, tv_waiting_location,
            tv_waiting_type, tv_waiting_time, tv_waiting_response_phone;

    /**
     * ifManyi starts at "1" (satisfied) and is posted as is; the three ids stay null if the intent
     * bean is null, otherwise setData sets them to the bean value or "".
     */
    private String orgId, taskId, processId, ifManyi = "1";
    /**
     * mp3Address stays null until the receiver sees a shared recording name, and phoneToken stays
     * null until the token request succeeds; phoneNumber is first taken from the bean and later
     * overwritten by each call broadcast.
     */
    private String oaNum, mp3Address, phoneNumber, phoneToken;
    /**
     * Set only by saveRecord, so the play button works only after a call on this screen has
     * started ringing.
     */
    private String fileName;
    /**
     * 0 means no result chosen and is posted as an empty resultId.
     */
    private int radioGroupNum = 1;//1成交，2认筹，3放弃
    /**
     * getRecordList replaces this list wholesale; its size plus one is posted as the visit count.
     */
    private List<RecordListBean.DataBean.MsgDataBean> recordList = new ArrayList<>();
    private BaseQuickAdapter<RecordListBean.DataBean.MsgDataBean, BaseViewHolder> adapter;
    private IntentFilter intentFilter;
    private PhoneOutReceiver phoneOutReceiver;
    private PayReturnBean.ListObjBean listObjBean;

    /**
     * 禁止RecyclerView纵向滚动的LayoutManager
     */
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };

    @Override
    protected void initView() {
        setTitle("待回访");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        radioButton1 = (RadioButton) findViewById(R.id.radio1);
        radioButton2 = (RadioButton) findViewById(R.id.radio2);
        radioButton11 = (RadioButton) findViewById(R.id.radio11);
        radioButton22 = (RadioButton) findViewById(R.id.radio22);
        radioButton111 = (RadioButton) findViewById(R.id.radio111);
        radioButton222 = (RadioButton) findViewById(R.id.radio222);
        radioButton333 = (RadioButton) findViewById(R.id.radio333);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);
        radioGroup3 = (RadioGroup) findViewById(R.id.radioGroup3);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        iv_update = (ImageView) findViewById(R.id.iv_update);
        iv_update.setOnClickListener(this);

        editOA = (EditText) findViewById(R.id.et_OA);
        etWaiting_des = (EditText) findViewById(R.id.et_waiting_des);
        tv_waiting_userName = (TextView) findViewById(R.id.tv_waiting_userName);
        tv_waiting_project = (TextView) findViewById(R.id.tv_waiting_project);
        tv_waiting_room_number = (TextView) findViewById(R.id.tv_waiting_room_number);
        tv_waiting_location = (TextView) findViewById(R.id.tv_waiting_location);
        tv_waiting_type = (TextView) findViewById(R.id.tv_waiting_type);
        tv_waiting_time = (TextView) findViewById(R.id.tv_waiting_time);

        // Listeners are attached before getRecordList runs, so the setChecked calls in its
        // response also cascade through these handlers.
        radioGroup.setOnCheckedChangeListener(listen);
        radioGroup2.setOnCheckedChangeListener(listen2);
        radioGroup3.setOnCheckedChangeListener(listen3);

        tv_waiting_response_phone = (TextView) findViewById(R.id.tv_waiting_response_phone);
        tv_waiting_start_deal = (ImageView) findViewById(R.id.tv_waiting_start_deal);
        tv_waiting_response_phone.setOnClickListener(this);
        tv_waiting_start_deal.setOnClickListener(this);

        tv_waiting_type.setOnClickListener(this);
        tv_waiting_location.setOnClickListener(this);

        //获取上一个activity传递过来的数据进行显示
        listObjBean = (PayReturnBean.ListObjBean) getIntent().getSerializableExtra("bean");
        // The caller is expected to pass the bean under the key "bean"; its fields feed every
        // request below.
        Log.e("listObjBean", listObjBean.getUserName() + "," + listObjBean.getOrgname() + "," + listObjBean.getRoomNum() + "," + listObjBean.getReportType() + "," + listObjBean.getSuperviseTime());
        // Must run before getRecordList, which posts processId taken from the bean here.
        setData();
        // Binding completes asynchronously; until onServiceConnected runs, telephone is null and
        // callPhone does nothing.
        bindDialService();
        registerCallReceive();
        // The token and history requests run in parallel, and their responses can arrive in either
        // order.
        getTokenData();
        getRecordList();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.home_line)));
        // The history request above is already sent, but its response arrives later through a
        // callback, by which time this adapter exists for setNewData.
        adapter = new BaseQuickAdapter<RecordListBean.DataBean.MsgDataBean, BaseViewHolder>(R.layout.item_record_list, recordList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordListBean.DataBean.MsgDataBean item) {
                // rl is the play row, hidden when the record has no audio address; visibility is
                // set on every bind because rows are recycled.
                RelativeLayout rl = helper.itemView.findViewById(R.id.rl);
                TextView tv = helper.itemView.findViewById(R.id.tv);
                TextView tv_time = helper.itemView.findViewById(R.id.tv_time);
                tv.setText(TextUtils.isEmpty(item.getRemark()) ? "" : item.getRemark());
                if (TextUtils.isEmpty(item.getMap3Address())) {
                    rl.setVisibility(View.GONE);
                } else {
                    rl.setVisibility(View.VISIBLE);
                }
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address is checked again at click time; an empty one only hides the
                        // row.
                        if (TextUtils.isEmpty(item.getMap3Address())) {
                            rl.setVisibility(View.GONE);
                        } else {
                            // A history address goes straight to the player, unlike the play
                            // button, which passes the local recording name.
                            playRecord(item.getMap3Address());
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void setData() {
        // Empty or missing bean fields become "" so these views and ids never hold null; a null
        // bean leaves everything unset.
        if (listObjBean != null) {
            tv_waiting_userName.setText(TextUtils.isEmpty(listObjBean.getUserName()) ? "" : listObjBean.getUserName());
            tv_waiting_project.setText(TextUtils.isEmpty(listObjBean.getOrgname()) ? "" : listObjBean.getOrgname());
            tv_waiting_room_number.setText(TextUtils.isEmpty(listObjBean.getRoomNum()) ? "" : listObjBean.getRoomNum());
            // The location view shows the report type and the type view shows the scene name, as
            // the bean is mapped here.
            tv_waiting_location.setText(TextUtils.isEmpty(listObjBean.getReportType()) ? "" : listObjBean.getReportType());
            tv_waiting_type.setText(TextUtils.isEmpty(listObjBean.getSceneName()) ? "" : listObjBean.getSceneName());
            tv_waiting_time.setText(TextUtils.isEmpty(listObjBean.getSuperviseTime()) ? "" : listObjBean.getSuperviseTime());
            phoneNumber = TextUtils.isEmpty(listObjBean.getPhone()) ? "" : listObjBean.getPhone();
            taskId = TextUtils.isEmpty(listObjBean.getTaskId()) ? "" : listObjBean.getTaskId();
            orgId = TextUtils.isEmpty(listObjBean.getOrgId()) ? "" : listObjBean.getOrgId();
            processId = TextUtils.isEmpty(listObjBean.getId()) ? "" : listObjBean.getId();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Static selections held in CommonlyUtils override the texts set by setData every time the
        // screen resumes; when they are null, the intent values stay.
        if (CommonlyUtils.listObjBean != null) {
            tv_waiting_type.setText(CommonlyUtils.listObjBean.getName());
        }
        if (CommonlyUtils.pointsBean != null) {
            tv_waiting_location.setText(CommonlyUtils.pointsBean.getName());
        }
    }

    private void registerCallReceive() {
        // The receiver is registered here and unregistered in onDestroy, so it lives for the whole
        // screen.
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.wangxiaobao.call.shared");
        phoneOutReceiver = new PhoneOutReceiver();
        registerReceiver(phoneOutReceiver, intentFilter);
    }

    /**
     * 录音
     */
    private boolean isSaveRecord = false;

    private void saveRecord(String phoneNumber) {
        // Once set, this flag is never cleared here, and from then on onBackward and onKeyDown
        // block leaving the screen.
        isSaveRecord = true;
        //文件名称
        fileName = Build.SERIAL + "_daguanjia_" + phoneNumber + "_" + getCurrentTime() + ".3gpp";
        //录音命令
        Intent service = new Intent("android.wcb.recorder.service");
        service.putExtra("command", 5);
        // The recorder service receives the command and the target file name as broadcast extras.
        service.putExtra("callname", fileName);
        //发送录音广播
        sendBroadcast(service);
    }

    //电话指令服务
    protected ITelephone telephone;
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Keeps the remote proxy that callPhone uses for dialing.
            telephone = ITelephone.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private void bindDialService() {
        Intent intent = new Intent("android.intent.action.AIDLService");
        // setPackage makes the service intent explicit, which bindService requires on current
        // Android releases.
        intent.setPackage("com.wangxiaobao.realty.core");
        bindService(intent, conn, BIND_AUTO_CREATE);
        // the call screens' timer counts the calls made from here
        startService(new Intent(this, com.bradedex.housekeeper.saas.report.util.wxb.TimerService.class));
    }

    private String projectId = "";
    /**
     * True until the first tap on the phone view, so only one dial attempt is made per screen.
     */
    private boolean isCalled = true;

    //录音文件名中的时间，格式yyyyMMddHHmmss
    private String getCurrentTime() {
        // Uses the device's default time zone and locale, so names follow local time.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        long lcc = System.currentTimeMillis();
        String time = dataFormat.format(new Date(lcc));
        return time;
    }

    public void callPhone(String phoneNumber) {
        // Two guards come first: an active call shows a toast, and a line that is not ready sends
        // the line-off broadcast; either one returns without dialing.
        if (ToolUtils.getCallStatus()) {
            Toast.makeText(this, "拨打失败,请尝试挂机后在重新拨打！", Toast.LENGTH_SHORT).show();
            return;
        } else if (!ToolUtils.getLineStatus()) {
            ToolUtils.lineOffBroadCast(this);
            return;
        }
        if (telephone != null) {
            try {
                // The second argument is passed as false to the remote callNumber; a
                // RemoteException is only logged.
                telephone.callNumber(phoneNumber, false);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回时若已录音则提示先上传
     */
    @Override
    protected void onBackward(View v) {
        // Toolbar back follows the same rule as the hardware back key in onKeyDown.
        if (isSaveRecord) {
            ToastUtils.show(this, "已经录音，请填写完回访信息并上传");
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_update:
                // Uploading needs a non-empty description; the other validation happens in
                // updateRecord.
                if (TextUtils.isEmpty(etWaiting_des.getText().toString())) {
                    ToastUtils.show(PayReturnDetailActivity.this, "请填写回访内容！");
                } else {
                    updateRecord();
                }
                break;
            case R.id.tv_waiting_response_phone:
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(PayReturnDetailActivity.this, "暂无电话信息");
                } else {
                    if (isCalled) {
                        callPhone(phoneNumber);
                        // The background change and the isCalled flag run after callPhone, whether
                        // or not that call got past its guards.
                        tv_waiting_response_phone.setBackgroundResource(R.drawable.shape_waiting_call_phone_bg2);
                        isCalled = false;
                    }
                }
                break;
            case R.id.tv_waiting_start_deal:
                // Checks run in this order: record permission, token, then a recording name; the
                // first one that fails shows its toast and nothing plays.
                if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)) {
                    ToastUtils.show(PayReturnDetailActivity.this, getResources().getString(R.string.please_open_record_permision));
                } else if (TextUtils.isEmpty(phoneToken)) {
                    ToastUtils.show(PayReturnDetailActivity.this, "未获取到token");
                } else if (TextUtils.isEmpty(fileName)) {
                    ToastUtils.show(PayReturnDetailActivity.this, "请先拨打电话才能听到录音");
                } else {
                    playRecord(fileName);
                }
                break;
        }
    }

    class PhoneOutReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with a non-empty "tag" extra are ignored; all others update phoneNumber
            // from the broadcast, which may set it to null.
            if (intent == null) {
                return;
            }
            if ("com.wangxiaobao.call.shared".equals(intent.getAction())) {
                String tag = intent.getStringExtra("tag");
                if (!TextUtils.isEmpty(tag)) {
                    return;
                }
                String stateChange = intent.getStringExtra("telAction");
                phoneNumber = intent.getStringExtra("phoneNumber");

                Log.d("TAG : ", "电话信号状态" + stateChange);
                // Recording starts only on the outgoing-ringing state, so a call that never rings
                // leaves isSaveRecord false.
                if (Common.ACTION_OUTGOING_RINGING.equals(stateChange)) {
                    saveRecord(phoneNumber);
                }
                if (!TextUtils.isEmpty(Commons.mFileName)) {
                    // Built from the shared Commons.mFileName, not from fileName: two
                    // comma-separated URLs, for example "a_b.3gpp" gives
                    // server+"source3g/file/playaudio/a_b.mp3," followed by
                    // server+"source3g/file/download/a_b.3gpp".
                    mp3Address = URLUtil.getServer() + "source3g/file/playaudio/" + Commons.mFileName.replace(".3gpp", "") + ".mp3," + URLUtil.getServer() + "source3g/file/download/" + Commons.mFileName;

                }
            }
        }
    }


    private void phoneOut() {
        // Sends the outgoing-ringing action with no extras.
        Intent intent = new Intent("com.wangxiaobao.TelephonyManager.OUTGOING_RINGING");
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerCallReceive; releasing the player stops any recording still playing.
        unregisterReceiver(phoneOutReceiver);
        MediaPlayerManager.release();
    }

    /**
     * 拦截返回键，如果录音了，不给返回重新录音
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a recording exists, returning true consumes the key; otherwise playback is
        // released and the screen finishes before the key also goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键的keyCode==4
            if (isSaveRecord) {
                ToastUtils.show(PayReturnDetailActivity.this, "已经录音，请填写完回访信息并上传");
                return true;
            } else {
                MediaPlayerManager.release();
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private RadioGroup.OnCheckedChangeListener listen = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Reads the group's current id rather than checkedId; after clearCheck the id is -1
            // and matches no case.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.radio1:
                    ifManyi = "1";
                    radioButton111.setEnabled(true);
                    radioButton11.setEnabled(true);
                    // Checking 11 and 111 cascades into listen2, which does nothing because
                    // radioButton2 is unchecked, and into listen3, which sets radioGroupNum to 1
                    // and hides the OA field.
                    radioButton11.setChecked(true);
                    radioButton111.setChecked(true);
                    radioButton22.setEnabled(false);
                    radioButton222.setEnabled(false);
                    radioButton333.setEnabled(false);
                    break;
                case R.id.radio2:
                    // Not satisfied re-enables both closing choices but keeps deal disabled;
                    // clearing groups 2 and 3 leaves radioGroupNum at its old value until a new
                    // choice is made.
                    ifManyi = "2";
                    radioButton111.setEnabled(false);
                    radioButton11.setEnabled(true);
                    radioButton22.setEnabled(true);
                    radioGroup2.clearCheck();
                    radioGroup3.clearCheck();
                    break;
            }
        }
    };
    private RadioGroup.OnCheckedChangeListener listen2 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.radio11://是关单
                    // The closing choice changes the result options only on the not-satisfied
                    // path; when satisfied, listen has already fixed them.
                    if (radioButton2.isChecked()) {
                        radioButton222.setEnabled(true);
                        radioButton333.setEnabled(true);
                        editOA.setVisibility(View.GONE);
                    }
                    break;
                case R.id.radio22://否关单
                    if (radioButton2.isChecked()) {
                        radioGroup3.clearCheck();
                        // On this path updateRecord later sets radioGroupNum to 1 before posting,
                        // so the 0 only matters if that branch is skipped.
                        radioGroupNum = 0;//清空之前选择
                        radioButton222.setEnabled(false);
                        radioButton333.setEnabled(false);
                        editOA.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    private RadioGroup.OnCheckedChangeListener listen3 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.radio111://成交
                    radioGroupNum = 1;
                    editOA.setVisibility(View.GONE);
                    break;
                case R.id.radio222://认筹
                    radioGroupNum = 2;
                    editOA.setVisibility(View.GONE);
                    break;
                case R.id.radio333://放弃
                    radioGroupNum = 3;
                    // The OA number field is shown only for abandon, the case the server's oaNum
                    // parameter is described for.
                    editOA.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    protected int getContentViewId() {
        // BaseActivity inflates this layout; initView then looks up its views.
        return R.layout.activity_pay_return_detail;
    }

    @Override
    public PayReturnDetailPresent initPresenter() {
        return new PayReturnDetailPresent(this);
    }

    /**
     * 获取Token
     */
    private void getTokenData() {
        // Client-credentials token request; on success phoneToken becomes the access_token or "",
        // and on error it stays null, so the play button then reports a missing token.
        OkGo.<String>post(URLUtil.getServer() + "source3g/oauth/token?")//
                .params("grant_type", "client_credentials")//
                .params("client_id", "YOUR_CLIENT_ID")//
                .params("client_secret", "YOUR_CLIENT_SECRET")//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            // A parse failure is caught and logged, leaving phoneToken unchanged.
                            PhoneTokenBean phoneTokenBean = GsonUtils.parseFromJson(body, PhoneTokenBean.class);
                            if (phoneTokenBean != null) {
                                phoneToken = TextUtils.isEmpty(phoneTokenBean.getAccess_token()) ? "" : phoneTokenBean.getAccess_token();
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * 播放录音
     */
    private void playRecord(String fileName) {
        Log.e("hhhhh", fileName);
        // The argument is either the local recording name or a remote address list from history,
        // passed unchanged to MediaPlayerManager; a toast marks completion.
        MediaPlayerManager.playSound(fileName, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ToastUtils.show(PayReturnDetailActivity.this, "播放完成");
            }
        });
    }

    /**
     * 下载录音文件
     */
    private void downloadRecord(String fileName) {
        Log.e("hhhhh", "file_name=" + fileName);
        OkGo.<String>get(URLUtil.getServer() + "source3g/file-proxy/audio/download/" + fileName + "?")//
                .params("access_token", phoneToken)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            Log.e("downloadRecord", body);
                            RecordUpdateBean recordUpdateBean = GsonUtils.parseFromJson(body, RecordUpdateBean.class);
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * 上传文字，录音
     */
    private void updateRecord() {
        // A closing choice is always required; with satisfied selected, listen has already checked
        // 11, so this mainly stops an empty not-satisfied path.
        if (!radioButton11.isChecked() && !radioButton22.isChecked()) {
            ToastUtils.show(this, "请选择是否关单");
        } else {
            Log.e("ssss", radioButton11.isChecked() + "");
            if (radioButton2.isChecked()) {
                // Not satisfied and closed needs reservation or abandon, since deal stays disabled
                // on this path.
                if (radioButton11.isChecked()) {//是关单
                    if (!radioButton222.isChecked() && !radioButton333.isChecked()) {
                        ToastUtils.show(this, "请选择是否正常完结");
                        return;
                    }
                } else if (radioButton22.isChecked()) {//否关单
                    // Not satisfied and not closed forces the result to deal; in the satisfied
                    // case listen3 has already set radioGroupNum to 1.
                    radioGroupNum = 1;//成交为1
                    Log.e("ssss", radioButton22.isChecked() + "");
                }
            }

            // Each params call below is cast back to PostRequest so the chain can continue; numm
            // is the history size plus one, so two earlier visits post "3", and mp3Address may
            // still be null if no recording name was seen.
            Log.e("updateRecord", "resultId=" + radioGroupNum + ",ifGuan=" + radioButton11.isChecked() + ",ifManyi=" + ifManyi + ",numm=" + recordList.size());
            ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest)
                    ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<String>post(UrlConfig.getReportUrl() + "Appinterface/sendReturnMsg")//
                            .params("userId", MyApplication.getUserId_2()))//用户ID
                            .params("sessionId", AppKeyConfig.getQualityKey(PayReturnDetailActivity.this)))
                            .params("ifManyi", ifManyi))//是否满意：1满意2不满意
                            .params("returnRemark", etWaiting_des.getText().toString().trim()))//回访备注
                    .params("taskId", taskId))
                    .params("orgId", orgId))
                    .params("processId", processId))//过程ID
                    .params("oaNum", editOA.getText().toString().trim()))//OA编号，当选择放弃回访时，要填写其他=OA编号
                    .params("numm", recordList == null ? "0" : "" + (recordList.size() + 1)))//回访次数
                    .params("ifGuan", radioButton11.isChecked() ? "Y" : "N")//是否关单：是Y/否N
                    .params("resultId", radioGroupNum == 0 ? "" : "" + radioGroupNum)//回访结果字典ID：1成交2认筹3放弃
                    .params("mp3Address", mp3Address) //mp3地址，是回访的录音
                    .params("thirdParty", "0").execute(new StringDialogCallback(this, "正在上传中") {
                // StringDialogCallback shows the "uploading" progress dialog; any parsed response
                // shows the server's errmsg and closes the screen, whatever the message says.
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    try {
                        Log.e("downloadRecord", body);
                        RecordUpdateBean recordUpdateBean = GsonUtils.parseFromJson(body, RecordUpdateBean.class);
                        if (recordUpdateBean != null) {
                            ToastUtils.show(PayReturnDetailActivity.this, recordUpdateBean.getErrmsg());
                            finish();
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged, and the screen stays open, still blocked
                        // by isSaveRecord.
                        Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                }
            });
        }
    }

    /**
     * 获取上一次回访
     */
    private void getRecordList() {
        ((PostRequest) OkGo.<String>post(UrlConfig.getReportUrl() + "Appinterface/queryHuiFang")//
                .params("userId", MyApplication.getUserId_2()))//用户ID
                .params("sessionId", AppKeyConfig.getQualityKey(PayReturnDetailActivity.this))
                .params("processId", processId)//过程ID
                .params("thirdParty", "0").execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    Log.e("getRecordList", body);
                    // Presets the form from the last visit: an empty ifManyi unlocks both choices,
                    // "1" checks satisfied and cascades through listen, and anything else checks
                    // not satisfied and disables satisfied.
                    RecordListBean recordListBean = GsonUtils.parseFromJson(body, RecordListBean.class);
                    if (recordListBean != null && recordListBean.getData() != null) {
                        if (TextUtils.isEmpty(recordListBean.getData().getIfManyi())) {
                            Log.e("recordListBean", "recordListBean");
                            radioButton1.setEnabled(true);
                            radioButton2.setEnabled(true);
                            radioButton1.setChecked(false);
                            radioButton2.setChecked(false);
                        } else if ("1".equals(recordListBean.getData().getIfManyi())) {
                            ifManyi = "1";
                            radioButton1.setChecked(true);
                            radioButton2.setEnabled(false);
                        } else {
                            ifManyi = "2";
                            radioButton2.setChecked(true);
                            radioButton1.setEnabled(false);
                        }

                        // This runs after the ifManyi branch, so an empty ifGuan unchecks 11 even
                        // when the satisfied cascade had just checked it; "Y" only enables
                        // reservation and abandon without checking 11.
                        if (TextUtils.isEmpty(recordListBean.getData().getIfGuan())) {
                            radioButton11.setChecked(false);
                            radioButton22.setChecked(false);
                        } else if ("Y".equals(recordListBean.getData().getIfGuan())) {
                            radioButton222.setEnabled(true);
                            radioButton333.setEnabled(true);
                            editOA.setVisibility(View.GONE);
                        } else {
                            radioButton222.setEnabled(false);
                            radioButton333.setEnabled(false);
                            editOA.setVisibility(View.GONE);
                        }

                        if (recordListBean.getData().getMsgData() != null) {
                            // The field and the adapter get the same list, so the visit count
                            // posted by updateRecord matches the rows shown.
                            recordList = recordListBean.getData().getMsgData();
                            adapter.setNewData(recordList);
                        }
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }
}
