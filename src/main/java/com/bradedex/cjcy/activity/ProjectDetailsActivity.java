/*
 * Shows one project stage's details. A caller passes a serialized ProjectStageInfoBean through
 * toActivity, and initializationLayout reads it back from the intent extra "bean".
 * initializationData then copies its fields into the header text views and turns its five
 * milestone deadline and status pairs into ProjectDetailsBean rows for a vertical RecyclerView.
 * toActivity and initializationLayout must use the same "bean" key; changing it in only one place
 * leaves mContent null and the screen blank below the title.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.cjcy.adapter.ProjectDetailsAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.ProjectDetailsBean;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.StatusBarUtils;
import com.bradedex.housekeeper.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import www.bradedex.com.library.widget.NavigationView;

/**
 * 项目详情
 */

public class ProjectDetailsActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback {
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.tv_project_details_name)
    TextView tvProjectDetailsName;
    @BindView(R.id.tv_project_details_nick)
    TextView tvProjectDetailsNick;
    @BindView(R.id.tv_project_details_id)
    TextView tvProjectDetailsId;
    @BindView(R.id.tv_project_details_periods)
    TextView tvProjectDetailsPeriods;
    @BindView(R.id.tv_project_details_tower)
    TextView tvProjectDetailsTower;
    @BindView(R.id.tv_project_details_time)
    TextView tvProjectDetailsTime;
    @BindView(R.id.rlv_project_time)
    RecyclerView rlvProjectTime;

    private ProjectDetailsAdapter mDetailsAdapter;

    /**
     * Rows built from mContent in milestone order. It is only ever appended to, so one
     * initializationData call leaves five rows.
     */
    private List<ProjectDetailsBean> beanList = new ArrayList<>();

    /**
     * The stage passed in by toActivity. It stays null when the extra is missing, and then
     * initializationData fills nothing.
     */
    private UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean mContent;

    public static void toActivity(Activity activity, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean bean) {
        Intent intent = new Intent(activity, ProjectDetailsActivity.class);
        // The bean travels as a Serializable extra, which is why initializationLayout reads it
        // with getSerializableExtra and a cast.
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected BasePresenter loadPresenter() {
        // There is no presenter because the screen only renders data it was handed.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_project_details;
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        // Sizes the placeholder view to the status bar height so the title bar sits below it.
        statusBarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        titleBar.setTitle("项目详情");
        titleBar.setOnNavigationCallback(this);
        mContent = (UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initializationData() {
        initRecyclerView();
        if (mContent != null) {
            // Appending an empty string turns each value into text, and a null getter result shows
            // as the word null.
            tvProjectDetailsName.setText(mContent.getProjectName() + "");
            tvProjectDetailsNick.setText(mContent.getProjectName() + "");
            tvProjectDetailsId.setText(mContent.getProjectNo() + "");
            // The stage number is the only field checked first, so an empty or missing value shows
            // as blank rather than as null text.
            tvProjectDetailsPeriods.setText(StringUtils.isEmpty(mContent.getStageNo()) ? "" : mContent.getStageNo() + "");
            tvProjectDetailsTower.setText(mContent.getBuildingInfo() + "");
            tvProjectDetailsTime.setText(mContent.getHandoverTime() + "");

            // Each milestone becomes one row: a fixed label, its deadline as text, and its status
            // converted with Integer.valueOf. The rows are added in the order they are listed on
            // screen.
            ProjectDetailsBean bean = new ProjectDetailsBean();
            bean.setName("启动会议");
            bean.setTime(mContent.getInitialMeetingDeadline() + "");
            bean.setState(Integer.valueOf(mContent.getInitialMeetingStatus()));
            beanList.add(bean);

            bean = new ProjectDetailsBean();
            bean.setName("进场查验");
            bean.setTime(mContent.getEnterCheckDeadline() + "");
            bean.setState(Integer.valueOf(mContent.getEnterCheckStatus()));
            beanList.add(bean);

            bean = new ProjectDetailsBean();
            bean.setName("预点评");
            bean.setTime(mContent.getPreCommentDeadline() + "");
            bean.setState(Integer.valueOf(mContent.getPreCommentStatus()));
            beanList.add(bean);

            bean = new ProjectDetailsBean();
            bean.setName("交房点评");
            bean.setTime(mContent.getHouseTransferCommentDeadline() + "");
            bean.setState(Integer.valueOf(mContent.getHouseTransferCommentStatus()));
            beanList.add(bean);

            bean = new ProjectDetailsBean();
            bean.setName("资料移交及用印");
            bean.setTime(mContent.getDocumentTransferDeadline() + "");
            bean.setState(Integer.valueOf(mContent.getDocumentTransferStatus()));
            beanList.add(bean);

            mDetailsAdapter.refreshList(beanList);
        }
    }

    /**
     * Creates the adapter that initializationData fills afterwards, which is why it runs before
     * any rows are pushed.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rlvProjectTime.setLayoutManager(manager);
        mDetailsAdapter = new ProjectDetailsAdapter(this);
        rlvProjectTime.setAdapter(mDetailsAdapter);
    }

    @Override
    public void onBackClick() {
        // Back in the title bar just closes the screen; nothing is returned to the caller.
        finish();
    }
}
