/*
 * Runs the screen where a user files a new report: where it happened, its classification,
 * responsible unit, room, device, reporter, responsible person, labels, push choice, text, images
 * or videos and recorded audio. Choosing a classification, either the template default fetched
 * through getDefultClass or a picker result, triggers presenter.srcIsMust. Its callback decides
 * which files and fields are required or shown and loads the label choices. Choosing a room
 * triggers getOwnerInfo, and that callback recomputes the reporter from the current source and
 * range. The fields fitRange, sourceId, isPush, serialNumber and channelId hold the shared state,
 * and getAllSubmitData checks it and packs it into a map for presenter.checkInfo.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.report.adapter.ReportAudioAdapter;
import com.bradedex.housekeeper.report.contract.ReportSetupContract;
import com.bradedex.housekeeper.report.model.FlowInfoBean;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.OwnerBean;
import com.bradedex.housekeeper.report.model.ReportMsgBean;
import com.bradedex.housekeeper.report.model.ReportSetupBean;
import com.bradedex.housekeeper.report.model.RoomBean;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.presenter.ReportSetUpPersenter;
import com.bradedex.housekeeper.report.ui.dialog.AudioRecorderDialog;
import com.bradedex.housekeeper.report.ui.widget.NewReportFileView;
import com.bradedex.housekeeper.report.ui.widget.SetupChooseView;
import com.bradedex.housekeeper.report.utils.ColumnValue;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;
import com.bradedex.housekeeper.utils.EmptyUtil;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * Serves as the presenter's DataView, so results from the presenter's requests arrive in the
 * onXxxNext and onXxxError callbacks below, and as the LoadingLayout reload listener.
 */
public class NewReportSetUpActivity extends BaseActivity<ReportSetupContract.DataView, ReportSetUpPersenter> implements ReportSetupContract.DataView, LoadingLayout.OnReloadListener {

    @BindView(R.id.rb_public_area)
    RadioButton rbPublicArea;
    @BindView(R.id.rb_indoor)
    RadioButton rbIndoor;
    @BindView(R.id.rg_position)
    RadioGroup rgPosition;
    @BindView(R.id.classificationView)
    SetupChooseView classificationView;
    @BindView(R.id.unit_view)
    SetupChooseView unitView;
    @BindView(R.id.room_view)
    SetupChooseView roomView;
    @BindView(R.id.device_view)
    SetupChooseView deviceView;
    @BindView(R.id.reporter_view)
    SetupChooseView reporterView;
    @BindView(R.id.responsible_view)
    SetupChooseView responsibleView;
    @BindView(R.id.rb_no_push)
    RadioButton rbNoPush;
    @BindView(R.id.rb_push)
    RadioButton rbPush;
    @BindView(R.id.rg_push)
    RadioGroup rgPush;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.report_view)
    NewReportFileView reportFileView;
    @BindView(R.id.audio_recyclerView)
    RecyclerView audioRecyclerView;
    @BindView(R.id.img_audio)
    ImageView imgAudio;
    private AudioRecorderDialog audioRecorderDialog;
    private ReportAudioAdapter audioAdapter;
    @BindView(R.id.tv_src_must)
    TextView tvSrcMust;
    @BindView(R.id.label_view)
    SetupChooseView labelView;
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    @BindView(R.id.line_owner)
    View lineOwner;
    @BindView(R.id.ll_owner)
    LinearLayout llOwner;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.line_self)
    View lineSelf;
    @BindView(R.id.ll_self)
    LinearLayout llSelf;
    /**
     * Copied from FlowInfoBean.updateFile. When true, getAllSubmitData refuses to submit unless at
     * least one image or video is attached.
     */
    private boolean srcIsMust;
    private boolean isEstate;
    /**
     * When true, responsibleView is shown. Hiding it does not clear its value, and
     * getAllSubmitData still reads it.
     */
    private boolean requiredDutyUser;
    /**
     * The template passed in through openActivity. It stays null when the screen is opened through
     * openAct.
     */
    private ReportSetupBean reportSetupBean;
    /**
     * When true, deviceView is shown.
     */
    private boolean isProject;
    /**
     * The logged-in user, loaded in initView. Every reporter fallback reads it, so it must be set
     * before chooseSource or onGetOwnerInfoNext run.
     */
    private UserInfo userInfo;

    //分类id
    private String serialNumber = "122";
    /**
     * Default channel. A template's channelId overrides it, and it is sent to srcIsMust and
     * submitted as "chanId".
     */
    private String channelId = "6376361b677611eabfa680fa5b03bf26";
    //范围：1：公共区域2：室内
    private String fitRange = "1";
    /**
     * Gates the owner and self source tabs. Template mode sets it to false, which locks the source
     * at "1".
     */
    private boolean sourceIsAction = true;
    /**
     * Always "0" or "1". It is kept in step with rgPush by its listener, so checking a push radio
     * button after initListener also updates it.
     */
    private String isPush = "0";
    /**
     * Report source. "0" selects the owner tab and "1" the self tab in chooseSource, and the value
     * is sent unchanged as "sourceId".
     */
    private String sourceId = "1";

    /**
     * 打开页面
     *
     * @param activity
     */
    public static void openAct(Activity activity) {
        // Uses request code 1001. On success the caller gets RESULT_OK with a "matterId" extra.
        Intent intent = new Intent(activity, NewReportSetUpActivity.class);
        activity.startActivityForResult(intent, 1001);
    }


    /**
     * 根据模版打开页面
     *
     * @param activity
     * @param reportSetupBean
     */
    public static void openActivity(Activity activity, ReportSetupBean reportSetupBean) {
        Intent intent = new Intent(activity, NewReportSetUpActivity.class);
        // Stored under the key that initIntentData checks with hasExtra, which switches the screen
        // into template mode.
        intent.putExtra("reportSetupBean", reportSetupBean);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Sets up the list of recorded audio clips and the recorder dialog that adds entries to it.
     */
    private void initAudioRecyclerView() {

        audioAdapter = new ReportAudioAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        audioRecyclerView.setLayoutManager(layoutManager);
        audioAdapter.bindToRecyclerView(audioRecyclerView);
        DividerDecoration dividerDecoration2 = new DividerDecoration(
                getResources().getColor(R.color.white), DisplayUtil.dip2px(this, 5));
        audioRecyclerView.addItemDecoration(dividerDecoration2);
        audioRecyclerView.setAdapter(audioAdapter);
        // Turns off nested scrolling so the list's scrolling is handled by its parent.
        audioRecyclerView.setNestedScrollingEnabled(false);
        audioAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ReportMsgBean reportMsgBean = (ReportMsgBean) audioAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.img_delete:
                        // The entry's content is the file path set when the recording finished, so
                        // the file is deleted from disk before the row is removed.
                        FileUtils.delete(reportMsgBean.getContent());
                        adapter.remove(position);
                        break;
                    case R.id.img_play:
                        // Stops any clip that is already playing before a new one starts.
                        pause();
                        //不光是第二次点击，以前没取消的动画也要取消
                        //有可能第一次点击跟第N次点击其实都是一个item，所以不多判断了，直接所有的都取消动画
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            // Rows that have no bound view come back null and are skipped, so only
                            // on-screen icons are reset.
                            View itemView = (View) adapter.getViewByPosition(i, R.id.img_audio);
                            if (itemView != null) {
                                ImageView voiceImg = (ImageView) itemView;
                                voiceImg.setImageResource(R.drawable.ic_voice);
                            }
                        }
                        // If the tapped row has no bound view, nothing is played.
                        final ImageView voiceImg = (ImageView) adapter.getViewByPosition(position, R.id.img_audio);
                        if (voiceImg == null) {
                            return;
                        }
                        Glide.with(NewReportSetUpActivity.this)
                                .load(ContextCompat.getDrawable(NewReportSetUpActivity.this, R.drawable.ic_voice))
                                .into(voiceImg);
                        // When playback completes, the tapped row's icon is reset.
                        MediaPlayerManager.playSound(reportMsgBean.getContent(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                voiceImg.setImageResource(R.drawable.ic_voice);
                            }
                        });
                        break;
                }
            }
        });
        // Created once and reused each time img_audio is tapped.
        audioRecorderDialog = new AudioRecorderDialog(this);
        audioRecorderDialog.setOnFinishInterFaceInterfaceListener(new AudioRecorderDialog.onFinishInterFace() {
            @Override
            public void onFinishInterFace(float mTime, String mFilePath) {
                // Inserts at index 0, so the newest recording appears first. The file path becomes
                // the entry content that play and delete use later.
                audioAdapter.addData(0, new ReportMsgBean(true, mTime, mFilePath, false));
                // Logs the whole audio list as JSON after each addition.
                Log.e("zq", new Gson().toJson(audioAdapter.getData()));
            }
        });
    }

    /**
     * 暂停播放音频
     */
    public void pause() {
        MediaPlayerManager.pause();
    }

    /**
     * 结束音频播放
     */
    public void release() {
        MediaPlayerManager.release();
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public ReportSetUpPersenter initPresenter() {
        return new ReportSetUpPersenter(this);
    }

    /**
     * 根据模版初始化数据
     */
    private void initIntentData() {
        // Without the extra, every field keeps its declared default and the form starts empty.
        if (getIntent().hasExtra("reportSetupBean")) {
            reportSetupBean = (ReportSetupBean) getIntent().getSerializableExtra("reportSetupBean");
            if (reportSetupBean == null) {
                return;
            }
            // A template image limit is applied only when it is present and positive; otherwise
            // the file view keeps its own limit.
            if (!EmptyUtil.isEmpty(reportSetupBean.getImgMaxNum()) && reportSetupBean.getImgMaxNum() > 0) {
                reportFileView.setMaxNum(reportSetupBean.getImgMaxNum());
            }
            if (!ListUtils.isEmpty(reportSetupBean.getImgList())) {
                List<LocalMedia> imgListTemp = new ArrayList<>();
                for (ReportSetupBean.ImgBean imageUrlBean : reportSetupBean.getImgList()) {
                    // Only images with a non-empty URL, id and file name are kept. For example,
                    // with three template images where one lacks an id, two are shown.
                    if (!TextUtils.isEmpty(imageUrlBean.getImgUrl()) && !TextUtils.isEmpty(imageUrlBean.getImgId()) && !TextUtils.isEmpty(imageUrlBean.getImgFileName())) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setHttpUrl(imageUrlBean.getImgUrl());
                        localMedia.setHttpId(imageUrlBean.getImgId());
                        localMedia.setHttpFileName(imageUrlBean.getImgFileName());
                        imgListTemp.add(localMedia);
                    }

                }
                // The file view is given data only if at least one image passed the check.
                if (!ListUtils.isEmpty(imgListTemp)) {
                    reportFileView.setData(imgListTemp);
                }
            }
            // Template mode forces the public area. initListener has not run yet, so this check
            // leaves fitRange at its default "1" and sends no srcIsMust request.
            rbPublicArea.setChecked(true);
            rbIndoor.setChecked(false);

            if (!TextUtils.isEmpty(reportSetupBean.getSerialNumber())) {
                serialNumber = reportSetupBean.getSerialNumber();
                // Asynchronous. onGetDefaultClassNext fills the classification and then asks
                // srcIsMust for the flow rules.
                presenter.getDefultClass(serialNumber);
            }

            if (!TextUtils.isEmpty(reportSetupBean.getDuty()) && !TextUtils.isEmpty(reportSetupBean.getDutyId())) {
                // This preset unit can be replaced later by onGetSrcIsMustNext when the flow info
                // carries a responsibleUnitId.
                unitView.setData(reportSetupBean.getDuty(), reportSetupBean.getDutyId());
            }

            // Fixes the source to self and then disables the source tabs. The rgPush listener is
            // not yet attached, so isPush stays at its default "0".
            chooseSource("1");
            sourceIsAction = false;
            rbNoPush.setChecked(true);
            rbPush.setChecked(false);
            // Disables every push radio button, so the push choice cannot be changed in template
            // mode.
            isActionRadioGroup(rgPush, false);

            if (!TextUtils.isEmpty(reportSetupBean.getChannelId())) {
                channelId = reportSetupBean.getChannelId();
            }
        }
    }

    /**
     * 设置单选框能否选中
     *
     * @param isClick
     */
    public void isActionRadioGroup(RadioGroup radioGroup, boolean isClick) {
        // Only the group's direct children are enabled or disabled; the group view itself is left
        // as it is.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(isClick);
        }
    }

    /**
     * 选择来源
     *
     * @param isOwner
     */
    public void chooseSource(String isOwner) {
        // Stores the source and then recomputes the reporter. Owner source turns push on and uses
        // the room owner when both name and phone are known. Self source turns push off and uses
        // the logged-in user, unless the range is indoor ("2") and the owner is known.
        sourceId = isOwner;
        if (isOwner.equals("0")) {
            tvOwner.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            lineOwner.setVisibility(View.VISIBLE);
            tvSelf.setTextColor(ContextCompat.getColor(this, R.color.color_3333));
            lineSelf.setVisibility(View.INVISIBLE);
            // After initListener has run, checking this also fires the rgPush listener, which sets
            // isPush to "1".
            rbPush.setChecked(true);
            rbNoPush.setChecked(false);
            // roomView gets the owner's details only from onGetOwnerInfoNext. If either the name
            // or the phone is empty, the logged-in user is used instead.
            if (!EmptyUtil.isEmpty(roomView.getUserName()) && !EmptyUtil.isEmpty(roomView.getUserPhone())) {
                reporterView.serUserInfo(roomView.getUserName(), roomView.getUserPhone(), roomView.getUserId());
                // Shown as "name-phone". getAllSubmitData later splits this text on "-" to get the
                // reporter's name and phone.
                reporterView.setData(roomView.getUserName() + "-" + roomView.getUserPhone(), roomView.getUserId());
            } else {
                reporterView.serUserInfo(userInfo.getName(), userInfo.getMobile(), userInfo.getUserId());
                reporterView.setData(userInfo.getName() + "-" + userInfo.getMobile(), userInfo.getUserId());
            }
        } else {
            tvOwner.setTextColor(ContextCompat.getColor(this, R.color.color_3333));
            lineOwner.setVisibility(View.INVISIBLE);
            tvSelf.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            lineSelf.setVisibility(View.VISIBLE);
            rbPush.setChecked(false);
            rbNoPush.setChecked(true);

            reporterView.serUserInfo(userInfo.getName(), userInfo.getMobile(), userInfo.getUserId());
            reporterView.setData(userInfo.getName() + "-" + userInfo.getMobile(), userInfo.getUserId());


            // For an indoor report with self source, the reporter still becomes the room owner
            // when one is known. It differs from owner source only in the push default.
            if (fitRange.equals("2")) {
                if (!EmptyUtil.isEmpty(roomView.getUserName()) && !EmptyUtil.isEmpty(roomView.getUserPhone())) {
                    reporterView.serUserInfo(roomView.getUserName(), roomView.getUserPhone(), roomView.getUserId());
                    reporterView.setData(roomView.getUserName() + "-" + roomView.getUserPhone(), roomView.getUserId());
                } else {
                    reporterView.serUserInfo(userInfo.getName(), userInfo.getMobile(), userInfo.getUserId());
                    reporterView.setData(userInfo.getName() + "-" + userInfo.getMobile(), userInfo.getUserId());
                }
            }

        }
    }

    @Override
    protected void initView() {
        // Sets the title and back button, defaults the reporter to the logged-in user and gives
        // the file view its host activity.
        setTitle("发起报事");
        showBackwardView("", true);
        userInfo = CommonlyUtils.getUserInfo(this);
        reporterView.serUserInfo(userInfo.getName(), userInfo.getMobile(), userInfo.getUserId());
        reporterView.setData(userInfo.getName() + "-" + userInfo.getMobile(), userInfo.getUserId());
        reportFileView.setActivity(this);
        //初始化操作，如果是模版列表进入此页面则显示模版数据，否则什么都不显示
        initIntentData();
        initAudioRecyclerView();
        // Registered after the template setup, so the radio changes made there do not fire these
        // listeners or start a srcIsMust request.
        initListener();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private void initListener() {

        // Keeps the counter equal to the text length; for example, "abc" shows "3" and empty text
        // shows "0".
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    tvNum.setText(etContent.getText().toString().length() + "");
                } else {
                    tvNum.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        rgPosition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Indoor sets fitRange to "2" and shows roomView, which then becomes required at
                // submit time. Public area sets "1" and hides it.
                switch (checkedId) {
                    case R.id.rb_indoor:
                        roomView.setVisibility(View.VISIBLE);
                        fitRange = "2";
                        break;
                    case R.id.rb_public_area:
                        fitRange = "1";
                        roomView.setVisibility(View.GONE);
                        break;
                }

                // The label choices depend on both range and classification, so the chosen labels
                // are cleared and the rules fetched again when a classification is set.
                labelView.setData("", "");
                String classId = classificationView.getDataId();
                if (!EmptyUtil.isEmpty(classId) && !EmptyUtil.isEmpty(fitRange)) {
                    presenter.srcIsMust(fitRange, classId, channelId);
                }
            }
        });

        // Mirrors the push radio buttons into isPush, which is sent as "0" or "1".
        rgPush.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_no_push:
                        isPush = "0";
                        break;
                    case R.id.rb_push:
                        isPush = "1";
                        break;
                }
            }
        });
    }

    @Override
    public void onReload(View v) {
        // Reloading asks the presenter to fetch the types again.
        presenter.initTypeId();
    }

    @Override
    public void onSubmitSuccess(String matterId) {

        Intent i = new Intent();
        // matterId is put into the same Intent object handed to setResult, so the caller still
        // receives it.
        setResult(RESULT_OK, i);
        i.putExtra("matterId", matterId);
        finish();
        onShowToast("提交成功");
    }

    @Override
    public void onSubmitError(String errorCode, String msg) {

    }

    @Override
    public void setOfflineSuccess() {
        onShowToast("离线保存成功");
        // Logs the stored offline value after an offline save.
        MLog.e(new ColumnValue(this).getOffline());
    }

    @Override
    public void onTypeListNext(List<TypeListBean.RowsBean> rowsBeans) {

    }

    @Override
    public void onTypeListError(String errorCode, String msg) {

    }

    @Override
    public void onGetSrcIsMustNext(FlowInfoBean flowInfoBean) {
        // The flow info for the chosen range and classification decides whether files are required
        // and whether the responsible-person and device rows are shown.
        srcIsMust = flowInfoBean.updateFile;
        isEstate = flowInfoBean.isEstate;
        requiredDutyUser = flowInfoBean.requiredDutyUser;
        isProject = flowInfoBean.isProject;
        //责任单位
        if (!TextUtils.isEmpty(flowInfoBean.responsibleUnitId)) {
            // Replaces any unit set earlier, for example from a template, only when the flow names
            // one.
            unitView.setData(flowInfoBean.responsibleUnitName, flowInfoBean.responsibleUnitId);
        }

        //是否要上传图片或视频
        if (srcIsMust) {
            tvSrcMust.setVisibility(View.VISIBLE);
        } else {
            tvSrcMust.setVisibility(View.GONE);
        }

        //责任人显示与隐藏
        if (requiredDutyUser) {
            responsibleView.setVisibility(View.VISIBLE);
        } else {
            responsibleView.setVisibility(View.GONE);
        }

        //设备设施显示与隐藏
        if (isProject) {
            deviceView.setVisibility(View.VISIBLE);
        } else {
            deviceView.setVisibility(View.GONE);
        }


        // Replaces the label choices. The label_view tap opens the picker only when this list is
        // non-empty.
        labelView.setLabelListBeanList(flowInfoBean.labelList);

    }

    @Override
    public void onGetSrcIsMustError(String errorCode, String msg) {
        // Clears the classification on error, so the user cannot submit until another
        // classification is picked.
        onShowToast(msg);
        classificationView.setData("", "");

    }

    @Override
    public void onGetDefaultClassNext(TypeListBean.RowsBean rowsBean) {
        // Once the template's default classification arrives, the flow rules are requested for it
        // with the current range and channel.
        classificationView.setData(rowsBean.name, rowsBean.valueId);
        if (!EmptyUtil.isEmpty(fitRange)) {
            presenter.srcIsMust(fitRange, classificationView.getDataId(), channelId);
        }
    }

    @Override
    public void onGetDefaultClassError(String errorCode, String msg) {
        onShowToast(msg);
    }

    @Override
    public void onGetOwnerInfoNext(OwnerBean ownerBean) {
        // Stores the owner in roomView first and then recomputes the reporter with the same rules
        // as chooseSource for the current sourceId.
        roomView.serUserInfo(ownerBean.ownerName, ownerBean.ownerPhone, ownerBean.ownerId);
        if (sourceId.equals("0")) {
            if (!EmptyUtil.isEmpty(roomView.getUserName()) && !EmptyUtil.isEmpty(roomView.getUserPhone())) {
                reporterView.serUserInfo(roomView.getUserName(), roomView.getUserPhone(), roomView.getUserId());
                reporterView.setData(roomView.getUserName() + "-" + roomView.getUserPhone(), roomView.getUserId());
            } else {
                reporterView.serUserInfo(userInfo.getName(), userInfo.getMobile(), userInfo.getUserId());
                reporterView.setData(userInfo.getName() + "-" + userInfo.getMobile(), userInfo.getUserId());
            }
        } else {
            reporterView.serUserInfo(userInfo.getName(), userInfo.getMobile(), userInfo.getUserId());
            reporterView.setData(userInfo.getName() + "-" + userInfo.getMobile(), userInfo.getUserId());
            if (fitRange.equals("2")) {
                if (!EmptyUtil.isEmpty(roomView.getUserName()) && !EmptyUtil.isEmpty(roomView.getUserPhone())) {
                    reporterView.serUserInfo(roomView.getUserName(), roomView.getUserPhone(), roomView.getUserId());
                    reporterView.setData(roomView.getUserName() + "-" + roomView.getUserPhone(), roomView.getUserId());
                } else {
                    reporterView.serUserInfo(userInfo.getName(), userInfo.getMobile(), userInfo.getUserId());
                    reporterView.setData(userInfo.getName() + "-" + userInfo.getMobile(), userInfo.getUserId());
                }
            }
        }

    }

    @Override
    public void onGetOwnerInfoError(String errorCode, String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity after the base class
        // has created it.
        ButterKnife.bind(this);
        // Resizes the layout when the soft keyboard opens, so the input fields stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Each picker launched here uses its own request code, and onActivityResult handles the result
     * under that code.
     */
    @OnClick({R.id.room_view, R.id.classificationView, R.id.unit_view, R.id.device_view, R.id.reporter_view, R.id.responsible_view, R.id.btn_submit, R.id.img_audio, R.id.label_view, R.id.ll_owner, R.id.ll_self})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.room_view:
                // Room picker, code 10002. Its result also triggers the owner lookup.
                ReportRoomSearchActivity.startActivity(activity, 10002);
                break;
            case R.id.responsible_view:
                // Responsible-person search, code 10009.
                ReportFindSearchActivity.startActivity(activity, "责任人", "1", 10009);
                break;
            case R.id.device_view:
                Intent intent = new Intent(activity, SearchListActivity.class);
                // Device picker, code 10001.
                activity.startActivityForResult(intent, 10001);
                break;
            case R.id.classificationView:
                // Classification picker, code 10000.
                ReportTypeSearchActivity.startActivity(activity, 0, "0", "", 10000);
                break;
            case R.id.unit_view:
                // Passes the current classification id, which may be empty, so the unit list can
                // depend on it.
                ReportTypeSearchActivity.startActivity(activity, 3, "0", classificationView.getDataId(), 10003);
                break;
            case R.id.reporter_view:
                Intent intent1 = new Intent(activity, InputReporterActivity.class);
                intent1.putExtra("data", reporterView.getContent());
                // Passes the current "name-phone" text for editing. Code 12345 writes the returned
                // text back with an empty id.
                startActivityForResult(intent1, 12345);
                break;
            case R.id.btn_submit:
                //提交数据
                getAllSubmitData();
                break;
            case R.id.img_audio:
                audioRecorderDialog.show();
                break;
            case R.id.label_view:
                // With no label choices loaded yet, a toast names the first missing prerequisite.
                // If both are set but the list is still empty, the tap does nothing.
                if (ListUtils.isEmpty(labelView.getLabelListBeanList())) {
                    if (TextUtils.isEmpty(classificationView.getDataId())) {
                        ShowToast.showToast(activity, "请先选择报事分类");
                    } else if (EmptyUtil.isEmpty(fitRange)) {
                        ShowToast.showToast(activity, "请先选择报事位置");
                    }
                } else {
                    ReportAssistPersonChoseActivity.startActivity(activity, labelView.getLabelListBeanList(), "报事标签", 10006);
                }
                break;
            case R.id.ll_owner:
                // Ignored in template mode, where sourceIsAction is false.
                if (sourceIsAction) {
                    chooseSource("0");
                }
                break;
            case R.id.ll_self:
                if (sourceIsAction) {
                    chooseSource("1");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first forwarded to the file view, whatever its code or result, so the
        // view's own picker results reach it.
        reportFileView.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for the codes below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002:  //选择用房
                    RoomBean.RowsBean rowsBean = (RoomBean.RowsBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    roomView.setData(rowsBean.currTagLabelName, rowsBean.currTagLabelId);
                    // With self source, the reporter is reset to the user before the owner lookup.
                    // Its callback may then switch the reporter to the owner if the range is
                    // indoor.
                    if (sourceId.equals("1")) {
                        reporterView.serUserInfo(userInfo.getName(), userInfo.getMobile(), userInfo.getUserId());
                        reporterView.setData(userInfo.getName() + "-" + userInfo.getMobile(), userInfo.getUserId());
                    }
                    presenter.getOwnerInfo(rowsBean.currTagLabelId);

                    break;
                case 10000: //选择类型
                    TypeListBean.RowsBean typeListBeanRows = (TypeListBean.RowsBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");

                    // Drops the first "-" segment of the path. For example, "A-B-C" splits into
                    // [A, B, C], builds "B-C-", and the trailing dash is then cut off to give
                    // "B-C".
                    String typeValues[] = typeListBeanRows.p_name.split("-");

                    StringBuilder typeValue = new StringBuilder();
                    for (int i = 0; i < typeValues.length; i++) {
                        if (i > 0) {
                            typeValue.append(typeValues[i]).append("-");
                        }
                    }
                    classificationView.setData(typeValue.length() > 0 ? typeValue.toString().substring(0, typeValue.toString().length() - 1) : typeListBeanRows.p_name, typeListBeanRows.valueId);

                    // A new classification clears the chosen labels and asks for the flow rules
                    // again.
                    labelView.setData("", "");
                    if (!EmptyUtil.isEmpty(fitRange)) {
                        presenter.srcIsMust(fitRange, typeListBeanRows.valueId, channelId);
                    }
                    break;
                case 10009: //选择责任人
                    NodeActionBean.ValueListBean valueListBean2 = (NodeActionBean.ValueListBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    responsibleView.setData(valueListBean2.name, valueListBean2.valueId);

                    break;
                case 10003://选择责任单位
                    TypeListBean.RowsBean rowsBean2 = (TypeListBean.RowsBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    unitView.setData(rowsBean2.name, rowsBean2.valueId);
                    break;
                case 10001://选择设备设施
                    NodeActionBean.ValueListBean valueListBean = (NodeActionBean.ValueListBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    deviceView.setData(valueListBean.cateName, valueListBean.cateId);
                    break;
                case 10006://报事标签

                    List<NodeActionBean.ValueListBean> listBeans = (List<NodeActionBean.ValueListBean>) data.getSerializableExtra("listBeans");
                    // Joins the checked labels with commas. For example, checked X (id1) and Y
                    // (id2) give "X,Y" and "id1,id2". If nothing is checked, the label is empty,
                    // which blocks submit.
                    if (!EmptyUtil.isEmpty(listBeans)) {

                        String name = "";
                        String id = "";
                        for (NodeActionBean.ValueListBean assistPersonBean : listBeans) {
                            if (assistPersonBean.isChecked) {
                                if (TextUtils.isEmpty(name)) {
                                    name = assistPersonBean.name;
                                    id = assistPersonBean.valueId;
                                } else {
                                    name = name + "," + assistPersonBean.name;
                                    id = id + "," + assistPersonBean.valueId;
                                }

                            }
                        }
                        labelView.setData(name, id);
                    } else {
                        labelView.setData("", "");
                    }
                    break;
                case 12345:
                    String reportPerson = data.getStringExtra("data");
                    // The reporter text comes back free-form with no id. getAllSubmitData splits
                    // it on "-", so it needs a name part and a phone part.
                    reporterView.setData(reportPerson, "");
                    break;
            }

        }
    }

    /**
     * Checks the fields in a fixed order. The first failure shows a toast and stops; otherwise the
     * fields go into a map that is passed with the files and audio entries to presenter.checkInfo.
     */
    private void getAllSubmitData() {
        String groupId = classificationView.getDataId(); //分类ID
        String duty = unitView.getContent();//责任单位名称
        String dutyId = unitView.getDataId();//责任单位ID
        String room = roomView.getContent(); //房间名称
        String roomId = roomView.getDataId(); //房间ID
        String device = deviceView.getContent();//设备设施名称
        String deviceId = deviceView.getDataId();//设备设施ID
        String submitUser = MyApplication.getUserId_2();//提交人
        String issueNote = etContent.getText().toString(); //报事内容
        String projectId = userInfo.getLeftOrgId();//项目ID
        String submitUserName = userInfo.getName();//提交人名称
        String submitUserTel = userInfo.getMobile();//提交人手机号
        String userTel;//报事人手机号
        String userName;//报事人名称
        String matterTypeLabelId = labelView.getDataId();//标签
        String dutyUser = responsibleView.getDataId();//责任人

        if (TextUtils.isEmpty(sourceId)){
            onShowToast("请选择报事来源");
            return;
        }

        if (TextUtils.isEmpty(fitRange)) {
            onShowToast("请选择报事位置");
            return;
        }

        if (TextUtils.isEmpty(groupId)) {
            onShowToast("请选择报事分类");
            return;
        }

        if (TextUtils.isEmpty(matterTypeLabelId)) {
            onShowToast("请选择报事标签");
            return;
        }

        if (TextUtils.isEmpty(dutyId)) {
            onShowToast("请选择责任单位");
            return;
        }

        if (TextUtils.isEmpty(reporterView.getContent())) {
            onShowToast("请填写报事人");
            return;
        } else {
            // Split at the first "-" only, so the phone keeps its own dashes. For example,
            // "abc-0755-123" gives userName "abc" and userTel "0755-123".
            String[] reporterParts = reporterView.getContent().split("-", 2);
            userName = reporterParts[0];
            userTel = reporterParts.length > 1 ? reporterParts[1] : "";
        }


        if (TextUtils.isEmpty(issueNote)) {
            onShowToast("请输入报事内容");
            return;
        }


        // Files are required only when the last flow info set srcIsMust.
        if (srcIsMust && EmptyUtil.isEmpty(reportFileView.getFile())) {
            onShowToast("请选择报事图片或视频");
            return;
        }

        // A room is required only while the room row is visible, that is, for an indoor report.
        if (roomView.getVisibility() == View.VISIBLE && EmptyUtil.isEmpty(roomId)) {
            onShowToast("请选择房间号");
            return;
        }

        // The responsible person is required when the last flow info set requiredDutyUser.
        if (requiredDutyUser && TextUtils.isEmpty(dutyUser)) {
            onShowToast("请选择责任人");
            return;
        }


        if (TextUtils.isEmpty(isPush)) {
            onShowToast("请选择消息是否推送");
            return;
        }


        Map<String, String> map = new HashMap<>();

        map.put("sourceId", sourceId);
        map.put("fitRange", fitRange);
        map.put("typeId", groupId);

        // dutyId was already checked as non-empty above, so the unit name and id are always sent.
        if (!TextUtils.isEmpty(dutyId)) {
            map.put("duty", duty);
            map.put("dutyId", dutyId);
        }

        // A device is optional. Its id is sent only together with a non-empty device name.
        if (!TextUtils.isEmpty(device)) {
            map.put("device", device);
            map.put("deviceId", deviceId);
        }

        map.put("submitUser", submitUser);
        map.put("matterUser", userName);
        map.put("userTel", userTel);
        map.put("isPush", isPush);
        map.put("issueNote", issueNote);
        map.put("projectId", projectId);

        // Room and house id are sent only when a room was chosen and the room row is shown, so a
        // room kept from an indoor choice is not sent for a public-area report.
        if (!TextUtils.isEmpty(roomId) && roomView.getVisibility() == View.VISIBLE) {
            map.put("room", room);
            map.put("houseId", roomId);
        }

        // The classification code from the template, or the default value.
        map.put("channelCode", serialNumber);

        map.put("submitUserName", submitUserName);
        map.put("submitUserTel", submitUserTel);
        map.put("matterTypeLabelId", matterTypeLabelId);
        map.put("chanId", channelId);
        // Always submitted as "0".
        map.put("isPaid", "0");
        if (!TextUtils.isEmpty(dutyUser)) {
            map.put("dutyUser", dutyUser);
        }

        // Hands over the image and video files, the recorded audio entries and the field map
        // together.
        presenter.checkInfo(reportFileView.getFile(), audioAdapter.getData(), map);

    }


    @Override
    protected int getContentViewId() {
        // The layout that holds every view bound above.
        return R.layout.activity_new_report_setup;
    }
}
