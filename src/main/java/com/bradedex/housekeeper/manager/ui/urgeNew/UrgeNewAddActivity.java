/*
 * Records a new fee-collection entry for one house, opened with an UrgeAddBean and a flag that
 * chooses between two action numberings and two request formats. On start it fills the header from
 * the bean, builds the list adapters behind its bottom-sheet pickers, takes a one-shot location
 * fix and loads the house's owners through the presenter. Each picker, presenter callback or
 * dialog writes its choice into a view and a matching field, and those fields are the only state
 * the parts share. Contact actions go through a permission request and a confirm dialog, then
 * stamp the chosen owner and the current time. A one-second timer drives a 60-tick recording or
 * playback bar, and an EventBus subscription brings back attached files. Submit runs check(),
 * builds an HttpAddUrgeOldBean or HttpAddUrgeBean from the same fields, and on success offers to
 * finish or open the report screen.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.bean.ManagerUrgeMessageBean;
import com.bradedex.housekeeper.housemanger.bean.UrgeAddBean;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.FileBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeActionBean;
import com.bradedex.housekeeper.manager.bean.UrgeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportReasonBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeOldBean;
import com.bradedex.housekeeper.manager.constract.SmsTemplateContract;
import com.bradedex.housekeeper.manager.constract.UrgeNewAddConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.SmsTemplatePresenter;
import com.bradedex.housekeeper.manager.presenter.UrgeNewAddPresenter;
import com.bradedex.housekeeper.manager.utils.AudioUtils;
import com.bradedex.housekeeper.manager.utils.DateUtils;
import com.bradedex.housekeeper.manager.utils.DialogUtil;
import com.bradedex.housekeeper.manager.utils.FunctionDialogView;
import com.bradedex.housekeeper.manager.utils.KeyboardStateObserver;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.pzxj.utils.GlideEngine;
import com.bradedex.housekeeper.saas.report.helper.LocationService;
import com.bradedex.housekeeper.saas.report.util.AudioManager;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.utils.ToastUtils;

/**
 * @desc: 新增催费记录
 */

public class UrgeNewAddActivity extends BaseActivity<UrgeNewAddConstract.View, UrgeNewAddPresenter>
        implements UrgeNewAddConstract.View, RadioUtil.RadioPlayListener, SmsTemplateContract.IView, KeyboardStateObserver.OnKeyboardVisibilityListener {


    /**
     * Each form row below has three parts: a RelativeLayout container whose visibility the action
     * picker toggles, a value view that holds the user's choice, and a hint label. check() and the
     * submit dialog read the value views' text directly, so an empty text means nothing was
     * chosen.
     */
    @BindView(R.id.rl_action)
    RelativeLayout rlAction;
    @BindView(R.id.action)
    TextView action;
    @BindView(R.id.actionHint)
    TextView actionHint;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.service)
    EditText service;
    @BindView(R.id.serviceHint)
    TextView serviceHint;
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @BindView(R.id.logistics)
    EditText logistics;
    @BindView(R.id.logisticsHint)
    TextView logisticsHint;
    @BindView(R.id.rl_rackingNumber)
    RelativeLayout rlRackingNumber;
    @BindView(R.id.rackingNumber)
    EditText rackingNumber;
    @BindView(R.id.rackingNumberHint)
    TextView rackingNumberHint;
    @BindView(R.id.rlPerson)
    RelativeLayout rlPerson;
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.personHint)
    TextView personHint;
    @BindView(R.id.rl_promise)
    RelativeLayout rlPromise;
    @BindView(R.id.promise)
    TextView promise;
    @BindView(R.id.promiseHint)
    TextView promiseHint;
    @BindView(R.id.rl_remind_time)
    RelativeLayout rlRemindTime;
    @BindView(R.id.remindTime)
    TextView remindTime;
    @BindView(R.id.remindTimeHint)
    TextView remindTimeHint;
    @BindView(R.id.rl_remind)
    RelativeLayout rlRemind;
    @BindView(R.id.remind)
    TextView remind;
    @BindView(R.id.remindHint)
    TextView remindHint;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.result)
    EditText result;
    @BindView(R.id.resultHint)
    TextView resultHint;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.next)
    EditText next;
    @BindView(R.id.nextHint)
    TextView nextHint;
    @BindView(R.id.rl_prove)
    RelativeLayout rlProve;
    @BindView(R.id.prove)
    TextView prove;
    @BindView(R.id.proveHint)
    TextView proveHint;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.audioHint)
    TextView audioHint;
    @BindView(R.id.rlAudio)
    RelativeLayout rlAudio;
    @BindView(R.id.aduio)
    ImageView aduio;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.rlInfo)
    RelativeLayout rlInfo;
    /**
     * Set visible by getPersonNext when at least one owner was loaded, hidden otherwise.
     */
    @BindView(R.id.view1)
    View view1;
    /**
     * Inline owner list on the form, bound to titlePersonAdapter in setData; tapping an entry
     * fills the person row with no contact step.
     */
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_urge_action)
    RelativeLayout rlUrgeAction;
    @BindView(R.id.urgeAction)
    TextView urgeAction;
    @BindView(R.id.urgeActionHint)
    TextView urgeActionHint;
    @BindView(R.id.rl_urgeTime)
    RelativeLayout rlUrgeTime;
    @BindView(R.id.urgeTime)
    TextView urgeTime;
    @BindView(R.id.urgeTimeHint)
    TextView urgeTimeHint;


    @BindView(R.id.rl_oa)
    RelativeLayout rlOa;
    @BindView(R.id.oa)
    EditText oa;
    @BindView(R.id.oaHint)
    TextView oaHint;


    /**
     * Counts timer ticks; initView sets its max to 60, so a full bar means 60 ticks of one second
     * each.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Shows elapsed ticks against a fixed 00:60 total as two colored HTML spans, rewritten on
     * every tick by setTimer.
     */
    @BindView(R.id.audioTime)
    TextView audioTime;

    /**
     * True means the next tap on play starts playback; it flips on each play tap and returns to
     * true when playback ends or a new recording starts.
     */
    boolean canPaly = true;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.messageHint)
    TextView messageHint;
    @BindView(R.id.messageContentHint)
    TextView messageContentHint;
    @BindView(R.id.imgMessageContentHint)
    ImageView imgMessageContentHint;
    @BindView(R.id.messageContent)
    TextView messageContent;
    @BindView(R.id.rl_message_content)
    RelativeLayout rlMessageContent;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.addressHint)
    TextView addressHint;
    @BindView(R.id.cycleTime)
    TextView cycleTime;
    @BindView(R.id.cycleTimeHint)
    TextView cycleTimeHint;
    @BindView(R.id.imgPerson)
    ImageView imgPerson;
    @BindView(R.id.imgaction)
    ImageView imgaction;
    @BindView(R.id.imgcycleTime)
    ImageView imgcycleTime;
    @BindView(R.id.imglocation)
    ImageView imglocation;
    @BindView(R.id.imglogistics)
    ImageView imglogistics;
    @BindView(R.id.imgnext)
    ImageView imgnext;
    @BindView(R.id.imgnumber)
    ImageView imgnumber;
    @BindView(R.id.imgoa)
    ImageView imgoa;
    @BindView(R.id.imgpromise)
    ImageView imgpromise;
    @BindView(R.id.imgprove)
    ImageView imgprove;
    @BindView(R.id.imgrackingNumber)
    ImageView imgrackingNumber;
    @BindView(R.id.imgremind)
    ImageView imgremind;
    @BindView(R.id.imgremindTime)
    ImageView imgremindTime;
    @BindView(R.id.imgresult)
    ImageView imgresult;
    @BindView(R.id.imgservice)
    ImageView imgservice;
    @BindView(R.id.imgurgeAction)
    ImageView imgurgeAction;
    @BindView(R.id.imgurgeTime)
    ImageView imgurgeTime;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.locationHint)
    TextView locationHint;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.numberHint)
    TextView numberHint;
    @BindView(R.id.rl_cycleTime)
    RelativeLayout rlCycleTime;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.scroll)
    ScrollView scroll;


    /**
     * Created only after both location permissions are granted, so it stays null if the user
     * refuses; the listener and onDestroy null-check it.
     */
    public LocationClient mLocationClient = null;

    public BDLocationListener myListener = new MyLocationListener();

    /**
     * Handles the location fix. A non-null result writes its address string into the location row,
     * which submit sends as the record's location, and stops the client so only the first fix is
     * used. A null result asks the user to check location permission and GPS and closes any open
     * progress dialog.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                new DecimalFormat("#.00000000");
                UrgeNewAddActivity.this.location.setText(location.getAddrStr());
                // The isStarted check avoids stopping a client that is not running; stopping here
                // keeps a later fix from overwriting the address.
                if (mLocationClient != null && mLocationClient.isStarted()) {
                    mLocationClient.stop();
                }
            } else {
                ToastUtil.toast(UrgeNewAddActivity.this, "请检查手机定位权限和GPS是否开启");
                UIUtils.cancelProgressDialog();
            }
        }
    }

    /**
     * Set when an action that needs a person is picked and cleared when the user opens the person
     * row by hand. While set, getPersonNext fills the person row by itself if the server returns
     * exactly one owner.
     */
    private boolean isAutoSelect;
    /**
     * True while a recording is in progress; the record button flips it after each tap.
     */
    private boolean isAudio = false;
    private SmsTemplatePresenter smsTemplatePresenter;
    /**
     * haveOwner is true when the last owner load left a non-empty list. isTitle holds the flag of
     * the last showPersonDialog call and decides whether getPersonNext opens the choice dialog.
     * isUrge means the user chose "already collected", so picking an owner only records them.
     * isUrgeOld selects the old numbering, checks and request bean for the whole screen.
     */
    private boolean haveOwner, isTitle, isUrge, isUrgeOld;
    /**
     * Value of the picked action; its meaning depends on isUrgeOld. For example, 5 and 6 bring up
     * the OA, logistics and tracking-number rows in the old numbering, while 6 and 7 do so in the
     * new one.
     */
    int actionId;
    /**
     * Attachments returned by the file screen through an addFile event; each becomes one file
     * entry in the submit request.
     */
    List<FileBean> fileList = new ArrayList<>();
    /**
     * House and task data passed by startActivity; initView reads it before setData, which
     * dereferences it at once.
     */
    UrgeAddBean bean;
    /**
     * The adapters are built once in setData, except messageAdapter, which loadingMessageModelList
     * creates again each time templates arrive.
     */
    private BaseQuickAdapter<UrgeReportReasonBean, BaseViewHolder> reportAdapter;
    private BaseQuickAdapter<UrgeActionBean, BaseViewHolder> adapter, cycleAdapter;
    private BaseQuickAdapter<ConditionBean, BaseViewHolder> conditionAdapter, contentAdapter;
    private BaseQuickAdapter<PersonBean, BaseViewHolder> personAdapter, titlePersonAdapter, isUrgeAdapter;
    private BaseQuickAdapter<ManagerUrgeMessageBean, BaseViewHolder> messageAdapter;
    /**
     * Id of the saved record from the submit callbacks, handed to the report screen.
     */
    private String pkId;
    private String personId;
    /**
     * Comma-joined matter ids from the report picker.
     */
    private String reportNum;
    /**
     * Path of the last finished recording, read from AudioManager; when empty or null, no audio
     * entry is added to the submit request.
     */
    private String audioPath;
    /**
     * Dictionary id of the picked arrears reason, as a string. It starts empty so the equals calls
     * on it never see null, and "53" or "54" reveal the cycle row or the report-number row.
     */
    private String urgeActionId = "";
    private FunctionDialogView.IOnSms2PhoneListener phoneListener;
    /**
     * Owner last picked in a person list. The call, SMS and template steps read name, number and
     * id from this field rather than from their own arguments, so it must be set before they run.
     */
    private PersonBean personBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public UrgeNewAddPresenter initPresenter() {
        return new UrgeNewAddPresenter(this);
    }

    /**
     * Starts the screen for a result with request code 1001; the bean travels as a Serializable
     * extra. The screen ends with RESULT_OK when the user takes the first button of the
     * post-submit sheet.
     */
    public static void startActivity(Activity activity, UrgeAddBean bean, boolean isUrgeOld) {
        Intent intent = new Intent(activity, UrgeNewAddActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("isUrgeOld", isUrgeOld);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Template list for the SMS flow requested from shorts(); it closes the loading dialog and
     * opens the template picker.
     */
    @Override
    public void onSmsTemplateSuccess(List<ManagerUrgeMessageBean> managerUrgeMessageBeans) {
        UIUtils.cancelProgressDialog();
        loadingMessageModelList(managerUrgeMessageBeans);
    }


    /**
     * Template request failed: the loading dialog closes and the message is shown; the SMS flow
     * stops here.
     */
    @Override
    public void onSmsTemplateFail(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    /**
     * Keeps the submit button hidden while the soft keyboard is visible; onKeyboardHide shows it
     * again.
     */
    @Override
    public void onKeyboardShow() {
        submit.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHide() {
        submit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        KeyboardStateObserver keyboardStateObserver = new KeyboardStateObserver(this);
        keyboardStateObserver.setKeyboardVisibilityListener(this);
        // A second presenter, used only for SMS templates, attached to this view so its results
        // reach onSmsTemplateSuccess and onSmsTemplateFail.
        smsTemplatePresenter = new SmsTemplatePresenter(activity);
        smsTemplatePresenter.attach(this);
        setTitle("新增催费记录");
        showBackwardViewIco(R.drawable.back_image);
        // Both extras are read before setData, which reads bean, and before any picker runs, since
        // isUrgeOld decides the action numbering.
        isUrgeOld = getIntent().getBooleanExtra("isUrgeOld", false);
        bean = (UrgeAddBean) getIntent().getSerializableExtra("bean");
        // Recordings are written to a folder under external storage; the resulting path later
        // becomes the file content of the audio attachment.
        mAudioManager = AudioManager.getInstance(Environment.getExternalStorageDirectory() + "/jk/manageraudio/");
        // Resets the counter to 00:00 of 00:60 and the bar to 0 of 60, matching the 60-tick limit
        // that setTimer enforces.
        audioTime.setText(Html.fromHtml("<font color=\"#B9B9B9\">00:00</font>" +
                "<font color=\"#151515\">/00:60</font>"));
        progressBar.setProgress(0);
        progressBar.setMax(60);
        // Location runs only if both location permissions are granted. A refusal sends the user to
        // this app's system settings page and leaves mLocationClient null, so the location row
        // stays empty.
        new RxPermissions(UrgeNewAddActivity.this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        mLocationClient = new LocationClient(getApplicationContext());
                        LocationService locationService = new LocationService(this);
                        //注册监听
                        mLocationClient.setLocOption(locationService.getDefaultLocationClientOptionOnce());
                        mLocationClient.registerLocationListener(myListener);
                        mLocationClient.start();
                    } else {
                        ToastUtil.toast(this, "请打开定位权限再使用该功能，否则无法使用");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
        // setData must run before showPersonDialog, because getPersonNext fills the person
        // adapters that setData creates.
        setData();
        // Pairs with the unregister in onDestroy; setFile receives the attachments posted back by
        // the file screen.
        EventBus.getDefault().register(this);
        // Loads owners with isTitle true, so this first result only fills the lists and sets
        // haveOwner, without opening the choice dialog.
        showPersonDialog(true);
    }

    /**
     * Replaces the attachment list with the one carried by an addFile event rather than merging
     * the two, and marks the proof row as uploaded. It runs on the main thread because it touches
     * a view; events of other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFile(EventBusBean bean) {
        if ("addFile".equals(bean.getEventType())) {
            fileList.clear();
            fileList.addAll((Collection<? extends FileBean>) bean.getObject());
            prove.setText("已上传");
        }
    }

    /**
     * Fills the header from bean and creates every picker adapter. Each adapter's click handler
     * closes the current dialog and writes the choice into a view and a field, and submit later
     * reads those.
     */
    private void setData() {
        address.setText(bean.getHousesName());
        String moneyStr = "";
        // An empty or literal "0" amount is shown as 0.00. For example, "0" displays as ¥0.00,
        // while "125.5" is shown as given.
        if (!TextUtils.isEmpty(bean.getArrearsAmount()) && !"0".equals(bean.getArrearsAmount())) {
            moneyStr = bean.getArrearsAmount();
        } else {
            moneyStr = "0.00";
        }
        money.setText("欠费金额: ¥" + moneyStr);
        // Action picker rows. Picking one sets actionId and shows or hides the dependent rows
        // according to the current numbering.
        adapter = new BaseQuickAdapter<UrgeActionBean, BaseViewHolder>(R.layout.list_item_person) {
            @Override
            protected void convert(BaseViewHolder helper, UrgeActionBean item) {
                TextView title = helper.itemView.findViewById(R.id.title);
                title.setText(item.getText());
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dismissDialog();
                        action.setText(item.getText());
                        actionId = item.getValue();
                        // Old numbering: 5 and 6 hide the message block and clear the reminder
                        // choice, so submit sends no reminder. For example, picking 6 shows the
                        // OA, logistics and tracking-number rows and hides the arrears-reason row.
                        if (isUrgeOld) {
                            if (actionId == 5 || actionId == 6) {
                                llMessage.setVisibility(View.GONE);
                                remindTimeId = "";
                                remindTime.setText("");
                                messageContent.setText("");
                            } else {
                                llMessage.setVisibility(View.VISIBLE);
                            }
                            if (haveOwner) {
                                // The person row is shown for 2 to 4 only when owners exist; with
                                // no owners its visibility is left unchanged.
                                rlPerson.setVisibility(item.getValue() >= 2 && item.getValue() <= 4 ? View.VISIBLE : View.GONE);
                            }
                            rlService.setVisibility(item.getValue() == 7 ? View.VISIBLE : View.GONE);
                            rlUrgeAction.setVisibility(item.getValue() == 6 || item.getValue() == 5 ? View.GONE : View.VISIBLE);
                            rlOa.setVisibility(item.getValue() == 6 || item.getValue() == 5 ? View.VISIBLE : View.GONE);
                            rlLogistics.setVisibility(item.getValue() == 6 || item.getValue() == 5 ? View.VISIBLE : View.GONE);
                            rlRackingNumber.setVisibility(item.getValue() == 6 || item.getValue() == 5 ? View.VISIBLE : View.GONE);
                            // For 2 to 4, the owner list is reloaded with isTitle false, which
                            // opens the collected/not-yet choice. isAutoSelect lets a single
                            // returned owner be filled in directly.
                            if (item.getValue() > 1 && item.getValue() < 5) {
                                isAutoSelect = true;
                                if (haveOwner) {
                                    showPersonDialog(false);
                                }
                            }
                        } else {
                            // New numbering: the message block is always hidden, 1 to 3 need a
                            // person, 4 shows the service row, and 6 or 7 swap the arrears-reason
                            // row for the OA, logistics and tracking-number rows.
                            llMessage.setVisibility(View.GONE);
                            if (haveOwner) {
                                rlPerson.setVisibility(item.getValue() >= 1 && item.getValue() <= 3 ? View.VISIBLE : View.GONE);
                            }
                            rlService.setVisibility(item.getValue() == 4 ? View.VISIBLE : View.GONE);
                            rlUrgeAction.setVisibility(item.getValue() == 6 || item.getValue() == 7 ? View.GONE : View.VISIBLE);
                            rlOa.setVisibility(item.getValue() == 6 || item.getValue() == 7 ? View.VISIBLE : View.GONE);
                            rlLogistics.setVisibility(item.getValue() == 6 || item.getValue() == 7 ? View.VISIBLE : View.GONE);
                            rlRackingNumber.setVisibility(item.getValue() == 6 || item.getValue() == 7 ? View.VISIBLE : View.GONE);
                            // Values below 4 reload owners in the same way that 2 to 4 do in the
                            // old numbering.
                            if (item.getValue() < 4) {
                                isAutoSelect = true;
                                if (haveOwner) {
                                    showPersonDialog(false);
                                }
                            }
                        }
                    }
                });
            }
        };
        // Arrears-reason rows from the presenter. The dictionary id is kept as a string and
        // decides the extra row: "53" shows the cycle row, "54" the report-number row, and any
        // other id hides both.
        conditionAdapter = new BaseQuickAdapter<ConditionBean, BaseViewHolder>(R.layout.list_item_condition) {
            @Override
            protected void convert(BaseViewHolder helper, ConditionBean item) {
                TextView title = helper.itemView.findViewById(R.id.title);
                title.setText(item.getDictionaryValue());
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dismissDialog();
                        urgeAction.setText(item.getDictionaryValue());
                        urgeActionId = item.getDictionaryId() + "";
                        rlCycleTime.setVisibility(urgeActionId.equals("53") ? View.VISIBLE : View.GONE);
                        rlNumber.setVisibility(urgeActionId.equals("54") ? View.VISIBLE : View.GONE);
                    }
                });
            }
        };


        // Reminder-content rows built in showContent. The picked id goes to remindTimeId, which
        // makes submit send a reminder and makes check() require a remind time in the old
        // numbering.
        contentAdapter = new BaseQuickAdapter<ConditionBean, BaseViewHolder>(R.layout.list_item_condition) {
            @Override
            protected void convert(BaseViewHolder helper, ConditionBean item) {
                TextView title = helper.itemView.findViewById(R.id.title);
                title.setText(item.getDictionaryValue());
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dismissDialog();
                        messageContent.setText(item.getDictionaryValue());
                        remindTimeId = item.getDictionaryId() + "";
                    }
                });
            }
        };
        // Owner list used in the choice flow. When the user chose "not collected yet" (isUrge
        // false), picking an owner opens the contact step for the current action; otherwise it
        // only records the owner in the person row.
        personAdapter = new BaseQuickAdapter<PersonBean, BaseViewHolder>(R.layout.list_item_person) {
            @Override
            protected void convert(BaseViewHolder helper, PersonBean item) {
                TextView title = helper.itemView.findViewById(R.id.title);
                title.setText(item.getProprietorName() + " " + item.getContactNumber());
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dismissDialog();
                        personBean = item;
                        if (!isUrge) {
                            showUrgeActionToPersonDialog(item);
                        } else {
                            person.setText(item.getProprietorName() + " " + item.getContactNumber());
                            personId = item.getProprietorId() + "";
                        }
                    }
                });
            }
        };
        // Holds the two synthetic choice rows. isUrge is set by an exact match on the first row's
        // text, so that label must stay identical here, in onViewClicked and in getPersonNext.
        isUrgeAdapter = new BaseQuickAdapter<PersonBean, BaseViewHolder>(R.layout.list_item_person) {
            @Override
            protected void convert(BaseViewHolder helper, PersonBean item) {
                TextView title = helper.itemView.findViewById(R.id.title);
                title.setText(item.getProprietorName());
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dismissDialog();
                        isUrge = "已催费，记录催费结果".equals(item.getProprietorName());
                        // With exactly one owner, the second list is skipped and the choice is
                        // applied to that owner at once; with more owners, the owner list opens
                        // instead.
                        if (personAdapter.getItemCount() == 1) {
                            personBean = personAdapter.getItem(0);
                            if (!isUrge) {
                                showUrgeActionToPersonDialog(personAdapter.getItem(0));
                            } else {
                                person.setText(personAdapter.getItem(0).getProprietorName() + " " + personAdapter.getItem(0).getContactNumber());
                                personId = personAdapter.getItem(0).getProprietorId() + "";
                            }
                        } else {
                            showIsUrgeDialog(personAdapter);
                        }
                    }
                });
            }
        };
        // Inline owner list on the form; tapping a row stores the owner and fills the person row
        // without any contact step.
        titlePersonAdapter = new BaseQuickAdapter<PersonBean, BaseViewHolder>(R.layout.list_item_title_person) {
            @Override
            protected void convert(BaseViewHolder helper, PersonBean item) {
                TextView name = helper.itemView.findViewById(R.id.name);
                name.setText(item.getProprietorName() + " " + item.getContactNumber());
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dismissDialog();
                        personBean = item;
                        person.setText(item.getProprietorName() + " " + item.getContactNumber());
                        personId = item.getProprietorId() + "";
                    }
                });
            }
        };
        recycleview.setLayoutManager(new LinearLayoutManager(UrgeNewAddActivity.this));
        recycleview.setAdapter(titlePersonAdapter);
        // Payment-cycle rows from showCycle; the picked value goes to cycleId and is sent as the
        // pay cycle when the reason id is "53".
        cycleAdapter = new BaseQuickAdapter<UrgeActionBean, BaseViewHolder>(R.layout.list_item_person) {
            @Override
            protected void convert(BaseViewHolder helper, UrgeActionBean item) {
                TextView title = helper.itemView.findViewById(R.id.title);
                title.setText(item.getText());
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cycleTime.setText(item.getText());
                        cycleId = item.getValue();
                        DialogUtil.dismissDialog();
                    }
                });
            }
        };
        // Multi-select report items. Each tap flips the item's check flag and redraws the list,
        // coloring checked rows red; showReport's submit button then joins the checked items.
        reportAdapter = new BaseQuickAdapter<UrgeReportReasonBean, BaseViewHolder>(R.layout.list_item_person) {
            @Override
            protected void convert(BaseViewHolder helper, UrgeReportReasonBean item) {
                TextView title = helper.itemView.findViewById(R.id.title);
                title.setText(item.getIssueNote());
                if (item.isCheck()) {
                    title.setTextColor(getResources().getColor(R.color.them_jk_red));
                } else {
                    title.setTextColor(getResources().getColor(R.color.six_three));
                }
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setCheck(!item.isCheck());
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    /**
     * Routes a picked owner to the contact step for actionId. Old numbering: 4 shows the confirm
     * dialog, 2 goes to the call flow and 3 to the SMS flow. New numbering: 1 goes to SMS, 2 to
     * the confirm dialog and 3 to call. Other values do nothing. The dialog view is inflated every
     * time but shown only in the confirm cases, so the listeners below take effect only there.
     */
    private void showUrgeActionToPersonDialog(PersonBean item) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_call, null);
        TextView title = view.findViewById(R.id.title);
        TextView phone = view.findViewById(R.id.phone);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView dial = view.findViewById(R.id.dial);
        if (isUrgeOld) {
            switch (actionId) {
                case 4://微信催费
                    title.setText("微信催费");
                    dial.setText("确定");
                    phone.setText(Html.fromHtml("确定对：<font color=\"#D71438\">" + item.getProprietorName() + "  " +
                            item.getContactNumber() + "</font>\n进行微信催费么？"));
                    DialogUtil.customView(activity, view);
                    break;
                case 2:
                    call(item.getContactNumber());
                    break;
                case 3:
                    showSendMessageDialog(item);
                    break;
            }
        } else {
            switch (actionId) {
                case 1:
                    showSendMessageDialog(item);
                    break;
                case 2:
                    title.setText("微信催费");
                    dial.setText("确定");
                    phone.setText(Html.fromHtml("确定对：<font color=\"#D71438\">" + item.getProprietorName() + "  " +
                            item.getContactNumber() + "</font>\n进行微信催费么？"));
                    DialogUtil.customView(activity, view);
                    break;
                case 3:
                    call(item.getContactNumber());
                    break;
            }
        }
        dial.setText("确定");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        // Confirming starts the external app's launcher component in a new task. It then records
        // the owner and stamps the urge time with the current minute in yyyy-MM-dd HH:mm, the same
        // format the time pickers write.
        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                activity.startActivity(intent);
                DialogUtil.dismissDialog();
                person.setText(item.getProprietorName() + " " + item.getContactNumber());
                personId = item.getProprietorId() + "";
                urgeTime.setText(DateUtils.getDateToString(new Date(), "yyyy-MM-dd HH:mm"));
            }
        });
    }

    /**
     * Asks for CALL_PHONE before showing the call confirm; a refusal opens this app's settings
     * page so the permission can be granted there.
     */
    private void call(String phone) {
        new RxPermissions(activity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            showCall(phone);
                        } else {
                            ToastUtil.toast(BaseActivity.activity, "请勾选同意拨打电话的权限");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", BaseActivity.activity.getPackageName(), null);
                            intent.setData(uri);
                            BaseActivity.activity.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Same permission gate as call(), but for SEND_SMS, leading to the SMS confirm in shorts().
     */
    private void showSendMessageDialog(PersonBean item) {
        new RxPermissions(activity)
                .request(Manifest.permission.SEND_SMS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            shorts(item);
                        } else {
                            ToastUtil.toast(BaseActivity.activity, "请勾选同意发送短信的权限");
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", BaseActivity.activity.getPackageName(), null);
                            intent.setData(uri);
                            BaseActivity.activity.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * SMS confirm dialog. Confirming does not send anything yet: it requests type "1" templates
     * for the house, whose result arrives in onSmsTemplateSuccess and continues in
     * loadingMessageModelList.
     */
    private void shorts(PersonBean item) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_call, null);
        TextView title = view.findViewById(R.id.title);
        TextView phone = view.findViewById(R.id.phone);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView dial = view.findViewById(R.id.dial);
        title.setText("短信催费");
        dial.setText("确定");
        phone.setText(Html.fromHtml("确定对：<font color=\"#D71438\">" + item.getProprietorName() + "  " +
                item.getContactNumber() + "</font>\n进行短信催费么？"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                UIUtils.showLoadingProgressDialog(activity, "加载中");
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "1");
                params.put("housesCode", bean.getHousesCode());
                smsTemplatePresenter.getSmsTemplateSuccess(HttpUtils.generateRequestBody(params));
            }
        });
        DialogUtil.customView(activity, view);
    }

    /**
     * Call confirm. On confirm, it fills the person row from the personBean field and stamps the
     * urge time before dialing, so the record is filled even when the call intent is not started.
     */
    private void showCall(String phones) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_call, null);
        TextView title = view.findViewById(R.id.title);
        TextView phone = view.findViewById(R.id.phone);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView dial = view.findViewById(R.id.dial);
        title.setText("电话催费");
        dial.setText("确定");
        phone.setText(Html.fromHtml("确定拨打：<font color=\"#D71438\">" + phones + "</font>"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phones));
                person.setText(personBean.getProprietorName() + " " + personBean.getContactNumber());
                personId = personBean.getProprietorId() + "";
                urgeTime.setText(DateUtils.getDateToString(new Date(), "yyyy-MM-dd HH:mm"));
                // ACTION_CALL needs CALL_PHONE at the moment it starts; when the permission is not
                // granted, only the record fields are filled.
                if (ActivityCompat.checkSelfPermission(BaseActivity.activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    BaseActivity.activity.startActivity(intent);
                }
            }
        });
        DialogUtil.customView(activity, view);
    }

    /**
     * Builds a fresh single-select adapter over the returned templates plus one trailing
     * manual-entry row, then opens the picker for personBean's number. personBean must be non-null
     * here.
     */
    private void loadingMessageModelList(List<ManagerUrgeMessageBean> managerUrgeMessageBeans) {
        messageAdapter = new BaseQuickAdapter<ManagerUrgeMessageBean, BaseViewHolder>(R.layout.list_item_short_message_template) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerUrgeMessageBean item) {
                CheckBox box = helper.itemView.findViewById(R.id.check_box);
                box.setChecked(item.isIscheck());
                box.setText("  " + item.getContent());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every flag before setting the tapped one, so at most one template
                        // is checked. For example, tapping row 2 after row 0 leaves only row 2
                        // checked.
                        for (int i = 0; i < messageAdapter.getData().size(); i++) {
                            messageAdapter.getData().get(i).setIscheck(false);
                        }
                        item.setIscheck(true);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        // Appended after setNewData so the manual row is always last; its text is the marker that
        // showSendMessageDialogs compares against.
        ManagerUrgeMessageBean bean = new ManagerUrgeMessageBean();
        bean.setContent("手动发送");
        messageAdapter.setNewData(managerUrgeMessageBeans);
        messageAdapter.addData(bean);
        showSendMessageDialogs(personBean.getContactNumber());
    }

    /**
     * The send button hands the first checked template to the system SMS composer addressed to
     * phone, with an empty body for the manual row, then records the owner and the current time.
     * With nothing checked, it only shows a toast and the dialog stays open.
     */
    private void showSendMessageDialogs(String phone) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_short, null);
        TextView sendMoblie = view.findViewById(R.id.sendMoblie);
        TextView sendBackground = view.findViewById(R.id.sendBackground);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        sendMoblie.setText("立即发送");
        recyclerView.setAdapter(messageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        sendMoblie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (ManagerUrgeMessageBean bean : messageAdapter.getData()) {
                    if (bean.isIscheck()) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("smsto:" + phone));
                        if ("手动发送".equals(bean.getContent())) {
                            intent.putExtra("sms_body", "");
                        } else {
                            intent.putExtra("sms_body", bean.getContent());
                        }
                        BaseActivity.activity.startActivity(intent);
                        person.setText(personBean.getProprietorName() + " " + personBean.getContactNumber());
                        personId = personBean.getProprietorId() + "";
                        urgeTime.setText(DateUtils.getDateToString(new Date(), "yyyy-MM-dd HH:mm"));
                        DialogUtil.dismissDialog();
                        return;
                    }
                }
                ToastUtil.toast(BaseActivity.activity, "请先选择短信模板");
            }
        });
        // The second button only closes the dialog; no owner or time is recorded.
        sendBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customView(activity, view);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * Single dispatcher for the bound click targets. Each case either opens a picker whose result
     * comes back through an adapter or presenter callback, or changes the recording state
     * directly.
     */
    @OnClick({R.id.number, R.id.rl_message_content, R.id.submit, R.id.rl_urgeTime, R.id.urgeAction,
            R.id.rl_promise, R.id.rl_remind, R.id.rl_prove, R.id.play, R.id.aduio, R.id.cycleTime,
            R.id.rlPerson, R.id.delete, R.id.rl_action, R.id.rl_remind_time})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_message_content:
                showContent();
                break;
            case R.id.urgeAction:
                showUrgeReasonDialog();
                break;
            // The urge time may only range up to now (start null, end now). Reminder, promise and
            // next-step times start from now with no upper limit.
            case R.id.rl_urgeTime:
                showTimeDialog(urgeTime, null, Calendar.getInstance());
                break;
            case R.id.cycleTime:
                showCycle();
                break;
            case R.id.rl_remind_time:
                showTimeDialog(remindTime, Calendar.getInstance(), null);
                break;
            case R.id.rl_promise:
                showTimeDialog(promise, Calendar.getInstance(), null);
                break;
            case R.id.rl_remind:
                showTimeDialog(remind, Calendar.getInstance(), null);
                break;
            // Resets the recorder display and deletes the recorded file. audioPath must hold a
            // path here; the stop paths set it before they make the delete button visible.
            case R.id.delete:
                audioTime.setText(Html.fromHtml("<font color=\"#B9B9B9\">00:00</font>" +
                        "<font color=\"#151515\">/00:60</font>"));
                progressBar.setProgress(0);
                delete.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
                audioHint.setText("点击录音");
                File file = new File(audioPath);
                file.delete();
                audioPath = "";
                break;
            case R.id.rl_action:
                showUrgeDialog();
                break;
            case R.id.report:
                finish();
                break;
            // Loads report items for the house; the list arrives in getContentListNext, which
            // opens the multi-select sheet.
            case R.id.number:
                Map<String, String> map = new HashMap<>();
                map.put("houseCode", bean.getHousesCode());
                presenter.getContent(HttpUtils.generateRequestBody(map));
                UIUtils.showLoadingProgressDialog(this, "加载中");
                break;
            // Start branch: stops any playback and its timer, resets the bar, prepares a new
            // recording and starts counting ticks. Stop branch: stopTimer(false) finishes the
            // recording and reads its path. The flag flips afterwards, so the branch taken depends
            // on the state before the tap.
            case R.id.aduio:
                if (!isAudio) {
                    stopTimer(true);
                    play.setImageResource(R.drawable.audiostop);
                    RadioUtil.closeRadio(UrgeNewAddActivity.this, new View(UrgeNewAddActivity.this));
                    canPaly = true;
                    delete.setVisibility(View.GONE);
                    play.setVisibility(View.GONE);
                    audioHint.setText("录音中");
                    progressBar.setProgress(0);
                    audioHint.setTextColor(getResources().getColor(R.color.them_jk_red));
                    mAudioManager.prepareAudio();
                    setTimer(false);
                } else {
                    stopTimer(false);
                    delete.setVisibility(View.VISIBLE);
                    play.setVisibility(View.VISIBLE);
                    audioHint.setText("点击录音");
                    audioHint.setTextColor(getResources().getColor(R.color.color_c2c2c2));
                    mAudioManager.release();
                    audioPath = mAudioManager.getCurrentFilePath();
                }
                isAudio ^= true;
                break;
            // When canPaly is true, this starts playback of audioPath with this activity as the
            // end listener, plus a tick timer in play mode; when false, it stops both.
            case R.id.play:
                View v1 = new View(UrgeNewAddActivity.this);
                if (canPaly) {
                    play.setImageResource(R.drawable.audiopaly);
                    RadioUtil.openRadio(UrgeNewAddActivity.this, v1, audioPath, this);
                    setTimer(true);
                } else {
                    stopTimer(true);
                    play.setImageResource(R.drawable.audiostop);
                    RadioUtil.closeRadio(UrgeNewAddActivity.this, v1);
                }
                canPaly ^= true;
                break;
            // The file screen is started first, and the sticky post lets it receive the current
            // attachments once it registers. Its answer comes back through setFile.
            case R.id.rl_prove:
                AddFileActivity.startActivity(this, false, "");
                EventBusBean bean = new EventBusBean("setUploadFileData", fileList);
                EventBus.getDefault().postSticky(bean);
                break;
            // With owners, rebuilds the two choice rows and shows them. Clearing isAutoSelect
            // keeps a later owner load from filling the row by itself.
            case R.id.rlPerson:
                if (haveOwner) {
                    PersonBean bean1 = new PersonBean();
                    PersonBean bean2 = new PersonBean();
                    bean1.setProprietorName("已催费，记录催费结果");
                    bean2.setProprietorName("未催费，选择催费人进行催费");
                    isUrgeAdapter.setNewData(null);
                    isUrgeAdapter.addData(bean1);
                    isUrgeAdapter.addData(bean2);
                    showIsUrgeDialog(isUrgeAdapter);
                    isAutoSelect = false;
                } else {
                    ToastUtil.toast(this, "暂无业主信息");
                }
                break;
            // The confirm dialog opens only when every check() rule passes.
            case R.id.submit:
                if (check()) {
                    showDialogs();
                }
                break;
        }
    }

    /**
     * Resets the reminder-content list to its three fixed entries, ids 1 to 3, on every call, so
     * repeated opens add no duplicates, and shows it as a bottom sheet.
     */
    private void showContent() {
        contentAdapter.getData().clear();
        ConditionBean beam1 = new ConditionBean();
        beam1.setDictionaryId(1);
        beam1.setDictionaryValue("律师函发送提醒");

        ConditionBean beam2 = new ConditionBean();
        beam2.setDictionaryId(2);
        beam2.setDictionaryValue("催费函发送提醒");

        ConditionBean beam3 = new ConditionBean();
        beam3.setDictionaryId(3);
        beam3.setDictionaryValue("预约缴费提醒");

        contentAdapter.addData(beam1);
        contentAdapter.addData(beam2);
        contentAdapter.addData(beam3);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_urge_action, null);
        RecyclerView recycleview = view.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(contentAdapter);
        DialogUtil.customViewShowBottom(this, view);
    }

    /**
     * Shows the report items with their check flags. Cancel clears all flags. Submit builds two
     * comma lists from the checked items: matter ids go to reportNum and notes go to the number
     * row.
     */
    private void showReport(List<UrgeReportReasonBean> data) {
        reportAdapter.setNewData(data);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_urge_report, null);
        RecyclerView recycleview = view.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(cycleAdapter);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView submit = view.findViewById(R.id.submit);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(reportAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
                for (int i = 0; i < reportAdapter.getData().size(); i++) {
                    reportAdapter.getData().get(i).setCheck(false);
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBuffer_name = new StringBuffer();
                // A comma separates consecutive checked items. For
                // example, ids 11, 12 and 13 with the first and third checked give "11,13".
                for (int i = 0; i < reportAdapter.getData().size(); i++) {
                    UrgeReportReasonBean bean1 = reportAdapter.getData().get(i);
                    if (bean1.isCheck()) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(",");
                            stringBuffer_name.append(",");
                        }
                        stringBuffer.append(reportAdapter.getData().get(i).getMatterId());
                        stringBuffer_name.append(reportAdapter.getData().get(i).getIssueNote());
                    }
                }
                number.setText(stringBuffer_name.toString());
                reportNum = stringBuffer.toString();
            }
        });
        DialogUtil.customViewShowBottom(this, view);
    }


    /**
     * Offers four fixed cycles in value order 0, 1, 2, 3, with 月度 first. cycleId starts at 0,
     * which is the 月度 value.
     */
    private void showCycle() {
        UrgeActionBean bean1 = new UrgeActionBean();
        bean1.setText("季度");
        bean1.setValue(1);

        UrgeActionBean bean2 = new UrgeActionBean();
        bean2.setText("半年");
        bean2.setValue(2);

        UrgeActionBean bean3 = new UrgeActionBean();
        bean3.setText("年度");
        bean3.setValue(3);

        UrgeActionBean bean4 = new UrgeActionBean();
        bean4.setText("月度");
        bean4.setValue(0);

        List<UrgeActionBean> beans = new ArrayList<>();
        beans.add(bean4);
        beans.add(bean1);
        beans.add(bean2);
        beans.add(bean3);

        cycleAdapter.setNewData(beans);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_urge_action, null);
        RecyclerView recycleview = view.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(cycleAdapter);
        DialogUtil.customViewShowBottom(this, view);
    }

    /**
     * Confirm step before submitting. On confirm, it reads the current view texts into one of two
     * request beans according to isUrgeOld and hands it to the presenter. The answer arrives in
     * submitNext, submitOldNext or submitError.
     */
    private void showDialogs() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_submit, null);
        TextView submit = view.findViewById(R.id.submit);
        TextView cancel = view.findViewById(R.id.cancel);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
                UIUtils.showLoadingProgressDialog(UrgeNewAddActivity.this, "提交中");
                if (isUrgeOld) {
                    HttpAddUrgeOldBean urgeBean = new HttpAddUrgeOldBean();
                    urgeBean.setDunningType(actionId + "");
                    // A reminder is sent only when a reminder content was picked; remindTimeId is
                    // null until then, and TextUtils.isEmpty treats null as empty. Picker times
                    // carry minutes only, so ":00" is appended to each non-empty time to add
                    // seconds.
                    urgeBean.setIsRemind(TextUtils.isEmpty(remindTimeId) ? 0 : 1);
                    urgeBean.setRemindType(TextUtils.isEmpty(remindTimeId) ? "" : remindTimeId + "");
                    urgeBean.setRemindTime(TextUtils.isEmpty(remindTimeId) ? "" : remindTime.getText().toString().trim() + ":00");
                    urgeBean.setHousesCode(bean.getHousesCode());
                    urgeBean.setDunningResult(result.getText().toString().trim());
                    urgeBean.setNextStep(next.getText().toString().trim());
                    urgeBean.setReturnTime(TextUtils.isEmpty(promise.getText().toString().trim()) ? "" : promise.getText().toString().trim() + ":00");
                    urgeBean.setOperatorUserId(CommonlyUtils.getUserInfo(UrgeNewAddActivity.this).getUserId());
                    urgeBean.setOperatorUserName(CommonlyUtils.getUserInfo(UrgeNewAddActivity.this).getName());
                    urgeBean.setExecuteTime(TextUtils.isEmpty(remind.getText().toString().trim()) ? "" : remind.getText().toString().trim() + ":00");
                    urgeBean.setLocation(location.getText().toString().trim());
                    // The reason id decides which extra value is attached: report items for "54",
                    // the payment cycle for "53", neither otherwise.
                    if ("54".equals(urgeActionId)) {
                        urgeBean.setReportNum(reportNum);
                    } else if ("53".equals(urgeActionId)) {
                        urgeBean.setPayCycle(cycleId + "");
                    }
                    // In the old numbering, 7 carries the service text and 2 to 4 carry the picked
                    // owner. personBean may be null when no owner was chosen, and then the owner
                    // fields stay unset.
                    if(actionId == 7){
                        urgeBean.setDesignContent(service.getText().toString().trim());
                    }
                    if (actionId > 1 && actionId <= 4) {
                        if(personBean != null){
                            urgeBean.setToProprietorCode(personBean.getProprietorCode());
                            urgeBean.setToProprietorName(personBean.getProprietorName());
                            urgeBean.setToProprietorPhone(personBean.getContactNumber());
                        }
                    }
                    // The amount is copied from bean as received, not from the 0.00 display text
                    // built in setData.
                    urgeBean.setArrearsAmount(bean.getArrearsAmount());
                    urgeBean.setDunningTime(TextUtils.isEmpty(urgeTime.getText().toString().trim()) ? "" : urgeTime.getText().toString().trim() + ":00");
                    urgeBean.setExecuteTime(TextUtils.isEmpty(remind.getText().toString().trim()) ? "" : remind.getText().toString().trim() + ":00");
                    if (!"54".equals(urgeActionId)) {
                        urgeBean.setReportNum(UrgeNewAddActivity.this.number.getText().toString().trim());
                    }
                    // Actions 5 and 6 send the OA and express details instead of the arrears
                    // reason, mirroring the rows setData showed for them.
                    if (actionId == 6 || actionId == 5) {
                        urgeBean.setOaNum(oa.getText().toString().trim());
                        urgeBean.setExpressNum(rackingNumber.getText().toString().trim());
                        urgeBean.setExpressName(logistics.getText().toString().trim());
                    } else {
                        urgeBean.setArrearReason(urgeAction.getText().toString().trim());
                        urgeBean.setArrearReasonId(urgeActionId);
                    }
                    // Each attachment keeps its path as file content and takes the text after the
                    // last slash as its name. For example, a path ending in /docs/a.jpg gives
                    // a.jpg, and a path with no slash is used whole. A null path makes split
                    // throw, and the catch then stores the path itself.
                    List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> beens = new ArrayList<>();
                    for (FileBean fileBean : fileList) {
                        HttpAddUrgeBean.JhkAskpaymentDunFilePo po = new HttpAddUrgeBean.JhkAskpaymentDunFilePo();
                        po.setFileContent(fileBean.getPath());
                        po.setFileType(fileBean.getType());
                        String fileName = "";
                        try {
                            String[] split = fileBean.getPath().split("/");
                            fileName = split[split.length - 1];
                        } catch (Exception e) {
                            fileName = fileBean.getPath();
                        }
                        po.setFileName(fileName);
                        beens.add(po);
                    }
                    // The recording, if present, is appended as one more entry with file type 2,
                    // named the same way.
                    if (!TextUtils.isEmpty(audioPath)) {
                        HttpAddUrgeBean.JhkAskpaymentDunFilePo po = new HttpAddUrgeBean.JhkAskpaymentDunFilePo();
                        po.setFileContent(audioPath);
                        po.setFileType(2);
                        String fileName = "";
                        try {
                            String[] split = audioPath.split("/");
                            fileName = split[split.length - 1];
                        } catch (Exception e) {
                            fileName = audioPath;
                        }
                        po.setFileName(fileName);
                        beens.add(po);
                    }
                    urgeBean.setFileList(beens);
                    presenter.submitOld(urgeBean);
                } else {
                    // New request format: it also carries the task and node ids from bean and the
                    // arrears start time. Action 4 carries the service text, values below 4 carry
                    // the owner, and 6 or 7 carry the OA and express details.
                    HttpAddUrgeBean urgeBean = new HttpAddUrgeBean();
                    urgeBean.setTaskId(bean.getId());
                    urgeBean.setNodeId(bean.getNodeId());
                    urgeBean.setDunType(actionId);
                    urgeBean.setDunUserId(CommonlyUtils.getUserInfo(UrgeNewAddActivity.this).getUserId());
                    urgeBean.setDunUserName(CommonlyUtils.getUserInfo(UrgeNewAddActivity.this).getName());
                    urgeBean.setHouseCode(bean.getHousesCode());
                    urgeBean.setExecuteTime(TextUtils.isEmpty(remind.getText().toString().trim()) ? "" : remind.getText().toString().trim() + ":00");
                    urgeBean.setLocation(location.getText().toString().trim());
                    if ("54".equals(urgeActionId)) {
                        urgeBean.setReportNum(reportNum);
                    } else if ("53".equals(urgeActionId)) {
                        urgeBean.setPayCycle(cycleId + "");
                    }
                    if(actionId == 4){
                        urgeBean.setDesignContent(service.getText().toString().trim());
                    }
                    if (actionId < 4) {
                        if(personBean != null){
                            urgeBean.setProprietorCode(personBean.getProprietorCode());
                            urgeBean.setProprietorName(personBean.getProprietorName());
                            urgeBean.setProprietorPhone(personBean.getContactNumber());
                        }
                    }
                    urgeBean.setArrearsAmount(bean.getArrearsAmount());
                    urgeBean.setDunTime(TextUtils.isEmpty(urgeTime.getText().toString().trim()) ? "" : urgeTime.getText().toString().trim() + ":00");
                    urgeBean.setDunResult(result.getText().toString().trim());
                    urgeBean.setNextStep(next.getText().toString().trim());
                    urgeBean.setRemindTime(TextUtils.isEmpty(remind.getText().toString().trim()) ? "" : remind.getText().toString().trim() + ":00");
                    urgeBean.setPayTime(TextUtils.isEmpty(promise.getText().toString().trim()) ? "" : promise.getText().toString().trim() + ":00");
                    if (!"54".equals(urgeActionId)) {
                        urgeBean.setReportNum(UrgeNewAddActivity.this.number.getText().toString().trim());
                    }
                    if (actionId == 6 || actionId == 7) {
                        urgeBean.setOaNum(oa.getText().toString().trim());
                        urgeBean.setExpressNum(rackingNumber.getText().toString().trim());
                        urgeBean.setExpressName(logistics.getText().toString().trim());
                    } else {
                        urgeBean.setArrearReason(urgeAction.getText().toString().trim());
                        urgeBean.setArrearReasonId(urgeActionId);
                    }
                    urgeBean.setArrearsStartTime(bean.getArrearsStartTime());
                    List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> beens = new ArrayList<>();
                    for (FileBean fileBean : fileList) {
                        HttpAddUrgeBean.JhkAskpaymentDunFilePo po = new HttpAddUrgeBean.JhkAskpaymentDunFilePo();
                        po.setFileContent(fileBean.getPath());
                        po.setFileType(fileBean.getType());
                        String fileName = "";
                        try {
                            String[] split = fileBean.getPath().split("/");
                            fileName = split[split.length - 1];
                        } catch (Exception e) {
                            fileName = fileBean.getPath();
                        }
                        po.setFileName(fileName);
                        beens.add(po);
                    }
                    if (!TextUtils.isEmpty(audioPath)) {
                        HttpAddUrgeBean.JhkAskpaymentDunFilePo po = new HttpAddUrgeBean.JhkAskpaymentDunFilePo();
                        po.setFileContent(audioPath);
                        po.setFileType(2);
                        String fileName = "";
                        try {
                            String[] split = audioPath.split("/");
                            fileName = split[split.length - 1];
                        } catch (Exception e) {
                            fileName = audioPath;
                        }
                        po.setFileName(fileName);
                        beens.add(po);
                    }
                    urgeBean.setFileList(beens);
                    presenter.submit(urgeBean);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customView(this, view);
    }

    /**
     * Starts an owner load. isTitle is stored before the request so that getPersonNext, which runs
     * later, knows whether to open the choice dialog. Overlapping calls share this one field, so
     * the last caller's flag is the one used.
     */
    private void showPersonDialog(boolean isTitle) {
        UIUtils.showLoadingProgressDialog(this, "");
        this.isTitle = isTitle;
        presenter.getPerson(bean.getHousesCode());
    }

    /**
     * Releases everything started on this screen: both timer objects, the location client, any
     * playback, and the EventBus registration made in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        RadioUtil.closeRadio(UrgeNewAddActivity.this, new View(this));
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_urge;
    }

    /**
     * Recorder obtained in initView for the screen's audio folder. prepareAudio starts a recording
     * and release ends it; getCurrentFilePath then gives the file that audioPath stores.
     */
    AudioManager mAudioManager;

    /**
     * Click handler for the three choose-file buttons. It closes the dialog, requests camera and
     * storage permission, and opens the media picker limited to one audio, video or image item
     * according to the clicked view's id. A refusal opens the app's settings page.
     */
    class FileClick implements View.OnClickListener {
        private TextView textView;

        public FileClick(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onClick(View view) {
            DialogUtil.dismissDialog();
            new RxPermissions(UrgeNewAddActivity.this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            switch (view.getId()) {
                                case R.id.shorts://音频
                                    PictureSelector.create(UrgeNewAddActivity.this)
                                            .openGallery(PictureMimeType.ofAudio())
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .theme(R.style.picture_default_style)
                                            .maxSelectNum(1)
                                            .previewImage(true)
                                            .selectionMode(1)
                                            .isCamera(true)
                                            .minimumCompressSize(1)
                                            .isZoomAnim(true)
                                            .imageFormat(PictureMimeType.ofPNG())
                                            .compress(true)
                                            .synOrAsy(false)
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(List<LocalMedia> result) {
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                    break;
                                case R.id.tv_weChat://视频
                                    // Requests a garbage collection before opening the picker; the
                                    // runtime is free to ignore the request.
                                    System.gc();
                                    PictureSelector.create(UrgeNewAddActivity.this)
                                            .openGallery(PictureMimeType.ofVideo())
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .theme(R.style.picture_default_style)
                                            .maxSelectNum(1)
                                            .previewImage(true)
                                            .selectionMode(1)
                                            .isCamera(true)
                                            .minimumCompressSize(1)
                                            .isZoomAnim(true)
                                            .imageFormat(PictureMimeType.ofPNG())
                                            .compress(true)
                                            .synOrAsy(false)
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(List<LocalMedia> result) {
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                    break;
                                case R.id.call://拍照
                                    System.gc();
                                    PictureSelector.create(UrgeNewAddActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .theme(R.style.picture_default_style)
                                            .maxSelectNum(1)
                                            .previewImage(true)
                                            .selectionMode(1)
                                            .isCamera(true)
                                            .minimumCompressSize(1)
                                            .isZoomAnim(true)
                                            .imageFormat(PictureMimeType.ofPNG())
                                            .compress(true)
                                            .synOrAsy(false)
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(List<LocalMedia> result) {
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            ToastUtil.toast(UrgeNewAddActivity.this, "请打开文件和拍照权限再使用该功能，否则无法使用");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * Shows the choose-file sheet with the extra row hidden and gives each of the three buttons
     * its own FileClick.
     */
    private void showChooseFile() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_urge, null);
        TextView shorts = view.findViewById(R.id.shorts);
        TextView weChat = view.findViewById(R.id.tv_weChat);
        TextView call = view.findViewById(R.id.call);
        LinearLayout llNew = view.findViewById(R.id.llNew);
        shorts.setText("音频");
        weChat.setText("视频");
        shorts.setText("图片");
        llNew.setVisibility(View.GONE);
        DialogUtil.customViewShowBottom(this, view);
        FileClick shortsClick, weChatClick, callClick;
        shortsClick = new FileClick(shorts);
        weChatClick = new FileClick(weChat);
        callClick = new FileClick(call);
        shorts.setOnClickListener(shortsClick);
        weChat.setOnClickListener(weChatClick);
        call.setOnClickListener(callClick);
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast, so each tap
     * shows one message. Old numbering checks a person for 2 to 4, service text for 7, a reason
     * unless 5 or 6, OA and express fields for 5 and 6, and a remind time once a reminder content
     * is picked. New numbering checks a person below 4, service for 4, and OA and express fields
     * for 6 and 7. The person rule applies only while owners exist.
     */
    private boolean check() {
        if (TextUtils.isEmpty(action.getText().toString().trim())) {
            ToastUtil.toast(this, "请选择催费动作");
            return false;
        }
        if (isUrgeOld) {
            if (actionId > 1 && actionId <= 4) {
                if (TextUtils.isEmpty(person.getText().toString().trim()) && haveOwner) {
                    ToastUtil.toast(this, "请选择催费对象");
                    return false;
                }
            }
            if ("54".equals(urgeActionId)) {
                if (TextUtils.isEmpty(number.getText().toString().trim())) {
                    ToastUtil.toast(this, "请选择报事内容");
                    return false;
                }
            } else if (urgeActionId.equals("53")) {
                if (TextUtils.isEmpty(cycleTime.getText().toString().trim())) {
                    ToastUtil.toast(this, "请选择催费周期");
                    return false;
                }
            }
            if (actionId == 7) {
                if (TextUtils.isEmpty(service.getText().toString().trim())) {
                    ToastUtil.toast(this, "请输入服务内容");
                    return false;
                }
            }
            // A reason is required for every old action except the two that use the OA and express
            // rows instead.
            if (actionId != 5 && actionId != 6) {
                if (TextUtils.isEmpty(urgeAction.getText().toString().trim())) {
                    ToastUtil.toast(this, "请选择欠费原因");
                    return false;
                }
            }
            if (actionId == 6 || actionId == 5) {
                if (TextUtils.isEmpty(oa.getText().toString().trim())) {
                    ToastUtil.toast(this, "请输入OA申请单号");
                    return false;
                }
            }
            if (actionId == 6 || actionId == 5) {
                if (TextUtils.isEmpty(logistics.getText().toString().trim())) {
                    ToastUtil.toast(this, "请输入物流公司");
                    return false;
                }
            }
            if (actionId == 6 || actionId == 5) {
                if (TextUtils.isEmpty(rackingNumber.getText().toString().trim())) {
                    ToastUtil.toast(this, "请输入快递单号");
                    return false;
                }
            }
            // Picking a reminder content while leaving the remind time empty blocks submit here.
            if (!TextUtils.isEmpty(remindTimeId) && TextUtils.isEmpty(remindTime.getText().toString().trim())) {
                ToastUtil.toast(this, "请选择提醒时间");
                return false;
            }
        } else {
            // New numbering: a person is required below 4, but only while owners exist, so houses
            // without owners pass this rule.
            if (actionId < 4) {
                if (TextUtils.isEmpty(person.getText().toString().trim()) && haveOwner) {
                    ToastUtil.toast(this, "请选择催费对象");
                    return false;
                }
            }
            if (actionId == 4) {
                if (TextUtils.isEmpty(service.getText().toString().trim())) {
                    ToastUtil.toast(this, "请输入服务内容");
                    return false;
                }
            }
            if (actionId != 7 && actionId != 6) {
                if (TextUtils.isEmpty(urgeAction.getText().toString().trim())) {
                    ToastUtil.toast(this, "请选择欠费原因");
                    return false;
                }
            }
            if (actionId == 7 || actionId == 6) {
                if (TextUtils.isEmpty(oa.getText().toString().trim())) {
                    ToastUtil.toast(this, "请输入OA申请单号");
                    return false;
                }
            }
            if (actionId == 7 || actionId == 6) {
                if (TextUtils.isEmpty(logistics.getText().toString().trim())) {
                    ToastUtil.toast(this, "请输入物流公司");
                    return false;
                }
            }
            if (actionId == 7 || actionId == 6) {
                if (TextUtils.isEmpty(rackingNumber.getText().toString().trim())) {
                    ToastUtil.toast(this, "请输入快递单号");
                    return false;
                }
            }
        }
        // Both numberings need report items for reason "54" and a cycle for "53", and every record
        // needs an urge time.
        if ("54".equals(urgeActionId)) {
            if (TextUtils.isEmpty(number.getText().toString().trim())) {
                ToastUtil.toast(this, "请选择报事内容");
                return false;
            }
        } else if (urgeActionId.equals("53")) {
            if (TextUtils.isEmpty(cycleTime.getText().toString().trim())) {
                ToastUtil.toast(this, "请选择催费周期");
                return false;
            }
        }
        if (TextUtils.isEmpty(urgeTime.getText().toString().trim())) {
            ToastUtil.toast(this, "请选择催费时间");
            return false;
        }
        return true;
    }

    /**
     * Opens a year-to-minute picker for textView within the given range; seconds are switched off,
     * which is why submit appends :00. The pick is written as yyyy-MM-dd HH:mm. Picking the urge
     * time or the next-step time compares it with the other through DateUtils.dateTimeout7 and
     * clears the new pick when that call returns true.
     */
    private void showTimeDialog(final TextView textView, Calendar selectCalendar, Calendar endYear) {
        new TimePickerBuilder(UrgeNewAddActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtils.getDateToString(date, "yyyy-MM-dd HH:mm"));
                // Only the urge time and next-step time are cross-checked; promise and reminder
                // times are written without comparison.
                if (textView.getId() == R.id.urgeTime) {
                    if (!TextUtils.isEmpty(remind.getText().toString())) {
                        boolean conditiion = DateUtils.dateTimeout7(textView.getText().toString(), remind.getText().toString(), "yyyy-MM-dd HH:mm");
                        if (conditiion) {
                            Toast.makeText(UrgeNewAddActivity.this, "催费时间与下一步计划执行时间不能超过7天", Toast.LENGTH_SHORT).show();
                            textView.setText("");
                        }
                    }
                } else if (textView.getId() == R.id.remind) {
                    if (!TextUtils.isEmpty(urgeTime.getText().toString())) {
                        boolean conditiion = DateUtils.dateTimeout7(textView.getText().toString(), urgeTime.getText().toString(), "yyyy-MM-dd HH:mm");
                        if (conditiion) {
                            Toast.makeText(UrgeNewAddActivity.this, "下一步计划执行时间与催费时间不能超过7天", Toast.LENGTH_SHORT).show();
                            textView.setText("");
                        }
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(17)
                .setTitleText("请选择时间")
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleSize(20)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setRangDate(selectCalendar, endYear)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * Requests the action list for bean's node, also passing isUrgeOld to the presenter; the list
     * opens in getActionListNext.
     */
    private void showUrgeDialog() {
        UIUtils.showLoadingProgressDialog(this, "");
        Map<String, String> map = new HashMap<>();
        map.put("nodeId", String.valueOf(bean.getNodeId()));
        presenter.getActionList(HttpUtils.generateRequestBody(map), isUrgeOld);
    }

    /**
     * Requests arrears reasons with type code "3"; they open as a sheet in getRelationShiplNext.
     */
    private void showUrgeReasonDialog() {
        UIUtils.showLoadingProgressDialog(this, "");
        Map<String, String> map = new HashMap<>();
        map.put("typeCode", "3");
        UIUtils.showLoadingProgressDialog(this, "加载中。。。");
        presenter.getRelationShip(HttpUtils.generateRequestBody(map));
    }

    /**
     * New-format success: keeps the saved id and opens the post-submit sheet. A null bean only
     * removes the progress dialog, so nothing further happens.
     */
    @Override
    public void submitNext(UrgeDetailBean bean) {
        UIUtils.cancelProgressDialog();
        if (bean != null) {
            pkId = bean.getId();
            ToastUtils.show(this, "提交成功");
            showIsReport();
        }
    }

    /**
     * Post-submit sheet. The first button finishes with RESULT_OK for the caller of startActivity.
     * The second opens the report screen for the saved record, passing 2 for the old format and 3
     * otherwise, plus the house and the chosen report text, while this screen stays open.
     */
    private void showIsReport() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_show_add_urge_bottom, null);
        TextView urge = view.findViewById(R.id.urge);
        TextView report = view.findViewById(R.id.report);
        urge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
                setResult(RESULT_OK);
                finish();
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrgeReportActivity.startActivity(UrgeNewAddActivity.this, pkId, isUrgeOld ? 2 : 3,
                        bean.getHousesCode(), bean.getHousesName(), number.getText().toString().trim());
            }
        });
        DialogUtil.customViewShowBottom(this, view, false);
    }

    /**
     * Old-format success: the server returns only the id, which becomes pkId for the report
     * screen.
     */
    @Override
    public void submitOldNext(String id) {
        UIUtils.cancelProgressDialog();
        pkId = id;
        ToastUtils.show(this, "提交成功");
        showIsReport();
    }

    /**
     * Any submit failure closes the progress dialog and shows the message; the form keeps its
     * values, so the user can submit again.
     */
    @Override
    public void submitError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    /**
     * Loads the actions into the picker adapter and opens it; picks are handled by the adapter's
     * click handler from setData.
     */
    @Override
    public void getActionListNext(List<UrgeActionBean> data) {
        adapter.setNewData(data);
        UIUtils.cancelProgressDialog();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_urge_action, null);
        RecyclerView recycleview = view.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        DialogUtil.customViewShowBottom(this, view);
    }

    @Override
    public void getActionListError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    /**
     * A null or empty list only shows a toast; otherwise the report sheet opens.
     */
    @Override
    public void getContentListNext(List<UrgeReportReasonBean> data) {
        UIUtils.cancelProgressDialog();
        if (data == null || data.size() < 1) {
            ToastUtil.toast(this, "暂无报事内容");
        } else {
            showReport(data);
        }
    }

    @Override
    public void getContentListError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    @Override
    public void getPersonNext(List<PersonBean> data) {
        UIUtils.cancelProgressDialog();
        // isUrge resets on every load, so the collected/not-yet choice must be made again after
        // each owner reload.
        isUrge = false;
        // Falls back to the owner stored in bean when the list is null, or when it is empty but
        // bean has both a name and a code; the fallback replaces both lists. An empty list
        // without those bean fields replaces both lists with it, which leaves haveOwner false.
        if (data == null || (data.size() == 0 && !TextUtils.isEmpty(bean.getProprietorName()) && !TextUtils.isEmpty(bean.getProprietorCode()))) {
            PersonBean personBean = new PersonBean();
            personBean.setHousesCode(bean.getHousesCode());
            personBean.setProprietorCode(bean.getProprietorCode());
            personBean.setProprietorName(bean.getProprietorName());
            personBean.setContactNumber(bean.getProprietorContactNumber());
            personBean.setProprietorId(bean.getId());
            List<PersonBean> fallback = new ArrayList<>();
            fallback.add(personBean);
            personAdapter.setNewData(fallback);
            titlePersonAdapter.setNewData(new ArrayList<>(fallback));
        } else {
            titlePersonAdapter.setNewData(data);
            personAdapter.setNewData(data);
        }
        // haveOwner follows the inline list's size; it controls view1 and whether the person rules
        // in check() and the action picker apply.
        if (titlePersonAdapter.getData() != null && titlePersonAdapter.getData().size() > 0) {
            haveOwner = true;
        } else {
            haveOwner = false;
        }
        view1.setVisibility(haveOwner ? View.VISIBLE : View.GONE);
        // Only loads started from the action picker, which passes isTitle false, open the
        // collected/not-yet choice.
        if (!isTitle && haveOwner) {
            PersonBean bean1 = new PersonBean();
            PersonBean bean2 = new PersonBean();
            bean1.setProprietorName("已催费，记录催费结果");
            bean2.setProprietorName("未催费，选择催费人进行催费");
            isUrgeAdapter.setNewData(null);
            isUrgeAdapter.addData(bean1);
            isUrgeAdapter.addData(bean2);
            showIsUrgeDialog(isUrgeAdapter);
        }
        // Reads the server list, not the fallback, so a single owner is filled in automatically
        // only when the server itself returned one entry.
        if (isAutoSelect && data != null && data.size() == 1) {
            personBean = data.get(0);
            person.setText(personBean.getProprietorName() + " " + personBean.getContactNumber());
            personId = personBean.getProprietorId() + "";
        }
    }

    /**
     * Shared bottom sheet that shows whichever adapter it is given; it is used both for the choice
     * rows and for the owner list.
     */
    private void showIsUrgeDialog(BaseQuickAdapter adapter) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_urge_action, null);
        RecyclerView recycleview = view.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        DialogUtil.customViewShowBottom(this, view);
    }


    @Override
    public void getPersonError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    /**
     * Errors while building the reason sheet are caught and logged, so the screen stays open
     * without a sheet.
     */
    @Override
    public void getRelationShiplNext(List<ConditionBean> data) {
        try {
            UIUtils.cancelProgressDialog();
            conditionAdapter.setNewData(data);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_urge_action, null);
            RecyclerView recycleview = view.findViewById(R.id.recycleview);
            recycleview.setLayoutManager(new LinearLayoutManager(this));
            recycleview.setAdapter(conditionAdapter);
            DialogUtil.customViewShowBottom(this, view);
        } catch (Exception e) {
            Log.i("wjx", e.getLocalizedMessage());
        }
    }

    @Override
    public void getRelationShipError(String msg) {
        ToastUtil.toast(this, msg);
        UIUtils.cancelProgressDialog();
    }

    /**
     * Value from the cycle picker; 0 until a cycle is picked, which equals the 月度 value.
     */
    private int cycleId;

    /**
     * Tick counter behind the bar and the counter text; setTimer resets it, and each tick
     * increments it on the UI thread.
     */
    int i = 0;
    /**
     * Recreated by every setTimer call, since a cancelled Timer cannot schedule new tasks.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Playback-finished callback from RadioUtil: stops the tick timer and returns the play control
     * to idle, so the next tap plays again.
     */
    @Override
    public void onRadioPlayOver(boolean isOver) {
        stopTimer(true);
        play.setImageResource(R.drawable.audiostop);
        RadioUtil.closeRadio(UrgeNewAddActivity.this, new View(UrgeNewAddActivity.this));
        canPaly = true;
    }

    /**
     * Id of the picked reminder content; null until one is picked, and cleared when an
     * old-numbering action 5 or 6 is chosen.
     */
    String remindTimeId;

    /**
     * Starts a tick that first fires after one second and then every second. Each tick runs on the
     * UI thread, increments i, moves the bar and rewrites the counter. Any earlier timer is
     * cancelled first, so only one counts at a time. Play mode stops at the end of the file or at
     * 60 ticks; record mode ends the recording at 60 ticks as stopTimer(false) does.
     */
    public void setTimer(final boolean isPlay) {
        i = 0;
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                UrgeNewAddActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ++i;
                        progressBar.setProgress(i);
                        // Pads single digits: i = 5 shows 00:05, i = 12 shows 00:12, and i = 60
                        // shows 00:60, matching the total.
                        if(i>9) {
                            audioTime.setText(Html.fromHtml("<font color=\"#B9B9B9\">00:" + i + "</font>" +
                                    "<font color=\"#151515\">/00:60</font>"));
                        } else {
                            audioTime.setText(Html.fromHtml("<font color=\"#B9B9B9\">00:0" + i + "</font>" +
                                    "<font color=\"#151515\">/00:60</font>"));
                        }
                        if (isPlay) {
                            // Stops once AudioUtils.getDuration for the file falls below the tick
                            // count, or at 60 ticks, whichever comes first, and resets the play
                            // icon.
                            if (AudioUtils.getDuration(audioPath) < i || i >= 60) {
                                timerTask.cancel();
                                timer.cancel();
                                play.setImageResource(R.drawable.audiostop);
                                View v1 = new View(UrgeNewAddActivity.this);
                                RadioUtil.closeRadio(UrgeNewAddActivity.this, v1);
                            }
                        } else {
                            // Hard 60-tick cap on a recording; as with a manual stop, the file
                            // path is read after release.
                            if (i >= 60) {
                                timerTask.cancel();
                                timer.cancel();
                                delete.setVisibility(View.VISIBLE);
                                play.setVisibility(View.VISIBLE);
                                audioHint.setText("点击录音");
                                audioHint.setTextColor(getResources().getColor(R.color.color_c2c2c2));
                                mAudioManager.release();
                                audioPath = mAudioManager.getCurrentFilePath();
                                isAudio = false;
                            }
                        }
                    }
                });
            }
        };

        timer = new Timer();
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Cancels the tick timer, then either resets playback (isPlay true) or ends the recording and
     * stores its path in audioPath (false). The recording branch also reveals the delete and play
     * controls.
     */
    public void stopTimer(boolean isPlay) {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (isPlay) {
            play.setImageResource(R.drawable.audiostop);
            RadioUtil.closeRadio(UrgeNewAddActivity.this, new View(UrgeNewAddActivity.this));
        } else {
            delete.setVisibility(View.VISIBLE);
            play.setVisibility(View.VISIBLE);
            audioHint.setText("点击录音");
            audioHint.setTextColor(getResources().getColor(R.color.color_c2c2c2));
            mAudioManager.release();
            audioPath = mAudioManager.getCurrentFilePath();
        }
    }
}
