/*
 * Shows one project's home screen. On startup it takes the signed-in user's left org id and name
 * as the current project number and title, then wires the views, listeners and list. It then sends
 * two POST requests keyed by that project number: one for pending approvals, whose count fills a
 * badge, and one for per-stage data, which fills the RecyclerView adapter. Pull-to-refresh and a
 * project chosen on another screen rerun both requests, so mProjectId is the shared state that
 * every request and every launched screen reads. Taps on header sections and list rows open other
 * screens, passing the project id or the tapped stage.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.cjcy.adapter.UndertakeStateAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.ApprovalListBean;
import com.bradedex.cjcy.bean.ProjectBean;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.cjcy.utils.SpSaveListUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.saas.patrol.utils.LogUtil;
import com.bradedex.housekeeper.utils.StatusBarUtils;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * The activity is its own listener for both header clicks and adapter row clicks, so each callback
 * dispatches with one switch on the clicked view's id.
 */
public class UndertakeActivity extends BaseActivity implements
        AFinalRecyclerViewAdapter.OnItemClickListener<UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean>, View.OnClickListener {
    /**
     * Only this view is filled by ButterKnife.bind in onCreate; every other view field is looked
     * up with findViewById in initView.
     */
    @BindView(R.id.tv_approval_num)
    TextView tvApprovalNum;
    View statusBarView;
    TextView tvTitle;
    TextView tvSearch;
    private UserInfo mUserInfo;

    RecyclerView rlvProjectState;
    private UndertakeStateAdapter mStateAdapter;
    private List<UndertakeStateBean> beanList = new ArrayList<>();
    SmartRefreshLayout stfUndertake;
    LinearLayout llytTitle;
    LinearLayout llytDatum;
    LinearLayout llytAccessory;
    LinearLayout llytAudit;
    LinearLayout llytIssue;
    /**
     * Sent as projectNo by both list requests and passed to every launched screen. It starts
     * empty, is set to the user's left org id in initializationData, and is replaced by the id
     * returned in onActivityResult.
     */
    private String mProjectId = "";

    /**
     * Starts this screen with no extras; everything it shows is loaded from the stored user info
     * and the server.
     */
    public static void toActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, UndertakeActivity.class);
        mActivity.startActivity(intent);
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_undertake;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {

    }

    @Override
    protected void initializationData() {
        // The user info must be read before initView, which sets the title from its left org name,
        // and mProjectId must be set before the two requests, which send it.
        mUserInfo = CommonlyUtils.getUserInfo(mActivity);
        mProjectId = mUserInfo.getLeftOrgId();
        // Stores the starting project name and number through SpSaveListUtils, the same calls
        // onActivityResult makes when the project changes.
        SpSaveListUtils.setProjectName(mActivity, mUserInfo.getLeftOrgName());
        SpSaveListUtils.setProjectNo(mActivity, mUserInfo.getLeftOrgId());
        // initView must run before initListener, initRefreshLayout and initRecyclerView, because
        // those use the view fields it fills.
        initView();
        initListener();
        initRefreshLayout();
        initRecyclerView();
        // The two requests run concurrently. getProjectStatueNum shows the loading dialog, and the
        // success and error callbacks of both requests dismiss it.
        getApprovalDataList();
        getProjectStatueNum();
    }

    private void initListener() {
        llytTitle.setOnClickListener(this);
        llytDatum.setOnClickListener(this);
        llytAccessory.setOnClickListener(this);
        llytAudit.setOnClickListener(this);
        llytIssue.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; all loading is done directly in this class with OkGo.
        return null;
    }

    private void initView() {
        statusBarView = findViewById(R.id.status_bar_view);
        tvTitle = findViewById(R.id.tv_title_content);
        tvSearch = findViewById(R.id.tv_title_search);
        rlvProjectState = findViewById(R.id.rlv_project_state);
        stfUndertake = findViewById(R.id.stf_undertake);
        llytTitle = findViewById(R.id.llyt_title);
        llytDatum = findViewById(R.id.llyt_datum);
        llytAccessory = findViewById(R.id.llyt_accessory);
        llytAudit = findViewById(R.id.llyt_audit);
        llytIssue = findViewById(R.id.llyt_issue);
        // Sizes the placeholder view to the status bar height so the title row below it is not
        // covered.
        int barHeight = StatusBarUtils.getStatusBarHeight(this);
        statusBarView.getLayoutParams().height = barHeight;
        tvTitle.setText(mUserInfo.getLeftOrgName());
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlvProjectState.setLayoutManager(layoutManager);
        rlvProjectState.setFocusable(false);
        mStateAdapter = new UndertakeStateAdapter(this);
        rlvProjectState.setAdapter(mStateAdapter);
        // Row clicks from the adapter reach onItemClick together with that row's stage bean.
        mStateAdapter.setOnItemClickListener(this);
    }

    private void initRefreshLayout() {
        // A pull refresh reruns both requests with the current mProjectId. Only the stage
        // request's callbacks call finishRefresh, so the spinner stops when that request ends.
        stfUndertake.setOnRefreshListener(refreshLayout -> {
            getApprovalDataList();
            getProjectStatueNum();
        });
        // There is no paging, so a load-more gesture is finished at once.
        stfUndertake.setOnLoadMoreListener(refreshLayout -> stfUndertake.finishLoadMore());
    }

    /**
     * 网络请求获取审批列表消息
     */
    private void getApprovalDataList() {
        // The ticket goes in the userId header and the project number as projectNo. Prefixing with
        // "" turns a null value into the text null instead of throwing.
        OkGo.<String>post(NetUrlUtils.HOME_APPROVAL_LIST)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("projectNo", "" + mProjectId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CommonUtil.dimissDialog();
                        LogUtils.e("TAG", "HOME_APPROVAL_LIST=" + s);
                        ApprovalListBean bean = GsonUtils.parseFromJson(s, ApprovalListBean.class);
                        // If any layer of the parsed response is missing, the badge keeps whatever
                        // state it had before.
                        if (bean != null && bean.getData() != null && bean.getData().getResultData() != null) {
                            if (bean.getData().getResultData().getFlowRunningList().size() > 0) {
                                tvApprovalNum.setVisibility(View.VISIBLE);
                                // Counts above 99 are capped: 150 pending items show 99+, 7 show
                                // 7, and an empty list hides the badge.
                                if (bean.getData().getResultData().getFlowRunningList().size() > 99) {
                                    tvApprovalNum.setText("99+");
                                } else {
                                    tvApprovalNum.setText(bean.getData().getResultData().getFlowRunningList().size() + "");
                                }
                            } else {
                                tvApprovalNum.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        CommonUtil.dimissDialog();
                        super.onError(call, response, e);
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    /**
     * 网络请求获取工程基本信息
     */
    private void getProjectStateData() {
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_TOP_INFO)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            LogUtils.e("TAG", "getProjectStateData=" + s);
                            ProjectBean bean = GsonUtils.parseFromJson(s, ProjectBean.class);
                            if (bean != null && bean.getData() != null && bean.getData().getResultData() != null) {
                                if (bean.getData().getResultData().size() > 0) {
                                    if (mUserInfo == null) {
                                        if (StringUtils.isEmpty(mUserInfo.getLeftOrgId())) {
                                            mProjectId = bean.getData().getResultData().get(0).getProjectNo();
                                        }
                                        if (StringUtils.isEmpty(mUserInfo.getLeftOrgName())) {
                                            tvTitle.setText("" + bean.getData().getResultData().get(0).getProjectName());
                                        }
                                    }
                                } else {
                                    CommonUtil.dimissDialog();
                                }
                            } else {
                                CommonUtil.dimissDialog();
                            }
                        } catch (Exception e) {
                            CommonUtil.dimissDialog();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        if (response != null) {
                            LogUtils.e("TAG", "getProjectStateData=" + response.message());
                        }

                    }
                });

    }

    /**
     * 获取阅读件，审批件等相关信息
     */
    private void getProjectStatueNum() {
        // Opens the loading dialog; both callbacks below close it.
        CommonUtil.showDialog(mActivity);
        OkGo.<String>post(NetUrlUtils.HOME_READ_NUMBER)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("projectNo", "" + mProjectId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CommonUtil.dimissDialog();
                        try {
                            LogUtils.e("TAG", "HOME_READ_NUMBER=" + s);
                            UndertakeStateBean bean = GsonUtils.parseFromJson(s, UndertakeStateBean.class);
                            if (bean != null && bean.getData() != null && bean.getData().getResultData() != null) {
                                if (bean.getData().getResultData().getProjectStageInfo().size() > 0) {
                                    // A non-empty stage list replaces the adapter contents.
                                    mStateAdapter.refreshList(bean.getData().getResultData().getProjectStageInfo());
                                    stfUndertake.finishRefresh();
                                } else {
                                    // An empty result clears the adapter's own list in place and
                                    // notifies it, so stages from a previously selected project do
                                    // not stay on screen.
                                    mStateAdapter.getList().clear();
                                    mStateAdapter.notifyDataSetChanged();
                                    stfUndertake.finishRefresh();
                                }
                            } else {
                                stfUndertake.finishRefresh();
                            }

                        } catch (Exception e) {
                            // Parse or UI exceptions are logged, the refresh is finished and a
                            // short error message is shown to the user.
                            LogUtil.loge(e.getMessage());
                            stfUndertake.finishRefresh();
                            Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                        // Stops the pull-refresh spinner even when the request fails.
                        stfUndertake.finishRefresh();
                    }
                });
    }

    /**
     * The id of the tapped child view picks the destination, and every branch passes the row's
     * stage bean. All but the project-details branch also pass the stage id: StartMeetingActivity
     * gets it as a string, and the others get it as getStageId returns it.
     */
    @Override
    public void onItemClick(View v, int position, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean date) {
        switch (v.getId()) {
            case R.id.rlyt_project:
                ProjectDetailsActivity.toActivity(this, date);
                break;
            case R.id.rlyt_start:
                StartMeetingActivity.toActivity(this, date.getStageId() + "", date);
                break;
            case R.id.rlyt_check:
                CourseCheckActivity.toActivity(UndertakeActivity.this, date.getStageId(), date);
                break;
            case R.id.rlyt_preliminary_review:
                AdvanCommentActivity.toActivity(UndertakeActivity.this, date.getStageId(), date);
                break;
            case R.id.rlyt_house:
                BargainHouseActivity.toActivity(UndertakeActivity.this, date.getStageId(), date);
                break;
            case R.id.rlyt_information:
                InformationHandOverActivity.toActivity(UndertakeActivity.this, date.getStageId(), date);
                break;
            default:
                break;
        }
    }

    /**
     * Long presses on rows are ignored.
     */
    @Override
    public void onItemLongClick(View v, int position, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean date) {

    }

    /**
     * Some branches launch through the target screen's own toActivity helper. Others build an
     * Intent that carries the project id under the extra key "id", and that Intent is started once
     * after the switch. Any other view id leaves intent null, so nothing starts.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_title_search:
                // The search screen is opened in its HOME_TYPE mode, scoped to the current
                // project.
                SearchActivity.toActivity(this, SearchActivity.HOME_TYPE, mProjectId);
                break;
            case R.id.llyt_title:
                ProjectSelectActivity.toActivity(this);
                break;
            case R.id.llyt_datum:
                InformationActivity.toActivity(UndertakeActivity.this, mProjectId + "", "", 3);
                break;
            case R.id.llyt_accessory:
                intent = new Intent(mActivity, AccessoryActivity.class);
                intent.putExtra("id", mProjectId + "");
                break;
            case R.id.llyt_audit:
                intent = new Intent(mActivity, ApprovalActivity.class);
                intent.putExtra("id", mProjectId + "");
                break;
            case R.id.llyt_issue:
                intent = new Intent(mActivity, QuestionActivity.class);
                intent.putExtra("id", mProjectId + "");
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * On the matching request and result codes, the returned name and id replace the title, the
     * stored project and mProjectId. Any other result only reaches the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result of the project selection screen
        if ((requestCode == 21) && (resultCode == 24)) {
            String content = data.getStringExtra("result");
            tvTitle.setText("" + content);
            SpSaveListUtils.setProjectName(mActivity, content);
            // mProjectId has to be updated before the two requests below, because they read it
            // when their parameters are built.
            mProjectId = data.getStringExtra("id");
            SpSaveListUtils.setProjectNo(mActivity, mProjectId);
            getApprovalDataList();
            getProjectStatueNum();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tvApprovalNum and the back button's click handler through
        // UndertakeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Wired by ButterKnife to the back view; closing the screen returns to the previous activity.
     */
    @OnClick(R.id.text_back)
    public void onViewClicked() {
        finish();
    }

}
