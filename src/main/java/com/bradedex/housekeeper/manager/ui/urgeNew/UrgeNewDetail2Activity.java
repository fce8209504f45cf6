/*
 * Shows one fee-collection record for a property unit, read-only. initView pulls a TaskDataBean, a
 * task id and an old-data flag from the Intent and sets up two lists. onCreate then runs initData,
 * which fills the project name and arrears from that bean, and handleNet, which asks the presenter
 * for the unit's owners and for the record in one of two formats chosen by the flag. Either detail
 * callback fills the same views, splits attachments by type into three proof views, and requests
 * linked reports, whose callback fills the second list. MediaPlayerManager is paused and released
 * when the screen stops or is destroyed.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.bean.TaskDataBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.FileListBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeBean;
import com.bradedex.housekeeper.manager.bean.UrgeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportBean;
import com.bradedex.housekeeper.manager.constract.UrgingDetailContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.UrgingDetailPresenter;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.bradedex.housekeeper.manager.widget.RelevantProofView;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 催费详情
 */
public class UrgeNewDetail2Activity extends BaseActivity<UrgingDetailContract.View, UrgingDetailPresenter> implements UrgingDetailContract.View {
    /**
     * Its status is set to 4 when the requests start, to 0 once a detail has been rendered, and to
     * 1 when a detail request fails; owner and report failures leave it alone.
     */
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_dunning_object)
    TextView tvDunningObject;
    @BindView(R.id.tv_urge_time)
    TextView tvUrgeTime;
    @BindView(R.id.tv_urge_person)
    TextView tvUrgePerson;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_plan_do_time)
    TextView tvPlanDoTime;
    @BindView(R.id.tv_plan_content)
    TextView tvPlanContent;
    @BindView(R.id.tv_pay_back_time)
    TextView tvPayBackTime;
    @BindView(R.id.tv_service_design)
    TextView tvServiceDesign;
    @BindView(R.id.ll_service_design)
    LinearLayout llServiceDesign;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_report_id)
    TextView tvReportId;
    @BindView(R.id.ll_report_id)
    LinearLayout llReportId;
    @BindView(R.id.tv_oa_apply_id)
    TextView tvOaApplyId;
    @BindView(R.id.ll_oa_apply_id)
    LinearLayout llOaApplyId;
    @BindView(R.id.tv_express_delivery_id)
    TextView tvExpressDeliveryId;
    @BindView(R.id.ll_express_delivery_id)
    LinearLayout llExpressDeliveryId;
    @BindView(R.id.ll_logistics_company_name)
    LinearLayout llLogisticsCompanyName;
    @BindView(R.id.tv_logistics_company_name)
    TextView tvLogisticsCompanyName;
    @BindView(R.id.personRecyclerView)
    RecyclerView personRecyclerView;
    @BindView(R.id.llPerson)
    LinearLayout llPerson;
    @BindView(R.id.rp_voice)
    RelevantProofView rpVoice;
    @BindView(R.id.rp_video)
    RelevantProofView rpVideo;
    @BindView(R.id.rp_iamge)
    RelevantProofView rpIamge;
    @BindView(R.id.tv_prove)
    TextView tvProve;
    @BindView(R.id.ll_resource)
    LinearLayout llResource;
    @BindView(R.id.rlReport)
    LinearLayout rlReport;
    @BindView(R.id.recyclerViewReport)
    RecyclerView recyclerViewReport;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.reportContentHint)
    TextView reportContentHint;
    @BindView(R.id.reportContent)
    TextView reportContent;
    @BindView(R.id.ll_pay_back_time)
    LinearLayout llPayBackTime;
    @BindView(R.id.recyclerViewReport1)
    RecyclerView recyclerViewReport1;
    @BindView(R.id.ll_message_content)
    LinearLayout llMessageContent;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    @BindView(R.id.tv_messgae_remind_time)
    TextView tvMessgaeRemindTime;
    @BindView(R.id.reasonHint)
    TextView reasonHint;
    @BindView(R.id.tv_reason_for_arrears)
    TextView tvReasonForArrears;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_plan_content)
    LinearLayout llPlanContent;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    /**
     * Intent extra keys; callers must put the flag as a boolean, the bean as a Serializable
     * TaskDataBean and the id as an int under these names, because initView reads them with
     * exactly those types.
     */
    public static final String URGETYPE = "isUrgeOld";
    public static final String TASK_BEAN = "TaskBean";
    public static final String TASK_ID = "taskId";
    /**
     * Set in initView and read by initData and handleNet, both of which dereference it without a
     * null check, so the launching Intent must carry it.
     */
    private TaskDataBean dataBean;
    /**
     * String form of the int extra, so a missing extra becomes "0"; only the new-format request
     * sends it.
     */
    private String taskId;
    /**
     * Holds the owners returned for this unit; each row shows the owner's name and contact number.
     */
    private BaseQuickAdapter<PersonBean, BaseViewHolder> personBaseQuickAdapter;
    private String save2Data = "%.2f";
    /**
     * Fills as first-second(third): the values "A", "B" and "C" give "A-B(C)"; it is used for the
     * operator line of the old-format detail.
     */
    private String reminder = "%s-%s(%s)";
    /**
     * Fills as first(second): "A" and "B" give "A(B)"; it is used for the owner line in both
     * formats and for the operator line of the new format.
     */
    private String reminder1 = "%s(%s)";
    /**
     * Chooses which detail request handleNet sends; it is false when the extra is absent.
     */
    private boolean isUrgeOld;//是否老的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData and handleNet read dataBean, taskId and isUrgeOld, which initView sets, so
        // those fields must already be filled at this point or initData fails on a null bean.
        initData();
        handleNet();
    }

    @Override
    public UrgingDetailPresenter initPresenter() {
        return new UrgingDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("催费详情");
        showBackwardViewIco(R.drawable.back_image);
        Intent intent = getIntent();
        dataBean = (TaskDataBean) intent.getSerializableExtra(TASK_BEAN);
        taskId = String.valueOf(intent.getIntExtra(TASK_ID, 0));
        isUrgeOld = intent.getBooleanExtra(URGETYPE, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        personRecyclerView.setLayoutManager(linearLayoutManager);
        // The owner list starts empty and gets rows only when onPersonNext supplies them.
        personBaseQuickAdapter = new BaseQuickAdapter<PersonBean, BaseViewHolder>(R.layout.item_person_info) {
            @Override
            protected void convert(BaseViewHolder holder, PersonBean bean) {
                TextView tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
                TextView tv_user_phone = (TextView) holder.getView(R.id.tv_user_phone);
                tv_user_name.setText(bean.getProprietorName());
                tv_user_phone.setText(bean.getContactNumber());
            }
        };
        personRecyclerView.setAdapter(personBaseQuickAdapter);
        // The adapter is created here but filled only in getListenReportNext, so it must exist
        // before any report response can arrive.
        reportAdapter = new BaseQuickAdapter<UrgeReportBean, BaseViewHolder>(R.layout.list_item_listen_report) {
            @Override
            protected void convert(BaseViewHolder helper, UrgeReportBean listenReportBean) {
                TextView type = (TextView) helper.itemView.findViewById(R.id.type);
                TextView number = (TextView) helper.itemView.findViewById(R.id.number);
                TextView describe = (TextView) helper.itemView.findViewById(R.id.describe);
                TextView status = (TextView) helper.itemView.findViewById(R.id.status);

                type.setText("报事分类：" + listenReportBean.getSceneName());
                number.setText("报事单号：" + listenReportBean.getMatterId());
                describe.setText(listenReportBean.getSuperviseDescribe());

                // State 0 is shown as pending, 1 as completed and 2 as in progress; any other
                // value leaves the status line untouched.
                if (listenReportBean.getState() == 0) {
                    status.setText("报事状态：待处理");
                } else if (listenReportBean.getState() == 1) {
                    status.setText("报事状态：已完成");
                } else if (listenReportBean.getState() == 2) {
                    status.setText("报事状态：处理中");
                }
            }
        };
        // The single-argument LinearLayoutManager gives the default vertical list.
        recyclerViewReport.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewReport.setAdapter(reportAdapter);
    }

    /**
     * Shows what the Intent bean already holds before any network reply, so the project name and
     * amount appear even if the detail request fails.
     */
    private void initData() {
        tvProjectName.setText(dataBean.getHousesName());
        // An empty string or exactly "0" becomes "0.00"; any other string is shown as given, so
        // "0.0" or "12.5" are not reformatted.
        String arrearAmount = (TextUtils.isEmpty(dataBean.getArrearsAmount()) || "0".equals(dataBean.getArrearsAmount())) ? "0.00" : dataBean.getArrearsAmount();
        tvMoney.setText("欠费金额: ¥" + arrearAmount);
    }

    /**
     * Issues the owner request and then one detail request without waiting between them; nothing
     * in this class depends on which reply comes back first.
     */
    private void handleNet() {
        loading.setStatus(4);
        Map<String, String> map = new HashMap<>();
        // This id body is used only by the new-format request; the old format sends the bean's own
        // id as a string instead.
        map.put("id", taskId);
        // Owners are looked up by the bean's houses code, whichever format is requested.
        presenter.getPerson(dataBean.getHousesCode());
        if (isUrgeOld) {
            presenter.getUrgeDetail(dataBean.getId() + "");
        } else {
            ((UrgingDetailPresenter) presenter).getUrgeDetailBean(HttpUtils.generateRequestBody(map));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_nae_detail2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped here as well as in onStop, so any playback MediaPlayerManager holds
        // ends when the screen goes away.
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop also runs when another activity covers this one, so playback ends as soon as the
        // screen is hidden, not only when it is destroyed.
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
    }

    /**
     * Fills the screen from a UrgeDetailBean. The linked-report request goes out first, using this
     * record's id with report class "3", so the report list can load while the views are being
     * set.
     */
    @Override
    public void onUrgingDetail(UrgeDetailBean urgeDetailBean) {//网络请求后
        Map<String, String> map = new HashMap<>();
        map.put("pkId", urgeDetailBean.getId());
        map.put("reportClass", "3");
        ((UrgingDetailPresenter) presenter).getListenReport(HttpUtils.generateRequestBody(map));

        tvDunningObject.setText(urgeDetailBean.getProprietorName() + " " + urgeDetailBean.getProprietorPhone());
        tvUrgeTime.setText(TextSplitUtil.splitTextColor("催费时间：" + urgeDetailBean.getDunTime(), 0xff151515));//催费时间
        tvUrgePerson.setText(TextSplitUtil.splitTextColor(String.format(reminder, urgeDetailBean.getDunUserName(),
                urgeDetailBean.getDunRoleName(), urgeDetailBean.getDunTypeText()), 0xff151515));//催费人
        tvResult.setText(urgeDetailBean.getDunResult());//结果
        tvLocation.setText(urgeDetailBean.getLocation());//定位

        // A null or empty remind time leaves just the label, not the text "null".
        tvPlanDoTime.setText(TextSplitUtil.splitTextColor("计划执行时间：" + (TextUtils.isEmpty(urgeDetailBean.getRemindTime()) ? "" : urgeDetailBean.getRemindTime()), 0xff151515));//下次时间
        tvPlanContent.setText(urgeDetailBean.getNextStep());//下次动作
        tvPayBackTime.setText(urgeDetailBean.getPayTime());//预约还款时间
        tvServiceDesign.setText(urgeDetailBean.getDesignContent());//服务设计
        tvPerson.setText(String.format(reminder1, urgeDetailBean.getProprietorName(), urgeDetailBean.getProprietorPhone()));
        tvReportId.setText(urgeDetailBean.getReportNum());//报事单号
        tvOaApplyId.setText(urgeDetailBean.getOaNum());//OA申请单号
        tvLogisticsCompanyName.setText(urgeDetailBean.getExpressName());//物流公司名称
        tvExpressDeliveryId.setText(urgeDetailBean.getExpressNum());//物流单号
        tvReasonForArrears.setText(urgeDetailBean.getArrearReason());//欠费原因

        // Pay cycle 3 is shown as yearly, 2 as half-yearly and 1 as quarterly; every other value,
        // including 0, is shown as monthly.
        switch (urgeDetailBean.getPayCycle()) {
            case 3:
                reportContent.setText("年度");
                break;
            case 2:
                reportContent.setText("半年");
                break;
            case 1:
                reportContent.setText("季度");
                break;
            default:
                reportContent.setText("月度");
                break;
        }

        // The reminder block is filled only by the other format, so it is hidden here;
        // getUrgeDetailNext shows it.
        llContent.setVisibility(View.GONE);
        //处理附件：1=图片，2=音频，3=视频
        if (urgeDetailBean.getFileList() != null && urgeDetailBean.getFileList().size() > 0) {
            // Attachments are split by type: 1 is image, 2 is audio, 3 is video, and any other
            // type is dropped. Each proof view gets its list even when that list is empty, and
            // hides itself if it is empty. A list of only unknown types therefore leaves
            // llResource visible with all three children hidden.
            List<FileListBean> listBeanListAudio = new ArrayList<>();
            List<FileListBean> listBeanListVideo = new ArrayList<>();
            List<FileListBean> listBeanList = new ArrayList<>();
            for (FileListBean fileListBean : urgeDetailBean.getFileList()) {
                switch (fileListBean.getFileType()) {
                    case 2:
                        listBeanListAudio.add(fileListBean);
                        break;
                    case 3:
                        listBeanListVideo.add(fileListBean);
                        break;
                    case 1:
                        listBeanList.add(fileListBean);
                        break;
                }
            }
            rpVoice.setAdapterData(listBeanListAudio);
            rpVideo.setAdapterData(listBeanListVideo);
            rpIamge.setAdapterData(listBeanList);
            rpVoice.setVisibility(listBeanListAudio.size() > 0 ? View.VISIBLE : View.GONE);
            rpVideo.setVisibility(listBeanListVideo.size() > 0 ? View.VISIBLE : View.GONE);
            rpIamge.setVisibility(listBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            // With no attachments the whole proof section is hidden, and nothing in this class
            // shows it again.
            llResource.setVisibility(View.GONE);
        }
        // This is set only after every view has been filled.
        loading.setStatus(0);
    }

    @Override
    public void onUrgingDetailFail(String error) {
        // A failed detail request shows the error as a toast; the values set by initData stay on
        // screen.
        loading.setStatus(1);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPersonNext(List<PersonBean> personBeans) {
        // Replaces the owner rows with the new list.
        personBaseQuickAdapter.setNewData(personBeans);
    }

    @Override
    public void onPersonError(String error) {
        // Owner failures are only logged, and the screen stays as the detail callbacks left it.
        Log.i("===>", error);
    }

    /**
     * Builds the same layout as onUrgingDetail from a UrgeBean whose getters have different names.
     * The report request uses the record id with report class "2", and the operator line uses the
     * two-part pattern, which has no role.
     */
    @Override
    public void getUrgeDetailNext(UrgeBean urgeBean) {
        Map<String, String> map = new HashMap<>();
        map.put("pkId", urgeBean.getRecordId());
        map.put("reportClass", "2");
        ((UrgingDetailPresenter) presenter).getListenReport(HttpUtils.generateRequestBody(map));

        tvDunningObject.setText(urgeBean.getToProprietorName() + " " + urgeBean.getToProprietorPhone());
        tvUrgeTime.setText(TextSplitUtil.splitTextColor("催费时间：" + urgeBean.getDunningTime(), 0xff151515));//催费时间
        tvUrgePerson.setText(TextSplitUtil.splitTextColor(String.format(reminder1, urgeBean.getOperatorUserName(),
                urgeBean.getDunningTypeText()), 0xff151515));//催费人
        tvResult.setText(urgeBean.getDunningResult());//结果
        tvLocation.setText(urgeBean.getLocation());//定位

        // As in the other format, an empty execute time leaves only the label.
        tvPlanDoTime.setText(TextSplitUtil.splitTextColor("计划执行时间：" + (TextUtils.isEmpty(urgeBean.getExecuteTime()) ? "" : urgeBean.getExecuteTime()), 0xff151515));//下次时间
        tvPlanContent.setText(urgeBean.getNextStep());//下次动作
        tvPayBackTime.setText(urgeBean.getReturnTime());//预约还款时间

        // Same owner line as the other format: name "A" and phone "B" give "A(B)".
        tvPerson.setText(String.format(reminder1, urgeBean.getToProprietorName(), urgeBean.getToProprietorPhone()));//被催费人
        tvServiceDesign.setText(urgeBean.getDesignContent());//服务设计
        tvReportId.setText(urgeBean.getReportNum());//报事单号
        tvOaApplyId.setText(urgeBean.getOaNum());//OA申请单号
        tvLogisticsCompanyName.setText(urgeBean.getExpressName());//物流公司名称
        tvExpressDeliveryId.setText(urgeBean.getExpressNum());//物流单号
        tvReasonForArrears.setText(urgeBean.getArrearReason());//欠费原因
        // Same pay-cycle mapping as onUrgingDetail.
        switch (urgeBean.getPayCycle()) {
            case 3:
                reportContent.setText("年度");
                break;
            case 2:
                reportContent.setText("半年");
                break;
            case 1:
                reportContent.setText("季度");
                break;
            default:
                reportContent.setText("月度");
                break;
        }

        // This format carries a reminder, so the block that onUrgingDetail hides is shown here.
        llContent.setVisibility(View.VISIBLE);
        tvMessgaeRemindTime.setText(TextSplitUtil.splitTextColor("提醒时间：" + urgeBean.getRemindTime(), 0xff151515));//提醒时间

        // The remind type is a string: "1" means lawyer's letter, "2" dunning letter and "3"
        // appointed payment; any other value leaves the message text unchanged.
        switch (urgeBean.getRemindType()) {//提醒类型(1：律师函提醒，2：催费函提醒，3：预约缴费提醒)
            case "1":
                tvMessageContent.setText("律师函发送提醒");
                break;
            case "2":
                tvMessageContent.setText("催费函发送提醒");
                break;
            case "3":
                tvMessageContent.setText("预约缴费提醒");
                break;
        }

        //处理附件：1=图片，2=音频，3=视频
        if (urgeBean.getFileList() != null && urgeBean.getFileList().size() > 0) {
            // Same split as onUrgingDetail: 1 image, 2 audio, 3 video, other types dropped, empty
            // groups hidden.
            List<FileListBean> listBeanListAudio = new ArrayList<>();
            List<FileListBean> listBeanListVideo = new ArrayList<>();
            List<FileListBean> listBeanList = new ArrayList<>();
            for (FileListBean fileListBean : urgeBean.getFileList()) {
                switch (fileListBean.getFileType()) {
                    case 2:
                        listBeanListAudio.add(fileListBean);
                        break;
                    case 3:
                        listBeanListVideo.add(fileListBean);
                        break;
                    case 1:
                        listBeanList.add(fileListBean);
                        break;
                }
            }
            rpVoice.setAdapterData(listBeanListAudio);
            rpVideo.setAdapterData(listBeanListVideo);
            rpIamge.setAdapterData(listBeanList);
            rpVoice.setVisibility(listBeanListAudio.size() > 0 ? View.VISIBLE : View.GONE);
            rpVideo.setVisibility(listBeanListVideo.size() > 0 ? View.VISIBLE : View.GONE);
            rpIamge.setVisibility(listBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            llResource.setVisibility(View.GONE);
        }
        loading.setStatus(0);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        // Closes the screen after the base handler runs, which in turn triggers the media stop in
        // onStop and onDestroy.
        finish();
    }

    @Override
    public void getUrgeDetailError(String error) {
        // Failure handling is the same as in onUrgingDetailFail.
        loading.setStatus(1);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created in initView and refilled by each linked-report response.
     */
    private BaseQuickAdapter<UrgeReportBean, BaseViewHolder> reportAdapter;

    @Override
    public void getListenReportNext(List<UrgeReportBean> listenReport) {
        reportAdapter.setNewData(listenReport);
        // The section is shown only when the returned list has rows: zero items gives GONE, and
        // one or more gives VISIBLE.
        rlReport.setVisibility(reportAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getListenReportError(String error) {
        // A failed report request only shows a toast, and rlReport keeps whatever visibility it
        // had.
        ToastUtil.toast(this, error);
    }
}
