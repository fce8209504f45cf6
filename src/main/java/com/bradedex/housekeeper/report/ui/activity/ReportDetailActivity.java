/*
 * Shows one work order and lets the user act on it. initView reads the "orderId" extra and asks
 * the presenter for the order; the presenter answers through onDetailInfoNext, which stores the
 * result in data and rebuilds the header, responsible/helper/label rows, timing, audit section,
 * signature block and action buttons. Button taps, row taps and the title-bar action read data and
 * open child screens by request code. onActivityResult and the presenter's success callbacks then
 * reload through presenter.getData, so the screen always redraws from a fresh fetch. orderId can
 * be swapped for a newMatterId returned by a type, location or node-action change, and every later
 * reload uses it. Signature bitmaps arrive through EventBus or Apollo, are saved as a timestamped
 * jpg and uploaded.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.bradedex.housekeeper.fitment.util.ImageUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.config.Config;
import com.bradedex.housekeeper.report.contract.ReportDetailContract;
import com.bradedex.housekeeper.report.model.FlowInfoBean;
import com.bradedex.housekeeper.report.model.ModifyReportBean;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.model.ReportDetailButtonBean;
import com.bradedex.housekeeper.report.model.ReportDetailInfoBean;
import com.bradedex.housekeeper.report.model.ReportLogHistoryBean;
import com.bradedex.housekeeper.report.model.ReportMsgBean;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.presenter.ReportDetailPersenter;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.ui.widget.DetailsView1;
import com.bradedex.housekeeper.report.ui.widget.DetailsView2;
import com.bradedex.housekeeper.report.ui.widget.DetailsView3;
import com.bradedex.housekeeper.report.ui.widget.DetailsView4;
import com.bradedex.housekeeper.report.ui.widget.DetailsView5;
import com.bradedex.housekeeper.report.ui.widget.ReportChoseView;
import com.bradedex.housekeeper.report.ui.widget.ReportDetailHeadView;
import com.bradedex.housekeeper.report.ui.widget.ReportDetailTvView;
import com.bradedex.housekeeper.report.ui.widget.ReportLogDetailView8;
import com.bradedex.housekeeper.report.ui.widget.ReportRadioView;
import com.bradedex.housekeeper.report.ui.widget.ReprotLogDetailView5;
import com.bradedex.housekeeper.report.ui.widget.ReprotLogDetailView9;
import com.bradedex.housekeeper.report.utils.BtnClickUtils;
import com.bradedex.housekeeper.report.utils.FileUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.SortListUtil;
import com.bradedex.housekeeper.report.view.ReportDetailButtonView;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;
import com.lorsalix.apollo.core.annotations.Receive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.L;

/**
 * 工单详情
 */
public class ReportDetailActivity extends BaseActivity<ReportDetailContract.DataView, ReportDetailPersenter>
        implements ReportDetailContract.DataView, ReportDetailButtonView, LoadingLayout.OnReloadListener {


    /**
     * Bottom action bar. It is filled from buttonData in onDetailInfoNext, and its taps come back
     * to onClicked because initView registers this activity as its listener.
     */
    @BindView(R.id.buttonView)
    com.bradedex.housekeeper.report.ui.widget.ReportDetailButtonView buttonView;
    @BindView(R.id.head_view)
    ReportDetailHeadView headView;
    @BindView(R.id.Responsible)
    DetailsView1 Responsible;
    @BindView(R.id.apply_helper)
    TextView applyHelper;
    @BindView(R.id.helper_layout)
    LinearLayout helperLayout;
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
    /**
     * Shown only when the audit type is 0; every other handled audit type hides it.
     */
    @BindView(R.id.Extension_request)
    DetailsView4 ExtensionRequest;
    @BindView(R.id.Choose_News_label)
    ReportChoseView ChooseNewsLabel;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.record_look)
    TextView recordLook;
    @BindView(R.id.record_look1)
    TextView recordLook1;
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
    @BindView(R.id.ll_add_view)
    LinearLayout llAddView;
    @BindView(R.id.hand_record_layout)
    LinearLayout handRecordLayout;
    @BindView(R.id.hand_record_layout1)
    LinearLayout handRecordLayout1;
    @BindView(R.id.hand_record_line)
    View handRecordLine;
    /**
     * Preview of a freshly received signature bitmap; it is cleared to no image whenever an
     * electronic signature is still awaited.
     */
    @BindView(R.id.img_signature)
    ImageView imgSignature;
    @BindView(R.id.ll_extension)
    LinearLayout llExtension;
    @BindView(R.id.rl_signature)
    RelativeLayout rlSignature;
    @BindView(R.id.img_sign)
    ImageView imgSign;
    @BindView(R.id.tv_signer)
    TextView tvSigner;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.signature)
    TextView signature;

    /**
     * Latest order detail from the presenter. It is null until the first load succeeds, yet
     * onClicked, onForward, the signature receivers and onViewClicked all read it, so they assume
     * a loaded order. onDetailInfoNext also appends local buttons to its buttonList.
     */
    private ReportDetailInfoBean.DataBean data;
    /**
     * Taken from the "orderId" intent extra, then replaced whenever a change returns a non-empty
     * newMatterId, so reloads follow the new order.
     */
    private String orderId;
    /**
     * Absolute path of the most recently saved signature jpg, which is the path handed to
     * presenter.uploadSignature.
     */
    private String Signature; // 电子签名图片地址

    /**
     * Plain launch with no result expected. The extra key "orderId" must match the one initView
     * reads.
     */
    public static void go(Context context, String orderId) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Launch for a result with request code 10011. initView sets RESULT_OK with an empty Intent,
     * which a node action's result may replace.
     */
    public static void startActivity(Activity context, String massageId) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("orderId", massageId);
        context.startActivityForResult(intent, 10011);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, where
     * startActivity would otherwise refuse a launch outside a task.
     */
    public static void startActivity(Context context, String massageId) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("orderId", massageId);
        context.startActivity(intent);
    }

    @Override
    public ReportDetailPersenter initPresenter() {
        return new ReportDetailPersenter(this);
    }

    @Override
    protected void initView() {
        // Needed for the @Subscribe method getNameData to get Bitmap events. It is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The caller receives RESULT_OK with an empty Intent unless a later result replaces it.
        setResult(RESULT_OK, new Intent());
        setTitle("工单详情");
        showBackwardView("", true);
        showForwardView("", true);

        headView.setImgActivity(this);
        orderId = getIntent().getStringExtra("orderId");

        // Loading layout states used here: 4 before the first fetch, 0 after a successful render,
        // 3 after a load error.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        buttonView.setListener(this);
        buttonView.setTextColor(Color.WHITE);
        buttonView.setTextSize(14);
        buttonView.setViewBackgroundColor(Color.WHITE);
        buttonView.setViewParams(1, 15);
        showForwardViewColor(getResources().getColor(R.color.purple));

        headView.getDetailTvView().setActivity(this);
        // A deadline edited in the header goes straight to presenter.changeTime, and
        // onChangeTimeNext reloads the order so the header shows the saved value.
        headView.getDetailTvView().setChangeTimeInterFaceListener(new ReportDetailTvView.OnChangeTimeInterFace() {
            @Override
            public void changeTime(String time) {
                presenter.changeTime(orderId, time);
            }
        });
        // Each push or paid radio change is sent right away with the newly chosen bean's type.
        // Nothing is batched.
        headView.getDetailTvView().pushView.setCheckChangeListener(new ReportRadioView.CheckChangeInterface() {
            @Override
            public void CheckChange() {
                presenter.pushChange(orderId, headView.getDetailTvView().pushView.getChoseBean().getType());
            }
        });
        headView.getDetailTvView().paidView.setCheckChangeListener(new ReportRadioView.CheckChangeInterface() {
            @Override
            public void CheckChange() {
                presenter.paidChange(orderId, headView.getDetailTvView().paidView.getChoseBean().getType());
            }
        });

        // The first fetch passes false; every later reload in this class passes true.
        presenter.getData(orderId, false);
    }

    /**
     * 获取音频时长（秒），最少为 1
     */
    public int getTime(String path) {
        // MediaPlayer.prepare() is synchronous, so the duration is known only after the source at
        // path has been opened and read.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            int duration = player.getDuration();

            if (duration != 0) {
                player.release();
            }
            // Converts milliseconds to whole seconds, rounding down and never going below 1. For
            // example 2500 ms gives 2, and 400 ms gives 0, which becomes 1.
            return duration / 1000 < 1 ? 1 : duration / 1000;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A source that cannot be opened also reports 1 second, so callers always get a positive
        // length.
        return 1;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        // buttonListBean is set only when the last load had the button that is moved to the title
        // bar, so the forward view does nothing until then.
        if (buttonListBean != null) {
            Intent intent = new Intent(this, NodeActionActivity.class);
            intent.putExtra("title", buttonListBean.actionPsdName);
            intent.putExtra("actionId", buttonListBean.actionPsdId);
            intent.putExtra("matterIdId", orderId);
            if (!EmptyUtil.isEmpty(data) && !EmptyUtil.isEmpty(data.takeInDetail) && !EmptyUtil.isEmpty(data.takeInDetail.deadlineTime)) {
                intent.putExtra("deadlineTime", data.takeInDetail.deadlineTime);
            }
            // The NodeActionActivity result comes back under 10325, where a new order id or a
            // finish flag may be applied.
            intent.putExtra("nowNodeId", data.nowNodeId);
            startActivityForResult(intent, 10325);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after super.onCreate, so the @BindView fields are filled before
        // any handler that touches them runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onClicked(String title, String actionId) {
        //加入多次点击判断
        if (BtnClickUtils.isFastDoubleClick()) {
            return;
        }
        // This action is refused with a toast until the order has at least one report label.
        if (actionId.equals("366ee11c354811eb9cbf00163e1ec283")) {
            if (ListUtils.isEmpty(data.matterLabelList)) {
                onShowToast("请先选择报事标签");
                return;
            }
        }
        // For order ids ending in "K", a second action id gets the same label requirement.
        if (data.orderId.endsWith("K")) {
            if (actionId.equals("ded21d926f0711eabf1d00163e0a6206")) {
                if (ListUtils.isEmpty(data.matterLabelList)) {
                    onShowToast("请先选择报事标签");
                    return;
                }
            }
        }
        // "signature", "pay", "evaluate" and "urgeMatter" are the local ids that onDetailInfoNext
        // appends. Any other id is treated as a server node action and opens NodeActionActivity.
        if (actionId.equals("signature")) {
            // When paid handling is on, the signature button opens the payment screen under 32323
            // instead of the signature screen.
            if (data.isPaid == 1) {
                Intent intent = new Intent(this, PaidReportActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("nowNodeId", data.nowNodeId);
                intent.putExtra("sourceId", data.matterDetail.sourceId);
                startActivityForResult(intent, 32323);
            } else {
                ReportSignatureActivity.go(mActivity, 0);
            }
        } else if (actionId.equals("pay")) {
            Intent intent = new Intent(this, PaidReportActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("nowNodeId", data.nowNodeId);
            intent.putExtra("sourceId", data.matterDetail.sourceId);
            startActivityForResult(intent, 32323);
        } else if (actionId.equals("evaluate")) {//评价
            Intent intent = new Intent(this, ReportCommentActivity.class);
            intent.putExtra("postId", orderId);
            startActivityForResult(intent, 10326);
        } else if (actionId.equals("urgeMatter")) {// 催办
            Intent intent = new Intent(this, UrgeActivity.class);
            intent.putExtra("matterId", orderId);
            startActivityForResult(intent, 10326);
        } else {
            Intent intent = new Intent(this, NodeActionActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("actionId", actionId);
            if (!EmptyUtil.isEmpty(data) && !EmptyUtil.isEmpty(data.takeInDetail) && !EmptyUtil.isEmpty(data.takeInDetail.deadlineTime)) {
                intent.putExtra("deadlineTime", data.takeInDetail.deadlineTime);
            }
            // For this one action the deadline is also sent as "startTime", in addition to the
            // "deadlineTime" extra above.
            if (actionId.equals("d5fdd32b668a11ea9d7d00163e0a6206")) {
                intent.putExtra("startTime", data.takeInDetail.deadlineTime);
            }

            intent.putExtra("matterIdId", orderId);
            intent.putExtra("nowNodeId", data.nowNodeId);
            startActivityForResult(intent, 10325);
        }
    }

    /**
     * Apollo receiver for the "reportDetailActivity" tag. It does the same work as getNameData, so
     * a signature delivered on either bus is shown, saved and uploaded.
     */
    @Receive("reportDetailActivity")
    public void reportDetailActivity(Bitmap bitmap) {
        if (bitmap != null) {
            Glide.with(this).load(bitmap).placeholder(R.drawable.icon_main_lib)
                    .error(R.drawable.icon_main_lib).into(imgSignature);
            // 获取电子签名路径
            File photoDir = new File(Config.FILE_PATH_PHOTO_REPORT_ORIGINAL);
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }
            // A millisecond-timestamp file name keeps successive signatures from overwriting each
            // other until uploadSignatureNext clears the folder.
            File file = new File(photoDir, System.currentTimeMillis() + ".jpg");
            ImageUtil.saveBitmapFile(bitmap, file.getAbsolutePath());
            Signature = file.getAbsolutePath();
            L.ee("ReportDetailActivity 页面收到event 调接口");
            // The upload is tied to the current node. Its success or failure both trigger a
            // reload, through uploadSignatureNext or uploadSignatureError.
            presenter.uploadSignature(Signature, orderId, data.nowNodeId);
        }
    }

    /**
     * POSTING runs the handler on whatever thread posted the event. Any Bitmap posted to the
     * default EventBus reaches this method.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getNameData(Bitmap bitmap) {
        if (bitmap != null) {
            Glide.with(this).load(bitmap).placeholder(R.drawable.icon_main_lib)
                    .error(R.drawable.icon_main_lib).into(imgSignature);
            // 获取电子签名路径
            File photoDir = new File(Config.FILE_PATH_PHOTO_REPORT_ORIGINAL);
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }
            File file = new File(photoDir, System.currentTimeMillis() + ".jpg");
            ImageUtil.saveBitmapFile(bitmap, file.getAbsolutePath());
            Signature = file.getAbsolutePath();
            L.ee("ReportDetailActivity 页面收到event 调接口");
            presenter.uploadSignature(Signature, orderId, data.nowNodeId);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDetailInfoNext(ReportDetailInfoBean.DataBean data) {
        // When the order carries a project id, name and type, that project becomes the current one
        // in the CommonlyUtils statics and in the saved UserInfo. Other screens that read those
        // globals then follow this order's project.
        if (!TextUtils.isEmpty(data.matterDetail.projectId) && !TextUtils.isEmpty(data.matterDetail.projectName) && !TextUtils.isEmpty(data.matterDetail.projectType)) { //项目id
            RegisterProjectBean.ListObjBean bean = new RegisterProjectBean.ListObjBean();
            bean.setId(data.matterDetail.projectId);
            bean.setName(data.matterDetail.projectName);
            bean.setType(data.matterDetail.projectType);
            CommonlyUtils.beanHome = bean;

            CommonlyUtils.bean = bean;
            UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance());
            userInfo.setLeftOrgId(bean.getId());
            userInfo.setLeftOrgName(bean.getName());
            userInfo.setEasyId(TextUtils.isEmpty(bean.getEasyId()) ? userInfo.getEasyId() : bean.getEasyId());
            userInfo.setProjectFlag(TextUtils.isEmpty(bean.getProjectFlag()) ? userInfo.getProjectFlag() : bean.getProjectFlag());
            CommonlyUtils.saveUserInfo(MyApplication.getInstance(), userInfo);
            CommonlyUtils.inspectionStatisticsByMonth = bean;
            CommonlyUtils.inspectProblemByMonth = bean;
            CommonlyUtils.inspectProblemByPoint = bean;
        }


        // Stored before the views are rebuilt so click handlers and result handling read the
        // latest order, including the local buttons appended below.
        this.data = data;
        headView.setData(data.matterDetail.projectName, data.matterDetail.urgentLevel, data.matterDetail.sourceId, data
                .matterDetail.parentTypeId, data.matterDetail.flowName, data.matterDetail.fitRange, data.matterDetail.duty, data.matterDetail.room, data.matterDetail.matterUser, data
                .matterDetail.userTel, data.matterDetail.foundTime, data.matterDetail.reservationTime, data.matterDetail.isPush, data.matterDetail.isPaid, data.isUpdatePermissions,
                data.typeAndFitRangeIsUpdate, data.matterDetail.device, data.matterDetail.vipLevelName, data.matterDetail.urgeIconView, data.pay, data.paidOrderInfo, data.typeIsUpdate);
        // A merged order shows its parent id as the order number; otherwise its own id is shown.
        if (!TextUtils.isEmpty(data.matterDetail.parentId)) { // 有合并工单号
            headView.setNumberTvData(data.matterDetail.parentId);
        } else {
            headView.setNumberTvData(data.matterDetail.orderId);
        }
        headView.setContentTvData(data.matterDetail.issueNote);
        // Attached files are split by fileType: 1 and 3 go to the image gallery and 2 to the audio
        // messages, each sorted by "fileSort". Any other type is not shown in the header.
        if (!ListUtils.isEmpty(data.matterDetail.flowFiles)) {
            List<OrderListBean.RowsBean.FlowFilesBean> list = new ArrayList<>();
            for (OrderListBean.RowsBean.FlowFilesBean bean : data.matterDetail.flowFiles) {
                if (bean.fileType == 1 || bean.fileType == 3) {
                    list.add(bean);
                }
            }
            SortListUtil.sort(list, "fileSort");
            headView.setImgData(list);
            List<OrderListBean.RowsBean.FlowFilesBean> list1 = new ArrayList<>();
            for (OrderListBean.RowsBean.FlowFilesBean bean : data.matterDetail.flowFiles) {
                if (bean.fileType == 2) {
                    list1.add(bean);
                }
            }
            SortListUtil.sort(list1, "fileSort");
            // Cleared first because every reload runs this again and would otherwise stack
            // duplicate audio entries.
            headView.clearVideoMsgView();
            for (OrderListBean.RowsBean.FlowFilesBean bean : list1) {
                ReportMsgBean msgBean = new ReportMsgBean(true, getTime(bean.fileAddress), bean.fileAddress, true);
                headView.setVideoMsgData(msgBean);
            }
        }

        // A null takeInDetail hides the whole processing block (llAddView) and shows
        // handRecordLayout1 instead.
        if (data.takeInDetail != null) {
            if (data.takeInDetail.dutyUser != null) {
                Responsible.setData("责任人", data.takeInDetail.dutyUser.name, true);
            }

            Helper.setTitleColor(R.color.texte);
            // Helper names are joined with commas and the trailing comma is cut off, so helpers A
            // and B give "A,B". With no helpers, the apply link shows only for users who may
            // update the order.
            if (!ListUtils.isEmpty(data.takeInDetail.helpUserList)) {
                StringBuffer content = new StringBuffer();
                StringBuffer contentId = new StringBuffer();
                for (ReportDetailInfoBean.DataBean.TakeInDetailBean.HelpUserListBean bean : data.takeInDetail.helpUserList) {
                    content.append(bean.name + ",");
                    contentId.append(bean.valueId + ",");
                }
                Helper.initData("协助人", "请选择协助人", false);
                Helper.setData("协助人", content.substring(0, content.length() - 1), data.isUpdatePermissions);
                Helper.setVisibility(View.VISIBLE);
                helperLayout.setVisibility(View.GONE);
            } else {
                Helper.setVisibility(View.GONE);
                helperLayout.setVisibility(View.VISIBLE);
                if (data.isUpdatePermissions) { //代申请协助人
                    applyHelper.setVisibility(View.VISIBLE);
                } else {
                    applyHelper.setVisibility(View.GONE);
                }
            }

            Note.setData("备注说明", TextUtils.isEmpty(data.takeInDetail.note) ? "无" : data.takeInDetail.note);
            OrderTime.setData("接单时间", data.takeInDetail.orderReceivingTime);
            // The deadline is shown with the suffix "前" ("before"), and the status is passed along
            // with it.
            ProcessingTime.setData("处理时限", data.takeInDetail.deadlineTime + "前", data.takeInDetail.status);

            if (!TextUtils.isEmpty(data.completeTime)) {
                CompleteTime.setVisibility(View.VISIBLE);
                CompleteTime.setData1("完成时间", data.completeTime, data.completeStatus);
            } else {
                CompleteTime.setVisibility(View.GONE);
            }


            ChooseNewsLabel.setTitleColor(R.color.texte);
            ChooseNewsLabel.setVisibility(View.VISIBLE);
            // Label ids and names are joined into two parallel comma lists. For example, ids x and
            // y named A and B give setData("x,y", "A,B", permission).
            if (!ListUtils.isEmpty(data.matterLabelList)) {
                ChooseNewsLabel.initData("报事标签", "请选择报事标签", true);
                StringBuilder builder = new StringBuilder();
                StringBuilder builder1 = new StringBuilder();
                for (ReportDetailInfoBean.DataBean.MatterLabelListBean bean : data.matterLabelList) {
                    builder.append(bean.name);
                    builder.append(",");
                    builder1.append(bean.valueId);
                    builder1.append(",");
                }
                ChooseNewsLabel.setData(builder1.substring(0, builder1.length() - 1).toString(), builder.substring(0, builder.length() - 1).toString(), data.updateMatterLabelPermissions);
            } else {
                // With no labels, the "please choose" hint is shown only to users allowed to edit
                // labels; others see an empty value.
                if (data.updateMatterLabelPermissions) {
                    ChooseNewsLabel.initData("报事标签", "请选择报事标签", true);
                } else {
                    ChooseNewsLabel.initData("报事标签", "", true);
                }
                ChooseNewsLabel.setData("", "", data.updateMatterLabelPermissions);
            }

            // 审核信息
            if (data.auditDetailResponse != null) {
                llExtension.setVisibility(View.VISIBLE);
                // Audit types: 0 is an extension request, 1 is a close request, 2 is a closing
                // description awaiting area review, and 3 is area-approved with its explanation
                // and time.
                switch (data.auditDetailResponse.auditType) {
                    case 0: //延期申请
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

                // Audit files fall into three groups: types 1 and 3 go to image/video, 2 to audio,
                // and every other type to the compressed-file group. Each group's view is hidden
                // when it is empty.
                if (!ListUtils.isEmpty(data.auditDetailResponse.auditFileList)) {
                    ReportLogHistoryBean.HistoryResponsesBean.OptionListBean optionListBean1 = new ReportLogHistoryBean.HistoryResponsesBean.OptionListBean();
                    optionListBean1.actionDataPsdTitle = "图片/视频";
                    optionListBean1.fileList = new ArrayList<>();

                    ReportLogHistoryBean.HistoryResponsesBean.OptionListBean optionListBean2 = new ReportLogHistoryBean.HistoryResponsesBean.OptionListBean();
                    optionListBean2.actionDataPsdTitle = "压缩";
                    optionListBean2.fileList = new ArrayList<>();

                    ReportLogHistoryBean.HistoryResponsesBean.OptionListBean optionListBean3 = new ReportLogHistoryBean.HistoryResponsesBean.OptionListBean();
                    optionListBean3.actionDataPsdTitle = "音频";
                    optionListBean3.fileList = new ArrayList<>();

                    for (OrderListBean.RowsBean.FlowFilesBean filesBean : data.auditDetailResponse.auditFileList) {
                        if (filesBean.fileType == 1 || filesBean.fileType == 3) {
                            optionListBean1.fileList.add(filesBean);
                        } else if (filesBean.fileType == 2) {
                            optionListBean3.fileList.add(filesBean);
                        } else {
                            optionListBean2.fileList.add(filesBean);
                        }
                    }

                    if (!ListUtils.isEmpty(optionListBean1.fileList)) {
                        extensionImgVideo.setVisibility(View.VISIBLE);
                        extensionImgVideo.setActivity(activity);
                        extensionImgVideo.setData(optionListBean1.actionDataPsdTitle, optionListBean1.fileList, false);
                    } else {
                        extensionImgVideo.setVisibility(View.GONE);
                    }

                    if (!ListUtils.isEmpty(optionListBean2.fileList)) {
                        extensionZip.setVisibility(View.VISIBLE);
                        extensionZip.setActivity(activity);
                        extensionZip.setData(optionListBean2.actionDataPsdTitle, optionListBean2.fileList, false);
                    } else {
                        extensionZip.setVisibility(View.GONE);
                    }

                    // Cleared on every render so reloads do not repeat audio rows. Each row's
                    // length comes from getTime.
                    extensionAudio.clearVideoMsgView();
                    if (!ListUtils.isEmpty(optionListBean3.fileList)) {
                        extensionAudio.setVisibility(View.VISIBLE);
                        extensionAudio.setData(optionListBean3.actionDataPsdTitle);
                        for (OrderListBean.RowsBean.FlowFilesBean bean : optionListBean3.fileList) {
                            ReportMsgBean msgBean = new ReportMsgBean(true, getTime(bean.fileAddress), bean.fileAddress, true);
                            extensionAudio.setVideoMsgData(msgBean);
                        }
                    } else {
                        extensionAudio.setVisibility(View.GONE);
                    }
                } else {
                    extensionImgVideo.setVisibility(View.GONE);
                    extensionZip.setVisibility(View.GONE);
                    extensionAudio.setVisibility(View.GONE);
                }

            } else {
                llExtension.setVisibility(View.GONE);
            }
            llAddView.setVisibility(View.VISIBLE);
            handRecordLayout1.setVisibility(View.GONE);
        } else {
            handRecordLayout1.setVisibility(View.VISIBLE);
            llAddView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.whetherOwnerSign)) {
            // whetherOwnerSign values: "0" means no signature, "1" an on-site electronic
            // signature, "2" a photo confirmation.
            switch (data.whetherOwnerSign) {
                case "0": // 不签字
                    rlSignature.setVisibility(View.GONE); // 电子签名
                    llSign.setVisibility(View.GONE);
                    break;
                case "1": // 电子签字
                    // With paid handling on, the signature preview stays hidden, but the
                    // "signature" button is still added, and onClicked sends it to the payment
                    // screen.
                    if (data.isPaid == 1) { //开启缴费 不显示
                        rlSignature.setVisibility(View.GONE); // 电子签名
                    } else {
                        rlSignature.setVisibility(View.VISIBLE); // 电子签名
                        imgSignature.setImageResource(0);
                        if (data.matterDetail.sourceId == 1) {
                            signature.setText("等待报事人签字");
                        } else {
                            signature.setText("等待业主签字");
                        }
                    }
                    // A local "signature" button is appended to the server's list. Its label
                    // depends on whether sourceId is 1.
                    ReportDetailInfoBean.DataBean.ButtonListBean signBean = new ReportDetailInfoBean.DataBean.ButtonListBean();
                    signBean.actionPsdId = "signature";
                    if (data.matterDetail.sourceId == 1) {
                        signBean.actionPsdName = "报事人现场确认";
                    } else {
                        signBean.actionPsdName = "业主现场确认";
                    }
                    data.buttonList.add(signBean);
                    llSign.setVisibility(View.GONE);
                    break;
                case "2": // 拍照确认
                    // 开启缴费且尚未支付时添加现场收款按钮
                    if (data.isPaid == 1 && data.pay == false && !EmptyUtil.isEmpty(data.paidOrderInfo) && data.paidOrderInfo.payChannel == 0) {
                        ReportDetailInfoBean.DataBean.ButtonListBean paidBean = new ReportDetailInfoBean.DataBean.ButtonListBean();
                        paidBean.actionPsdId = "pay";
                        paidBean.actionPsdName = "现场收款";
                        data.buttonList.add(paidBean);
                    }
                    rlSignature.setVisibility(View.GONE); // 电子签名
                    // A blank or whitespace-only ownerSignAddress hides the photo-confirmation
                    // block. Otherwise the signer text, sign time and photo are shown.
                    if (data.matterDetail.ownerSignAddress == null || TextUtils.isEmpty(data.matterDetail.ownerSignAddress.trim())) {
                        llSign.setVisibility(View.GONE);// 拍照文字信息
                    } else {
                        llSign.setVisibility(View.VISIBLE);// 拍照文字信息
                        if (data.matterDetail.sourceId == 1) {
                            tvSigner.setText("报事人已确认签字");
                        } else {
                            tvSigner.setText("业主已确认签字");
                        }
                        tvSignTime.setText(data.matterDetail.signTime);
                        Glide.with(this).load(data.matterDetail.ownerSignAddress).placeholder(R.drawable.icon_main_lib)
                                .error(R.drawable.icon_main_lib).into(imgSign);
                    }
                    break;
            }
        } else {
            rlSignature.setVisibility(View.GONE); // 电子签名
        }

        // The evaluate and urge buttons are appended after the signature and pay buttons, so they
        // come last in the bar.
        if (!TextUtils.isEmpty(data.evaluateStatus) && data.evaluateStatus.equals("1")) {
            ReportDetailInfoBean.DataBean.ButtonListBean evaluateBean = new ReportDetailInfoBean.DataBean.ButtonListBean();
            evaluateBean.actionPsdId = "evaluate";
            evaluateBean.actionPsdName = "评价";
            data.buttonList.add(evaluateBean);
        }

        if (data.urgeMatter) {
            ReportDetailInfoBean.DataBean.ButtonListBean bean = new ReportDetailInfoBean.DataBean.ButtonListBean();
            bean.actionPsdId = "urgeMatter";
            bean.actionPsdName = "催办";
            data.buttonList.add(bean);
        }

        // With no buttons at all, both the title-bar action and the bottom bar are hidden.
        if (ListUtils.isEmpty(data.buttonList)) {
            showForwardView("", false);
            buttonView.setVisibility(View.GONE);
        } else {
            // buttonData and buttonListBean are reset before each rebuild so buttons from the
            // previous load do not survive.
            buttonData.clear();
            buttonListBean = null;
            showForwardView("", false);

            for (ReportDetailInfoBean.DataBean.ButtonListBean bean : data.buttonList) {
                // Every button except this id goes to the bottom bar. This id is moved to the
                // title bar and kept in buttonListBean for onForward; if several match, the last
                // one wins.
                if (!bean.actionPsdId.equals("df7264bc668b11ea9d7d00163e0a6206")) {
                    buttonData.add(new ReportDetailButtonBean(bean.actionPsdName, bean.actionPsdId));
                } else {// 该节点不放在底部按钮中，显示在标题栏右侧
                    buttonListBean = bean;
                    showForwardView(bean.actionPsdName, true);
                }

            }
            buttonView.setData(buttonData);
            buttonView.setVisibility(View.VISIBLE);
            // If the only button was the title-bar one, the bottom bar is hidden again.
            if (EmptyUtil.isEmpty(buttonData)) {
                buttonView.setVisibility(View.GONE);
            }
        }

        loadLayout.setStatus(0);
    }

    @Override
    public void onDetailInfoError(String code, String msg) {
        // Shows the error state. Its reload action calls onReload, which fetches again.
        loadLayout.setStatus(3);
    }

    @Override
    public void onSubmitNext() {
        // Every success callback below re-fetches the whole order rather than patching the view,
        // so the screen always reflects the server's current state.
        presenter.getData(orderId, true);
    }

    @Override
    public void onSubmitError(String code, String msg) {

    }

    @Override
    public void onChangeTimeNext() {
        presenter.getData(orderId, true);
    }

    @Override
    public void onChangeTimeError(String code, String msg) {

    }

    /**
     * Holds the type chosen in the 10000 result until onGetSrcIsMustNext applies it with
     * presenter.changeType.
     */
    String changeTypeId = "";

    @Override
    public void onChangeTypeNext(ModifyReportBean bean) {
        // A type change can move the order to a new id. Switching orderId first makes the reload
        // fetch that new order.
        if (bean.isSuccess && !EmptyUtil.isEmpty(bean.newMatterId)) {
            orderId = bean.newMatterId;
        }
        presenter.getData(orderId, true);
    }

    @Override
    public void onChangeTypeError(String code, String msg) {

    }

    @Override
    public void onChangeDutyNext() {
        presenter.getData(orderId, true);
    }

    @Override
    public void onChangeDutyError(String code, String msg) {

    }

    @Override
    public void onChangeLocationNext(ModifyReportBean bean) {
        if (bean.isSuccess && !EmptyUtil.isEmpty(bean.newMatterId)) {
            orderId = bean.newMatterId;
        }
        presenter.getData(orderId, true);
    }

    @Override
    public void onChangeLocationError(String code, String msg) {

    }

    @Override
    public void uploadSignatureNext() {
        presenter.getData(orderId, true);
        // After a successful upload the whole signature folder is deleted, including the jpg just
        // sent. On error the file is kept and the order is simply reloaded.
        FileUtils.deleteDir(Config.FILE_PATH_PHOTO_REPORT_ORIGINAL);
    }

    @Override
    public void uploadSignatureError(String code, String msg) {
        presenter.getData(orderId, true);
    }

    @Override
    public void onGetSrcIsMustNext(FlowInfoBean bean) {
        // For an estate source the type may change only when the order has a room. Without one, a
        // single-button dialog explains this and nothing is sent.
        if (bean.isEstate) {
            if (TextUtils.isEmpty(data.matterDetail.room)) {
                DialogUtils.getInstance().showAlertOneButtonDialogChoose(BaseActivity.activity, "无房间号时，不能修改此项内容", (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_NEGATIVE) {//取消按钮
                        dialog.dismiss();
                    }
                });
            } else {
                presenter.changeType(orderId, changeTypeId);
            }
        } else {
            presenter.changeType(orderId, changeTypeId);
        }
    }

    @Override
    public void onGetSrcIsMustError(String code, String msg) {

    }

    @OnClick({R.id.Choose_News_label, R.id.record_look, R.id.record_look1, R.id.apply_helper, R.id.Helper})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_helper: // 申请协助人
            case R.id.Helper: // 协助人
                // Helper picking needs update permission. Current helper ids are passed
                // comma-joined as the preselection, with request 10009 and type 2.
                if (data.isUpdatePermissions) {
                    if (!ListUtils.isEmpty(data.takeInDetail.helpUserList)) {
                        StringBuilder contentId = new StringBuilder();
                        for (ReportDetailInfoBean.DataBean.TakeInDetailBean.HelpUserListBean bean : data.takeInDetail.helpUserList) {
                            contentId.append(bean.valueId);
                            contentId.append(",");
                        }
                        ReportLabelChoseActivity.startActivity(activity, orderId, contentId.substring(0, contentId.length() - 1), 10009, "协助人", 2);
                    } else {
                        ReportLabelChoseActivity.startActivity(activity, orderId, "", 10009, "协助人", 2);
                    }
                }
                break;
            case R.id.Choose_News_label: //选择报事标签
                // Label picking needs label-edit permission and passes the current label list as
                // the preselection, with request 10009 and type 1.
                if (data.updateMatterLabelPermissions) {
                    //是否具有编辑权限
                    if (!ListUtils.isEmpty(data.matterLabelList)) {
                        ReportLabelChoseActivity.startActivity(activity, orderId, data.matterLabelList, 10009, "报事标签",
                                1);
                    } else {
                        ReportLabelChoseActivity.startActivity(activity, orderId, "", 10009, "报事标签", 1);
                    }
                }

                break;

            case R.id.record_look:
            // Both record links open the same processing-records screen for the current order.
            case R.id.record_look1:
                Intent intent = new Intent(this, ReportProcessingRecordsActivity.class);
                intent.putExtra("matterId", orderId);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled child screen, are ignored with no
        // reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10325:
                    // A node action may move the order to a new id, which is applied before the
                    // reload or finish below.
                    String newOrderId = data.getStringExtra("newMatterId");
                    if (!EmptyUtil.isEmpty(newOrderId)) {
                        orderId = newOrderId;
                    }

                    int isFinish = data.getIntExtra("isFinish", 0);
                    // isFinish 1 closes this screen; any other value passes the child's result
                    // Intent up to this screen's caller and reloads.
                    if (isFinish == 1) {
                        finish();
                    } else {
                        setResult(RESULT_OK, data);
                        presenter.getData(orderId, true);
                    }

                    String h5UrlAddress = data.getStringExtra("h5UrlAddress");
                    // A returned h5UrlAddress shows a QR-code dialog. This check runs even after
                    // finish() was called above.
                    if (!TextUtils.isEmpty(h5UrlAddress)) {
                        DialogUtils.getInstance().showWanChengQrCodeDialog(this, h5UrlAddress);
                    }
                    break;
                case 10326:
                    presenter.getData(orderId, true);
                    break;
                case 10009: //报事标签选择
                    // Checked rows are joined into a comma list of valueIds; for example, checked
                    // a and c give "a,c". No checked rows sends an empty string, and type picks
                    // labels (1) or helpers (anything else).
                    List<TypeListBean.RowsBean> labels = (List<TypeListBean.RowsBean>) data.getSerializableExtra("REPORT_LABEL_RESULT_DATA");
                    int type = data.getIntExtra("type", 0);
                    String labelId = "";

                    if (!EmptyUtil.isEmpty(labels)) {
                        for (TypeListBean.RowsBean bean : labels) {
                            if (bean.isChecked) {
                                if (TextUtils.isEmpty(labelId)) {
                                    labelId = bean.valueId;
                                } else {
                                    labelId += "," + bean.valueId;
                                }
                            }
                        }
                    }

                    if (type == 1) { // 报事标签
                        presenter.setLabel(orderId, labelId);
                    } else { // 协助人
                        presenter.setHelper(orderId, labelId);
                    }

                    break;
                case 10007:// 位置
                    NodeActionBean.ValueListBean npBean = (NodeActionBean.ValueListBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    if (npBean != null) {
                        // A chosen location is sent by valueId; onChangeLocationNext may then
                        // switch orderId.
                        presenter.changeLocation(orderId, npBean.valueId);
                    }
                    break;
                case 10003:// 负责人
                    TypeListBean.RowsBean chooseBean = (TypeListBean.RowsBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    if (chooseBean != null) {
                        // Duty change sends both name and valueId; onChangeDutyNext reloads.
                        presenter.changeDuty(orderId, chooseBean.name, chooseBean.valueId);
                    }
                    break;
                case 10000:
                    TypeListBean.RowsBean chooseBean2 = (TypeListBean.RowsBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    if (chooseBean2 != null) {
                        // Uses this.data because the parameter named data shadows the field. The
                        // type change itself waits for onGetSrcIsMustNext.
                        presenter.srcIsMust(this.data.matterDetail.fitRange, chooseBean2.valueId, this.data.matterDetail.chanId);
                        changeTypeId = chooseBean2.valueId;
                    }
                    break;
                case 32323:
                    presenter.getData(orderId, true);
                    break;
            }
        }
    }


    @Override
    public void onReload(View v) {
        // Retry from the error state always reloads the current orderId.
        presenter.getData(orderId, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (headView != null) {
            // On pause, header audio is only paused, while the extension audio is released.
            headView.stopAnim();
            headView.videoMsgPause();
        }
        if (extensionAudio != null) {
            extensionAudio.stopAnim();
            extensionAudio.videoMsgRelease();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (headView != null) {
            headView.stopAnim();
            headView.videoMsgRelease();
        }
        if (extensionAudio != null) {
            extensionAudio.stopAnim();
            extensionAudio.videoMsgRelease();
        }
        // Paired with the register call in initView, so no more Bitmap events reach this destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_detail;
    }

    /**
     * Bottom-bar entries, rebuilt in onDetailInfoNext from data.buttonList minus the title-bar
     * button.
     */
    private List<ReportDetailButtonBean> buttonData = new ArrayList<>();
    /**
     * The title-bar action from the last load, or null when that load had none. onForward reads
     * it.
     */
    ReportDetailInfoBean.DataBean.ButtonListBean buttonListBean;
}
