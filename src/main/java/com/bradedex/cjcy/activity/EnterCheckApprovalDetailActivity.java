/*
 * Shows one approval record from a document handover stage and lets the user agree to it, refuse
 * it or pass it on to a department. The intent extras decide where the data comes from. Type 0
 * fetches the whole record and its approval flow from the detail endpoint and fills the fields
 * according to nodeId. Types 2 to 5 fill the fields from a model serialized into the intent, then
 * fetch only the flow list from the process endpoint. Both paths feed one shared adapter. Picked
 * files are uploaded first, and the appendix ids the server returns are sent with the agree or
 * refuse request, which closes the screen on success.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.bradedex.cjcy.adapter.MeetingApprovalAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.AppendixInfoInfoVoListBean;
import com.bradedex.cjcy.bean.ApprovalDetailBean;
import com.bradedex.cjcy.bean.ApprovalProcessBean;
import com.bradedex.cjcy.bean.CourseCheckBean;
import com.bradedex.cjcy.bean.DocumentTransferDocumentInfoVoBean;
import com.bradedex.cjcy.bean.HouseTransferCommentDocumentInfoVoBean;
import com.bradedex.cjcy.bean.PreCommentDocumentInfoVoBean;
import com.bradedex.cjcy.bean.UpdateFileBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.cjcy.widget.CustomRecyclerView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * 进场审批详情
 */
public class EnterCheckApprovalDetailActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.tv_deliver)
    TextView tvDeliver;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    /**
     * Bottom action bar holding the deliver, refuse and agree buttons; it is made visible only
     * when the isHanding extra is false.
     */
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;

    @BindView(R.id.tv_check_information_name)
    TextView tvCheckInformationName;
    @BindView(R.id.tv_check_information_num)
    TextView tvCheckInformationNum;
    @BindView(R.id.tv_check_information_connect_time)
    TextView tvCheckInformationConnectTime;
    @BindView(R.id.tv_connect_address)
    TextView tvConnectAddress;
    @BindView(R.id.tv_hand_over_name)
    TextView tvHandOverName;
    @BindView(R.id.tv_hand_over_number)
    TextView tvHandOverNumber;
    @BindView(R.id.tv_join_name)
    TextView tvJoinName;
    @BindView(R.id.tv_join_number)
    TextView tvJoinNumber;
    /**
     * Shows 是 only when the completeness flag equals "1" and 否 for any other value.
     */
    @BindView(R.id.tv_information_is_full)
    TextView tvInformationIsFull;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    /**
     * Shows the names of the record's attachments, joined with a vertical bar, or stays empty when
     * the record has none.
     */
    @BindView(R.id.tv_file)
    TextView tvFile;
    /**
     * Its trimmed text is sent as approveRemark by both agree and refuse.
     */
    @BindView(R.id.edt_explain)
    EditText edtExplain;
    @BindView(R.id.rlyt_remark)
    RelativeLayout rlytRemark;
    @BindView(R.id.llyt_file)
    LinearLayout llytFile;
    @BindView(R.id.llyt_approval)
    LinearLayout llytApproval;
    /**
     * Lists the approval flow steps through mApprovalAdapter; either the detail response or the
     * process response fills it.
     */
    @BindView(R.id.rlv_process)
    CustomRecyclerView rlvProcess;

    /**
     * Extra key for the screen type. getType reads it with a default of 0, which selects the
     * detail request.
     */
    public static String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    /**
     * Created in initRecyclerView and refreshed by both getDetail and getApprocvalProcessData, so
     * it must exist before either request is sent.
     */
    private MeetingApprovalAdapter mApprovalAdapter;
    /**
     * Record id taken from the "id" extra. It is sent as runningId to the detail, agree, refuse
     * and department screens, and as meetingId to the process endpoint.
     */
    private String mDataId = "";
    /**
     * Displays the picked file names, and tapping it opens the file picker.
     */
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_explain_number)
    TextView tvExplainNumber;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    /**
     * Request code that onActivityResult uses to tell the file picker result apart from the
     * department result (1001).
     */
    private static final int REQUEST_CODE_CHOOSE = 14;
    /**
     * Appendix ids returned by the most recent upload. The list is cleared at each new pick, and
     * agree and refuse join it with underscores.
     */
    private List<String> mAppendixId = new ArrayList<>();
    @BindView(R.id.rllt_update_file)
    RelativeLayout rlltUpdateFile;

    /**
     * Starts the screen with an explicit type and a serialized model, so initializationData fills
     * the fields from the model rather than the network. Because id and entrId are concatenated
     * with an empty string, a null value reaches the extras as the text null.
     */
    public static void toActivity(Activity activity, int activityType, int nodeId, String entrId, String id, String projectName, CourseCheckBean.DataBean.ResultDataBean model, boolean isHanding) {
        Intent intent = new Intent(activity, EnterCheckApprovalDetailActivity.class);
        Bundle bundle = new Bundle();
        // The model travels in its own Bundle, which putExtras merges into the intent's other
        // extras.
        bundle.putSerializable("model", model);
        intent.putExtra(ACTIVITY_TYPE, activityType);
        intent.putExtra("id", "" + id);
        intent.putExtra("projectName", projectName);
        intent.putExtra("nodeId", nodeId);
        intent.putExtra("isHanding", isHanding);
        // entrId is passed under the "title" key and becomes the title bar text.
        intent.putExtra("title", "" + entrId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 请求详情
     */
    public static void toActivity(Activity activity, int nodeId, String entrId, String id, boolean isHanding) {
        // No ACTIVITY_TYPE extra is put here, so getType returns 0 and initializationData takes
        // the getDetail branch, which loads everything from the server using the id.
        Intent intent = new Intent(activity, EnterCheckApprovalDetailActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("nodeId", nodeId);
        intent.putExtra("isHanding", isHanding);
        intent.putExtra("title", "" + entrId);
        activity.startActivity(intent);
    }

    /**
     * Returns 0 when the extra is absent, as with the five-argument toActivity.
     */
    private int getType() {
        return getIntent().getIntExtra(ACTIVITY_TYPE, 0);
    }

    /**
     * Chooses which sub-object of the detail response is shown. The default of 0 matches no case
     * there, so only the flow list is refreshed.
     */
    private int getNodeId() {
        return getIntent().getIntExtra("nodeId", 0);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_enter_check_approval_detail;
    }

    /**
     * No presenter is used; every request in this screen is sent directly with OkGo.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {

    }

    @Override
    protected void initializationData() {
        // Every later request reads this id, so it must be set before the type switch below
        // triggers any network call.
        mDataId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        // Falls back to 审批详情 when the caller gave no title.
        if (!StringUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        } else {
            titleBar.setTitle("审批详情");
        }
        // With isHanding false the action bar is shown. With isHanding true the explanation input,
        // file picker, remark and approval sections are hidden, so the record can only be viewed.
        if (!getIntent().getBooleanExtra("isHanding", false)) {
            llytBottom.setVisibility(View.VISIBLE);
        } else {
            edtExplain.setVisibility(View.GONE);
            llytFile.setVisibility(View.GONE);
            rlytRemark.setVisibility(View.GONE);
            llytApproval.setVisibility(View.GONE);
        }
        // The title bar's back arrow behaves like the system back key.
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {

            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
        // The adapter is set up before the switch because the network callbacks started below call
        // refreshList on it.
        initRecyclerView();
        // Chooses the data source by type: 0 loads the record from the server, 1 does nothing, and
        // 2 to 5 read the serialized model. Any other value leaves the fields unfilled and sends
        // no request.
        switch (getType()) {
            case 0:
                //审批详情
                getDetail();

                break;
            case 1:
                break;
            // Type 2 model. Each field is set only when its value is non-empty, so an empty value
            // keeps the text the layout already has.
            case 2:

                CourseCheckBean.DataBean.ResultDataBean enterCheckDocumentInfoVo = (CourseCheckBean.DataBean.ResultDataBean) getIntent().getSerializableExtra("model");
                if (enterCheckDocumentInfoVo != null) {
                    if (!StringUtils.isEmpty(enterCheckDocumentInfoVo.getDocumentName())) {
                        tvCheckInformationName.setText("" + enterCheckDocumentInfoVo.getDocumentName()); //资料名称
                    }
                    if (!StringUtils.isEmpty(enterCheckDocumentInfoVo.getDocumentAmount())) {
                        tvCheckInformationNum.setText("" + enterCheckDocumentInfoVo.getDocumentAmount()); //资料份数
                    }
                    if (!StringUtils.isEmpty(enterCheckDocumentInfoVo.getTransferTime())) {
                        tvCheckInformationConnectTime.setText("" + enterCheckDocumentInfoVo.getTransferTime());  //接洽时间
                    }
                    if (!StringUtils.isEmpty(enterCheckDocumentInfoVo.getTransferAddress())) {
                        tvConnectAddress.setText("" + enterCheckDocumentInfoVo.getTransferAddress()); //接洽地点
                    }
                    if (!StringUtils.isEmpty(enterCheckDocumentInfoVo.getSubmitPersonName())) {
                        tvHandOverName.setText("" + enterCheckDocumentInfoVo.getSubmitPersonName());  //乙方移交人
                    }
                    if (!StringUtils.isEmpty(enterCheckDocumentInfoVo.getSubmitPhoneNo())) {
                        tvHandOverNumber.setText("" + enterCheckDocumentInfoVo.getSubmitPhoneNo());  //联系方式
                    }
                    if (!StringUtils.isEmpty(enterCheckDocumentInfoVo.getReceivePersonName())) {
                        tvJoinName.setText("" + enterCheckDocumentInfoVo.getReceivePersonName()); //甲方接收人
                    }
                    if (!StringUtils.isEmpty(enterCheckDocumentInfoVo.getReceivePhoneNo())) {
                        tvJoinNumber.setText("" + enterCheckDocumentInfoVo.getReceivePhoneNo());  //联系方式
                    }
                    // The flag is compared as the string "1", so a null flag shows 否 without
                    // throwing.
                    if ("1".equals(enterCheckDocumentInfoVo.getDocumentCompleteFlag())) {
                        tvInformationIsFull.setText("是");  //资料是否完整
                    } else {
                        tvInformationIsFull.setText("否");  //资料是否完整
                    }
                    if (!StringUtils.isEmpty(enterCheckDocumentInfoVo.getRemark())) {
                        tvRemarks.setText("" + enterCheckDocumentInfoVo.getRemark()); //备注
                    }

                    // Attachment names are concatenated, each followed by a vertical bar. For
                    // example, names a.pdf and b.png give "a.pdf|b.png|", which is passed to
                    // trimString with 30 before display.
                    if (enterCheckDocumentInfoVo.getAppendixInfoInfoVoList().size() > 0) {
                        String path = "";
                        for (AppendixInfoInfoVoListBean bean : enterCheckDocumentInfoVo.getAppendixInfoInfoVoList()) {
                            path += bean.getAppendixName() + "|";
                        }
                        tvFile.setText("" + StringUtil.trimString(path, 30));  //附件
                    } else
                        tvFile.setText("");
                }

                // The fields come from the intent, so only the approval flow has to be fetched.
                getApprocvalProcessData();


                break;
            // Type 3 fills the same fields and uses the same emptiness checks, reading from the
            // pre-comment model.
            case 3:
                PreCommentDocumentInfoVoBean preCommentDocumentInfoVo = (PreCommentDocumentInfoVoBean) getIntent().getSerializableExtra("model");
                if (preCommentDocumentInfoVo != null) {
                    if (!StringUtils.isEmpty(preCommentDocumentInfoVo.getDocumentName())) {
                        tvCheckInformationName.setText("" + preCommentDocumentInfoVo.getDocumentName()); //资料名称
                    }
                    if (!StringUtils.isEmpty(preCommentDocumentInfoVo.getDocumentAmount())) {
                        tvCheckInformationNum.setText("" + preCommentDocumentInfoVo.getDocumentAmount()); //资料份数
                    }
                    if (!StringUtils.isEmpty(preCommentDocumentInfoVo.getTransferTime())) {
                        tvCheckInformationConnectTime.setText("" + preCommentDocumentInfoVo.getTransferTime());  //接洽时间
                    }
                    if (!StringUtils.isEmpty(preCommentDocumentInfoVo.getTransferAddress())) {
                        tvConnectAddress.setText("" + preCommentDocumentInfoVo.getTransferAddress()); //接洽地点
                    }
                    if (!StringUtils.isEmpty(preCommentDocumentInfoVo.getSubmitPersonName())) {
                        tvHandOverName.setText("" + preCommentDocumentInfoVo.getSubmitPersonName());  //乙方移交人
                    }
                    if (!StringUtils.isEmpty(preCommentDocumentInfoVo.getSubmitPhoneNo())) {
                        tvHandOverNumber.setText("" + preCommentDocumentInfoVo.getSubmitPhoneNo());  //联系方式
                    }
                    if (!StringUtils.isEmpty(preCommentDocumentInfoVo.getReceivePersonName())) {
                        tvJoinName.setText("" + preCommentDocumentInfoVo.getReceivePersonName()); //甲方接收人
                    }
                    if (!StringUtils.isEmpty(preCommentDocumentInfoVo.getReceivePhoneNo())) {
                        tvJoinNumber.setText("" + preCommentDocumentInfoVo.getReceivePhoneNo());  //联系方式
                    }
                    if ("1".equals(preCommentDocumentInfoVo.getDocumentCompleteFlag())) {
                        tvInformationIsFull.setText("是");  //资料是否完整
                    } else {
                        tvInformationIsFull.setText("否");  //资料是否完整
                    }
                    if (!StringUtils.isEmpty(preCommentDocumentInfoVo.getRemark())) {
                        tvRemarks.setText("" + preCommentDocumentInfoVo.getRemark()); //备注
                    }

                    if (preCommentDocumentInfoVo.getAppendixInfoInfoVoList().size() > 0) {
                        String path = "";
                        for (AppendixInfoInfoVoListBean bean : preCommentDocumentInfoVo.getAppendixInfoInfoVoList()) {
                            path += bean.getAppendixName() + "|";
                        }
                        tvFile.setText("" + StringUtil.trimString(path, 30));  //附件
                    } else
                        tvFile.setText("");
                }

                getApprocvalProcessData();
                break;
            // Type 4 fills the same fields from the house transfer comment model.
            case 4:
                HouseTransferCommentDocumentInfoVoBean houseTransferCommentDocumentInfoVo = (HouseTransferCommentDocumentInfoVoBean) getIntent().getSerializableExtra("model");
                if (houseTransferCommentDocumentInfoVo != null) {
                    if (!StringUtils.isEmpty(houseTransferCommentDocumentInfoVo.getDocumentName())) {
                        tvCheckInformationName.setText("" + houseTransferCommentDocumentInfoVo.getDocumentName()); //资料名称
                    }
                    if (!StringUtils.isEmpty(houseTransferCommentDocumentInfoVo.getDocumentAmount())) {
                        tvCheckInformationNum.setText("" + houseTransferCommentDocumentInfoVo.getDocumentAmount()); //资料份数
                    }
                    if (!StringUtils.isEmpty(houseTransferCommentDocumentInfoVo.getTransferTime())) {
                        tvCheckInformationConnectTime.setText("" + houseTransferCommentDocumentInfoVo.getTransferTime());  //接洽时间
                    }
                    if (!StringUtils.isEmpty(houseTransferCommentDocumentInfoVo.getTransferAddress())) {
                        tvConnectAddress.setText("" + houseTransferCommentDocumentInfoVo.getTransferAddress()); //接洽地点
                    }
                    if (!StringUtils.isEmpty(houseTransferCommentDocumentInfoVo.getSubmitPersonName())) {
                        tvHandOverName.setText("" + houseTransferCommentDocumentInfoVo.getSubmitPersonName());  //乙方移交人
                    }
                    if (!StringUtils.isEmpty(houseTransferCommentDocumentInfoVo.getSubmitPhoneNo())) {
                        tvHandOverNumber.setText("" + houseTransferCommentDocumentInfoVo.getSubmitPhoneNo());  //联系方式
                    }
                    if (!StringUtils.isEmpty(houseTransferCommentDocumentInfoVo.getReceivePersonName())) {
                        tvJoinName.setText("" + houseTransferCommentDocumentInfoVo.getReceivePersonName()); //甲方接收人
                    }
                    if (!StringUtils.isEmpty(houseTransferCommentDocumentInfoVo.getReceivePhoneNo())) {
                        tvJoinNumber.setText("" + houseTransferCommentDocumentInfoVo.getReceivePhoneNo());  //联系方式
                    }
                    if ("1".equals(houseTransferCommentDocumentInfoVo.getDocumentCompleteFlag())) {
                        tvInformationIsFull.setText("是");  //资料是否完整
                    } else {
                        tvInformationIsFull.setText("否");  //资料是否完整
                    }
                    if (!StringUtils.isEmpty(houseTransferCommentDocumentInfoVo.getRemark())) {
                        tvRemarks.setText("" + houseTransferCommentDocumentInfoVo.getRemark()); //备注
                    }

                    if (houseTransferCommentDocumentInfoVo.getAppendixInfoInfoVoList().size() > 0) {
                        String path = "";
                        for (AppendixInfoInfoVoListBean bean : houseTransferCommentDocumentInfoVo.getAppendixInfoInfoVoList()) {
                            path += bean.getAppendixName() + "|";
                        }
                        tvFile.setText("" + StringUtil.trimString(path, 30));  //附件
                    } else
                        tvFile.setText("");
                }
                getApprocvalProcessData();
                break;
            // Type 5 has no document name or amount. The first two rows show the projectName and
            // stageNo extras, and they are set even when the model is null.
            case 5:
                DocumentTransferDocumentInfoVoBean documentTransferDocumentInfoVo = (DocumentTransferDocumentInfoVoBean) getIntent().getSerializableExtra("model");
                tvCheckInformationName.setText("" + getIntent().getStringExtra("projectName"));  //项目名称
                // A missing stageNo extra shows an empty string instead of null.
                tvCheckInformationNum.setText(getIntent().getStringExtra("stageNo") == null ? "" : getIntent().getStringExtra("stageNo"));
                if (documentTransferDocumentInfoVo != null) {
                    if (!StringUtils.isEmpty(documentTransferDocumentInfoVo.getTransferTime())) {
                        tvCheckInformationConnectTime.setText("" + documentTransferDocumentInfoVo.getTransferTime());  //接洽时间
                    }
                    if (!StringUtils.isEmpty(documentTransferDocumentInfoVo.getTransferAddress())) {
                        tvConnectAddress.setText("" + documentTransferDocumentInfoVo.getTransferAddress()); //接洽地点
                    }
                    if (!StringUtils.isEmpty(documentTransferDocumentInfoVo.getSubmitPersonName())) {
                        tvHandOverName.setText("" + documentTransferDocumentInfoVo.getSubmitPersonName());  //乙方移交人
                    }
                    if (!StringUtils.isEmpty(documentTransferDocumentInfoVo.getSubmitPhoneNo())) {
                        tvHandOverNumber.setText("" + documentTransferDocumentInfoVo.getSubmitPhoneNo());  //联系方式
                    }
                    if (!StringUtils.isEmpty(documentTransferDocumentInfoVo.getReceivePersonName())) {
                        tvJoinName.setText("" + documentTransferDocumentInfoVo.getReceivePersonName()); //甲方接收人
                    }
                    if (!StringUtils.isEmpty(documentTransferDocumentInfoVo.getReceivePhoneNo())) {
                        tvJoinNumber.setText("" + documentTransferDocumentInfoVo.getReceivePhoneNo());  //联系方式
                    }
                    if ("1".equals(documentTransferDocumentInfoVo.getDocumentCompleteFlag())) {
                        tvInformationIsFull.setText("是");  //资料是否完整
                    } else {
                        tvInformationIsFull.setText("否");  //资料是否完整
                    }
                    if (!StringUtils.isEmpty(documentTransferDocumentInfoVo.getRemark())) {
                        tvRemarks.setText("" + documentTransferDocumentInfoVo.getRemark()); //备注
                    }
                }
                // Like the other model branches, it loads the flow list after filling the fields.
                getApprocvalProcessData();
                break;
        }
    }


    /**
     * Lays the flow steps out in a single vertical list.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rlvProcess.setLayoutManager(manager);
        mApprovalAdapter = new MeetingApprovalAdapter(this);
        rlvProcess.setAdapter(mApprovalAdapter);
    }

    /**
     * Posts runningId to the detail endpoint behind a progress dialog. The dialog is dismissed at
     * the start of onSuccess, in its catch block, or in onError.
     */
    private void getDetail() {
        CommonUtil.showDialog(mActivity);
        OkGo.post(NetUrlUtils.HOME_APPROVAL_DETAIL)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("runningId", "" + mDataId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // Dismissed before parsing, so the dialog closes even when the checks
                            // below return early.
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_APPROVAL_DETAIL=" + s);
                            ApprovalDetailBean approvalDetailBean = GsonUtils.parseFromJson(s, ApprovalDetailBean.class);
                            // A response missing data or resultData leaves the views and the flow
                            // list unchanged.
                            if (approvalDetailBean == null || approvalDetailBean.getData() == null || approvalDetailBean.getData().getResultData() == null) {
                                return;
                            }
                            if (approvalDetailBean == null || approvalDetailBean.getData() == null || approvalDetailBean.getData().getResultData() == null)
                                return;
                            // The branch is chosen by nodeId, not by type. The response can carry
                            // several stage objects, and only the one for this node is shown.
                            switch (getNodeId()) {

                                case 2:

                                    // nodeId 2 reads the enter check object.
                                    ApprovalDetailBean.DataBean.ResultDataBean.EnterCheckDocumentInfoVoBean enterCheckDocumentInfoVo = approvalDetailBean.getData().getResultData().getEnterCheckDocumentInfoVo();
                                    if (enterCheckDocumentInfoVo != null) {
                                        // Unlike the intent branches, these fields are set without
                                        // an emptiness check, so a null value shows as the text
                                        // null.
                                        tvCheckInformationName.setText("" + enterCheckDocumentInfoVo.getDocumentName()); //资料名称
                                        tvCheckInformationNum.setText("" + enterCheckDocumentInfoVo.getDocumentAmount()); //资料份数
                                        tvCheckInformationConnectTime.setText("" + enterCheckDocumentInfoVo.getTransferTime());  //接洽时间
                                        tvConnectAddress.setText("" + enterCheckDocumentInfoVo.getTransferAddress()); //接洽地点
                                        tvHandOverName.setText("" + enterCheckDocumentInfoVo.getSubmitPersonName());  //乙方移交人
                                        tvHandOverNumber.setText("" + enterCheckDocumentInfoVo.getSubmitPhoneNo());  //联系方式
                                        tvJoinName.setText("" + enterCheckDocumentInfoVo.getReceivePersonName()); //甲方接收人
                                        tvJoinNumber.setText("" + enterCheckDocumentInfoVo.getReceivePhoneNo());  //联系方式
                                        if ("1".equals(enterCheckDocumentInfoVo.getDocumentCompleteFlag())) {
                                            tvInformationIsFull.setText("是");  //资料是否完整
                                        } else {
                                            tvInformationIsFull.setText("否");  //资料是否完整
                                        }

                                        // Builds the same bar-joined attachment text as the intent
                                        // branch. An empty list clears the attachment row.
                                        if (enterCheckDocumentInfoVo.getAppendixInfoInfoVoList().size() > 0) {
                                            String path = "";
                                            for (AppendixInfoInfoVoListBean bean : enterCheckDocumentInfoVo.getAppendixInfoInfoVoList()) {
                                                path += bean.getAppendixName() + "|";
                                            }
                                            tvFile.setText("" + StringUtil.trimString(path, 30));  //附件
                                        } else
                                            tvFile.setText("");

                                        tvRemarks.setText("" + enterCheckDocumentInfoVo.getRemark()); //备注
                                    }
                                    break;
                                case 3:

                                    // nodeId 3 reads the pre-comment object and fills the same
                                    // fields as case 2.
                                    PreCommentDocumentInfoVoBean preCommentDocumentInfoVo = approvalDetailBean.getData().getResultData().getPreCommentDocumentInfoVo();
                                    if (preCommentDocumentInfoVo != null) {
                                        tvCheckInformationName.setText("" + preCommentDocumentInfoVo.getDocumentName()); //资料名称
                                        tvCheckInformationNum.setText("" + preCommentDocumentInfoVo.getDocumentAmount()); //资料份数
                                        tvCheckInformationConnectTime.setText("" + preCommentDocumentInfoVo.getTransferTime());  //接洽时间
                                        tvConnectAddress.setText("" + preCommentDocumentInfoVo.getTransferAddress()); //接洽地点
                                        tvHandOverName.setText("" + preCommentDocumentInfoVo.getSubmitPersonName());  //乙方移交人
                                        tvHandOverNumber.setText("" + preCommentDocumentInfoVo.getSubmitPhoneNo());  //联系方式
                                        tvJoinName.setText("" + preCommentDocumentInfoVo.getReceivePersonName()); //甲方接收人
                                        tvJoinNumber.setText("" + preCommentDocumentInfoVo.getReceivePhoneNo());  //联系方式
                                        if ("1".equals(preCommentDocumentInfoVo.getDocumentCompleteFlag())) {
                                            tvInformationIsFull.setText("是");  //资料是否完整
                                        } else {
                                            tvInformationIsFull.setText("否");  //资料是否完整
                                        }

                                        if (preCommentDocumentInfoVo.getAppendixInfoInfoVoList().size() > 0) {
                                            String path = "";
                                            for (AppendixInfoInfoVoListBean bean : preCommentDocumentInfoVo.getAppendixInfoInfoVoList()) {
                                                path += bean.getAppendixName() + "|";
                                            }
                                            tvFile.setText("" + StringUtil.trimString(path, 30));  //附件
                                        } else
                                            tvFile.setText("");

                                        tvRemarks.setText("" + preCommentDocumentInfoVo.getRemark()); //备注
                                    }
                                    break;
                                case 4:

                                    // nodeId 4 reads the house transfer comment object and fills
                                    // the same fields as case 2.
                                    HouseTransferCommentDocumentInfoVoBean houseTransferCommentDocumentInfoVo = approvalDetailBean.getData().getResultData().getHouseTransferCommentDocumentInfoVo();
                                    if (houseTransferCommentDocumentInfoVo != null) {
                                        tvCheckInformationName.setText("" + houseTransferCommentDocumentInfoVo.getDocumentName()); //资料名称
                                        tvCheckInformationNum.setText("" + houseTransferCommentDocumentInfoVo.getDocumentAmount()); //资料份数
                                        tvCheckInformationConnectTime.setText("" + houseTransferCommentDocumentInfoVo.getTransferTime());  //接洽时间
                                        tvConnectAddress.setText("" + houseTransferCommentDocumentInfoVo.getTransferAddress()); //接洽地点
                                        tvHandOverName.setText("" + houseTransferCommentDocumentInfoVo.getSubmitPersonName());  //乙方移交人
                                        tvHandOverNumber.setText("" + houseTransferCommentDocumentInfoVo.getSubmitPhoneNo());  //联系方式
                                        tvJoinName.setText("" + houseTransferCommentDocumentInfoVo.getReceivePersonName()); //甲方接收人
                                        tvJoinNumber.setText("" + houseTransferCommentDocumentInfoVo.getReceivePhoneNo());  //联系方式
                                        if ("1".equals(houseTransferCommentDocumentInfoVo.getDocumentCompleteFlag())) {
                                            tvInformationIsFull.setText("是");  //资料是否完整
                                        } else {
                                            tvInformationIsFull.setText("否");  //资料是否完整
                                        }

                                        if (houseTransferCommentDocumentInfoVo.getAppendixInfoInfoVoList().size() > 0) {
                                            String path = "";
                                            for (AppendixInfoInfoVoListBean bean : houseTransferCommentDocumentInfoVo.getAppendixInfoInfoVoList()) {
                                                path += bean.getAppendixName() + "|";
                                            }
                                            tvFile.setText("" + StringUtil.trimString(path, 30));  //附件
                                        } else
                                            tvFile.setText("");

                                        tvRemarks.setText("" + houseTransferCommentDocumentInfoVo.getRemark()); //备注
                                    }
                                    break;
                                case 5:

                                    // nodeId 5 reads the document transfer object. It has no name,
                                    // amount or attachments, so those rows keep their layout text.
                                    DocumentTransferDocumentInfoVoBean documentTransferDocumentInfoVo = approvalDetailBean.getData().getResultData().getDocumentTransferDocumentInfoVo();
                                    if (documentTransferDocumentInfoVo != null) {
                                        tvCheckInformationConnectTime.setText("" + documentTransferDocumentInfoVo.getTransferTime());  //接洽时间
                                        tvConnectAddress.setText("" + documentTransferDocumentInfoVo.getTransferAddress()); //接洽地点
                                        tvHandOverName.setText("" + documentTransferDocumentInfoVo.getSubmitPersonName());  //乙方移交人
                                        tvHandOverNumber.setText("" + documentTransferDocumentInfoVo.getSubmitPhoneNo());  //联系方式
                                        tvJoinName.setText("" + documentTransferDocumentInfoVo.getReceivePersonName()); //甲方接收人
                                        tvJoinNumber.setText("" + documentTransferDocumentInfoVo.getReceivePhoneNo());  //联系方式
                                        if ("1".equals(documentTransferDocumentInfoVo.getDocumentCompleteFlag())) {
                                            tvInformationIsFull.setText("是");  //资料是否完整
                                        } else {
                                            tvInformationIsFull.setText("否");  //资料是否完整
                                        }
                                        tvRemarks.setText("" + documentTransferDocumentInfoVo.getRemark()); //备注
                                    }
                                    break;
                            }
                            // Runs after the switch for every nodeId, including unmatched ones,
                            // and shows the flow list embedded in the detail response.
                            mApprovalAdapter.refreshList(approvalDetailBean.getData().getResultData().getInitialMeetingFlowInfoVoList());
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtil.dimissDialog();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                    }
                });
    }

    /**
     * Loads only the approval flow, keyed by meetingId, for the branches that already filled their
     * fields from the intent.
     */
    private void getApprocvalProcessData() {
        CommonUtil.showDialog(mActivity);
        OkGo.post(NetUrlUtils.HOME_START_MEETING_PROCESS)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("meetingId", "" + mDataId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_APPROVAL_DETAIL=" + s);
                            ApprovalProcessBean approvalProcessBean = GsonUtils.parseFromJson(s, ApprovalProcessBean.class);
                            // A missing or empty result keeps whatever the adapter already shows
                            // instead of clearing it.
                            if (approvalProcessBean == null || approvalProcessBean.getData() == null || approvalProcessBean.getData().getResultData() == null || approvalProcessBean.getData().getResultData().size() <= 0) {
                                return;
                            }
                            // Replaces the adapter contents with the steps from this response.
                            mApprovalAdapter.refreshList(approvalProcessBean.getData().getResultData());
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtil.dimissDialog();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class setup runs first, and ButterKnife then fills the annotated view fields
        // and wires the OnClick handler below.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A single handler for the four clickable views, dispatched by view id.
     */
    @OnClick({R.id.tv_deliver, R.id.tv_refuse, R.id.tv_agree, R.id.tv_file_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_deliver:
                // Passes the record on to a department. A RESULT_OK reply with request code 1001
                // closes this screen in onActivityResult.
                Intent intent = new Intent(mActivity, DepartmentActivity.class);
                intent.putExtra("runningId", mDataId);
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_refuse:
                refuse();
                break;
            case R.id.tv_agree:
                agree();
                break;
            case R.id.tv_file_name:

                // Opens the picker for up to five files of the listed types. The result arrives in
                // onActivityResult under REQUEST_CODE_CHOOSE.
                FilePicker
                        .from(this)
                        .chooseForMimeType()
                        .setMaxCount(5)
                        .setFileTypes("doc", "png", "gif", "mp4", "pdf", "xls")

                        .requestCode(REQUEST_CODE_CHOOSE)
                        .start();
                break;
            default:
        }
    }

    /**
     * Sends a refusal with the trimmed explanation and the uploaded appendix ids, closing the
     * screen when the server reports success.
     */
    private void refuse() {
        String content = edtExplain.getText().toString().trim();
        StringBuffer sb = new StringBuffer();
        // Joins the ids with underscores and no trailing separator. For example, ids 12 and 34
        // give "12_34", one id gives just that id, and an empty list gives an empty string.
        for (int i = 0; i < mAppendixId.size(); i++) {
            if (i == mAppendixId.size() - 1) {
                sb.append(mAppendixId.get(i));
            } else {
                sb.append(mAppendixId.get(i) + "_");
            }
        }
        CommonUtil.showDialog(mActivity);
        OkGo.post(NetUrlUtils.HOME_APPROVAL_REFUSE)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("runningId", "" + mDataId)
                .params("approveRemark", "" + content)
                .params("appendixIdsStr", sb.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_APPROVAL_REFUSE=" + s);
                            // The body is read as JSON, and only its serviceSuccess field decides
                            // the outcome.
                            JSONObject jsonObject = new JSONObject(s);
                            boolean serviceSuccess = false;
                            // A missing or null serviceSuccess counts as failure, since the flag
                            // starts as false.
                            if (jsonObject.has("serviceSuccess") && !jsonObject.isNull("serviceSuccess")) {
                                serviceSuccess = jsonObject.getBoolean("serviceSuccess");
                            }
                            if (serviceSuccess) {
                                // The toast uses the activity context captured before finish, so
                                // it still shows after the screen closes.
                                finish();
                                Toast.makeText(mActivity, "已拒绝", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "失败，请检查状态或刷新", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(mActivity, "失败，请检查状态或刷新", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Transport failures dismiss the dialog and show a network error instead
                        // of the status message.
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Mirrors refuse, with the same parameters and separator rules, but posts to the adopt
     * endpoint and shows 审批通过 on success.
     */
    private void agree() {
        String content = edtExplain.getText().toString().trim();
        StringBuffer sb = new StringBuffer();
        // Joins the ids the same way refuse does: ids 5, 6 and 7 become "5_6_7".
        for (int i = 0; i < mAppendixId.size(); i++) {
            if (i == mAppendixId.size() - 1) {
                sb.append(mAppendixId.get(i));
            } else {
                sb.append(mAppendixId.get(i) + "_");
            }
        }
        CommonUtil.showDialog(mActivity);
        OkGo.post(NetUrlUtils.HOME_APPROVAL_ADOPT)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("runningId", "" + mDataId)
                .params("approveRemark", "" + content)
                .params("appendixIdsStr", sb.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_APPROVAL_ADOPT=" + s);
                            JSONObject jsonObject = new JSONObject(s);
                            boolean serviceSuccess = false;
                            // Missing or null serviceSuccess leaves the flag false, which is
                            // treated as failure.
                            if (jsonObject.has("serviceSuccess") && !jsonObject.isNull("serviceSuccess")) {
                                serviceSuccess = jsonObject.getBoolean("serviceSuccess");
                            }
                            if (serviceSuccess) {
                                // Closing the screen on success keeps a second tap from
                                // resubmitting the approval.
                                finish();
                                Toast.makeText(mActivity, "审批通过", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "失败，请检查状态或刷新", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(mActivity, "失败，请检查状态或刷新", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Results other than RESULT_OK, such as a cancelled picker, are ignored, so the previous file
     * names and ids are kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The department screen confirmed delivery, so this record needs no further action
            // here.
            if (requestCode == 1001) {
                finish();
            } else if (requestCode == REQUEST_CODE_CHOOSE) {
                //文件  确认文件名称
                List<EssFile> selectFiles = data.getParcelableArrayListExtra("extra_result_selection");
                // Builds the display text from the picked files while collecting the File objects
                // to upload.
                StringBuilder sb = new StringBuilder();
                ArrayList<File> filePaths = new ArrayList<>();
                // Names are joined with a vertical bar and no trailing separator. For example,
                // picks a.pdf and b.png show as "a.pdf|b.png".
                for (int i = 0; i < selectFiles.size(); i++) {
                    File fileUrl = selectFiles.get(i).getFile();
                    if (i == selectFiles.size() - 1) {
                        sb.append(fileUrl.getName());
                    } else {
                        sb.append(fileUrl.getName() + "|");
                    }
                    filePaths.add(fileUrl);
                }

                tvFileName.setText(sb.toString());
                // Old ids are dropped before the new upload starts, so agree and refuse send only
                // the ids returned by this upload.
                mAppendixId.clear();
                // Uploads every picked file in one request. The new ids arrive in its callback.
                updateImg(filePaths);
            }
        }

    }

    /**
     * Sends the files as multipart parts named "file" and adds one appendix id per returned item
     * to mAppendixId.
     */
    private void updateImg(ArrayList<File> filePaths) {
        CommonUtil.showDialog(mActivity);
        OkGo.post(NetUrlUtils.UPLOAD_FILE)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .addFileParams("file", filePaths)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CommonUtil.dimissDialog();
                        // Parsed with the report module's GsonUtils, not the one getDetail uses.
                        UpdateFileBean updateFileBean = com.bradedex.housekeeper.saas.report.util.GsonUtils.parseFromJson(s, UpdateFileBean.class);
                        // An unusable response leaves mAppendixId empty, so agree and refuse would
                        // then send an empty appendixIdsStr.
                        if (updateFileBean == null || updateFileBean.getData() == null || updateFileBean.getData().getResultData() == null) {
                            return;
                        }
                        // Each returned appendix contributes its id as a string, in the order the
                        // server lists them.
                        for (AppendixInfoInfoVoListBean bean : updateFileBean.getData().getResultData()) {
                            mAppendixId.add(bean.getAppendixId().toString());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        // Clearing the names shows that no file is attached, which matches the ids
                        // list already cleared before the upload.
                        tvFileName.setText("");
                        Toast.makeText(mActivity, "文件上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
