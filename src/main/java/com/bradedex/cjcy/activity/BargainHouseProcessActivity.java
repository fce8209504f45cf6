/*
 * Runs the approval screen for a hand-over transfer: it fills the detail fields, loads the
 * approval flow into a RecyclerView through MeetingApprovalAdapter, and lets the user reject,
 * approve, forward, or attach files. There are two ways in. With launch type 4 and a serialized
 * model, it fills the fields from the model and fetches the flow by the model's transferId.
 * Otherwise it fetches a detail by running id, and that detail carries both the model and the
 * flow. Picked files are uploaded first. The returned ids collect in mAppendixId, and refuse or
 * agree then joins them with "_" and posts them with the remark. The isHanding extra hides every
 * input control.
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
import com.bradedex.cjcy.adapter.MeetingApprovalAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.AppendixInfoInfoVoListBean;
import com.bradedex.cjcy.bean.ApprovalBean;
import com.bradedex.cjcy.bean.ApprovalDetailBean;
import com.bradedex.cjcy.bean.ApprovalProcessBean;
import com.bradedex.cjcy.bean.HouseTransferCommentTransferInfoVoBean;
import com.bradedex.cjcy.bean.UpdateFileBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

/**
 * The NavigationView callback routes the title bar's back action to onBackClick, which simply
 * closes the screen.
 */
public class BargainHouseProcessActivity  extends BaseActivity implements NavigationView.OnNacigationTitleCallback  {

    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.stf_refresh)
    SmartRefreshLayout stfRefresh;
    @BindView(R.id.rlv_approval_recycler)
    RecyclerView rlvApprovalRecycler;
    @BindView(R.id.edt_explain)
    EditText edtExplain;
    @BindView(R.id.tv_explain_number)
    TextView tvExplainNumber;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.llyt_file)
    LinearLayout llytFile;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_deliver)
    TextView tvDeliver;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.llyt_approval)
    LinearLayout llytApproval;
    @BindView(R.id.rlyt_remark)
    RelativeLayout rlytRemark;


    @BindView(R.id.tv_is_hand_over)
    TextView tvIsHandOver;
    @BindView(R.id.tv_is_entity)
    TextView tvIsEntity;
    @BindView(R.id.rlyt_hand_over)
    RelativeLayout rlytHandOver;
    @BindView(R.id.tv_hand_over_title)
    TextView tvHandOverTitle;
    @BindView(R.id.tv_hand_over_state)
    TextView tvHandOverState;
    @BindView(R.id.tv_hand_over_submit_time)
    TextView tvHandOverSubmitTime;
    @BindView(R.id.view_hand_over_top)
    View viewHandOverTop;
    @BindView(R.id.tv_hand_over_course)
    TextView tvHandOverCourse;
    @BindView(R.id.view_hand_over_bottom)
    View viewHandOverBottom;
    @BindView(R.id.tv_hand_over_cause)
    TextView tvHandOverCause;
    @BindView(R.id.tv_hand_over_time)
    TextView tvHandOverTime;
    @BindView(R.id.tv_hand_over_accessory)
    TextView tvHandOverAccessory;
    @BindView(R.id.tv_hand_over_remarks)
    TextView tvHandOverRemarks;



    /**
     * Created in initRecyclerView, which initializationData calls before either network request
     * starts, so the response callbacks always find it set.
     */
    private MeetingApprovalAdapter mApprovalAdapter;
    /**
     * Separates the file picker's result from the department picker's result (request 1001) in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 14;
    /**
     * Ids of uploaded attachments. A new file selection clears the list, the upload callback fills
     * it, and refuse and agree read it. Until the upload response arrives the list is empty, so a
     * submit made before then sends an empty appendixIdsStr.
     */
    private List<String> mAppendixId = new ArrayList<>();


    private  List<ApprovalBean> beanList = new ArrayList<>();



    /**
     * Launcher for the model-based path. The model travels as a Serializable inside a Bundle, and
     * the type and flags travel as plain extras. This overload sets no "id" extra.
     */
    public static void toActivity(Activity activity, int type, String projectName, HouseTransferCommentTransferInfoVoBean model, boolean isHanding) {
        Intent intent = new Intent(activity, BargainHouseProcessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        intent.putExtra("type", type);
        intent.putExtra("isHanding", isHanding);
        intent.putExtra("projectName", projectName);
        activity.startActivity(intent);
    }

    /**
     * Launcher for the running-id path. No "type" extra is set, so getType returns 0 and
     * initializationData takes the getApprovalData branch.
     */
    public static void toActivity(Activity activity, String id, boolean isHanding) {
        Intent intent = new Intent(activity, BargainHouseProcessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isHanding", isHanding);
        activity.startActivity(intent);
    }

    /**
     * Read from the launch intent on each call. It is false when the extra is absent.
     */
    private boolean isHanding() {
        return getIntent().getBooleanExtra("isHanding", false);
    }

    private String getId() {
        return getIntent().getStringExtra("id");
    }

    /**
     * Defaults to 0. Only the value 4 selects the model-based branch in initializationData.
     */
    private int getType() {
        return getIntent().getIntExtra("type",0);
    }

    /**
     * Returns null when the activity was started through the id-only launcher, because that
     * launcher puts no "model" extra.
     */
    private HouseTransferCommentTransferInfoVoBean getModel() {
        HouseTransferCommentTransferInfoVoBean model = (HouseTransferCommentTransferInfoVoBean) getIntent().getSerializableExtra("model");
        return model;
    }


    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        // The header rows for the hand-over summary are hidden on both paths. Only the detail
        // fields and the flow list stay visible.
        titleBar.setTitle("交房点评-移交审批");
        titleBar.setOnNavigationCallback(this);
        rlytHandOver.setVisibility(View.GONE);
        tvHandOverCourse.setVisibility(View.GONE);
        viewHandOverTop.setVisibility(View.GONE);
        viewHandOverBottom.setVisibility(View.GONE);
        // In view-only mode, the explanation editor, file row, remark and approval block are
        // removed. In action mode, the bottom bar with refuse, forward and agree is shown.
        if (!isHanding()) {
            llytBottom.setVisibility(View.VISIBLE);
        } else {
            edtExplain.setVisibility(View.GONE);
            llytFile.setVisibility(View.GONE);
            rlytRemark.setVisibility(View.GONE);
            llytApproval.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initializationData() {
        initRefreshLayout();
        initRecyclerView();
        // Type 4 already has the transfer data in the intent, so the fields are filled locally and
        // only the flow is requested. Every other type fetches everything by running id.
        if (getType() == 4) {
            HouseTransferCommentTransferInfoVoBean model = getModel();
            if (model!=null) {
                // Only the string "1" shows 是. A null flag or any other value shows 否. The same
                // rule applies to the agree-transfer flag below.
                if ("1".equals(model.getHasLegalProcedureFlag())) {
                    tvIsHandOver.setText("是");
                } else {
                    tvIsHandOver.setText("否");
                }
                if ("1".equals(model.getAgreeTransferFlag())) {
                    tvIsEntity.setText("是");
                } else {
                    tvIsEntity.setText("否");
                }
                // Concatenating with "" makes a null value show as the text "null" rather than
                // throwing.
                tvHandOverCause.setText("" + model.getReasonName());
                tvHandOverTime.setText("" + model.getRectificationDate());
                // Attachment names are joined with a trailing "|". For example, names A and B give
                // "A|B|", and that result is passed to StringUtil.trimString with a limit of 30.
                if (model.getAppendixInfoInfoVoList().size() > 0) {
                    String appendixName = "";
                    for (AppendixInfoInfoVoListBean bean : model.getAppendixInfoInfoVoList()) {
                        appendixName = appendixName + bean.getAppendixName() + "|";
                    }
                    tvHandOverAccessory.setText("" + StringUtil.trimString(appendixName, 30));
                } else {
                    tvHandOverAccessory.setText("");
                }
                tvHandOverRemarks.setText("" + model.getRemark());
            }
            // The request keys on getModel().getTransferId(), so it relies on the type-4 launcher
            // having put a model in the intent.
            getApprocvalProcessData();
        } else {
            getApprovalData();
        }
    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        // Both listeners end the refresh and load-more animations at once. Pulling the list
        // reloads no data.
        stfRefresh.setOnRefreshListener(refreshLayout -> {
            stfRefresh.finishRefresh();
        });
        stfRefresh.setOnLoadMoreListener(refreshLayout -> {
            stfRefresh.finishLoadMore();
        });
    }


    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // A vertical LinearLayoutManager lists the approval flow steps one under another.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rlvApprovalRecycler.setLayoutManager(mLayoutManager);
        mApprovalAdapter = new MeetingApprovalAdapter(this);
        rlvApprovalRecycler.setAdapter(mApprovalAdapter);
    }

    /**
     * 获取审批流程
     */
    private void getApprocvalProcessData() {
        // Posts the transfer id as meetingId, with the user ticket in the userId header. Caching
        // is off, so every call hits the network.
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_START_MEETING_PROCESS)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("meetingId", "" + getModel().getTransferId())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // The dialog is dismissed before parsing, and again in the catch
                            // block, so it closes even when the body is not valid JSON.
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_APPROVAL_DETAIL=" + s);
                            ApprovalProcessBean bean = GsonUtils.parseFromJson(s, ApprovalProcessBean.class);
                            if (bean != null && bean.getData() != null && bean.getData().getResultData() != null) {
                                // An empty result list leaves the adapter unchanged rather than
                                // clearing it.
                                if (bean.getData().getResultData().size() > 0) {
                                    mApprovalAdapter.refreshList(bean.getData().getResultData());
                                }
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

    /**
     * 获取审批详情
     */
    private void getApprovalData() {
        // Posts the running id. The response carries both the transfer model and the flow list, so
        // one call fills the whole screen.
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_APPROVAL_DETAIL)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("runningId", "" + getId())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_APPROVAL_DETAIL=" + s);
                            ApprovalDetailBean bean = GsonUtils.parseFromJson(s, ApprovalDetailBean.class);
                            if (bean != null && bean.getData() != null && bean.getData().getResultData() != null) {
                                // Fills the fields by the same rules as the type-4 branch in
                                // initializationData, but the data comes from the server here.
                                HouseTransferCommentTransferInfoVoBean model = bean.getData().getResultData().getHouseTransferCommentTransferInfoVo();
                                if (model!=null) {
                                    if ("1".equals(model.getHasLegalProcedureFlag())) {
                                        tvIsHandOver.setText("是");
                                    } else {
                                        tvIsHandOver.setText("否");
                                    }
                                    if ("1".equals(model.getAgreeTransferFlag())) {
                                        tvIsEntity.setText("是");
                                    } else {
                                        tvIsEntity.setText("否");
                                    }
                                    tvHandOverCause.setText("" + model.getReasonName());
                                    tvHandOverTime.setText("" + model.getRectificationDate());
                                    if (model.getAppendixInfoInfoVoList().size() > 0) {
                                        String appendixName = "";
                                        for (AppendixInfoInfoVoListBean appendixInfoInfoVoListBean :model.getAppendixInfoInfoVoList()) {
                                            appendixName = appendixName + appendixInfoInfoVoListBean.getAppendixName() +"|";
                                        }
                                        tvHandOverAccessory.setText(""+StringUtil.trimString(appendixName,30));
                                    } else {
                                        tvHandOverAccessory.setText("");
                                    }
                                    tvHandOverRemarks.setText("" + model.getRemark());
                                }
                                // Unlike the process path, there is no size check here, so an
                                // empty list is handed to the adapter as it is.
                                mApprovalAdapter.refreshList(bean.getData().getResultData().getInitialMeetingFlowInfoVoList());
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
        super.onCreate(savedInstanceState);
        // Views are bound right after the base class's onCreate returns, so every @BindView field
        // is available from that point on.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_bargain_house_process;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used. All requests are made directly from this activity.
        return null;
    }

    @Override
    public void onBackClick() {
        finish();
    }


    @OnClick({R.id.tv_refuse, R.id.tv_deliver, R.id.tv_agree, R.id.tv_file_name})
    public void onViewClicked(View view) {
        // Dispatches the three action buttons and the file-name row, which opens the file picker.
        switch (view.getId()) {
            case R.id.tv_refuse:
                refuse();
                break;
            case R.id.tv_deliver:
                // Forwarding hands the running id to DepartmentActivity. When it returns RESULT_OK
                // for request 1001, onActivityResult closes this screen.
                Intent intent = new Intent(mActivity, DepartmentActivity.class);
                intent.putExtra("runningId", getId());
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_agree:
                agree();
                break;
            case R.id.tv_file_name:
                // The picker allows up to five files of the listed types. Its result comes back
                // through onActivityResult under REQUEST_CODE_CHOOSE.
                FilePicker.from(this)
                        .chooseForMimeType()
                        .setMaxCount(5)
                        .setFileTypes("doc","png","gif","mp4","pdf","xls")
                        .requestCode(REQUEST_CODE_CHOOSE)
                        .start();
                break;
        }
    }

    /**
     * 拒绝
     */
    private void refuse() {

        // The remark is trimmed before sending. Attachment ids are joined with "_" and no trailing
        // separator: ids 12, 34 and 56 give "12_34_56", and an empty list gives "".
        String explain = edtExplain.getText().toString().trim();
        StringBuffer aa = new StringBuffer();
        for(int i = 0;i<mAppendixId.size();i++){
            if(i==mAppendixId.size()-1){
                aa.append(mAppendixId.get(i));
            }else{
                aa.append(mAppendixId.get(i)+"_");
            }
        }

        CommonUtil.showDialog(mActivity);
        // Rejects the running approval, sending the remark and the joined attachment ids, with the
        // ticket in the userId header.
        OkGo.<String>post(NetUrlUtils.HOME_APPROVAL_REFUSE)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("runningId", "" + getId())
                .params("approveRemark", "" + explain)
                .params("appendixIdsStr", "" + aa.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_APPROVAL_REFUSE=" + s);
                            // Success is read only from a boolean "serviceSuccess" field. If the
                            // field is missing or null, the flag stays false and the failure toast
                            // is shown. A body that is not JSON throws and shows the same toast.
                            JSONObject json = new JSONObject(s);
                            boolean flag = false;
                            if (json.has("serviceSuccess") && !json.isNull("serviceSuccess")) {
                                flag = json.getBoolean("serviceSuccess");
                            }
                            if (flag) {
                                // The activity is finished before the toast is queued. The toast
                                // still shows because it was created with the activity context
                                // just before the activity is torn down.
                                finish();
                                Toast.makeText(mActivity, "已拒绝", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "拒绝失败，请刷新", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mActivity, "拒绝失败，请刷新", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Transport failures dismiss the dialog and show a network-error toast,
                        // and the screen stays open so the user can try again.
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Approves the running approval. It builds the remark and the "_"-joined attachment ids
     * exactly as refuse does, but posts to the adopt endpoint and shows approval messages.
     */
    private void agree() {
        String explain = edtExplain.getText().toString().trim();
        StringBuffer aa = new StringBuffer();
        for(int i = 0;i<mAppendixId.size();i++){
            if(i==mAppendixId.size()-1){
                aa.append(mAppendixId.get(i));
            }else{
                aa.append(mAppendixId.get(i)+"_");
            }
        }
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_APPROVAL_ADOPT)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("runningId", "" + getId())
                .params("approveRemark", "" + explain)
                .params("appendixIdsStr", "" + aa.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_APPROVAL_ADOPT=" + s);
                            JSONObject json = new JSONObject(s);
                            boolean flag = false;
                            // The outcome is judged the same way as in refuse: a true
                            // "serviceSuccess" closes the screen, and anything else leaves it open
                            // with a failure toast.
                            if (json.has("serviceSuccess") && !json.isNull("serviceSuccess")) {
                                flag = json.getBoolean("serviceSuccess");
                            }
                            if (flag) {
                                finish();
                                Toast.makeText(mActivity, "审批通过", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mActivity, "审批失败，请刷新", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both requests, so returning without choosing a
        // department or files changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                finish();
            } else if (requestCode == REQUEST_CODE_CHOOSE ) {
                // The picker returns its selection under "extra_result_selection". Names are
                // joined with "|" and no trailing separator, so a.doc and b.png show as
                // "a.doc|b.png".
                List<EssFile> fileList = data.getParcelableArrayListExtra("extra_result_selection");
                File file;
                StringBuilder stringBuilder = new StringBuilder();
                ArrayList<File> filelist = new ArrayList<>();
                for (int i=0; i<fileList.size(); i++){
                    file = fileList.get(i).getFile();
                    if(i == fileList.size()-1){
                        stringBuilder.append(file.getName());
                    }else{
                        stringBuilder.append(file.getName() + "|");
                    }
                    filelist.add(file);

                }
                tvFileName.setText(stringBuilder.toString());
                // Clearing before the upload means only the newest selection's ids are submitted.
                // Ids from earlier uploads are dropped.
                mAppendixId.clear();
                updateImg(filelist);

            }
        }
    }

    /**
     * 上传文件
     */
    private void updateImg(ArrayList<File> filelist) {
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.UPLOAD_FILE)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .addFileParams("file", filelist)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CommonUtil.dimissDialog();
                        // The fully qualified name picks the report util's GsonUtils rather than
                        // the housemanger widget GsonUtils imported at the top.
                        UpdateFileBean bean = com.bradedex.housekeeper.saas.report.util.GsonUtils.parseFromJson(s, UpdateFileBean.class);
                        if (bean != null && bean.getData() != null && bean.getData().getResultData() != null) {
                            for (AppendixInfoInfoVoListBean listBean : bean.getData().getResultData()) {
                                mAppendixId.add(listBean.getAppendixId().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        // On failure the file label is cleared, so the screen shows no files,
                        // matching the empty id list cleared before the upload.
                        tvFileName.setText("");
                        Toast.makeText(mActivity, "文件上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
