/*
 * Shows the detail screen for one report order. initView reads the order id from the launching
 * intent and asks the presenter for data, and the presenter answers through onDetailInfoNext or
 * onDetailInfoError. onDetailInfoNext fills the header, the order-taking section, the audit
 * section and the signing section, and appends extra action buttons to the received data's button
 * list. It also stores the order's project as the current project in static CommonlyUtils fields
 * and in the saved user info. Audio lengths come from getTime, which loads each file
 * synchronously, and onPause and onDestroy stop the audio widgets.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.RegisterProjectBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.contract.PzReportDetailContract;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.model.ReportDetailButtonBean;
import com.bradedex.housekeeper.report.model.ReportDetailInfoBean;
import com.bradedex.housekeeper.report.model.ReportLogHistoryBean;
import com.bradedex.housekeeper.report.model.ReportMsgBean;
import com.bradedex.housekeeper.report.presenter.PzReportDetailPersenter;
import com.bradedex.housekeeper.report.ui.widget.DetailsView1;
import com.bradedex.housekeeper.report.ui.widget.DetailsView2;
import com.bradedex.housekeeper.report.ui.widget.DetailsView3;
import com.bradedex.housekeeper.report.ui.widget.DetailsView4;
import com.bradedex.housekeeper.report.ui.widget.DetailsView5;
import com.bradedex.housekeeper.report.ui.widget.ReportChoseView;
import com.bradedex.housekeeper.report.ui.widget.ReportDetailHeadView;
import com.bradedex.housekeeper.report.ui.widget.ReportLogDetailView8;
import com.bradedex.housekeeper.report.ui.widget.ReprotLogDetailView5;
import com.bradedex.housekeeper.report.ui.widget.ReprotLogDetailView9;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.SortListUtil;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;

/**
 * Acts both as the presenter's view and as the loading layout's reload listener, so results,
 * failures and retries all come back into this class.
 */
public class PzReportDetailActivity extends BaseActivity<PzReportDetailContract.DataView, PzReportDetailPersenter>
        implements PzReportDetailContract.DataView, LoadingLayout.OnReloadListener {
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.head_view)
    ReportDetailHeadView headView;
    /**
     * Order id taken from the launching intent's "orderId" extra; it is reused for reloads and
     * passed to the processing-records screen as "matterId".
     */
    private String orderId;
    /**
     * Last detail data delivered by the presenter, kept after onDetailInfoNext has filled the
     * views.
     */
    private ReportDetailInfoBean.DataBean data;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
    @BindView(R.id.apply_helper)
    TextView applyHelper;
    @BindView(R.id.Responsible)
    DetailsView1 Responsible;
    @BindView(R.id.Helper)
    ReportChoseView Helper;
    @BindView(R.id.Note)
    DetailsView3 Note;
    @BindView(R.id.Order_time)
    DetailsView2 OrderTime;
    @BindView(R.id.Processing_time)
    DetailsView2 ProcessingTime;
    @BindView(R.id.Complete_time)
    DetailsView2 CompleteTime;
    @BindView(R.id.record_look)
    TextView recordLook;
    @BindView(R.id.Choose_News_label)
    ReportChoseView ChooseNewsLabel;
    @BindView(R.id.Extension_request)
    DetailsView4 ExtensionRequest;
    @BindView(R.id.extension_reason)
    DetailsView4 extensionReason;
    @BindView(R.id.areaAuditExplain)
    DetailsView4 areaAuditExplain;
    @BindView(R.id.hqAuditExplain)
    DetailsView5 hqAuditExplain;
    @BindView(R.id.extension_img_video)
    ReprotLogDetailView5 extensionImgVideo;
    @BindView(R.id.extension_zip)
    ReprotLogDetailView9 extensionZip;
    @BindView(R.id.extension_audio)
    ReportLogDetailView8 extensionAudio;
    @BindView(R.id.ll_extension)
    LinearLayout llExtension;
    @BindView(R.id.ll_add_view)
    LinearLayout llAddView;
    @BindView(R.id.hand_record_layout)
    LinearLayout handRecordLayout;
    @BindView(R.id.hand_record_line)
    View handRecordLine;
    @BindView(R.id.hand_record_layout1)
    LinearLayout handRecordLayout1;
    @BindView(R.id.record_look1)
    TextView recordLook1;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.tv_signer)
    TextView tvSigner;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.img_sign)
    ImageView imgSign;
    @BindView(R.id.rl_signature)
    RelativeLayout rlSignature;
    @BindView(R.id.img_signature)
    ImageView imgSignature;
    @BindView(R.id.signature)
    TextView signature;

    /**
     * Overload resolution picks this version when the caller's reference has type Activity; it
     * launches for a result with request code 10011, whereas the Context overload below starts the
     * screen without asking for a result.
     */
    public static void startActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, PzReportDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, 10011);
    }

    public static void startActivity(Context activity, String orderId) {
        Intent intent = new Intent(activity, PzReportDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }
    @Override
    public PzReportDetailPersenter initPresenter() {
        return new PzReportDetailPersenter(this);
    }
    @Override
    protected void initView() {
        // The caller receives RESULT_OK with an empty intent however the screen is left.
        setResult(RESULT_OK, new Intent());
        setTitle("工单详情");
        showBackwardView("", true);
        showForwardView("", true);
        headView.setImgActivity(this);
        // The order id must be read before the request below, because getData and every later
        // reload use this field.
        orderId = getIntent().getStringExtra("orderId");
        // Puts the loading layout into status 4 until the presenter answers; onDetailInfoNext
        // later sets 0 and onDetailInfoError sets 3.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        headView.getDetailTvView().setActivity(this);
        // The first load passes false as the second argument, while onReload passes true.
        presenter.getData(orderId, false);

    }

    // Audio length in seconds, at least 1
    public int getTime(String path) {
        // MediaPlayer.prepare blocks until the source is ready, so each call loads the file before
        // returning; onDetailInfoNext calls this once per audio file while it builds the views.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            if (duration != 0) {
                mediaPlayer.release();
            }
            // Milliseconds are truncated to whole seconds: 2500 ms gives 2, while 400 ms gives 0
            // and is then raised to 1 below.
            int mVoicePlayTime = duration / 1000;
            if (mVoicePlayTime < 1) {
                mVoicePlayTime = 1;
            }
            return mVoicePlayTime;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }

    @Override
    protected void onBackward(View v) {

        super.onBackward(v);
        // finish runs after the base handler, so the back arrow closes the screen.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pz_report_detail;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's content view.
        ButterKnife.bind(this);

    }
    @Override
    public void onDetailInfoNext(ReportDetailInfoBean.DataBean data) {
        // The order's project becomes the current one only when its id, name and type are all
        // non-empty; otherwise the previously stored project is left unchanged.
        if (!TextUtils.isEmpty(data.matterDetail.projectId) && !TextUtils.isEmpty(data.matterDetail.projectName) && !TextUtils.isEmpty(data.matterDetail.projectType)) {
            RegisterProjectBean.ListObjBean bean = new RegisterProjectBean.ListObjBean();
            bean.setId(data.matterDetail.projectId);
            bean.setName(data.matterDetail.projectName);
            bean.setType(data.matterDetail.projectType);
            // The same bean instance is assigned to several static CommonlyUtils fields, so after
            // this block every one of them points at this project.
            CommonlyUtils.beanHome = bean;
            CommonlyUtils.bean = bean;
            UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance());
            userInfo.setLeftOrgId(bean.getId());
            userInfo.setLeftOrgName(bean.getName());
            userInfo.setEasyId(TextUtils.isEmpty(bean.getEasyId()) ? userInfo.getEasyId() : bean.getEasyId());
            userInfo.setProjectFlag(TextUtils.isEmpty(bean.getProjectFlag()) ? userInfo.getProjectFlag() : bean.getProjectFlag());
            // Writes the changed user info back through CommonlyUtils with the application
            // context.
            CommonlyUtils.saveUserInfo(MyApplication.getInstance(),userInfo);
            CommonlyUtils.inspectionStatisticsByMonth =  bean;
            CommonlyUtils.inspectProblemByMonth =  bean;
            CommonlyUtils.inspectProblemByPoint =  bean;
        }

        // Stored before any view is filled, so the field holds the delivered data even if a later
        // step fails.
        this.data = data;
        //头部

        headView.setData(
                data.matterDetail.projectName,
                data.matterDetail.urgentLevel,
                data.matterDetail.sourceId,
                data.matterDetail.parentTypeId,
                data.matterDetail.flowName,
                data.matterDetail.fitRange,
                data.matterDetail.duty,
                data.matterDetail.room,
                data.matterDetail.matterUser,
                data.matterDetail.userTel,
                data.matterDetail.foundTime,
                data.matterDetail.reservationTime,
                data.matterDetail.isPush,
                data.matterDetail.isPaid, false, data.typeAndFitRangeIsUpdate,data.matterDetail.device, data.matterDetail.vipLevelName,data.matterDetail.urgeIconView,data.pay,data.paidOrderInfo,data.typeIsUpdate);
        // The header number shows parentId when one is present and otherwise falls back to the
        // order's own orderId.
        if (!TextUtils.isEmpty(data.matterDetail.parentId)) {
            headView.setNumberTvData(data.matterDetail.parentId);
        } else {
            headView.setNumberTvData(data.matterDetail.orderId);
        }
        headView.setContentTvData(data.matterDetail.issueNote);
        // Files are split by fileType: types 1 and 3 go to the image/video strip and type 2 to the
        // audio list, while any other type is not shown in the header. Each group is sorted by
        // fileSort before display.
        if (!ListUtils.isEmpty(data.matterDetail.flowFiles)) {
            List<OrderListBean.RowsBean.FlowFilesBean> picAndVideo = new ArrayList<>();
            for (OrderListBean.RowsBean.FlowFilesBean file : data.matterDetail.flowFiles) {
                if (file.fileType == 1 || file.fileType == 3) {
                    picAndVideo.add(file);
                }
            }
            SortListUtil.sort(picAndVideo, "fileSort");
            headView.setImgData(picAndVideo);
            List<OrderListBean.RowsBean.FlowFilesBean> audio = new ArrayList<>();
            for (OrderListBean.RowsBean.FlowFilesBean file : data.matterDetail.flowFiles) {
                if (file.fileType == 2) {
                    audio.add(file);
                }
            }
            SortListUtil.sort(audio, "fileSort");
            // Existing audio entries are cleared first, so a reload does not add them a second
            // time.
            headView.clearVideoMsgView();
            for (OrderListBean.RowsBean.FlowFilesBean file : audio) {
                // Each entry's duration comes from getTime, which prepares the file synchronously.
                ReportMsgBean bean = new ReportMsgBean(true, getTime(file.fileAddress), file.fileAddress, true);
                headView.setVideoMsgData(bean);
            }
        }
        //接单信息
        if (data.takeInDetail != null) {
            if (data.takeInDetail.dutyUser != null) {
                Responsible.setData("责任人", data.takeInDetail.dutyUser.name, true);
            }
            Helper.setTitleColor(R.color.texte);
            // Helper names are joined with commas and the trailing comma is cut off by the
            // substring, e.g. A and B give "A,B," and then "A,B".
            if (!ListUtils.isEmpty(data.takeInDetail.helpUserList)) {
                StringBuffer name = new StringBuffer();
                StringBuffer vallueid = new StringBuffer();
                for (ReportDetailInfoBean.DataBean.TakeInDetailBean.HelpUserListBean bean : data.takeInDetail.helpUserList) {
                    name.append(bean.name + ",");
                    vallueid.append(bean.valueId + ",");

                }
                Helper.initData("协助人", "请选择协助人", false);
                Helper.setData("协助人", name.substring(0, name.length() - 1), false);
                Helper.setVisibility(View.VISIBLE);
                helperLayout.setVisibility(View.GONE);
            }else {
                Helper.setVisibility(View.GONE);
                helperLayout.setVisibility(View.VISIBLE);
                applyHelper.setVisibility(View.GONE);
            }
            // An empty note is replaced by a placeholder text, so the row is never blank.
            Note.setData("备注说明", TextUtils.isEmpty(data.takeInDetail.note) ? "无" : data.takeInDetail.note);
            OrderTime.setData("接单时间", data.takeInDetail.orderReceivingTime);
            // The deadline text gets a suffix, and the take-in status is passed to the widget with
            // it.
            ProcessingTime.setData("处理时限", data.takeInDetail.deadlineTime + "前", data.takeInDetail.status);
            // The completion row appears only when completeTime is non-empty, and it is shown
            // together with completeStatus.
            if (!TextUtils.isEmpty(data.completeTime)) {
                CompleteTime.setVisibility(View.VISIBLE);
                CompleteTime.setData1("完成时间", data.completeTime, data.completeStatus);
            } else {
                CompleteTime.setVisibility(View.GONE);
            }
            ChooseNewsLabel.setTitleColor(R.color.texte);
            ChooseNewsLabel.setVisibility(View.VISIBLE);
            // Label ids and names are joined separately; the id string goes to setData first and
            // the name string second, each with its trailing comma removed. An empty list shows
            // the chooser with empty values.
            if (!ListUtils.isEmpty(data.matterLabelList)) {
                ChooseNewsLabel.initData("报事标签", "请选择报事标签", true);
                StringBuilder name = new StringBuilder();
                StringBuilder vallue = new StringBuilder();
                for (ReportDetailInfoBean.DataBean.MatterLabelListBean bean : data.matterLabelList) {
                    name.append(bean.name).append(",");
                    vallue.append(bean.valueId).append(",");
                }
                ChooseNewsLabel.setData(vallue.substring(0, vallue.length() - 1), name.substring(0, name.length() - 1), false);
            } else {
                ChooseNewsLabel.initData("报事标签", "", true);
                ChooseNewsLabel.setData("", "", false);
            }
            // The extension block is visible only when an audit record exists.
            if (data.auditDetailResponse != null) {
                llExtension.setVisibility(View.VISIBLE);
                // auditType picks which rows show: 0 shows the requested date and the reason, 1
                // only the reason row, 2 the description with the area review row, and 3 the
                // description with the head-office row. Any other value leaves the rows'
                // visibility as it was.
                switch (data.auditDetailResponse.auditType) {
                    case 0:
                        ExtensionRequest.setVisibility(View.VISIBLE);
                        ExtensionRequest.setData("延期申请", "申请延期至" + data.auditDetailResponse.applyTime);
                        extensionReason.setData("延期原因", data.auditDetailResponse.auditCause);
                        areaAuditExplain.setVisibility(View.GONE);
                        hqAuditExplain.setVisibility(View.GONE);
                        break;
                    case 1:
                        ExtensionRequest.setVisibility(View.GONE);
                        extensionReason.setData("关单原因", data.auditDetailResponse.auditCause);
                        areaAuditExplain.setVisibility(View.GONE);
                        hqAuditExplain.setVisibility(View.GONE);
                        break;
                    case 2:
                        ExtensionRequest.setVisibility(View.GONE);
                        extensionReason.setData("结案描述", data.auditDetailResponse.auditCause, data.auditDetailResponse.applyTime);
                        areaAuditExplain.setData("审核进展", "待区域公司审核");
                        areaAuditExplain.setVisibility(View.VISIBLE);
                        hqAuditExplain.setVisibility(View.GONE);
                        break;
                    case 3:
                        ExtensionRequest.setVisibility(View.GONE);
                        extensionReason.setData("结案描述", data.auditDetailResponse.auditCause, data.auditDetailResponse.applyTime);
                        areaAuditExplain.setVisibility(View.GONE);
                        hqAuditExplain.setData("区域公司审核通过", "审核说明：" + data.auditDetailResponse.areaAuditExplain, data.auditDetailResponse.areaAuditTime);
                        hqAuditExplain.setVisibility(View.VISIBLE);
                        break;
                }
                // Audit files are grouped like the header files, except that every type other than
                // 1, 2 and 3 goes into the zip group.
                if (!ListUtils.isEmpty(data.auditDetailResponse.auditFileList)) {
                    ReportLogHistoryBean.HistoryResponsesBean.OptionListBean imageAndVideoFiles = new ReportLogHistoryBean.HistoryResponsesBean.OptionListBean();
                    imageAndVideoFiles.actionDataPsdTitle = "图片/视频";
                    imageAndVideoFiles.fileList = new ArrayList<>();
                    ReportLogHistoryBean.HistoryResponsesBean.OptionListBean zipFiles = new ReportLogHistoryBean.HistoryResponsesBean.OptionListBean();
                    zipFiles.actionDataPsdTitle = "压缩";
                    zipFiles.fileList = new ArrayList<>();
                    ReportLogHistoryBean.HistoryResponsesBean.OptionListBean audioFiles = new ReportLogHistoryBean.HistoryResponsesBean.OptionListBean();
                    audioFiles.actionDataPsdTitle = "音频";
                    audioFiles.fileList = new ArrayList<>();
                    for (OrderListBean.RowsBean.FlowFilesBean file : data.auditDetailResponse.auditFileList) {
                        if (file.fileType == 1 || file.fileType ==3) {
                            imageAndVideoFiles.fileList.add(file);
                        } else if (file.fileType == 2) {
                            audioFiles.fileList.add(file);
                        } else {
                            zipFiles.fileList.add(file);
                        }
                    }
                    // Each group's widget is shown only when its list is non-empty, and the
                    // activity reference is handed over before setData.
                    if (!ListUtils.isEmpty(imageAndVideoFiles.fileList)) {
                        extensionImgVideo.setVisibility(View.VISIBLE);
                        extensionImgVideo.setActivity(activity);
                        extensionImgVideo.setData(imageAndVideoFiles.actionDataPsdTitle, imageAndVideoFiles.fileList, false);
                    } else {
                        extensionImgVideo.setVisibility(View.GONE);
                    }
                    if (!ListUtils.isEmpty(zipFiles.fileList)) {
                        extensionZip.setVisibility(View.VISIBLE);
                        extensionZip.setActivity(activity);
                        extensionZip.setData(zipFiles.actionDataPsdTitle, zipFiles.fileList, false);
                    } else {
                        extensionZip.setVisibility(View.GONE);
                    }
                    // Cleared before the emptiness check, so old audio entries disappear even when
                    // the new list has none.
                    extensionAudio.clearVideoMsgView();
                    if (!ListUtils.isEmpty(audioFiles.fileList)) {
                        extensionAudio.setVisibility(View.VISIBLE);
                        extensionAudio.setData(audioFiles.actionDataPsdTitle);
                        for (OrderListBean.RowsBean.FlowFilesBean file : audioFiles.fileList) {
                            ReportMsgBean bean = new ReportMsgBean(true, getTime(file.fileAddress), file.fileAddress, true);
                            extensionAudio.setVideoMsgData(bean);
                        }
                    } else {
                        extensionAudio.setVisibility(View.GONE);
                    }
                } else {
                    // Without audit files, all three file widgets are hidden.
                    extensionImgVideo.setVisibility(View.GONE);
                    extensionZip.setVisibility(View.GONE);
                    extensionAudio.setVisibility(View.GONE);

                }

            } else {
                llExtension.setVisibility(View.GONE);
            }
            // When order-taking details are present, the added section is shown and the fallback
            // records link is hidden.
            llAddView.setVisibility(View.VISIBLE);
            handRecordLayout1.setVisibility(View.GONE);

        } else {
            // Without order-taking details, the fallback records link is shown in place of the
            // added section.
            handRecordLayout1.setVisibility(View.VISIBLE);
            llAddView.setVisibility(View.GONE);
        }
        // whetherOwnerSign selects the signing state: "0" hides both signing views, "1" shows the
        // waiting box and adds a signature button, and "2" shows the finished signature if an
        // address exists. Other non-empty values change nothing, and an empty value hides only the
        // waiting box.
        if (!TextUtils.isEmpty(data.whetherOwnerSign)) {
            switch (data.whetherOwnerSign) {
                case "0":
                    rlSignature.setVisibility(View.GONE);
                    llSign.setVisibility(View.GONE);
                    break;
                case "1":
                    rlSignature.setVisibility(View.VISIBLE);
                    // Clears any image left in the signature box from an earlier load.
                    imgSignature.setImageResource(0);
                    // sourceId 1 switches the wording from owner to reporter, both in this text
                    // and in the button name below.
                    if (data.matterDetail.sourceId == 1) {
                        signature.setText("等待报事人签字");
                    } else {
                        signature.setText("等待业主签字");
                    }
                    ReportDetailInfoBean.DataBean.ButtonListBean bean = new ReportDetailInfoBean.DataBean.ButtonListBean();
                    bean.actionPsdId = "signature";
                    if (data.matterDetail.sourceId == 1) {
                        bean.actionPsdName = "报事人现场确认";
                    } else {
                        bean.actionPsdName = "业主现场确认";
                    }
                    // Appends to the button list of the received data, which is the same object
                    // now held in this.data.
                    data.buttonList.add(bean);
                    llSign.setVisibility(View.GONE);
                    break;
                case "2":
                    rlSignature.setVisibility(View.GONE);
                    // A missing or blank address hides the signed view. Otherwise the signer
                    // text, the time and the image are shown, with the same drawable used as
                    // placeholder and as error image.
                    if (data.matterDetail.ownerSignAddress == null || TextUtils.isEmpty(data.matterDetail.ownerSignAddress.trim())){
                        llSign.setVisibility(View.GONE);
                    }else {
                        llSign.setVisibility(View.VISIBLE);
                        if (data.matterDetail.sourceId == 1) {
                            tvSigner.setText("报事人已确认签字");
                        } else {
                            tvSigner.setText("业主已确认签字");
                        }
                        tvSignTime.setText(data.matterDetail.signTime);
                        Glide.with(this).load(data.matterDetail.ownerSignAddress).placeholder(R.drawable.icon_main_lib).error(R.drawable.icon_main_lib).into(imgSign);
                    }
                    break;

            }
        }else {
            rlSignature.setVisibility(View.GONE);

        }
        // An evaluateStatus of "1" adds an evaluate button; a null or empty status adds none.
        if (!TextUtils.isEmpty(data.evaluateStatus)&&(data.evaluateStatus.equals("1"))){
            ReportDetailInfoBean.DataBean.ButtonListBean bean = new ReportDetailInfoBean.DataBean.ButtonListBean();
            bean.actionPsdId = "evaluate";
            bean.actionPsdName = "评价";
            data.buttonList.add(bean);
        }
        // urgeMatter adds a button as well. Because these appends run after the signature one, the
        // list ends in the order signature, evaluate, urge.
        if (data.urgeMatter){
            ReportDetailInfoBean.DataBean.ButtonListBean bean = new ReportDetailInfoBean.DataBean.ButtonListBean();
            bean.actionPsdId = "urgeMatter";
            bean.actionPsdName = "催办";
            data.buttonList.add(bean);
        }
        // Status 0 is set only after every section has been filled.
        loadLayout.setStatus(0);
    }
    private List<ReportDetailButtonBean> buttonData = new ArrayList<>();

    @Override
    public void onDetailInfoError(String code, String message) {
        // Sets status 3 and does not show the code or the message; the layout's reload action
        // leads back to onReload.
        loadLayout.setStatus(3);

    }


    /**
     * Both records links open the same processing-records screen, passing the order id as
     * "matterId".
     */
    @OnClick({R.id.record_look, R.id.record_look1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record_look1:
            case R.id.record_look:
                Intent intent = new Intent(this, ReportProcessingRecordsActivity.class);
                intent.putExtra("matterId", orderId);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onReload(View v) {
        // Repeats the request for the same orderId, passing true as the second argument.
        presenter.getData(orderId, true);
    }
    @Override
    protected void onPause() {
        // When the screen leaves the foreground, header playback is paused but the extension audio
        // is released; the null checks cover views that were never bound.
        super.onPause();
        if (headView!=null){
            headView.stopAnim();
            headView.videoMsgPause();
        }
        if (extensionAudio!=null){
            extensionAudio.stopAnim();
            extensionAudio.videoMsgRelease();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both audio widgets have their animation stopped and their playback released after the
        // base teardown.
        if (headView!=null){
            headView.stopAnim();
            headView.videoMsgRelease();
        }
        if (extensionAudio!=null){
            extensionAudio.stopAnim();
            extensionAudio.videoMsgRelease();
        }
    }
}
