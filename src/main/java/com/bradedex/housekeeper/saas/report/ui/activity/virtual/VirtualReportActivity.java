/*
 * Collects a virtual report and submits it as a signed multipart request through the presenter.
 * The report holds a project, a report category, an optional room and contact, a text or voice
 * description, and up to seven photos. Choices made in other screens come back in two ways: the
 * category and owner flag arrive through onActivityResult, while project, point and room choices
 * are read from static CommonlyUtils fields and shared preferences on every onResume.
 * refreshLayout shows the fields each category needs, checkInfo validates them, getSurePost asks
 * for confirmation, and getUpFile builds the request. On success the commit screen opens and this
 * one finishes, and onDestroy wipes the shared choices so the next report starts empty.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.virtual;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.saas.report.bean.AllOrgBean;
import com.bradedex.housekeeper.saas.report.bean.BackUpsInfo;
import com.bradedex.housekeeper.saas.report.bean.RecorderBean;
import com.bradedex.housekeeper.saas.report.bean.SelfCheckInfo;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.presenter.ReportRegisterActivityPresenter;
import com.bradedex.housekeeper.saas.report.ui.activity.RoomActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.KeyPointsActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.PicDealingActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ReportTypeActivity;
import com.bradedex.housekeeper.saas.report.ui.adapter.PictureGridAdapter;
import com.bradedex.housekeeper.saas.report.ui.widget.AudioRecorderButton;
import com.bradedex.housekeeper.saas.report.ui.widget.LifePaymentWindow;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.ui.widget.ProgressDialog;
import com.bradedex.housekeeper.saas.report.util.KeyBoardUtils;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;
import com.bradedex.housekeeper.saas.report.util.SharedPreferencesUtils;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.saas.report.util.TencentCountUtil;
import com.bradedex.housekeeper.saas.report.view.ReportRegistActivityView;
import com.bradedex.housekeeper.ui.activity.RegisterDepartmentActivity;
import com.bradedex.housekeeper.ui.widget.CustomPopWindows;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lidroid.xutils.http.RequestParams;
import com.tencent.stat.StatService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.ImageSelectUtils;

/**
 * Acts as the presenter's view and as the listener for playback end, picture grid deletes and
 * adds, image selection results and recorder completion, so all of those callbacks land in the
 * methods of this class.
 */
public class VirtualReportActivity extends BaseActivity<ReportRegistActivityView, ReportRegisterActivityPresenter> implements View.OnClickListener, ReportRegistActivityView, RadioUtil.RadioPlayListener, PictureGridAdapter.PicDeleteListener, ImageSelectListener, AudioRecorderButton.AudioFinishRecorderCallBack {

    public static final int REPORTROOM = 291;
    /**
     * Request code for ReportTypeActivity; its result carries the chosen category id and name.
     */
    private static final int REPORT_TYPE_CODE = 0x101;
    /**
     * Sent as the string "4" in the flag extra when the project picker is opened.
     */
    private static final int SELF_DEAL = 4;

    @BindView(R.id.self_checking_project)
    TextView self_checking_Project;//项目

    @BindView(R.id.self_checking_type)
    TextView self_checking_Type;

    @BindView(R.id.imgVoice)
    ImageView imgVoice;

    @BindView(R.id.audioRecorderButton)
    AudioRecorderButton audioRecorderButton;

    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.tx_send)
    TextView textSendMsg;

    @BindView(R.id.img_register_describe_left)
    ImageView img_register_describe_left;

    @BindView(R.id.pointKey)
    TextView pointKey;

    @BindView(R.id.voiceAnim)
    View voiceAnim;

    @BindView(R.id.voiceTime)
    TextView voiceTime;

    @BindView(R.id.voiceLayout)
    RelativeLayout voiceLayout;

    @BindView(R.id.textDescribe)
    TextView textDescribe;

    @BindView(R.id.textLayout)
    RelativeLayout textLayout;

    @BindView(R.id.rl_self_checking_point_key)
    RelativeLayout rl_self_checking_point_key;
    @BindView(R.id.myGridView)
    MyGridView myGridView;

    @BindView(R.id.rl_self_checking_room)
    RelativeLayout rl_self_checking_room;//选择房间号的layout

    @BindView(R.id.tvg_room_project_value)
    TextView tvg_room_project_value;//房间号

    @BindView(R.id.tvg_room_project_name)
    EditText tvg_room_project_name;//输入业主名

    @BindView(R.id.tvg_room_project_phone)
    EditText tvg_room_project_phone;//输入电话号码
    @BindView(R.id.tv_reportType)
    TextView tv_reportType;

    @BindView(R.id.rl_self_checking_userName)
    RelativeLayout rl_self_checking_userName;//业主名字布局

    @BindView(R.id.rl_self_checking_phone)
    RelativeLayout rl_self_checking_phone;//业主电话布局


    @BindView(R.id.rootView)
    LinearLayout rootView;

    @BindView(R.id.ll_selectPushArea)
    LinearLayout ll_selectPushArea;
    @BindView(R.id.tv_pushSelect)
    TextView tv_pushSelect;
    @BindView(R.id.tv_pushNotSelect)
    TextView tv_pushNotSelect;

    private ProgressDialog dialog;

    private PictureGridAdapter pictureAdapter;
    private LifePaymentWindow window;

    private SimpleDateFormat sDateFormat;
    /**
     * True while the text input is the active mode; changeTV flips it on each press of the
     * voice/keyboard icon.
     */
    private boolean changeTV = true;
    /**
     * True while the recording is playing; it is cleared on pause and can be reset by
     * onRadioPlayOver when playback ends.
     */
    private boolean flag = false;
    private String fileName;
    /**
     * Replaced in initView by the patrol extra, which is null if that extra is absent, and passed
     * unchanged to CommitVirtualActivity.
     */
    private String patrolState = "work";

    /**
     * Inspection type id sent as inspTypeId in the body, in the signed map and in the info JSON;
     * it stays 122 unless the inspType extra is present.
     */
    private String inspType = "122";
    /**
     * Owner flag taken from results with request code 4 and copied into the info JSON.
     */
    private String isown = "0";//是否为业主

    /**
     * Photo paths shown in the grid; the adapter and ImageSelectUtils are given this list, and
     * setPicRefurbishData may replace it.
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    /**
     * Holds at most one recording, because onFinish clears the list before it adds.
     */
    private ArrayList<RecorderBean> recorderList = new ArrayList<>();

    /**
     * 0 means not yet chosen, 1 means push to the handling unit, 2 means do not push; categories
     * 120 and 163 refuse to submit while the value is 0.
     */
    private String pushType="0";//是否推送处理单位
    /**
     * Category id from ReportTypeActivity; 0 means none is chosen, and checkInfo blocks submission
     * in that case.
     */
    private String reportTypeCode = "0";//点击报事类型后保存的id
    private boolean isEmptyHouse = false;//是否是空房

    @Override
    protected void initView() {
        fileName = getIntent().getStringExtra("url");

        patrolState = getIntent().getStringExtra("patrol");
        if (getIntent().getStringExtra("inspType") != null) {
            inspType = getIntent().getStringExtra("inspType");
        }

        // Starting with category 0 hides the room, contact and push rows; onResume runs after this
        // and shows the contact rows again.
        refreshLayout(reportTypeCode);

        initAudioButtonListener();

        //初始化照片表格
        initPicView();

        setProjectDefault();
        initEditListener();
    }

    private void initAudioButtonListener() {
        // The finish callback goes to onFinish, which stores the clip and shows the playback bar.
        audioRecorderButton.setFinishRecorderCallBack(this);
        audioRecorderButton.setStartRecorderCallBack(new AudioRecorderButton.AudioStartRecorderCallBack() {
            @Override
            public void onStart() {
                // Stops any playing recording before a new capture starts, so playback and
                // recording do not overlap.
                RadioUtil.closeRadio(VirtualReportActivity.this, voiceAnim);
            }
        });
    }

    private void initPicView() {
        // The adapter reports deletes and add presses back through picDeleteCallBack and
        // addPictureCallBack.
        pictureAdapter = new PictureGridAdapter(this, pictureList, this);
        myGridView.setAdapter(pictureAdapter);
        pictureAdapter.setData(pictureList);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_virtual;
    }

    private void setProjectDefault(){

        // A project chosen in ProjectSortActivity is left in CommonlyUtils.projectBean; without
        // one, the user's own org name is shown.
        String oraName = CommonlyUtils.projectBean == null ? CommonlyUtils.getUserInfo(this).getLeftOrgName() : CommonlyUtils.projectBean.getName();
        self_checking_Project.setText(oraName);
        self_checking_Project.setTextColor(getResources().getColor(R.color.black));
        // Runs on every resume as well as at start.
        presenter.initLocation();
    }


    @OnClick({R.id.activity_report_register_text_title_back, R.id.voiceLayout, R.id.rl_reportType,
            R.id.voiceClear, R.id.textClear, R.id.imgVoice, R.id.tx_send, R.id.layout_text_voice, R.id.rl_self_checking_project,
            R.id.rl_self_checking_point_key, R.id.tx_virtual_history, R.id.report_text_title_submit,
            R.id.rl_self_checking_room, R.id.rl_self_checking_type, R.id.tv_pushNotSelect, R.id.tv_pushSelect})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //历史
            case R.id.tx_virtual_history:
                startActivity(new Intent(this, ReportHistoryActivity.class));
                break;
            //退出
            case R.id.activity_report_register_text_title_back:
                finish();
                break;
            //语音
            case R.id.tx_send:
                sendMsg();
                break;
            case R.id.imgVoice:
                changeTV();
                break;
            case R.id.layout_text_voice:
                KeyBoardUtils.closeKeybord(editText, this);
                break;
            case R.id.voiceClear:
                voiceLayout.setVisibility(View.GONE);
                RadioUtil.closeRadio(this, voiceAnim);
                // Deletes the recording file from storage as well as dropping it from the list, so
                // a cleared clip is not uploaded.
                File delFile = new File(recorderList.get(0).getFilePath());
                delFile.delete();
                recorderList.clear();
                break;
            case R.id.voiceLayout:
                // The same area toggles play and stop, and flag records which of the two the next
                // tap does.
                if (!flag) {
                    flag = true;
                    RadioUtil.openRadio(this, voiceAnim, recorderList.get(0).getFilePath(), this);
                } else {
                    flag = false;
                    RadioUtil.closeRadio(this, voiceAnim);
                }
                break;

            //文字
            case R.id.textClear:
                textLayout.setVisibility(View.GONE);
                textDescribe.setText("");
                break;

             case R.id.report_text_title_submit:
                 checkInfo();
                break;
           //选择项目
            case R.id.rl_self_checking_project:
                Intent intent2 = new Intent(this, ProjectSortActivity.class);
                intent2.putExtra("flag", SELF_DEAL + "");
                startActivity(intent2);

                break;
            //公共区
            case R.id.rl_self_checking_point_key:
                // Point selection reads CommonlyUtils.bean and falls back to the user's org id;
                // with neither, the user is asked to choose a project first.
                String orgId = CommonlyUtils.bean==null?CommonlyUtils.getUserInfo(this).getLeftOrgId():CommonlyUtils.bean.getId();
                if (StringUtils.isEmpty(orgId)) {
                    ToastUtils.showShort("请选择所属项目!");
                    return;
                }
                Intent intent = new Intent(this, KeyPointsActivity.class);
                intent.putExtra("projectId", orgId);
                startActivity(intent);

                break;
            case R.id.rl_self_checking_room:
                AllOrgBean.ListObjBean projectBean = CommonlyUtils.projectBean;
                // Room selection keys on projectBean instead, with the same fallback; the chosen
                // room comes back through shared preferences, which onResume reads.
                String projectId = CommonlyUtils.projectBean==null?CommonlyUtils.getUserInfo(this).getLeftOrgId():CommonlyUtils.projectBean.getId();

                if (StringUtil.isEmpty(projectId)) {
                    ToastUtils.showShort("请选择报事项目!");
                    return;
                }
                Intent roomIntent = new Intent(this, RoomActivity.class);
                roomIntent.putExtra("projectId", projectId);
                // Tells the room screen that it was opened from a virtual report.
                roomIntent.putExtra("type","virtual");
                startActivity(roomIntent);
                break;
            //类型
            case R.id.rl_self_checking_type:
                String orgId2 = CommonlyUtils.bean==null?CommonlyUtils.getUserInfo(this).getLeftOrgId():CommonlyUtils.bean.getId();

                Intent intent1 = new Intent(this, RegisterDepartmentActivity.class);
                intent1.putExtra("projectId", orgId2);
                startActivity(intent1);
                break;

            //报事类型
            case R.id.rl_reportType:
                // Uses the same bean-or-user-org check as point selection before the category list
                // opens.
                String projectId2 = CommonlyUtils.bean==null?CommonlyUtils.getUserInfo(this).getLeftOrgId():CommonlyUtils.bean.getId();
                if (StringUtil.isEmpty(projectId2)) {
                    ToastUtils.showShort("请选择报事项目!");
                    return;
                }
                Intent intent6 = new Intent(this, ReportTypeActivity.class);
                // The result arrives in onActivityResult under REPORT_TYPE_CODE and runs
                // refreshLayout again.
                startActivityForResult(intent6, REPORT_TYPE_CODE);
                break;
            case R.id.tv_pushNotSelect:
                // 2 records an explicit choice not to push, which is distinct from the unset value
                // 0.
                selectPushLayout("2");

                break;
            case R.id.tv_pushSelect:
                selectPushLayout("1");
                break;
            default:
                break;
        }
    }

    /**
     * Both icons are set on every call, so with the callers' values 1 and 2 exactly one option
     * shows as selected.
     */
    private void selectPushLayout(String select) {
        pushType = select;
        tv_pushSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(select.equals("1") ? R.mipmap.push_selected : R.mipmap.push_not_selected, 0, 0, 0);
        tv_pushNotSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(select.equals("2") ? R.mipmap.push_selected : R.mipmap.push_not_selected, 0, 0, 0);

    }

    CustomPopWindows callPhoneWindows;
    TextView tx_sure_Delete;
    TextView tx_cancel_Delete;
    TextView tx_title_Content;

    public void getSurePost() {
        // A new popup is built on each submit attempt, and its two buttons are wired to
        // windowListener.
        callPhoneWindows = new CustomPopWindows(VirtualReportActivity.this);
        View popView = View.inflate(VirtualReportActivity.this, R.layout.deletepicwindows, null);
        callPhoneWindows.setContentView(popView);
        View contentView = callPhoneWindows.getContentView();

        tx_title_Content = (TextView) contentView.findViewById(R.id.titleContent);
        tx_cancel_Delete = (TextView) contentView.findViewById(R.id.cancleDelete);
        tx_sure_Delete = (TextView) contentView.findViewById(R.id.sureDelete);

        tx_title_Content.setText("请确认是否提交此报事!");
        callPhoneWindows.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        callPhoneWindows.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        tx_cancel_Delete.setOnClickListener(windowListener);
        tx_sure_Delete.setOnClickListener(windowListener);
    }

    /**
     * Cancel only closes the popup; confirm closes it and starts getUpFile, so the request is
     * built only after the user confirms.
     */
    View.OnClickListener windowListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancleDelete:
                    callPhoneWindows.dismiss();
                    break;
                case R.id.sureDelete:
                    callPhoneWindows.dismiss();
                    getUpFile();

                    break;


            }
        }
    };

    //语音文字切换
    private void changeTV() {
        // Example: on the first press changeTV is true, so the recorder button appears, the edit
        // box and send button hide, and the icon becomes the keyboard; the flag then turns false
        // and the next press does the reverse.
        audioRecorderButton.setVisibility(changeTV ? View.VISIBLE : View.GONE);
        editText.setVisibility(changeTV ? View.GONE : View.VISIBLE);
        textSendMsg.setVisibility(changeTV ? View.GONE : View.VISIBLE);
        imgVoice.setImageResource(changeTV ? R.drawable.icon_main_keyboard : R.drawable.icon_main_voice);
        changeTV = !changeTV;
        // The keyboard is closed on the press that brings the edit box back.
        if (changeTV) {
            KeyBoardUtils.closeKeybord(editText, this);
        }
    }

    //摄像头及照片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent drops the result for every request code, image results included.
        if (data!=null) {
            switch (requestCode) {
                case 4:
                    try {
                        isown = data.getStringExtra("isown");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REPORT_TYPE_CODE://报事类型
                    // Changing the category also clears the name and phone fields, because
                    // refreshLayout runs again.
                    reportTypeCode = data.getStringExtra("id");
                    tv_reportType.setText(data.getStringExtra("name"));
                    refreshLayout(reportTypeCode);
                    break;

                default:
                    // All other codes go to ImageSelectUtils with pictureList and this activity as
                    // listener; this includes code 32 from PicDealingActivity.
                    ImageSelectUtils.dealStartActivityResult(this, requestCode, resultCode, data, pictureList, this);
                    break;
            }
        }
    }

    private void refreshLayout(String id) {

        // Clearing the fields fires their text watchers, which also write the empty values to
        // shared preferences.
        tvg_room_project_name.setText("");
        tvg_room_project_phone.setText("");

        // With no category chosen, every optional row is hidden.
        if ("0".equals(id)) {//报事分类编码 0,默认选择 未选择
           rl_self_checking_room.setVisibility(View.GONE);
            rl_self_checking_userName.setVisibility(View.GONE);//业主名字布局
            rl_self_checking_phone.setVisibility(View.GONE);//业主电话布局
            ll_selectPushArea.setVisibility(View.GONE);//选择是否报事到处理单位
        } else if ("120".equals(id)) {//分类编码：120 客户报事

            // A customer report needs a room, an editable contact and a push choice.
            rl_self_checking_room.setVisibility(View.VISIBLE);
            rl_self_checking_phone.setVisibility(View.VISIBLE);//业主电话布局
            rl_self_checking_userName.setVisibility(View.VISIBLE);//业主名字布局
            ll_selectPushArea.setVisibility(View.VISIBLE);//选择是否报事到处理单位

            tvg_room_project_name.setEnabled(true);
            tvg_room_project_phone.setEnabled(true);
            tvg_room_project_phone.setHint("请输入联系人电话");

        } else if ("121".equals(id)) {//分类编码：121：公共区域

            // Public area: name and phone are filled with the logged-in user's own details and
            // locked, and no room or push choice is offered.
            rl_self_checking_phone.setVisibility(View.VISIBLE);//业主电话布局
            rl_self_checking_userName.setVisibility(View.VISIBLE);//业主名字布局
            rl_self_checking_room.setVisibility(View.GONE);
            ll_selectPushArea.setVisibility(View.GONE);//选择是否报事到处理单位

            String userName = CommonlyUtils.getUserInfo(this).getName();
            String phone = CommonlyUtils.getUserInfo(this).getMobile();

            tvg_room_project_name.setEnabled(false);
            tvg_room_project_phone.setEnabled(false);


            tvg_room_project_name.setText(userName);
            tvg_room_project_phone.setText(phone);
        } else if ("163".equals(id)) {//分类编码：163

            // Category 163 asks for an editable contact and a push choice but no room.
            rl_self_checking_phone.setVisibility(View.VISIBLE);//业主电话布局
            rl_self_checking_userName.setVisibility(View.VISIBLE);//业主名字布局

            rl_self_checking_room.setVisibility(View.GONE);
            ll_selectPushArea.setVisibility(View.VISIBLE);//选择是否报事到处理单位

            tvg_room_project_name.setEnabled(true);
            tvg_room_project_phone.setEnabled(true);
            tvg_room_project_phone.setHint("请输入联系人电话（必填）");

        }
    }

    private void addPicture() {
        // Together with the check in addPictureCallBack this caps the grid at seven photos; with
        // seven already present, the toast shows instead of the picker.
        if (pictureList.size() >= 7) {
            showToast(getString(R.string.activity_report_register_limit_tips));
        } else {
            window = new LifePaymentWindow(this);
            window.setOnCheckingListener(new LifePaymentWindow.OnCheckingListener() {
                @Override
                public void checkType(String index) {
                    // Whatever option is picked, the window closes and the camera opens.
                    VirtualReportActivity.this.window.dimisWindow();
                    ImageSelectUtils.initCamera(VirtualReportActivity.this);
                }
            });
            window.showWindow(rootView);
        }
    }


    //提交报事
    private void checkInfo() {
        if (self_checking_Project.getText().equals("")) {
            showToast(getString(R.string.please_select_project));
        }else if ("0".equals(reportTypeCode)) {
            ToastUtils.showShort("请选择报事分类!");
        } else {

            String phone = tvg_room_project_phone.getText().toString().trim();

            // Customer report: a room must be chosen; unless its id is "1", an owner name and an
            // 11-character phone are also required, and a push choice must be made in every case.
            if ("120".equals(reportTypeCode)) {//分类编码：120 客户报事
                String roomId = SharedPreferencesUtils.init(this).getString("roomId");
                String roomName = SharedPreferencesUtils.init(this).getString("roomName");
                if (StringUtils.isEmpty(roomName)) {
                    ToastUtils.showShort("请选择所属房间!");
                    return;
                }
                if (roomId != null) {
                    if (!roomId.equals("1")) {
                        if (StringUtils.isEmpty(tvg_room_project_name.getText().toString().trim())) {
                            ToastUtils.showShort("请输入业主姓名!");
                            return;
                        } else if (StringUtils.isEmpty(phone)) {
                            ToastUtils.showShort("请输入业主联系电话!");
                            return;
                        } else if (phone.length() != 11) {
                            ToastUtils.showShort("请输入正确的电话号码");
                            return;
                        }
                    }
                }
                if ("0".equals(pushType)) {
                    ToastUtils.showShort("请选择是否推送!");
                    return;
                }

            } else if ("163".equals(reportTypeCode)) {//分类编码：163
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入联系电话!");
                    return;
                } else if (phone.length() != 11) {
                    ToastUtils.showShort("请输入正确的电话号码");
                    return;
                }  else if ("0".equals(pushType)) {
                    ToastUtils.showShort("请选择是否推送!");
                    return;
                }
            }

            // Needs a recording or non-blank text, and at least one photo, before the confirm
            // popup opens.
            if (recorderList.size() == 0 && textDescribe.getText().toString().trim().equals("")) {
                showToast(getString(R.string.please_select_describe));
            } else if (pictureList.size() < 1) {
                showToast(getString(R.string.please_select_pic));
            } else {
                getSurePost();
            }
        }
    }

    //发送文字描述
    private void sendMsg() {
        KeyBoardUtils.closeKeybord(editText, this);
        if (!editText.getText().toString().trim().equals("") && editText.getText() != null) {
            textLayout.setVisibility(View.VISIBLE);
            // The limit counts only the new text, since when accepted the shown text is replaced
            // with the new text, not appended to.
            if (editText.getText().toString().trim().length() > 200) {
                ToastUtils.showShort("报事描述最多输入200！");
                return;
            }
            textDescribe.setText(editText.getText().toString().trim());
            // Empties the input once its text has moved to the description area.
            editText.getText().clear();
        } else {
            showToast(getResources().getString(R.string.null_text));
        }
    }


    public void getUpFile() {
        BackUpsInfo backUpsInfo = new BackUpsInfo();

        // The submit time is stored only in the backup copy.
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());

        RequestParams requestParams = new RequestParams();

        requestParams.addBodyParameter("inspTypeId", inspType);
        requestParams.addBodyParameter("sessionId", AppKeyConfig.getQualityKey(this));
        requestParams.addBodyParameter("userId", MyApplication.getUserId_2());

        SelfCheckInfo selfCheckInfo = new SelfCheckInfo();
        File file;
        int pictureNumber = 0, recorderNumber = 0;

        // Files are keyed by their list index, and missing paths are skipped without renumbering:
        // with three paths and the middle one gone, the parts are file0 and file2 and fileSize is
        // 2.
        for (int i = 0; i < pictureList.size(); i++) {
            file = new File(pictureList.get(i));
            if (file.exists()) {
                requestParams.addBodyParameter("file" + i, file);
                pictureNumber++;
            }
        }
        requestParams.addBodyParameter("fileSize", String.valueOf(pictureNumber));

        // audioSize is sent only when a recording exists.
        if (recorderList.size() > 0) {
            for (int i = 0; i < recorderList.size(); i++) {
                file = new File(recorderList.get(i).getFilePath());
                if (file.exists()) {
                    requestParams.addBodyParameter("audio" + i, file);
                    recorderNumber++;
                }
            }
            requestParams.addBodyParameter("audioSize", String.valueOf(recorderNumber));
        }

        selfCheckInfo.setSceneId("");
        // Uses the same project source as room selection: projectBean, else the user's org id.
        String projectId = CommonlyUtils.projectBean==null?CommonlyUtils.getUserInfo(this).getLeftOrgId():CommonlyUtils.projectBean.getId();
        selfCheckInfo.setOrgId(projectId);
        selfCheckInfo.setAreaId("");//公共点标
        if (textDescribe.getText() != null || !textDescribe.getText().toString().trim().equals("")) {
            selfCheckInfo.setSuperviseDescribe(textDescribe.getText().toString().trim());
        }

        selfCheckInfo.setIsown(isown);//业主

        // The room and location values are read from shared preferences at submit time, not kept
        // in fields of this class.
        String roomId = SharedPreferencesUtils.init(this).getString("roomId");

        selfCheckInfo.setLongitude(SharedPreferencesUtils.init(this).getString("lontitude"));
        selfCheckInfo.setLatitude(SharedPreferencesUtils.init(this).getString("latitude"));
        selfCheckInfo.setMapName(SharedPreferencesUtils.init(this).getString("address"));

        selfCheckInfo.setIfLegal("1");

        selfCheckInfo.setRoomId(roomId);
        selfCheckInfo.setRoomNum(SharedPreferencesUtils.init(this).getString("roomName"));
        selfCheckInfo.setSuperviseName(tvg_room_project_name.getText().toString());
        selfCheckInfo.setContactPhone(tvg_room_project_phone.getText().toString().trim());

        selfCheckInfo.setInspTypeId(inspType);//巡检

        // The same JSON string goes into the body, the signed map and the backup copy, so all
        // three match.
        String json = new Gson().toJson(selfCheckInfo);
        requestParams.addBodyParameter("info", json);

        // TreeMap keeps the keys sorted, so createSign always sees them in the same order.
        // fileSize enters the signed map whenever the list holds a path (it holds only photos, no
        // add entry), and audioSize whenever a recording exists.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        if (pictureList != null && pictureList.size() >= 1) {
            sortedMap.put("fileSize", String.valueOf(pictureNumber));
        }
        if (recorderList != null && recorderList.size() > 0) {
            sortedMap.put("audioSize", String.valueOf(recorderNumber));
        }
        sortedMap.put("inspTypeId", inspType);
        sortedMap.put("sessionId", AppKeyConfig.getQualityKey(this));
        sortedMap.put("userId", MyApplication.getUserId_2());
        sortedMap.put("info", json);

        // The signature covers only the text fields in the map, not the file parts.
        requestParams.addHeader("signature", ReportConfig.createSign(sortedMap));
        requestParams.addHeader("uid", MyApplication.getUserId_2());

        // The presenter receives this copy of the same data along with the request.
        backUpsInfo.setJson(json);
        backUpsInfo.setDate(date);
        backUpsInfo.setPictureList(pictureList);
        backUpsInfo.setRecorderList(recorderList);
        backUpsInfo.setRecordTime(voiceTime.getText().toString().trim());
        backUpsInfo.setPointKey("");
        backUpsInfo.setText(textDescribe.getText().toString().trim());
        backUpsInfo.setCategory("");

        //上传
        presenter.upLoadData(requestParams, backUpsInfo);
    }


    @Override
    public void upLoadDataResult(String result) {
        // Passes the server result on and then finishes; that leads to onDestroy, which clears the
        // stored choices.
        Intent intent = new Intent(this, CommitVirtualActivity.class);
        intent.putExtra("patrol", patrolState);
        intent.putExtra("result", result);
        intent.putExtra("inspType", inspType);
        startActivity(intent);

        finish();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the values another screen may have changed while this one was
        // hidden.
        setProjectDefault();
        RadioUtil.closeRadio(this, voiceAnim);

        // 相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//无权限
            // Asks for camera access with request code 1 whenever it is not yet granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }

        StatService.onResume(this);
        StatService.trackBeginPage(this,"启动页面");


        SharedPreferencesUtils.init(this).getString("roomId");
        String roomName = SharedPreferencesUtils.init(this).getString("roomName");
        // An empty stored room name shows the prompt text instead.
        tvg_room_project_value.setText(StringUtils.isEmpty(roomName)? "请选择":roomName);
        tvg_room_project_value.setTextColor(getResources().getColor(R.color.black));

        // Shows the contact rows on every resume, whatever the category.
        rl_self_checking_userName.setVisibility(View.VISIBLE);
        rl_self_checking_phone.setVisibility(View.VISIBLE);
        // Restores the name and phone that the text watchers saved.
        String phone = SharedPreferencesUtils.init(this).getString("vir_report_phone");
        tvg_room_project_phone.setText(phone);

        String name = SharedPreferencesUtils.init(this).getString("vir_report_name");
        tvg_room_project_name.setText(name);

        tvg_room_project_name.setTextColor(getResources().getColor(R.color.black));
        tvg_room_project_phone.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback and resets the toggle so the next tap on the recording starts it.
        flag = false;
        RadioUtil.closeRadio(this, voiceAnim);

        StatService.onPause(this);
        StatService.trackEndPage(this,"启动页面");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RadioUtil.closeRadio(this, voiceAnim);
        // Clearing these static choices and the stored room and contact keeps them from carrying
        // over into the next report.
        CommonlyUtils.listObjBean = null;
        CommonlyUtils.pointsBean = null;
        CommonlyUtils.bean = null;

        CommonlyUtils.projectBean = null;

        SharedPreferencesUtils.init(this).put("vir_report_name","").put("vir_report_phone","");

        SharedPreferencesUtils.init(this).put("roomId","");
        SharedPreferencesUtils.init(this).put("roomName","");

        SharedPreferencesUtils.init(this).put("roomId","").put("roomName","");
    }

    @Override
    public ReportRegisterActivityPresenter initPresenter() {
        return new ReportRegisterActivityPresenter(this);
    }


    public void showToast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPicRefurbishData(ArrayList<String> pictureList) {
        // Replaces the list reference, so later adds and deletes act on the list handed in here.
        this.pictureList = pictureList;
        pictureAdapter.setData(pictureList);
    }

    @Override
    public void setPhotoData(String imgUrl) {
        Intent intent = new Intent(this, PicDealingActivity.class);
        intent.putExtra("photoPath", imgUrl);
        // Its result returns with request code 32 and reaches the default branch of
        // onActivityResult.
        startActivityForResult(intent, 32);
    }

    @Override
    public void picDeleteCallBack(Object object, int position) {
        if (pictureList != null) {
            // The position comes from the grid adapter, which is then refreshed with the shortened
            // list.
            pictureList.remove(position);
            pictureAdapter.setData(pictureList);
        }
    }

    @Override
    public void addPictureCallBack() {
        // Refuses once seven photos are present; addPicture repeats the same limit.
        if (pictureList.size() > 6) {
            showToast(getString(R.string.activity_report_register_limit_tips));
        } else {
            addPicture();
        }
    }

    @Override
    public void enlargeImage(int position) {
        // Works on a copy so the grid list is left as it is.
        List<String> url = new ArrayList<>();
        url.addAll(pictureList);
        ImagePagerActivity.startActivity(this, url, position);
    }

    @Override
    public void onRadioPlayOver(boolean flag) {
        // Lets the player set the play/stop toggle when playback ends.
        this.flag = flag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoading() {
        // A new dialog is made each time, and hideLoading dismisses the most recent one.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void onFinish(float seconds, String filePath) {
        // Seconds are truncated, so 4.7 shows as 4″.
        int time = (int) seconds;
        voiceLayout.setVisibility(View.VISIBLE);
        voiceTime.setText(time + "″");
        if (recorderList == null) {
            recorderList = new ArrayList<>();
        }
        // Only the newest recording is kept in the list.
        recorderList.clear();
        recorderList.add(new RecorderBean(String.valueOf(time), filePath));

        TencentCountUtil.count(this, "audioRecorderButton");
    }

    public void initEditListener(){

        // Every edit is written to shared preferences so that onResume can restore the name after
        // a return from another screen.
        tvg_room_project_name.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,

            int count) {


            }

            public void beforeTextChanged(CharSequence s, int start, int count,

            int after) {

            }

            public void afterTextChanged(Editable s) {

                SharedPreferencesUtils.init(VirtualReportActivity.this).put("vir_report_name", tvg_room_project_name.getText().toString());

            }

        });

        // Saves the phone on every edit in the same way, so onResume can put it back.
        tvg_room_project_phone.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,

            int count) {


            }

            public void beforeTextChanged(CharSequence s, int start, int count,

            int after) {

            }

            public void afterTextChanged(Editable s) {

                SharedPreferencesUtils.init(VirtualReportActivity.this).put("vir_report_phone", tvg_room_project_phone.getText().toString());

            }

        });
    }
}
