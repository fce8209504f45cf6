/*
 * Shows an approval screen whose title depends on an integer type passed in the launching intent,
 * with a refreshable list of approval entries below it. Callers start it through toActivity, which
 * stores the type under ACTIVITY_TYPE, and initializationLayout reads that type back to pick the
 * title. initializationLayout also hides the project row, the course-check text and two separator
 * views. initializationData then wires the list adapter and the pull-to-refresh callbacks. The
 * annotated view fields are filled by ButterKnife in onCreate.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.cjcy.adapter.MeetingApprovalAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.ApprovalBean;
import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import www.bradedex.com.library.widget.NavigationView;

/**
 * description ：工程资料审批 - 预点评 包括资料审批及用印审批
 */
public class InformaitonProcessActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback {
    /**
     * Extra key for the screen type. The three ints below are its known values, and any other
     * value, including the default 0 when the extra is absent, falls to the last title branch.
     */
    public static String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public static int COMMENT_TYPE = 1; // 1 预点评
    public static int INFORMATION_HAND_OVER_TYPE = 2;//资料移交
    public static int HAND_OVER_TYPE = 3;//交房点评
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.stf_refresh)
    SmartRefreshLayout stfRefresh;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rlyt_project)
    RelativeLayout rlytProject;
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
    @BindView(R.id.tv_information_is_full)
    TextView tvInformationIsFull;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_submitter_name)
    TextView tvSubmitterName;
    @BindView(R.id.tv_course_check)
    TextView tvCourseCheck;
    @BindView(R.id.rlv_approval_recycler)
    RecyclerView rlvApprovalRecycler;
    @BindView(R.id.view_information_top)
    View viewInformationTop;
    @BindView(R.id.view_information_bottom)
    View viewInformationBottom;
    private List<ApprovalBean> beanList = new ArrayList<>();
    private MeetingApprovalAdapter mApprovalAdapter;
    /**
     * Pass COMMENT_TYPE, INFORMATION_HAND_OVER_TYPE or HAND_OVER_TYPE, because any other int also
     * gets the handover-review title.
     */
    public static void toActivity(Activity activity,int type ){
        Intent intent = new Intent(activity,InformaitonProcessActivity.class);
        intent.putExtra(ACTIVITY_TYPE,type);
        activity.startActivity(intent);
    }
    /**
     * Returns 0 when the intent carries no type extra, which initializationLayout treats the same
     * as HAND_OVER_TYPE.
     */
    private int getIntentType(){
        return getIntent().getIntExtra(ACTIVITY_TYPE,0);
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
       // 隐藏不必要得部分
        if (getIntentType() == COMMENT_TYPE) {
            titleBar.setTitle("预点评-资料审批" );
        } else if (getIntentType() == INFORMATION_HAND_OVER_TYPE) {
            titleBar.setTitle("资料移交及用印-资料审批" );
        } else {
            titleBar.setTitle("交房点评-资料审批");
        }
        // Registers this activity so the navigation bar's back action reaches onBackClick and
        // closes the screen.
        titleBar.setOnNavigationCallback(this);
        // These views are hidden for every type, not only for some of them, so none of the
        // branches above changes which fields are shown.
        rlytProject.setVisibility(View.GONE);
        tvCourseCheck.setVisibility(View.GONE);
        viewInformationTop.setVisibility(View.GONE);
        viewInformationBottom.setVisibility(View.GONE);
    }

    @Override
    protected void initializationData() {
        // The list needs its layout manager and adapter before anything is loaded into it, so the
        // RecyclerView is set up first.
        initRecyclerView();
        initRefreshLayout();
        getApprovalData();
    }
        private void  getApprovalData(){
        }

    private void initRefreshLayout() {
        // Both callbacks end the refresh or load-more animation at once without requesting any
        // data, so pulling only resets the indicator.
        stfRefresh.setOnRefreshListener(refreshLayout -> stfRefresh.finishRefresh());
        stfRefresh.setOnLoadMoreListener(refreshLayout -> stfRefresh.finishLoadMore());
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rlvApprovalRecycler.setLayoutManager(manager);
        // The adapter is built from the context alone, so the list stays empty until items are
        // added to the adapter.
        mApprovalAdapter = new MeetingApprovalAdapter(this);
        rlvApprovalRecycler.setAdapter(mApprovalAdapter);
    }
    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used here, so null is handed back to BaseActivity.
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout. Any of those fields read before
        // this call is still null.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public int getContentViewResId() {
        // This layout must contain every id bound above, because the binding requires each of
        // those views.
        return R.layout.activity_information_approval;
    }
}
