/*
 * Runs the form for filing a report or repair request. initView wires the widgets and asks the
 * presenter for the type list, then applies any preset ReportSetupBean from the intent. The
 * presenter answers through the DataView callbacks. The default class answer leads to a srcIsMust
 * request, and its answer sets the srcIsMust, isEstate and requiredDutyUser flags that
 * getAllSubmitData later checks. A location change or a returned result can start that request
 * again. The submit callback checks the fields in a fixed order, builds a parameter map and hands
 * it with the media to presenter.checkInfo.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.contract.ReportSetupContract;
import com.bradedex.housekeeper.report.model.FlowInfoBean;
import com.bradedex.housekeeper.report.model.OwnerBean;
import com.bradedex.housekeeper.report.model.ReportRadioBean;
import com.bradedex.housekeeper.report.model.ReportSetupBean;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.presenter.ReportSetUpPersenter;
import com.bradedex.housekeeper.report.ui.widget.ReportFileView;
import com.bradedex.housekeeper.report.ui.widget.ReportSetupHeadView;
import com.bradedex.housekeeper.report.ui.widget.ReportVideoMsgView;
import com.bradedex.housekeeper.report.ui.widget.SpeakInputView;
import com.bradedex.housekeeper.report.utils.ColumnValue;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;
import com.bradedex.housekeeper.utils.EmptyUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class ReportSetupActivity extends BaseActivity<ReportSetupContract.DataView, ReportSetUpPersenter>
        implements ReportSetupContract.DataView, LoadingLayout.OnReloadListener {


    /**
     * Bound by ButterKnife.bind in onCreate, so these views stay null until that call has run.
     */
    @BindView(R.id.report_head)
    ReportSetupHeadView headView;
    @BindView(R.id.report_view)
    ReportFileView reportFileView;
    @BindView(R.id.speak_input)
    SpeakInputView speakInputView;
    @BindView(R.id.video_msg_view)
    ReportVideoMsgView reportVideoMsgView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.tv_src_must)
    TextView tvSrcMust;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Read in initView and used later both for the submitter fields in the map and as the contact
     * fallback in onGetOwnerInfoNext.
     */
    private UserInfo userInfo;
    /**
     * Each of these three flags is false until the first onGetSrcIsMustNext, so before that a
     * submit needs neither media nor a room.
     */
    private boolean srcIsMust ; //必传
    private boolean isEstate ; //房间号是否必选
    private boolean requiredDutyUser ;//必填
    /**
     * 报事来源编号
     */
    private String serialNumber = "122";
    /**
     * Sent as chanId and passed to every srcIsMust request. A non-empty channelId in the intent
     * bean replaces it.
     */
    private String channelId = "6376361b677611eabfa680fa5b03bf26";
    private ReportSetupBean reportSetupBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_setup;
    }

    /**
     * Both launchers use request code 1001, which the caller sees with RESULT_OK and a matterId
     * extra after a successful submit.
     */
    public static void openAct(Activity activity) {
        Intent intent = new Intent(activity, ReportSetupActivity.class);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * The bean goes in under the "reportSetupBean" key, which initIntentData reads back.
     */
    public static void openActivity(Activity activity, ReportSetupBean reportSetupBean) {
        Intent intent = new Intent(activity, ReportSetupActivity.class);
        intent.putExtra("reportSetupBean", reportSetupBean);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public ReportSetUpPersenter initPresenter() {
        return new ReportSetUpPersenter(this);
    }

    @Override
    protected void initView() {
        // Must run before any submit or owner callback, because both read userInfo without a null
        // check.
        userInfo = CommonlyUtils.getUserInfo(this);
        setTitle("报事报修");
        showBackwardView("", true);
        headView.setActivity(this);
        reportFileView.setActivity(this);
        speakInputView.setReportVideoMsgView(reportVideoMsgView, this);
        speakInputView.setNestedScrollView(nestedScrollView);
        // The loading layout gets status 4 here, then 0 once the type list arrives or 3 on
        // failure; onReload retries from that state.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        speakInputView.setCustomCallBack(new SpeakInputView.CustomCallBack() {

            @Override
            public void onSubmit(View submit) {
                getAllSubmitData();   //提交
            }
        });
        headView.setOnChangeLocationInterface(new ReportSetupHeadView.OnChangeLocationInterface() {
            @Override
            public void OnChangeLocation() {
                String type = "";
                // Position type comes from the chosen bean of the position view and stays "" if
                // there is no bean or its type is empty.
                if (!EmptyUtil.isEmpty(headView.reportPositionView.getChoseBean())
                        && !EmptyUtil.isEmpty(headView.reportPositionView.getChoseBean().getType())) {
                    type = headView.reportPositionView.getChoseBean().getType();
                }
                String typeId = headView.reportClassView.getDataId();
                // The label is cleared because onGetSrcIsMustNext loads a new label list for the
                // new position and class, so an old label could no longer match.
                headView.reportLabelView.setData("","");
                // Asks only when both a class and a position are set, since srcIsMust needs the
                // pair.
                if (!EmptyUtil.isEmpty(typeId) && !EmptyUtil.isEmpty(type)) {
                    presenter.srcIsMust(type, typeId, channelId);
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length out of 800, e.g. five typed characters give "5/800".
                // The count is only displayed; nothing here stops input past 800.
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    tvNum.setText(etContent.getText().toString().length() + "/800");
                } else {
                    tvNum.setText("0/800");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The type list comes back through onTypeListNext or onTypeListError; initIntentData runs
        // right after without waiting for it.
        presenter.initTypeId();
        initIntentData();
    }

    private void initIntentData() {
        if (getIntent().hasExtra("reportSetupBean")) {
            reportSetupBean = (ReportSetupBean) getIntent().getSerializableExtra("reportSetupBean");
            // The key can be present with a null value, so the check is repeated here.
            if (reportSetupBean == null) return;
            // Only a positive limit replaces the file view's own maximum.
            if (!EmptyUtil.isEmpty(reportSetupBean.getImgMaxNum()) && reportSetupBean.getImgMaxNum() > 0) {
                reportFileView.setMaxNum(reportSetupBean.getImgMaxNum());
            }
            if (!ListUtils.isEmpty(reportSetupBean.getImgList())) {
                List<LocalMedia> list = new ArrayList<>();
                for (ReportSetupBean.ImgBean data : reportSetupBean.getImgList()) {
                    // An image is kept only when its URL, id and file name are all non-empty; it
                    // is then carried as a LocalMedia with those remote fields.
                    if (!TextUtils.isEmpty(data.getImgUrl())
                            && !TextUtils.isEmpty(data.getImgId())
                            && !TextUtils.isEmpty(data.getImgFileName())) {
                        LocalMedia media = new LocalMedia();
                        media.setHttpUrl(data.getImgUrl());
                        media.setHttpId(data.getImgId());
                        media.setHttpFileName(data.getImgFileName());
                        list.add(media);
                    }
                }
                if (!ListUtils.isEmpty(list)) {
                    reportFileView.setData(list);
                }
            }


            // Set before the default-class request is sent, so that onGetDefaultClassNext finds a
            // chosen position and can go on to request srcIsMust.
            headView.reportPositionView.setCheckStatus("1");
            if (!TextUtils.isEmpty(reportSetupBean.getSerialNumber())) {
                serialNumber = reportSetupBean.getSerialNumber();
                presenter.getDefultClass(serialNumber);  //获取默认分类

            }
            // Duty and device are preset only when both the name and the id are present.
            if (!TextUtils.isEmpty(reportSetupBean.getDuty()) && !TextUtils.isEmpty(reportSetupBean.getDutyId())) {
                headView.reportUnitView.setData(reportSetupBean.getDutyId(), reportSetupBean.getDuty());
            }


            if (!TextUtils.isEmpty(reportSetupBean.getDevice()) && !TextUtils.isEmpty(reportSetupBean.getDeviceId())) {
                headView.reportDeviceView.setData(reportSetupBean.getDeviceId(), reportSetupBean.getDevice(), false);
            }

            // Source form is set to "1" and push status to "0", and setAction(false) is called on
            // both after the presets.
            headView.reportFormView.setCheckStatus("1");
            headView.reportFormView.setAction(false);
            headView.reportPushStatusView.setCheckStatus("0");
            headView.reportPushStatusView.setAction(false);
            if (!TextUtils.isEmpty(reportSetupBean.getChannelId())) {
                channelId = reportSetupBean.getChannelId();
            }

        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
    }

    /**
     * The head and file views get every result first; the checks below then react only to
     * RESULT_OK with request codes 10000 or 10002.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        headView.onActivityResult(requestCode, resultCode, data);
        reportFileView.onActivityResult(requestCode, resultCode, data);

        // 接受返回跳回来的数据更新数据
        if (resultCode == RESULT_OK) {
            if (requestCode == 10000) {
                // Unlike the location-change path, this asks srcIsMust even when typeId is empty,
                // as long as a position type is set.
                String typeId = headView.reportClassView.getDataId();
                headView.reportLabelView.setData("","");
                String type = "";
                if (!EmptyUtil.isEmpty(headView.reportPositionView.getChoseBean())
                        && !EmptyUtil.isEmpty(headView.reportPositionView.getChoseBean().getType())) {
                    type = headView.reportPositionView.getChoseBean().getType();
                }
                if (!EmptyUtil.isEmpty(type)) {
                    presenter.srcIsMust(type, typeId, channelId);
                }
            } else if (requestCode == 10002) {

                // The house number view's id is sent as the owner lookup key; the answer fills the
                // contact fields in onGetOwnerInfoNext.
                String typeId = headView.reportHouseNumberView.getDataId();
                presenter.getOwnerInfo(typeId);

            }
        }

    }

    /**
     * 提交
     */
    private void getAllSubmitData() {
        // Title is read without a null check on the chosen bean; onTypeListNext passes true for
        // the first type row and false for the second.
        String title = headView.reportTypeView.getChoseBean().getTitle();  //报事类别
        String sourceType = headView.reportFormView.getChoseBean().getType(); //报事来源
        String fitRange = "";      //报事位置
        if (!EmptyUtil.isEmpty(headView.reportPositionView.getChoseBean())
                && !EmptyUtil.isEmpty(headView.reportPositionView.getChoseBean().getType())) {
            fitRange = headView.reportPositionView.getChoseBean().getType();//报事位置
        }

        String typeId = headView.reportClassView.getDataId();        //报事分类
        String duty = headView.reportUnitView.getData();      //责任单位名称
        String dutyId = headView.reportUnitView.getDataId();   //责任单位id
        String room_ = headView.reportHouseNumberView.getData(); //房间号
        String calorie = headView.reportHouseNumberView.getDataId();    //房间号id
        String device = headView.reportDeviceView.getData();           //设备
        String deviceId = headView.reportDeviceView.getDataId();    //设备id
        String submitUser = MyApplication.getUserId_2();              //提报人id
        String matterUser = headView.reportPersonView.getText();        //提报人
        String userTel = headView.reportPhoneView.getText();    //联系电话
        String reservationTime = headView.reportTimeView.getData();    //预约时间
        String isPush = headView.reportPushStatusView.getChoseBean().getType();     //消息推送
        String isPaid = headView.reportPaidStatusView.getChoseBean().getType();       //是否有偿
        String issueNote = etContent.getText().toString();    //报事内容
        String projectId = userInfo.getLeftOrgId();    //项目id
        String submitUserName = userInfo.getName();    //提报人name
        String submitUserTel = userInfo.getMobile();    //提报人电话
        String typeLabelId = headView.reportLabelView.getDataId();  //报事标签
        String dutyUserId = headView.reportResponsibleView.getDataId();   //责任人id

        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // message at a time. Only the duty name is required; dutyId goes in the map even if empty.
        if (TextUtils.isEmpty(sourceType)) {
            onShowToast("请选择报事来源");
            return;
        }
        if (TextUtils.isEmpty(fitRange)) {
            onShowToast("请选择报事位置");
            return;
        }
        if (TextUtils.isEmpty(typeId)) {
            onShowToast("请选择报事分类");
            return;
        }
        if (TextUtils.isEmpty(typeLabelId)) {
            onShowToast("请选择报事标签");
            return;
        }
        if (TextUtils.isEmpty(duty)) {
            onShowToast("请选择责任单位");
            return;
        }
        if (TextUtils.isEmpty(matterUser)) {
            onShowToast("请填写报事人");
            return;
        }
        if (TextUtils.isEmpty(userTel)) {
            onShowToast("请填写联系电话");
            return;
        }
        if (TextUtils.isEmpty(userTel)) {
            onShowToast("请填写联系电话");
            return;
        }
        if (TextUtils.isEmpty(isPush)) {
            onShowToast("请选择消息是否推送");
            return;
        }
        if (TextUtils.isEmpty(isPaid)) {
            onShowToast("请选择是否有偿报事");
            return;
        }
        if (TextUtils.isEmpty(issueNote)) {
            onShowToast("请输入报事内容");
            return;
        }
        // These three checks depend on the flags from the latest srcIsMust answer. The file list
        // must be non-empty when srcIsMust is true, the room id must be set when isEstate is
        // true, and the responsible person must be set when requiredDutyUser is true.
        if (srcIsMust && EmptyUtil.isEmpty(reportFileView.getFile())) {
            onShowToast("请选择报事图片或视频");
            return;
        }
        if (isEstate && EmptyUtil.isEmpty(calorie)) {
            onShowToast("请选择房间号");
            return;
        }
        if (requiredDutyUser && TextUtils.isEmpty(dutyUserId)) {
            onShowToast("请选择责任人");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("typeName", title);
        map.put("sourceId", sourceType);
        map.put("fitRange", fitRange);
        map.put("typeId", typeId);
        map.put("duty", duty);
        map.put("dutyId", dutyId);
        // Device, reservation time, room and duty user are optional and are added only when
        // present. Room name and houseId are keyed on the room id (calorie), not the name.
        if (!TextUtils.isEmpty(device)) {
            map.put("device", device);
            map.put("deviceId", deviceId);
        }
        map.put("submitUser", submitUser);
        map.put("matterUser", matterUser);
        map.put("userTel", userTel);
        if (!TextUtils.isEmpty(reservationTime)) {
            map.put("reservationTime", reservationTime);
        }
        map.put("isPush", isPush);
        map.put("isPaid", isPaid);
        map.put("issueNote", issueNote);
        map.put("projectId", projectId);
        if (!TextUtils.isEmpty(calorie)) {
            map.put("room", room_);
            map.put("houseId", calorie);
        }
        map.put("channelCode", serialNumber);
        map.put("submitUserName", submitUserName);
        map.put("submitUserTel", submitUserTel);
        map.put("matterTypeLabelId", typeLabelId);
        map.put("chanId", channelId);
        if (!TextUtils.isEmpty(dutyUserId)) {
            map.put("dutyUser", dutyUserId);

        }
        // Files, voice/video data and the map go to the presenter together; the outcome returns
        // through onSubmitSuccess, onSubmitError or setOfflineSuccess.
        presenter.checkInfo(reportFileView.getFile(), reportVideoMsgView.getData(), map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void onTypeListNext(List<TypeListBean.RowsBean> rowsBeen) {
        List<ReportRadioBean> datas = new ArrayList<>();
        // Needs at least two rows. Each label drops the last character of the name, e.g. a
        // 5-character name keeps its first 4, so an empty name would throw. Only the first row is
        // passed true.
        datas.add(new ReportRadioBean(true, rowsBeen.get(0).name.substring(0, rowsBeen.get(0).name.length() - 1), rowsBeen.get(0).valueId));
        datas.add(new ReportRadioBean(false, rowsBeen.get(1).name.substring(0, rowsBeen.get(1).name.length() - 1), rowsBeen.get(1).valueId));
        headView.reportTypeView.setData(datas);
        loadLayout.setStatus(0);

    }

    @Override
    public void onTypeListError(String code, String msg) {
        loadLayout.setStatus(3);
    }

    @Override
    public void onSubmitSuccess(String matterId) {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        intent.putExtra("matterId", matterId);
        finish();
        onShowToast("提交成功");
    }

    @Override
    public void onSubmitError(String code, String msg) {
    }

    @Override
    public void setOfflineSuccess() {
        onShowToast("离线保存成功");
        MLog.e(new ColumnValue(this).getOffline());
    }

    @Override
    public void onGetSrcIsMustNext(FlowInfoBean bean) {
        // The server's updateFile value decides whether media is required; the marker view is
        // shown or hidden to match.
        srcIsMust = bean.updateFile;
        isEstate = bean.isEstate;
        requiredDutyUser = bean.requiredDutyUser;

        if (srcIsMust) {
            tvSrcMust.setVisibility(View.VISIBLE);
        } else {
            tvSrcMust.setVisibility(View.GONE);
        }
        // The responsible-person row is shown only when required; its id is sent only when
        // non-empty.
        if(requiredDutyUser){
            headView.reportResponsibleView.setVisibility(View.VISIBLE);
        }else headView.reportResponsibleView.setVisibility(View.GONE);
        // The house number view and the label list are updated on every answer, replacing any
        // earlier state.
        headView.reportHouseNumberView.setIsMust(bean.isEstate);
        headView.reportLabelView.setLabelListBeanList(bean.labelList);
    }

    @Override
    public void onGetSrcIsMustError(String code, String msg) {
        onShowToast(msg);
        // Clearing the class makes the user pick one again; the earlier flags are left as they
        // were.
        headView.reportClassView.setData("", "");

    }

    @Override
    public void onGetDefaultClassNext(TypeListBean.RowsBean data) {
        // The default class is shown first, so the getDataId call below returns its valueId.
        headView.reportClassView.setData(data.valueId, data.name);

        String type = "";
        if (!EmptyUtil.isEmpty(headView.reportPositionView.getChoseBean())
                && !EmptyUtil.isEmpty(headView.reportPositionView.getChoseBean().getType())) {
            type = headView.reportPositionView.getChoseBean().getType();
        }
        String typeId = headView.reportClassView.getDataId();
        if (!EmptyUtil.isEmpty(type)) {
            presenter.srcIsMust(type, typeId, channelId);
        }

    }

    @Override
    public void onGetDefaultClassError(String code, String msg) {
        onShowToast(msg);
    }

    @Override
    public void onGetOwnerInfoNext(OwnerBean data) {
        // Stores the owner on the house number view. When the source type is "0" and the owner has
        // a name and phone, these fill the reporter fields. Otherwise the logged-in user's name
        // and mobile are used.
        headView.reportHouseNumberView.serUserInfo(data.ownerName, data.ownerPhone,data.ownerId);
        if(headView.reportFormView.getChoseBean().getType().equals("0")){
            if(!EmptyUtil.isEmpty(headView.reportHouseNumberView.getUserName())&&!EmptyUtil.isEmpty(headView.reportHouseNumberView.getUserPhone())){
                headView.reportPersonView.getEditView().setText(headView.reportHouseNumberView.getUserName());
                headView.reportPhoneView.getEditView().setText(headView.reportHouseNumberView.getUserPhone());
            }else{
                headView.reportPersonView.getEditView().setText(userInfo.getName());
                headView.reportPhoneView.getEditView().setText(userInfo.getMobile());
            }
        }else{
            headView.reportPersonView.getEditView().setText(userInfo.getName());
            headView.reportPhoneView.getEditView().setText(userInfo.getMobile());
        }


    }

    @Override
    public void onGetOwnerInfoError(String code, String msg) {

    }

    @Override
    public void onReload(View v) {
        presenter.initTypeId();

    }

}
