/*
 * The report register: the form that opens after a call on the phone device (PhoneInActivity, with
 * the call's recording file under "url"). Written from ReportRegistActivity_ViewBinding and its
 * view/presenter (ReportRegistActivityView, ReportRegisterActivityPresenter), which it shares with
 * the virtual report: project, report category (which decides the room, contact and push rows),
 * key point, department, a text or voice description and up to seven photos; submit asks for
 * confirmation and sends the signed multipart form; the result opens CommitVirtualActivity.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.saas.report.bean.BackUpsInfo;
import com.bradedex.housekeeper.saas.report.bean.RecorderBean;
import com.bradedex.housekeeper.saas.report.bean.SelfCheckInfo;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.presenter.ReportRegisterActivityPresenter;
import com.bradedex.housekeeper.saas.report.ui.activity.RoomActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.virtual.CommitVirtualActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.virtual.ProjectSortActivity;
import com.bradedex.housekeeper.saas.report.ui.adapter.PictureGridAdapter;
import com.bradedex.housekeeper.saas.report.ui.widget.AudioRecorderButton;
import com.bradedex.housekeeper.saas.report.ui.widget.LifePaymentWindow;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.ui.widget.ProgressDialog;
import com.bradedex.housekeeper.saas.report.util.KeyBoardUtils;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;
import com.bradedex.housekeeper.saas.report.util.SharedPreferencesUtils;
import com.bradedex.housekeeper.saas.report.view.ReportRegistActivityView;
import com.bradedex.housekeeper.ui.activity.RegisterDepartmentActivity;
import com.bradedex.housekeeper.ui.widget.CustomPopWindows;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.iview.ImageSelectListener;
import www.jinke.com.library.utils.ImageSelectUtils;

public class ReportRegistActivity extends BaseActivity<ReportRegistActivityView, ReportRegisterActivityPresenter> implements ReportRegistActivityView,
        RadioUtil.RadioPlayListener, PictureGridAdapter.PicDeleteListener, ImageSelectListener, AudioRecorderButton.AudioFinishRecorderCallBack {

    private static final int REPORT_TYPE_CODE = 0x101;
    /** The inspection type the report server files these under, as the virtual report sends it. */
    private static final String INSP_TYPE = "122";

    LinearLayout rootView;
    TextView self_checking_Project;
    TextView self_checking_Type;
    TextView pointKey;
    MyGridView myGridView;
    RelativeLayout voiceLayout;
    View voiceAnim;
    TextView voiceTime;
    RelativeLayout textLayout;
    TextView textDescribe;
    ImageView imgVoice;
    AudioRecorderButton audioRecorderButton;
    EditText editText;
    TextView textSendMsg;
    TextView tv_reportType;
    ImageView img_register_describe_left;
    TextView tvg_room_project_value;
    TextView tv_pushSelect;
    TextView tv_pushNotSelect;
    EditText tvg_room_project_name;
    EditText tvg_room_project_phone;
    RelativeLayout rl_self_checking_phone;
    RelativeLayout rl_self_checking_userName;
    RelativeLayout rl_self_checking_room;
    LinearLayout ll_selectPushArea;

    private ProgressDialog dialog;
    private PictureGridAdapter pictureAdapter;
    private CustomPopWindows sureWindow;
    private ArrayList<String> pictureList = new ArrayList<>();
    private ArrayList<RecorderBean> recorderList = new ArrayList<>();
    /** The call's recording file on the phone device. */
    private String fileName;
    private boolean textMode = true;
    private boolean playing = false;
    private String reportTypeCode = "0";
    private String pushType = "0";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_virtual;
    }

    @Override
    public ReportRegisterActivityPresenter initPresenter() {
        return new ReportRegisterActivityPresenter(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.report_register_title)).setText(R.string.report_register);
        findViewById(R.id.tx_virtual_history).setVisibility(View.GONE);
        fileName = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(fileName)) {
            // the call's recording goes with the report as its voice description
            recorderList.add(new RecorderBean("0", fileName));
            voiceLayout.setVisibility(View.VISIBLE);
            voiceTime.setText(R.string.call_recording);
        }
        audioRecorderButton.setFinishRecorderCallBack(this);
        pictureAdapter = new PictureGridAdapter(this, pictureList, this);
        myGridView.setAdapter(pictureAdapter);
        pictureAdapter.setData(pictureList);
        refreshLayout();
        presenter.initLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        self_checking_Project.setText(CommonlyUtils.projectBean == null ? CommonlyUtils.getUserInfo(this).getLeftOrgName() : CommonlyUtils.projectBean.getName());
        String roomName = SharedPreferencesUtils.init(this).getString("roomName");
        tvg_room_project_value.setText(TextUtils.isEmpty(roomName) ? "请选择" : roomName);
        if (CommonlyUtils.pointsBean != null) {
            pointKey.setText(CommonlyUtils.pointsBean.getName());
        }
        if (CommonlyUtils.listObjBean != null) {
            self_checking_Type.setText(CommonlyUtils.listObjBean.getName());
        }
    }

    private String projectId() {
        return CommonlyUtils.projectBean == null ? CommonlyUtils.getUserInfo(this).getLeftOrgId() : CommonlyUtils.projectBean.getId();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_report_register_text_title_back:
                finish();
                break;
            case R.id.report_text_title_submit:
                checkInfo();
                break;
            case R.id.imgVoice:
                audioRecorderButton.setVisibility(textMode ? View.VISIBLE : View.GONE);
                editText.setVisibility(textMode ? View.GONE : View.VISIBLE);
                textSendMsg.setVisibility(textMode ? View.GONE : View.VISIBLE);
                imgVoice.setImageResource(textMode ? R.drawable.icon_main_keyboard : R.drawable.icon_main_voice);
                textMode = !textMode;
                break;
            case R.id.tx_send:
                KeyBoardUtils.closeKeybord(editText, this);
                String text = editText.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.null_text));
                } else if (text.length() > 200) {
                    ToastUtils.showShort("报事描述最多输入200！");
                } else {
                    textLayout.setVisibility(View.VISIBLE);
                    textDescribe.setText(text);
                    editText.getText().clear();
                }
                break;
            case R.id.layout_text_voice:
                KeyBoardUtils.closeKeybord(editText, this);
                break;
            case R.id.textClear:
                textLayout.setVisibility(View.GONE);
                textDescribe.setText("");
                break;
            case R.id.voiceClear:
                voiceLayout.setVisibility(View.GONE);
                RadioUtil.closeRadio(this, voiceAnim);
                recorderList.clear();
                break;
            case R.id.voiceLayout:
                playing = !playing;
                if (playing) {
                    RadioUtil.openRadio(this, voiceAnim, recorderList.get(0).getFilePath(), this);
                } else {
                    RadioUtil.closeRadio(this, voiceAnim);
                }
                break;
            case R.id.rl_self_checking_project:
                startActivity(new Intent(this, ProjectSortActivity.class).putExtra("flag", "4"));
                break;
            case R.id.rl_self_checking_type:
                startActivity(new Intent(this, RegisterDepartmentActivity.class).putExtra("projectId", projectId()));
                break;
            case R.id.rl_self_checking_point_key:
                startActivity(new Intent(this, KeyPointsActivity.class).putExtra("projectId", projectId()));
                break;
            case R.id.rl_self_checking_room:
                startActivity(new Intent(this, RoomActivity.class).putExtra("projectId", projectId()));
                break;
            case R.id.rl_reportType:
                startActivityForResult(new Intent(this, ReportTypeActivity.class), REPORT_TYPE_CODE);
                break;
            case R.id.tv_pushSelect:
            case R.id.tv_pushNotSelect:
                pushType = v.getId() == R.id.tv_pushSelect ? "1" : "2";
                tv_pushSelect.setCompoundDrawablesRelativeWithIntrinsicBounds("1".equals(pushType) ? R.mipmap.push_selected : R.mipmap.push_not_selected, 0, 0, 0);
                tv_pushNotSelect.setCompoundDrawablesRelativeWithIntrinsicBounds("2".equals(pushType) ? R.mipmap.push_selected : R.mipmap.push_not_selected, 0, 0, 0);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * The category decides the rows: 120 (customer) room, contact and push; 121 (public area) the
     * user's own contact, locked; 163 contact and push; none chosen hides them all.
     */
    private void refreshLayout() {
        boolean customer = "120".equals(reportTypeCode);
        boolean publicArea = "121".equals(reportTypeCode);
        boolean contact = customer || publicArea || "163".equals(reportTypeCode);
        rl_self_checking_room.setVisibility(customer ? View.VISIBLE : View.GONE);
        rl_self_checking_userName.setVisibility(contact ? View.VISIBLE : View.GONE);
        rl_self_checking_phone.setVisibility(contact ? View.VISIBLE : View.GONE);
        ll_selectPushArea.setVisibility(contact && !publicArea ? View.VISIBLE : View.GONE);
        tvg_room_project_name.setEnabled(!publicArea);
        tvg_room_project_phone.setEnabled(!publicArea);
        tvg_room_project_name.setText(publicArea ? CommonlyUtils.getUserInfo(this).getName() : "");
        tvg_room_project_phone.setText(publicArea ? CommonlyUtils.getUserInfo(this).getMobile() : "");
    }

    private void checkInfo() {
        String phone = tvg_room_project_phone.getText().toString().trim();
        boolean needsPush = "120".equals(reportTypeCode) || "163".equals(reportTypeCode);
        if ("0".equals(reportTypeCode)) {
            ToastUtils.showShort("请选择报事分类!");
        } else if ("120".equals(reportTypeCode) && TextUtils.isEmpty(SharedPreferencesUtils.init(this).getString("roomName"))) {
            ToastUtils.showShort("请选择所属房间!");
        } else if (needsPush && phone.length() != 11) {
            ToastUtils.showShort("请输入正确的电话号码");
        } else if (needsPush && "0".equals(pushType)) {
            ToastUtils.showShort("请选择是否推送!");
        } else if (recorderList.isEmpty() && textDescribe.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_select_describe));
        } else if (pictureList.isEmpty()) {
            ToastUtils.showShort(getString(R.string.please_select_pic));
        } else {
            sureWindow = new CustomPopWindows(this);
            View popView = View.inflate(this, R.layout.deletepicwindows, null);
            sureWindow.setContentView(popView);
            ((TextView) popView.findViewById(R.id.titleContent)).setText("请确认是否提交此报事!");
            popView.findViewById(R.id.cancleDelete).setOnClickListener(view -> sureWindow.dismiss());
            popView.findViewById(R.id.sureDelete).setOnClickListener(view -> {
                sureWindow.dismiss();
                upLoad();
            });
            sureWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    private void upLoad() {
        RequestParams params = new RequestParams();
        SortedMap<String, String> signed = new TreeMap<>();
        int pictures = 0;
        for (int i = 0; i < pictureList.size(); i++) {
            File file = new File(pictureList.get(i));
            if (file.exists()) {
                params.addBodyParameter("file" + i, file);
                pictures++;
            }
        }
        params.addBodyParameter("fileSize", String.valueOf(pictures));
        signed.put("fileSize", String.valueOf(pictures));
        int audios = 0;
        for (int i = 0; i < recorderList.size(); i++) {
            File file = new File(recorderList.get(i).getFilePath());
            if (file.exists()) {
                params.addBodyParameter("audio" + i, file);
                audios++;
            }
        }
        if (!recorderList.isEmpty()) {
            params.addBodyParameter("audioSize", String.valueOf(audios));
            signed.put("audioSize", String.valueOf(audios));
        }
        SelfCheckInfo info = new SelfCheckInfo();
        info.setSceneId("");
        info.setOrgId(projectId());
        info.setAreaId(CommonlyUtils.pointsBean == null ? "" : CommonlyUtils.pointsBean.getId());
        info.setSuperviseDescribe(textDescribe.getText().toString().trim());
        info.setIsown("0");
        info.setIfLegal("1");
        info.setRoomId(SharedPreferencesUtils.init(this).getString("roomId"));
        info.setRoomNum(SharedPreferencesUtils.init(this).getString("roomName"));
        info.setLongitude(SharedPreferencesUtils.init(this).getString("lontitude"));
        info.setLatitude(SharedPreferencesUtils.init(this).getString("latitude"));
        info.setMapName(SharedPreferencesUtils.init(this).getString("address"));
        info.setSuperviseName(tvg_room_project_name.getText().toString());
        info.setContactPhone(tvg_room_project_phone.getText().toString().trim());
        info.setInspTypeId(INSP_TYPE);
        String json = new Gson().toJson(info);
        params.addBodyParameter("inspTypeId", INSP_TYPE);
        params.addBodyParameter("sessionId", AppKeyConfig.getQualityKey(this));
        params.addBodyParameter("userId", MyApplication.getUserId_2());
        params.addBodyParameter("info", json);
        signed.put("inspTypeId", INSP_TYPE);
        signed.put("sessionId", AppKeyConfig.getQualityKey(this));
        signed.put("userId", MyApplication.getUserId_2());
        signed.put("info", json);
        params.addHeader("signature", ReportConfig.createSign(signed));
        params.addHeader("uid", MyApplication.getUserId_2());

        BackUpsInfo backUps = new BackUpsInfo();
        backUps.setJson(json);
        backUps.setPictureList(pictureList);
        backUps.setRecorderList(recorderList);
        backUps.setRecordTime(voiceTime.getText().toString().trim());
        backUps.setText(textDescribe.getText().toString().trim());
        backUps.setCategory(tv_reportType.getText().toString());
        presenter.upLoadData(params, backUps);
    }

    @Override
    public void upLoadDataResult(String result) {
        startActivity(new Intent(this, CommitVirtualActivity.class).putExtra("result", result).putExtra("inspType", INSP_TYPE));
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REPORT_TYPE_CODE) {
            reportTypeCode = data.getStringExtra("id");
            tv_reportType.setText(data.getStringExtra("name"));
            refreshLayout();
        } else {
            ImageSelectUtils.dealStartActivityResult(this, requestCode, resultCode, data, pictureList, this);
        }
    }

    @Override
    public void setPicRefurbishData(ArrayList<String> pictureList) {
        this.pictureList = pictureList;
        pictureAdapter.setData(pictureList);
    }

    @Override
    public void setPhotoData(String imgUrl) {
        startActivityForResult(new Intent(this, PicDealingActivity.class).putExtra("photoPath", imgUrl), 32);
    }

    @Override
    public void picDeleteCallBack(Object object, int position) {
        pictureList.remove(position);
        pictureAdapter.setData(pictureList);
    }

    @Override
    public void addPictureCallBack() {
        if (pictureList.size() > 6) {
            ToastUtils.showShort(getString(R.string.activity_report_register_limit_tips));
            return;
        }
        final LifePaymentWindow window = new LifePaymentWindow(this);
        window.setOnCheckingListener(index -> {
            window.dimisWindow();
            ImageSelectUtils.initCamera(ReportRegistActivity.this);
        });
        window.showWindow(rootView);
    }

    @Override
    public void enlargeImage(int position) {
        List<String> urls = new ArrayList<>(pictureList);
        ImagePagerActivity.startActivity(this, urls, position);
    }

    @Override
    public void onRadioPlayOver(boolean flag) {
        playing = flag;
    }

    @Override
    public void onFinish(float seconds, String filePath) {
        recorderList.clear();
        recorderList.add(new RecorderBean(String.valueOf((int) seconds), filePath));
        voiceLayout.setVisibility(View.VISIBLE);
        voiceTime.setText((int) seconds + "″");
    }

    @Override
    public void showLoading() {
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RadioUtil.closeRadio(this, voiceAnim);
        CommonlyUtils.listObjBean = null;
        CommonlyUtils.pointsBean = null;
        CommonlyUtils.projectBean = null;
        SharedPreferencesUtils.init(this).put("roomId", "").put("roomName", "");
    }
}
