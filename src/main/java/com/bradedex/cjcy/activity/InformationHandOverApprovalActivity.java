/*
 * Shows one document-handover and seal approval record and lets the current user approve it,
 * refuse it, or pass it on. The record's fields come either from a serialized bean in the launch
 * intent, after which only the process steps are fetched, or from a server detail call keyed by
 * mDataId. Files picked by the user are uploaded at once, and the returned appendix ids collect in
 * mAppendixId. agree and refuse send those ids with the typed remark. The isHanding extra decides
 * whether the action bar or the input areas are shown.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bradedex.cjcy.adapter.InformationHandOverApprovalAdapter;
import com.bradedex.cjcy.adapter.MeetingApprovalAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.AppendixInfoInfoVoListBean;
import com.bradedex.cjcy.bean.ApprovalDetailBean;
import com.bradedex.cjcy.bean.ApprovalProcessBean;
import com.bradedex.cjcy.bean.DocumentTransferDocumentInfoVoBean;
import com.bradedex.cjcy.bean.UpdateFileBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.cjcy.widget.CustomRecyclerView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * 资料审核
 * 资料移交及用印
 * */
public class InformationHandOverApprovalActivity extends BaseActivity{

    /**
     * Bound by ButterKnife.bind in onCreate; the title and back callback are set in
     * initializationLayout.
     */
    @BindView(R.id.titleBar)
    NavigationView titleBar;

    /**
     * Adapter for rlvProcess, the approval step list, filled by getApprocvalProcessData on the
     * bean path or by getDetail otherwise.
     */
    private MeetingApprovalAdapter mApprovalAdapter;
    /**
     * Adapter for rlvApproval, the document detail rows, filled from getDocumentDetailInfoVos of
     * whichever bean is shown.
     */
    private InformationHandOverApprovalAdapter mOverApprovalAdapter;
    /**
     * Request code given to FilePicker and matched in onActivityResult; it must differ from 1001,
     * the code used for the deliver screen.
     */
    private static final int REQUEST_CODE_CHOOSE = 14;

    //runningId  审批流程runningId
    private String mDataId = "";
    /**
     * The text views from here to tvRemarks are only written when the bean value is non-empty, so
     * an empty or null field leaves whatever text the layout already holds.
     */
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
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    /**
     * Approval step list; uses a LinearLayoutManager set in initRecyclerView.
     */
    @BindView(R.id.rlv_process)
    CustomRecyclerView rlvProcess;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    /**
     * Its trimmed text is posted as approveRemark by both agree and refuse; an empty box sends an
     * empty string.
     */
    @BindView(R.id.edt_explain)
    EditText edtExplain;
    /**
     * Tapping it opens the file picker; after a selection it shows the chosen file names joined by
     * "|".
     */
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    /**
     * Hidden together with the remark and approval areas when isHanding is true.
     */
    @BindView(R.id.llyt_file)
    LinearLayout llytFile;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    /**
     * Action bar with refuse, agree and deliver; initializationLayout makes it visible only when
     * isHanding is false.
     */
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    /**
     * Opens DepartmentActivity for result with request code 1001.
     */
    @BindView(R.id.tv_deliver)
    TextView tvDeliver;
    @BindView(R.id.rlv_approval)
    RecyclerView rlvApproval;
    @BindView(R.id.rlyt_remark)
    RelativeLayout rlytRemark;
    @BindView(R.id.tv_explain_number)
    TextView tvExplainNumber;
    @BindView(R.id.llyt_approval)
    LinearLayout llytApproval;

    /**
     * Launches with only an id, so initData finds no "model" extra and loads everything through
     * getDetail. The id is stored as "" + pDataId, so a null id arrives as the text "null".
     */
    public static void toActivity(Activity pActivity, int pId, String pDataId, boolean b) {
        Intent intent = new Intent(pActivity, InformationHandOverApprovalActivity.class);
        intent.putExtra("id", "" + pDataId);
        intent.putExtra("nodeId", pId);
        intent.putExtra("isHanding", b);
        pActivity.startActivity(intent);
    }

    /**
     * Launches with the bean serialized under "model", so initData fills the fields from it
     * directly and only asks the server for the process steps. putExtras merges the bundle into
     * the same extras that hold "id" and "isHanding".
     */
    public static void toActivityTwo(Activity pActivity,DocumentTransferDocumentInfoVoBean pBean, String pDataId, boolean b) {
        Intent intent = new Intent(pActivity, InformationHandOverApprovalActivity.class);
        intent.putExtra("id", "" + pDataId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model",pBean);
        intent.putExtra("isHanding", b);
        intent.putExtras(bundle);
        pActivity.startActivity(intent);
    }


    /**
     * Single click handler for all action views; ButterKnife wires the listed ids to it.
     */
    @OnClick({R.id.tv_refuse, R.id.tv_agree, R.id.tv_deliver,R.id.tv_file_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refuse:
                refuse();
                break;
            case R.id.tv_agree:
                agree();
                break;
            case R.id.tv_file_name:
                // Picker allows at most five files with the listed extensions; the selection comes
                // back through onActivityResult under REQUEST_CODE_CHOOSE.
                FilePicker.from(InformationHandOverApprovalActivity.this)
                        .chooseForMimeType()
                        .setMaxCount(5)
                        .setFileTypes("doc", "png", "gif", "mp4", "pdf", "xls")
                        .requestCode(REQUEST_CODE_CHOOSE)
                        .start();
                break;
            case R.id.tv_deliver:
                // Passes mDataId as runningId; a RESULT_OK reply with code 1001 makes this screen
                // finish.
                Intent intent = new Intent(mActivity, DepartmentActivity.class);
                intent.putExtra("runningId",mDataId);
                startActivityForResult(intent,1001);
                break;
            default:
                break;
        }
    }

    /**
     * Appendix ids returned by every successful upload; it is cleared when a new selection is
     * picked, so only the ids of the latest batch are sent.
     */
    private List<String> mAppendixId = new ArrayList<>();

    //拒绝接口
    private void refuse() {
        // Remark read at send time, not when the text changes.
        String explain = edtExplain.getText().toString().trim();
        // Joins ids with "_": ["7","9","12"] gives "7_9_12". The last element gets no separator,
        // and an empty list gives "".
        StringBuffer stringMap = new StringBuffer();
        for (int i=0;i<mAppendixId.size();i++){
            if (i==mAppendixId.size()-1){
                stringMap.append(mAppendixId.get(i));
            }else{
                stringMap.append(mAppendixId.get(i)+"_");
            }
        }
        // Loading dialog shown before the request; both callbacks dismiss it.
        CommonUtil.showDialog(mActivity);
        // Refuse request carries the ticket as the userId header, plus mDataId as runningId, the
        // remark and the joined appendix ids; caching is off so every tap reaches the server.
        OkGo.<String>post(NetUrlUtils.HOME_APPROVAL_REFUSE)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("runningId", "" + mDataId)
                .params("approveRemark", "" + explain)
                .params("appendixIdsStr", stringMap.toString())
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    // Dismissed before parsing so the dialog closes even when the body is not
                    // valid JSON and the catch swallows the error.
                    CommonUtil.dimissDialog();
                    LogUtils.e("TAG", "HOME_APPROVAL_REFUSE=" + body);
                    JSONObject jsonObject = new JSONObject(body);
                    // Counts as failure when the key is absent or JSON null; only an explicit true
                    // counts as success.
                    boolean serviceSuccess = jsonObject.has("serviceSuccess") && !jsonObject.isNull("serviceSuccess") ?
                            jsonObject.getBoolean("serviceSuccess") : false;
                    if (serviceSuccess) {
                        // On success the screen closes; on failure it stays open with the remark
                        // and files intact so the user can retry.
                        finish();
                        Toast.makeText(mActivity, "已拒绝", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mActivity, "拒绝失败，请刷新", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(mActivity, "拒绝失败，请刷新", Toast.LENGTH_SHORT).show();
                }
            }

            // Network failure: dismisses the dialog and shows a generic network message; the
            // screen stays open.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                CommonUtil.dimissDialog();
                Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //同意接口
    private void agree() {
        // Same remark capture as refuse; the two methods differ only in endpoint and toast texts.
        String explain = edtExplain.getText().toString().trim();
        // Same "_" join as in refuse: two ids "3" and "5" become "3_5".
        StringBuffer stringMap = new StringBuffer();
        for (int i=0;i<mAppendixId.size();i++){
            if (i==mAppendixId.size()-1){
                stringMap.append(mAppendixId.get(i));
            }else{
                stringMap.append(mAppendixId.get(i)+"_");
            }
        }
        CommonUtil.showDialog(mActivity);
        // Approve request with the same header and parameters as the refuse request, sent to
        // HOME_APPROVAL_ADOPT.
        OkGo.<String>post(NetUrlUtils.HOME_APPROVAL_ADOPT)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("runningId", "" + mDataId)
                .params("approveRemark", "" + explain)
                .params("appendixIdsStr", stringMap.toString())
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    CommonUtil.dimissDialog();
                    LogUtils.e("TAG", "HOME_APPROVAL_ADOPT=" + body);
                    JSONObject jsonObject = new JSONObject(body);
                    // Same rule as refuse: a missing or null serviceSuccess counts as failure.
                    boolean serviceSuccess = jsonObject.has("serviceSuccess") && !jsonObject.isNull("serviceSuccess") ?
                            jsonObject.getBoolean("serviceSuccess") : false;
                    if (serviceSuccess) {
                        finish();
                        Toast.makeText(mActivity, "审批通过", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mActivity, "审批失败，请刷新", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(mActivity, "审批失败，请刷新", Toast.LENGTH_SHORT).show();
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
     * Only RESULT_OK replies are handled, so a cancelled picker or department screen changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The deliver screen reported success, so this approval needs no more action here.
            if (requestCode == 1001){
                finish();
            }else if (requestCode == REQUEST_CODE_CHOOSE) {
                // Reads the picker's selection list under "extra_result_selection".
                List<EssFile> lists = data.getParcelableArrayListExtra("extra_result_selection");
                StringBuilder fileName = new StringBuilder();
                File file;
                ArrayList<File> fList = new ArrayList<>();
                // Builds the label and the upload list in one pass: a.pdf then b.png give
                // "a.pdf|b.png" and a two-file list.
                for (int i = 0; i < lists.size(); i++) {
                    EssFile essFile = lists.get(i);
                    file = essFile.getFile();
                    if (i==lists.size()-1){
                        fileName.append(file.getName());
                    }else{
                        fileName.append(file.getName()+"|");
                    }
                    fList.add(file);
                }
                tvFileName.setText(fileName.toString());
                // Uploads right away; agree or refuse only sends the ids this upload returns, so
                // tapping before it completes sends fewer ids.
                mAppendixId.clear();
                updateImg(fList);
            }
        }
    }

    //上传文件path
    private void updateImg(ArrayList<File> pFile) {
        CommonUtil.showDialog(mActivity);
        // Sends all chosen files as multipart parts under the one field name "file", with the same
        // userId header as the approval calls.
        OkGo.<String>post(NetUrlUtils.UPLOAD_FILE)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .addFileParams("file", pFile)
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                CommonUtil.dimissDialog();
                // Parses with the report package's GsonUtils, not the housemanger GsonUtils
                // imported for the other responses.
                UpdateFileBean bean = com.bradedex.housekeeper.saas.report.util.GsonUtils.parseFromJson(body, UpdateFileBean.class);
                // When any level is null, no id is added and the user gets no message, though
                // tvFileName already shows the names.
                if (bean != null && bean.getData() != null && bean.getData().getResultData() != null) {
                    List<AppendixInfoInfoVoListBean> appendixInfoInfoVoList = bean.getData().getResultData();
                    for (AppendixInfoInfoVoListBean infoBean:appendixInfoInfoVoList){
                        // Stores each appendix id as text so refuse and agree can join them.
                        mAppendixId.add(infoBean.getAppendixId().toString());
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Upload failure closes the dialog and tells the user; no ids are added.
                CommonUtil.dimissDialog();
                Toast.makeText(mActivity, "上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getContentViewResId() {
        // Layout holding every view bound above.
        return R.layout.activity_information_hand_over_approval;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; all requests are made directly in this activity.
        return null;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        // Both launchers store the id as a string, so it serves as runningId for approval calls
        // and as meetingId for the process call.
        mDataId = getIntent().getStringExtra("id");
        titleBar.setTitle("资料移交及用印-资料审核");
        // Defaults to false, which shows the action bar, when the extra is absent.
        boolean isHanding = getIntent().getBooleanExtra("isHanding", false);
        // false shows the action bar; true hides the remark input, file row, remark area and
        // approval area, leaving a read-only view.
        if (!isHanding) {
            llytBottom.setVisibility(View.VISIBLE);
        } else {
            edtExplain.setVisibility(View.GONE);
            llytFile.setVisibility(View.GONE);
            rlytRemark.setVisibility(View.GONE);
            llytApproval.setVisibility(View.GONE);
        }
        // Back arrow behaves like the system back button.
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initializationData() {
        // Adapters must exist before initData, because the bean path calls
        // mOverApprovalAdapter.refreshList at once.
        initRecyclerView();
        initData();
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rlvProcess.setLayoutManager(manager);
        mApprovalAdapter = new MeetingApprovalAdapter(this);
        rlvProcess.setAdapter(mApprovalAdapter);

        LinearLayoutManager managerTwo = new LinearLayoutManager(mActivity);
        rlvApproval.setLayoutManager(managerTwo);
        mOverApprovalAdapter = new InformationHandOverApprovalAdapter(mActivity);
        rlvApproval.setAdapter(mOverApprovalAdapter);

    }

    private void initData() {
        // Present only when started through toActivityTwo; otherwise null and the server detail is
        // used.
        DocumentTransferDocumentInfoVoBean pListBean = (DocumentTransferDocumentInfoVoBean) getIntent().getSerializableExtra("model");
        if (pListBean != null) {
            if (!StringUtils.isEmpty(pListBean.getTransferTime())) {
                tvCheckInformationConnectTime.setText("" + pListBean.getTransferTime());
            }

            if (!StringUtils.isEmpty(pListBean.getTransferAddress())) {
                tvConnectAddress.setText("" + pListBean.getTransferAddress());
            }

            if (!StringUtils.isEmpty(pListBean.getSubmitPersonName())) {
                tvHandOverName.setText("" + pListBean.getSubmitPersonName());
            }

            if (!StringUtils.isEmpty(pListBean.getSubmitPhoneNo())) {
                tvHandOverNumber.setText("" + pListBean.getSubmitPhoneNo());
            }

            if (!StringUtils.isEmpty(pListBean.getReceivePersonName())) {
                tvJoinName.setText("" + pListBean.getReceivePersonName());
            }

            if (!StringUtils.isEmpty(pListBean.getReceivePhoneNo())) {
                tvJoinNumber.setText("" + pListBean.getReceivePhoneNo());
            }

            if (!StringUtils.isEmpty(pListBean.getRemark())) {
                tvRemarks.setText("" + pListBean.getRemark());
            }
            // An empty detail list leaves the adapter as it was.
            if (pListBean.getDocumentDetailInfoVos().size()>0){
                mOverApprovalAdapter.refreshList(pListBean.getDocumentDetailInfoVos());
            }
            // The bean has no step list, so the steps are fetched separately.
            getApprocvalProcessData();

        }else{
            // With no bean, one detail call supplies both the record and its steps.
            getDetail();
        }
    }

    //获取详情
    private void getDetail() {
        // Detail request keyed by runningId; its response fills both adapters and all text views.
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_APPROVAL_DETAIL)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("runningId", "" + mDataId)
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    CommonUtil.dimissDialog();
                    LogUtils.e("TAG", "HOME_APPROVAL_DETAIL=" + body);
                    // A parse result of null, or any null level below it, leaves the screen
                    // unfilled without a message.
                    ApprovalDetailBean meetingDetail = GsonUtils.parseFromJson(body, ApprovalDetailBean.class);
                    if (meetingDetail != null && meetingDetail.getData() != null && meetingDetail.getData().getResultData() != null) {
                        if (meetingDetail != null && meetingDetail.getData() != null && meetingDetail.getData().getResultData() != null) {
                            //审核流程列表
                            mApprovalAdapter.refreshList(meetingDetail.getData().getResultData().getInitialMeetingFlowInfoVoList());
                            //申请人信息
                            DocumentTransferDocumentInfoVoBean pListBean = meetingDetail.getData().getResultData().getDocumentTransferDocumentInfoVo();
                            // Same field filling as initData's bean path, applied to the server's
                            // copy of the record.
                            if (pListBean != null) {
                                if (!StringUtils.isEmpty(pListBean.getTransferTime())) {
                                    tvCheckInformationConnectTime.setText("" + pListBean.getTransferTime());
                                }

                                if (!StringUtils.isEmpty(pListBean.getTransferAddress())) {
                                    tvConnectAddress.setText("" + pListBean.getTransferAddress());
                                }

                                if (!StringUtils.isEmpty(pListBean.getSubmitPersonName())) {
                                    tvHandOverName.setText("" + pListBean.getSubmitPersonName());
                                }

                                if (!StringUtils.isEmpty(pListBean.getSubmitPhoneNo())) {
                                    tvHandOverNumber.setText("" + pListBean.getSubmitPhoneNo());
                                }

                                if (!StringUtils.isEmpty(pListBean.getReceivePersonName())) {
                                    tvJoinName.setText("" + pListBean.getReceivePersonName());
                                }

                                if (!StringUtils.isEmpty(pListBean.getReceivePhoneNo())) {
                                    tvJoinNumber.setText("" + pListBean.getReceivePhoneNo());
                                }

                                if (!StringUtils.isEmpty(pListBean.getRemark())) {
                                    tvRemarks.setText("" + pListBean.getRemark());
                                }
                                //资料明细
                                if (pListBean.getDocumentDetailInfoVos().size()>0){
                                    // Only a non-empty detail list replaces the adapter rows.
                                    mOverApprovalAdapter.refreshList(pListBean.getDocumentDetailInfoVos());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while filling views is printed and the dialog closed again,
                    // which the earlier dismiss already did.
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

    //获取审批流程
    private void getApprocvalProcessData() {
        // Fetches only the approval steps for the bean path, sending mDataId as meetingId.
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_START_MEETING_PROCESS)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("meetingId", "" + mDataId)
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    CommonUtil.dimissDialog();
                    LogUtils.e("TAG", "HOME_APPROVAL_DETAIL=" + body);
                    ApprovalProcessBean process = GsonUtils.parseFromJson(body, ApprovalProcessBean.class);
                    // Refreshes only when the list has at least one step, so an empty reply keeps
                    // the current rows.
                    if (process != null && process.getData() != null && process.getData().getResultData() != null
                            && process.getData().getResultData().size() > 0) {
                        mApprovalAdapter.refreshList(process.getData().getResultData());
                    }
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
        // Binds the @BindView fields and @OnClick handler after the base onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
