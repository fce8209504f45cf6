/*
 * Shows one pre-review check for approval: the check's summary fields at the top, the approval
 * flow steps in a list below and, while the item is still open, controls to refuse, agree, pass it
 * on or attach files. The data comes from one of two sources. With type 3 it comes from the
 * launching intent plus a flow-step request keyed by meeting id; otherwise one detail request
 * keyed by running id fills both the summary and the flow list. Attached files are uploaded as
 * soon as they are picked, and the appendix ids the server returns collect in mAppendixId until
 * refuse or agree sends them with the remark. Every request shows the shared loading dialog first
 * and dismisses it in both its success and error callbacks.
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
import com.bradedex.cjcy.bean.PreCommentCheckInfoVoBean;
import com.bradedex.cjcy.bean.UpdateFileBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

public class CheckApprovalActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback {
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.rlv_approval_recycler)
    RecyclerView rlvApprovalRecycler;
    @BindView(R.id.stf_refresh)
    SmartRefreshLayout stfRefresh;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_deliver)
    TextView tvDeliver;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.tv_is_check)
    TextView tvIsCheck;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_abarbeitung_time)
    TextView tvAbarbeitungTime;
    @BindView(R.id.tv_accessory)
    TextView tvAccessory;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.llyt_file)
    LinearLayout llytFile;
    @BindView(R.id.tv_explain_number)
    TextView tvExplainNumber;
    @BindView(R.id.edt_explain)
    EditText edtExplain;
    @BindView(R.id.rlyt_remark)
    RelativeLayout rlytRemark;
    @BindView(R.id.llyt_approval)
    LinearLayout llytApproval;
    /**
     * Adapter for the flow-step list; created in initRecyclerView and filled by whichever load
     * request succeeds.
     */
    private MeetingApprovalAdapter mApprovalAdapter;

    /**
     * Starts the screen with the check info already in hand: the bean goes into a Bundle under
     * "model", and the type i picks the branch in initializationData, where only 3 reads the bean.
     * On that branch the id extra is sent as meetingId.
     */
    public static void toActivity(Activity activity, int i, String id, String projectName, PreCommentCheckInfoVoBean preCommentCheckInfoVo, boolean isHandling) {
        Intent intent = new Intent(activity, CheckApprovalActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("model", preCommentCheckInfoVo);
        intent.putExtra("id", id);
        intent.putExtra("type", i);
        intent.putExtra("isHanding", isHandling);
        intent.putExtra("projectName",projectName);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    /**
     * Starts the screen with only an id; with no type extra, getIntExtra defaults to 0, so the
     * screen loads everything through getCheckApproval using the id as running id.
     */
    public static void toActivity(Activity activity, String id, boolean isHandling) {
        Intent intent = new Intent(activity, CheckApprovalActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isHanding", isHandling);
        activity.startActivity(intent);
    }

    /**
     * The same extra is sent as meetingId or runningId, depending on which request reads it; the
     * requests append it to "", so a missing extra is sent as the text "null".
     */
    private String getId() {
        return getIntent().getStringExtra("id");
    }

    /**
     * The key is spelled "isHanding" in both starters and here; a launch without it gets the
     * default false, which shows the approval controls.
     */
    private boolean isHanding() {
        return getIntent().getBooleanExtra("isHanding", false);
    }

    /**
     * Request code 27 ties the FilePicker result back to onActivityResult; the department screen
     * uses the separate code 1001.
     */
    private static final int REQUEST_CODE_CHOOSE = 0x1b;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_check_approval;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Called with the views already bound. False means the item still awaits a decision: the
     * bottom action bar is made visible. True means it is already handled: the remark box, file
     * row, remark layout and approval block are hidden, and the bottom bar keeps its layout
     * visibility.
     */
    @Override
    protected void initializationLayout(final Bundle savedInstanceState) {
        titleBar.setTitle("预点评-查验审批");
        titleBar.setOnNavigationCallback(this);
        if (!isHanding()) {
            llytBottom.setVisibility(View.VISIBLE);
        } else {
            edtExplain.setVisibility(View.GONE);
            llytFile.setVisibility(View.GONE);
            rlytRemark.setVisibility(View.GONE);
            llytApproval.setVisibility(View.GONE);
        }
    }

    /**
     * The list and refresh layout are set up before any request starts, so the adapter exists by
     * the time a callback calls refreshList.
     */
    @Override
    protected void initializationData() {
        initRecyclerView();
        initRefreshLayout();
        // Type 3 brings the check info along; other callers load it by running id
        if (getIntent().getIntExtra("type", 0) == 3) {
            // If the caller passed a null bean, the summary rows keep their layout text and only
            // the flow steps load.
            PreCommentCheckInfoVoBean b = (PreCommentCheckInfoVoBean) getIntent().getSerializableExtra("model");
            if (b != null) {
                // Only the string "1" shows yes; any other value, including null, shows no.
                if ("1".equals(b.getHasUncheckedFlag())) {
                    tvIsCheck.setText("是");
                } else {
                    tvIsCheck.setText("否");
                }
                // A blank reason leaves whatever text the layout gives the row.
                if (!StringUtils.isBlank(b.getReasonName()))
                    tvCause.setText(b.getReasonName() + "");
                // For example, appendix names "a.pdf" and "b.png" build "a.pdf|b.png|", trailing
                // bar included, which is then passed through StringUtil.trimString with 30 before
                // display.
                if (b.getAppendixInfoInfoVoList().size() > 0) {
                    String sb = "";
                    for (AppendixInfoInfoVoListBean bean : b.getAppendixInfoInfoVoList()) {
                        sb += (bean.getAppendixName() + "|");
                    }
                    tvAccessory.setText(StringUtil.trimString(sb, 30) + "");
                } else {
                    tvAccessory.setText("");
                }
                if (!StringUtils.isBlank(b.getRectificationDate()))
                    tvAbarbeitungTime.setText(b.getRectificationDate() + "");
            }
            // On this branch the summary came from the intent, so only the flow steps are
            // requested.
            getApprocvalProcessData();
        } else {
            getCheckApproval();
        }
    }

    /**
     * Both pull-to-refresh and load-more just end their animation at once; no data is reloaded.
     */
    private void initRefreshLayout() {
        stfRefresh.setOnRefreshListener(refreshlayout -> {
            stfRefresh.finishRefresh();
        });

        stfRefresh.setOnLoadMoreListener(refreshlayout -> {
            stfRefresh.finishLoadMore();
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rlvApprovalRecycler.setLayoutManager(manager);
        mApprovalAdapter = new MeetingApprovalAdapter(this);
        rlvApprovalRecycler.setAdapter(mApprovalAdapter);
    }

    private List<ApprovalBean> beanList = new ArrayList<>();

    /**
     * Posts the meeting id. Only a parsed response with at least one result entry reaches the
     * adapter's refreshList; an empty or unparsable response leaves the list as it was.
     */
    private void getApprocvalProcessData() {
        CommonUtil.showDialog(mActivity);
        OkGo.post(NetUrlUtils.HOME_START_MEETING_PROCESS)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("meetingId", getId() + "")
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                try {
                    // The dialog is dismissed first so it closes even when parsing or the adapter
                    // throws; the catch dismisses it again.
                    CommonUtil.dimissDialog();
                    LogUtils.e("TAG", "HOME_APPROVAL_DETAIL=" + response);
                    ApprovalProcessBean b = GsonUtils.parseFromJson(response, ApprovalProcessBean.class);
                    if (b != null && b.getData() != null && b.getData().getResultData() != null && b.getData().getResultData().size() > 0) {
                        mApprovalAdapter.refreshList(b.getData().getResultData());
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
     * One detail request keyed by running id supplies both the summary rows and the flow steps, so
     * this branch needs no second call.
     */
    private void getCheckApproval() {
        CommonUtil.showDialog(mActivity);
        OkGo.post(NetUrlUtils.HOME_APPROVAL_DETAIL)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("runningId", getId() + "")
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                try {
                    CommonUtil.dimissDialog();
                    LogUtils.e("TAG", "HOME_APPROVAL_DETAIL=" + response);
                    ApprovalDetailBean b = GsonUtils.parseFromJson(response, ApprovalDetailBean.class);
                    if (b != null && b.getData() != null && b.getData().getResultData() != null) {
                        if (b != null && b.getData() != null && b.getData().getResultData() != null) {
                            // A missing check-info object skips all summary rows, but the flow
                            // list below is still refreshed.
                            PreCommentCheckInfoVoBean preCommentCheckInfoVo = b.getData().getResultData().getPreCommentCheckInfoVo();
                            if (preCommentCheckInfoVo != null) {
                                if ("1".equals(preCommentCheckInfoVo.getHasUncheckedFlag())) {
                                    tvIsCheck.setText("是");
                                } else {
                                    tvIsCheck.setText("否");
                                }
                                // An empty reason or date leaves the row's layout text in place.
                                if (!StringUtils.isEmpty(preCommentCheckInfoVo.getReasonName())) {
                                    tvCause.setText(preCommentCheckInfoVo.getReasonName() + "");
                                }
                                if (!StringUtils.isEmpty(preCommentCheckInfoVo.getRectificationDate())) {
                                    tvAbarbeitungTime.setText(preCommentCheckInfoVo.getRectificationDate() + "");
                                }
                                // Same joining as in the type 3 branch: each name gets a trailing
                                // "|" before StringUtil.trimString with 30 is applied.
                                if (preCommentCheckInfoVo.getAppendixInfoInfoVoList().size() > 0) {
                                    String sb = "";
                                    for (AppendixInfoInfoVoListBean bean : preCommentCheckInfoVo.getAppendixInfoInfoVoList()) {
                                        sb += (bean.getAppendixName() + "|");
                                    }
                                    tvAccessory.setText(StringUtil.trimString(sb, 30) + "");
                                } else {
                                    tvAccessory.setText("");
                                }
                            }
                        }
                        // Runs whenever the result data exists, even when the check info inside it
                        // was null.
                        mApprovalAdapter.refreshList(b.getData().getResultData().getInitialMeetingFlowInfoVoList());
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
        // Binds the @BindView fields and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);

    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * One handler for the four bound views. Refuse and agree post at once. Deliver and the file
     * row open other screens, whose results come back through onActivityResult.
     */
    @OnClick({R.id.tv_refuse, R.id.tv_deliver, R.id.tv_agree, R.id.tv_file_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refuse:
                refuse();
                break;
            case R.id.tv_deliver:
                // The department screen gets the running id and is started with code 1001; an OK
                // result there closes this screen.
                Intent intent = new Intent(mActivity, DepartmentActivity.class);
                intent.putExtra("runningId", getId());
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_agree:
                agree();
                break;
            case R.id.tv_file_name:
                // Lets the user choose up to five files of the listed types; the selection comes
                // back under request code 27.
                FilePicker.from(this)
                        .chooseForMimeType()
                        .setMaxCount(5)
                        .setFileTypes("doc", "png", "gif", "mp4", "pdf", "xls")
                        .requestCode(REQUEST_CODE_CHOOSE)
                        .start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the collected appendix ids when the screen goes away.
        if (mAppendixId != null) {
            mAppendixId.clear();
        }
    }


    /**
     * Sends a rejection with the trimmed remark and every appendix id uploaded so far. Success is
     * read only from a boolean serviceSuccess field; a missing or null field counts as failure.
     */
    private void refuse() {
        String approveRemark = edtExplain.getText().toString().trim();
        // Joins ids with "_" and no trailing separator: ["11","12","13"] gives "11_12_13", a
        // single id gives just that id, and none gives an empty string.
        StringBuffer sbAppendixIds = new StringBuffer();
        for (int i = 0; i < mAppendixId.size(); i++) {
            if (i == mAppendixId.size() - 1) {
                sbAppendixIds.append(mAppendixId.get(i));
            } else {
                sbAppendixIds.append(mAppendixId.get(i) + "_");
            }
        }
        CommonUtil.showDialog(mActivity);
        OkGo.post(NetUrlUtils.HOME_APPROVAL_REFUSE)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("runningId", getId() + "")
                .params("approveRemark", approveRemark + "")
                .params("appendixIdsStr", sbAppendixIds.toString())
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                try {
                    CommonUtil.dimissDialog();
                    LogUtils.e("TAG", "HOME_APPROVAL_REFUSE=" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    boolean s = false;
                    // Presence and non-null are checked before getBoolean, which throws on a
                    // missing key; a false or absent flag leads to the failure toast.
                    if (jsonObject.has("serviceSuccess") && !jsonObject.isNull("serviceSuccess")) {
                        s = jsonObject.getBoolean("serviceSuccess");
                    }
                    if (s) {
                        finish();
                        Toast.makeText(mActivity, "已拒绝", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mActivity, "失败，请检查状态或刷新", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Appendix ids returned by the upload request. Each successful upload appends to this list and
     * each new pick empties it first, so picking files twice sends only the second batch's ids.
     * Refuse and agree read it.
     */
    private List<String> mAppendixId = new ArrayList<>();

    /**
     * Same request shape as refuse, but posted to the approval endpoint; when serviceSuccess is
     * true the screen closes with the approved toast.
     */
    private void agree() {
        String approveRemark = edtExplain.getText().toString().trim();
        // Builds the same "_"-joined id string as refuse, e.g. "11_12" for two uploads.
        StringBuffer sbAppendixIds = new StringBuffer();
        for (int i = 0; i < mAppendixId.size(); i++) {
            if (i == mAppendixId.size() - 1) {
                sbAppendixIds.append(mAppendixId.get(i));
            } else {
                sbAppendixIds.append(mAppendixId.get(i) + "_");
            }
        }
        CommonUtil.showDialog(mActivity);
        OkGo.post(NetUrlUtils.HOME_APPROVAL_ADOPT)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .params("runningId", getId() + "")
                .params("approveRemark", approveRemark + "")
                .params("appendixIdsStr", sbAppendixIds.toString())
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                try {
                    CommonUtil.dimissDialog();
                    LogUtils.e("TAG", "HOME_APPROVAL_ADOPT=" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    boolean s = false;
                    if (jsonObject.has("serviceSuccess") && !jsonObject.isNull("serviceSuccess")) {
                        s = jsonObject.getBoolean("serviceSuccess");
                    }
                    if (s) {
                        finish();
                        Toast.makeText(mActivity, "审批通过", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mActivity, "失败，请检查状态或刷新", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Uploads the picked files as "file" parts of one request. Each appendix id in the response's
     * result list is added to mAppendixId in response order. Parsing uses the report package's
     * GsonUtils, not the one used by the load requests.
     */
    private void updateImg(ArrayList<File> mList) {
        CommonUtil.showDialog(mActivity);
        OkGo.post(NetUrlUtils.UPLOAD_FILE)
                .headers("userId", CommonlyUtils.getTicket(mActivity) + "")
                .addFileParams("file", mList)
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                CommonUtil.dimissDialog();
                UpdateFileBean b = com.bradedex.housekeeper.saas.report.util.GsonUtils.parseFromJson(response,
                        UpdateFileBean.class);
                if (b != null && b.getData() != null
                        && b.getData().getResultData() != null) {
                    for (AppendixInfoInfoVoListBean bean : b.getData().getResultData()) {
                        mAppendixId.add(bean.getAppendixId().toString());
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                CommonUtil.dimissDialog();
                tvFileName.setText("");
                Toast.makeText(mActivity, "文件上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles both screens that onViewClicked starts for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The department screen reports success with RESULT_OK; the item has been passed on, so
        // this screen closes.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            finish();
        }
        // A picker return is handled whenever it carries data; a return with null data does
        // nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && data != null) {
            List<EssFile> list = data.getParcelableArrayListExtra("extra_result_selection");
            ArrayList<File> mList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            // File names are joined with "|" and no trailing bar: picking "a.doc" and "b.pdf"
            // shows "a.doc|b.pdf".
            for (int i = 0; i < list.size(); i++) {
                File file = list.get(i).getFile();
                if (i == list.size() - 1) {
                    sb.append(file.getName());
                } else {
                    sb.append(file.getName() + "|");
                }
                mList.add(file);
            }
            // The label shows only this pick's names, and the upload below replaces the ids of
            // earlier picks.
            tvFileName.setText(sb.toString());
            mAppendixId.clear();
            updateImg(mList);
        }
    }
}
