/*
 * Shows one meeting approval item and lets the user refuse it, approve it or pass it on to another
 * department. The meeting fields come from one of two sources: a serialized meeting bean in the
 * Intent when "type" is 5, followed by a request for its approval steps, or otherwise a detail
 * request keyed by the "id" extra, where the "nodeId" extra picks which part of the response fills
 * the fields. Files picked through FilePicker are uploaded at once, and the returned attachment
 * ids are collected in mAppendixId. Refuse and agree send those ids joined with "_", together with
 * the typed remark, and close the screen when the server reports success.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bradedex.cjcy.bean.DocumentTransferMeetingInfoVoBean;
import com.bradedex.cjcy.bean.UpdateFileBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.cjcy.widget.CustomRecyclerView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

public class ApprovalDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    NavigationView title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_meeting_time)
    TextView tvMeetingTime;
    @BindView(R.id.tv_meeting_address)
    TextView tvMeetingAddress;
    @BindView(R.id.tv_meeting_person)
    TextView tvMeetingPerson;
    @BindView(R.id.tv_meeting_number)
    TextView tvMeetingNumber;
    @BindView(R.id.tv_meeting_summary)
    TextView tvMeetingSummary;
    @BindView(R.id.tv_meeting_annex)
    TextView tvMeetingAnnex;
    @BindView(R.id.rlv_process)
    CustomRecyclerView rlvProcess;
    private MeetingApprovalAdapter mApprovalAdapter;
    private DocumentTransferMeetingInfoVoBean mInfoVoBean;
    public static String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_deliver)
    TextView tvDeliver;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_explain_number)
    TextView tvExplainNumber;
    @BindView(R.id.edt_explain)
    EditText edtExplain;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.llyt_file)
    LinearLayout llytFile;
    @BindView(R.id.rlyt_remark)
    RelativeLayout rlytRemark;
    @BindView(R.id.llyt_approval)
    LinearLayout llytApproval;
    /**
     * Running id taken from the "id" extra; it is sent as "runningId" to the detail, refuse and
     * agree requests and handed to DepartmentActivity.
     */
    private String mDataId = "";
    /**
     * Request code that links the file picker launched in onViewClicked to its branch in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 14;
    /**
     * Attachment ids returned by the last upload. The list is cleared when a new selection arrives
     * and refilled from the upload response, so it only ever holds ids from the latest pick.
     */
    private List<String> mAppendixId = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initializationData() {
        // An absent "id" extra leaves null here, which the requests then send as the text "null"
        // because of the + "" concatenation.
        mDataId = getIntent().getStringExtra("id");
        String stringExtra = getIntent().getStringExtra("title");
        // The flag defaults to false, which shows the bottom action bar; true hides the remark
        // input, the file row, the remark row and the approval row, so the item can only be
        // viewed.
        boolean isHanding = getIntent().getBooleanExtra("isHanding",false);
        if(!StringUtils.isEmpty(stringExtra)){
            title.setTitle(stringExtra);
        }else {
            title.setTitle("审批详情");
        }
        if(!isHanding){
            llytBottom.setVisibility(View.VISIBLE);
        }else {
            edtExplain.setVisibility(View.GONE);
            llytFile.setVisibility(View.GONE);
            rlytRemark.setVisibility(View.GONE);
            llytApproval.setVisibility(View.GONE);
        }
        title.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
        // The adapter is created here, before any request starts, so the refreshList calls in the
        // response callbacks always have an adapter to fill.
        initRecyclerView();
        initClick();
        // Type 5 builds the screen from the serialized model and asks the server only for the
        // approval steps; every other type, including the default 0, fetches the whole detail by
        // running id.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 5) {
            mInfoVoBean = (DocumentTransferMeetingInfoVoBean) getIntent().getSerializableExtra("model");
            tvName.setText("" + getIntent().getStringExtra("projectName"));
            // If the model is missing, every field stays at its layout default and no process
            // request is made.
            if (mInfoVoBean != null) {
                // Each field is set only when its value is non-empty, so an empty value keeps
                // whatever text the layout provides.
                if (!StringUtils.isEmpty(mInfoVoBean.getMeetingName())){
                    tvTheme.setText(""+mInfoVoBean.getMeetingName());
                }
                if (!StringUtils.isEmpty(mInfoVoBean.getMeetingEndTime())){
                    tvMeetingTime.setText(""+mInfoVoBean.getMeetingEndTime());
                }
                if (!StringUtils.isEmpty(mInfoVoBean.getMeetingAddress())){
                    tvMeetingAddress.setText(""+mInfoVoBean.getMeetingAddress());
                }
                if (!StringUtils.isEmpty(mInfoVoBean.getMeetingMember())){
                    tvMeetingPerson.setText(""+mInfoVoBean.getMeetingMember());
                }
                if (!StringUtils.isEmpty(mInfoVoBean.getOaNo())){
                    tvMeetingNumber.setText(""+mInfoVoBean.getOaNo());
                }
                if (!StringUtils.isEmpty(mInfoVoBean.getMeetingRemark())){
                    tvMeetingSummary.setText(""+mInfoVoBean.getMeetingRemark());
                }
                // Names are joined with a trailing "|" after each one, so "a.pdf" and "b.doc" give
                // "a.pdf|b.doc|"; the result then goes through StringUtil.trimString with a limit
                // of 30.
                if(mInfoVoBean.getAppendixInfoInfoVoList() != null && mInfoVoBean.getAppendixInfoInfoVoList().size() > 0){
                    String names = "";
                    for(AppendixInfoInfoVoListBean appendixInfoInfoVoListBean : mInfoVoBean.getAppendixInfoInfoVoList()){
                        names = names + appendixInfoInfoVoListBean.getAppendixName() + "|";
                    }
                    tvMeetingAnnex.setText(StringUtil.trimString(names,30));
                }
                // This call needs mInfoVoBean to be non-null because it reads the meeting id from
                // it, which is why it sits inside the null check.
                getApprocvalProcessData();
            }
        } else {
            getDetail();
        }
    }

    /**
     * Wires the three action buttons. Refuse and agree post straight away; deliver opens the
     * department picker for a result.
     */
    private void initClick(){
        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refuse();
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agree();
            }
        });
        tvDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The running id goes along so the next screen can forward this same item; a
                // RESULT_OK reply under code 1001 closes this screen in onActivityResult.
                Intent intent = new Intent(mActivity, DepartmentActivity.class);
                intent.putExtra("runningId",mDataId);
                startActivityForResult(intent,1001);
            }
        });
    }

    /**
     * Vertical list of approval steps, filled by MeetingApprovalAdapter.refreshList once a
     * response arrives.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rlvProcess.setLayoutManager(manager);
        //设置适配器
        mApprovalAdapter = new MeetingApprovalAdapter(this);
        rlvProcess.setAdapter(mApprovalAdapter);
    }

    /**
     * 获取审批详情
     */
    private void getDetail() {
        // The progress dialog shown here is dismissed at the start of onSuccess or in onError, so
        // it closes whichever way the request ends.
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_APPROVAL_DETAIL)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("runningId",mDataId + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response response2) {
                        try {
                            CommonUtil.dimissDialog();
                            ApprovalDetailBean modelObj = GsonUtils.parseFromJson(response, ApprovalDetailBean.class);
                            // A response that cannot be parsed or lacks data or resultData leaves
                            // the screen unchanged; the dialog has already been dismissed.
                            if (modelObj == null || modelObj.getData() == null || modelObj.getData().getResultData() == null) {
                                return;
                            }
                            tvName.setText("" + modelObj.getData().getResultData().getProjectName());
                            // Only node ids 1 and 5 fill the meeting fields and the step list. For
                            // 2, 3 and 4, and for the default 0 when the extra is missing, only
                            // the project name is shown.
                            switch (getNodeId()){
                                case 1:
                                    // Unlike case 5, this object is used without a null check; any
                                    // exception it raises is caught below and printed, and fields
                                    // not yet set stay as they were.
                                    ApprovalDetailBean.DataBean.ResultDataBean.InitialMeetingInfoVoBean initialMeetingInfoVo = modelObj.getData().getResultData().getInitialMeetingInfoVo();
                                    if(!StringUtils.isEmpty(initialMeetingInfoVo.getMeetingName())){
                                        tvTheme.setText(""+initialMeetingInfoVo.getMeetingName());
                                    }
                                    if(!StringUtils.isEmpty(initialMeetingInfoVo.getMeetingEndTime())){
                                        tvMeetingTime.setText(""+initialMeetingInfoVo.getMeetingEndTime());
                                    }
                                    if(!StringUtils.isEmpty(initialMeetingInfoVo.getMeetingAddress())){
                                        tvMeetingAddress.setText(""+initialMeetingInfoVo.getMeetingAddress());
                                    }
                                    if(!StringUtils.isEmpty(initialMeetingInfoVo.getMeetingMember())){
                                        tvMeetingPerson.setText(""+initialMeetingInfoVo.getMeetingMember());
                                    }
                                    if(!StringUtils.isEmpty(initialMeetingInfoVo.getOaNo())){
                                        tvMeetingNumber.setText(""+initialMeetingInfoVo.getOaNo());
                                    }
                                    if(!StringUtils.isEmpty(initialMeetingInfoVo.getMeetingRemark())){
                                        tvMeetingSummary.setText(""+initialMeetingInfoVo.getMeetingRemark());
                                    }
                                    // Names are joined with "," and no trailing separator: "a.pdf"
                                    // and "b.doc" give "a.pdf,b.doc", and an empty list gives an
                                    // empty label.
                                    if(initialMeetingInfoVo.getAppendixInfoInfoVoList() != null){
                                        StringBuilder builder = new StringBuilder();
                                        for (int i = 0; i < initialMeetingInfoVo.getAppendixInfoInfoVoList().size(); i++) {
                                            if(i == initialMeetingInfoVo.getAppendixInfoInfoVoList().size() - 1){
                                                builder.append(initialMeetingInfoVo.getAppendixInfoInfoVoList().get(i).getAppendixName());
                                            }else {
                                                builder.append(initialMeetingInfoVo.getAppendixInfoInfoVoList().get(i).getAppendixName()+",");
                                            }
                                        }
                                        tvMeetingAnnex.setText(""+builder.toString());
                                    }
                                    // The step list comes from the initial-meeting flow list of
                                    // the response.
                                    mApprovalAdapter.refreshList(modelObj.getData().getResultData().getInitialMeetingFlowInfoVoList());
                                    break;
                                case 2:
                                    break;
                                case 3:
                                    break;
                                case 4:
                                    break;
                                case 5:
                                    // Same field filling as case 1, but taken from the
                                    // document-transfer section and guarded against null.
                                    DocumentTransferMeetingInfoVoBean documentTransferMeetingInfoVo = modelObj.getData().getResultData().getDocumentTransferMeetingInfoVo();
                                    if(documentTransferMeetingInfoVo != null){
                                        if(!StringUtils.isEmpty(documentTransferMeetingInfoVo.getMeetingName())){
                                            tvTheme.setText(""+documentTransferMeetingInfoVo.getMeetingName());
                                        }
                                        if(!StringUtils.isEmpty(documentTransferMeetingInfoVo.getMeetingEndTime())){
                                            tvMeetingTime.setText(""+documentTransferMeetingInfoVo.getMeetingEndTime());
                                        }
                                        if(!StringUtils.isEmpty(documentTransferMeetingInfoVo.getMeetingAddress())){
                                            tvMeetingAddress.setText(""+documentTransferMeetingInfoVo.getMeetingAddress());
                                        }
                                        if(!StringUtils.isEmpty(documentTransferMeetingInfoVo.getMeetingMember())){
                                            tvMeetingPerson.setText(""+documentTransferMeetingInfoVo.getMeetingMember());
                                        }
                                        if(!StringUtils.isEmpty(documentTransferMeetingInfoVo.getOaNo())){
                                            tvMeetingNumber.setText(""+documentTransferMeetingInfoVo.getOaNo());
                                        }
                                        if(!StringUtils.isEmpty(documentTransferMeetingInfoVo.getMeetingRemark())){
                                            tvMeetingSummary.setText(""+documentTransferMeetingInfoVo.getMeetingRemark());
                                        }
                                        if(documentTransferMeetingInfoVo.getAppendixInfoInfoVoList() != null){
                                            StringBuilder builder = new StringBuilder();
                                            for (int i = 0; i < documentTransferMeetingInfoVo.getAppendixInfoInfoVoList().size(); i++) {
                                                if(i == documentTransferMeetingInfoVo.getAppendixInfoInfoVoList().size() - 1){
                                                    builder.append(documentTransferMeetingInfoVo.getAppendixInfoInfoVoList().get(i).getAppendixName());
                                                }else {
                                                    builder.append(documentTransferMeetingInfoVo.getAppendixInfoInfoVoList().get(i).getAppendixName()+",");
                                                }
                                            }
                                            tvMeetingAnnex.setText(""+builder.toString());
                                        }
                                    }
                                    // As in case 1, the steps are taken from the initial-meeting
                                    // flow list even though the fields above came from the
                                    // document-transfer section.
                                    mApprovalAdapter.refreshList(modelObj.getData().getResultData().getInitialMeetingFlowInfoVoList());
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                    }
                });
    }

    /**
     * Reads the "nodeId" extra again on each call; it returns 0 when the extra is absent.
     */
    private int getNodeId() {
        int nodeId = getIntent().getIntExtra("nodeId",0);
        return nodeId;
    }

    /**
     * 加载审批流程
     */
    private void getApprocvalProcessData() {
        // Posts the meeting id of the serialized model and fills the step list from the response.
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_START_MEETING_PROCESS)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("meetingId", mInfoVoBean.getMeetingId() + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response response2) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_APPROVAL_DETAIL=" + response);
                            ApprovalProcessBean modelObj = GsonUtils.parseFromJson(response, ApprovalProcessBean.class);
                            // A null or empty step list returns early and leaves the adapter's
                            // current rows in place.
                            if (modelObj == null || modelObj.getData() == null || modelObj.getData().getResultData() == null || modelObj.getData().getResultData().size() <= 0) {
                                return;
                            }
                            mApprovalAdapter.refreshList(modelObj.getData().getResultData());
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtil.dimissDialog();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                    }
                });
    }

    /**
     * 拒绝
     */
    private void refuse() {
        // The remark is trimmed, so input made only of spaces is sent as an empty string.
        String edtExplainStr = edtExplain.getText().toString().trim();
        StringBuffer fileids = new StringBuffer();
        // Joins the uploaded ids with "_" and no trailing separator: ids 7 and 9 give "7_9", and
        // no uploads give "".
        for (int i = 0; i < mAppendixId.size(); i++) {
            if(i == mAppendixId.size()-1){
                fileids.append(mAppendixId.get(i));
            }else {
                fileids.append(mAppendixId.get(i)+"_");
            }
        }
        // mAppendixId is filled only when the upload callback runs, so a tap made while an upload
        // is still in progress sends the ids present at that moment.
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_APPROVAL_REFUSE)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("runningId",mDataId + "")
                .params("approveRemark",edtExplainStr + "")
                .params("appendixIdsStr",fileids.toString() + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response response2) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_APPROVAL_REFUSE=" + response);
                            JSONObject jsonObject = new JSONObject(response);
                            boolean b = false;
                            // Success needs a non-null serviceSuccess key that is true. A missing
                            // key counts as failure, and a body that is not JSON ends up in the
                            // catch with the same failure toast.
                            if (jsonObject.has("serviceSuccess") && !jsonObject.isNull("serviceSuccess")) {
                                b = jsonObject.getBoolean("serviceSuccess");
                            }
                            if(b){
                                // On success the screen closes before the toast is shown; the
                                // toast uses mActivity as its context.
                                finish();
                                Toast.makeText(mActivity, "已拒绝", Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(mActivity, "拒绝失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mActivity, "拒绝失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 同意
     */
    private void agree() {
        // Builds the same remark and "_"-joined id string as refuse, so both actions send
        // identical parameters to different endpoints.
        String edtExplainStr = edtExplain.getText().toString().trim();
        StringBuffer fileids = new StringBuffer();
        for (int i = 0; i < mAppendixId.size(); i++) {
            if(i == mAppendixId.size()-1){
                fileids.append(mAppendixId.get(i));
            }else {
                fileids.append(mAppendixId.get(i)+"_");
            }
        }
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_APPROVAL_ADOPT)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("runningId",mDataId + "")
                .params("approveRemark",edtExplainStr + "")
                .params("appendixIdsStr",fileids.toString() + "")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response response2) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_APPROVAL_ADOPT=" + response);
                            JSONObject jsonObject = new JSONObject(response);
                            boolean b = false;
                            // Reads the result the same way as refuse: only a present, non-null,
                            // true serviceSuccess counts as approved.
                            if (jsonObject.has("serviceSuccess") && !jsonObject.isNull("serviceSuccess")) {
                                b = jsonObject.getBoolean("serviceSuccess");
                            }
                            if(b){
                                finish();
                                Toast.makeText(mActivity, "审批通过", Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(mActivity, "审批失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mActivity, "审批失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Results other than RESULT_OK are ignored, so cancelling the picker or the department screen
     * leaves everything as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // Code 1001 comes back from DepartmentActivity after a forward, and this screen
                // then closes.
                finish();
            } else if (requestCode == REQUEST_CODE_CHOOSE) {
                // The picker returns its selection under "extra_result_selection" as EssFile
                // objects, each wrapping a File.
                List<EssFile> essFiles = data.getParcelableArrayListExtra("extra_result_selection");
                StringBuilder stringBuilder = new StringBuilder();
                ArrayList<File> files = new ArrayList<>();
                // Builds a "|"-joined label with no trailing separator, so x.png and y.pdf show as
                // "x.png|y.pdf", and collects the files for one upload.
                for (int i = 0; i < essFiles.size(); i++) {
                    File file = essFiles.get(i).getFile();
                    if (i == essFiles.size() - 1) {
                        stringBuilder.append(file.getName());
                    } else {
                        stringBuilder.append(file.getName() + "|");
                    }
                    files.add(file);
                }
                tvFileName.setText("" + stringBuilder.toString());
                // Old ids are cleared before the upload so the ids sent on approval match only the
                // files shown in the label.
                mAppendixId.clear();
                updateImg(files);
            }
        }
    }

    /**
     * Nothing to set up here; the views are prepared in initializationData.
     */
    @Override
    protected void initializationLayout(@Nullable Bundle savedInstanceState) {

    }

    /**
     * 上传文件
     * @param files
     */
    private void updateImg(ArrayList<File> files) {
        // Sends every selected file in one multipart request under the "file" key.
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.UPLOAD_FILE)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .addFileParams("file", files)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response response2) {
                        CommonUtil.dimissDialog();
                        // Parses with the GsonUtils from the report util package, a different one
                        // from the GsonUtils used for the detail and process responses.
                        UpdateFileBean updateFileBean = com.bradedex.housekeeper.saas.report.util.GsonUtils.parseFromJson(response, UpdateFileBean.class);
                        // Each returned attachment adds its id as a string; a response without
                        // data adds nothing and shows no message, so the label still names the
                        // files.
                        if (updateFileBean != null && updateFileBean.getData() != null && updateFileBean.getData().getResultData() != null) {
                            for (AppendixInfoInfoVoListBean appendixInfoInfoVoListBean : updateFileBean.getData().getResultData()) {
                                mAppendixId.add(appendixInfoInfoVoListBean.getAppendixId().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        // On failure the file label is cleared; mAppendixId stays empty because it
                        // was cleared before the upload.
                        tvFileName.setText("");
                        Toast.makeText(mActivity, "文件上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Layout used by this activity's content view.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_approval_detail;
    }

    /**
     * Returns null, so this screen runs its requests itself and does not use a presenter.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Tapping tv_explain_number opens the file picker, allowing up to five files of the listed
     * types; the result returns under REQUEST_CODE_CHOOSE and starts the upload.
     */
    @OnClick(R.id.tv_explain_number)
    public void onViewClicked() {
        FilePicker
                .from(this)
                .chooseForMimeType()
                .setMaxCount(5)
                .setFileTypes("doc", "png", "gif", "mp4", "pdf", "xls")
                .requestCode(REQUEST_CODE_CHOOSE)
                .start();
    }
}
