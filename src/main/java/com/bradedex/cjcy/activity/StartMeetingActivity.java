/*
 * Shows a project stage's start-meeting screen. The header comes from the stage object passed in
 * the launching intent, and the meeting list is fetched from the server by stage id into a
 * RecyclerView inside a pull-to-refresh layout. initializationData reads the extras, sets up the
 * list and refresh listeners, and sends the first request. Later requests come from a pull
 * refresh, or from onResume once a request has finished and set isFirst. Tapping a row's check
 * view opens that meeting's approval process, and the right header icon opens the add-meeting
 * screen for the same stage.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.cjcy.adapter.StartMeetingAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.StartMeetingBean;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import hik.business.bbg.pephone.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;

public class StartMeetingActivity extends BaseActivity implements AFinalRecyclerViewAdapter.OnItemClickListener<StartMeetingBean.DataBean.ResultDataBean> {

    @BindView(com.bradedex.housekeeper.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.bradedex.housekeeper.R.id.tv_project_start_meeting_name)
    TextView tvProjectStartMeetingName;
    @BindView(com.bradedex.housekeeper.R.id.tv_project_start_meeting_nick)
    TextView tvProjectStartMeetingNick;
    @BindView(com.bradedex.housekeeper.R.id.tv_project_start_meeting_id)
    TextView tvProjectStartMeetingId;
    @BindView(com.bradedex.housekeeper.R.id.tv_project_start_meeting_periods)
    TextView tvProjectStartMeetingPeriods;
    @BindView(com.bradedex.housekeeper.R.id.tv_project_start_meeting_tower)
    TextView tvProjectStartMeetingTower;
    @BindView(com.bradedex.housekeeper.R.id.tv_project_start_meeting_time)
    TextView tvProjectStartMeetingTime;
    @BindView(com.bradedex.housekeeper.R.id.rlv_start_meeting)
    RecyclerView rlvStartMeeting;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(com.bradedex.housekeeper.R.id.stf_refresh)
    SmartRefreshLayout stfRefresh;
    /**
     * Created in initRecyclerView. Each successful response with a non-empty list replaces its
     * rows.
     */
    private StartMeetingAdapter meetingAdapter;
    private List<StartMeetingBean> beanList = new ArrayList<>();

    /**
     * Stage id read from the intent and sent as the stageId request parameter.
     */
    private String mId = "";

    /**
     * Set once the first request has finished, so later resumes reload the list
     */
    private boolean isFirst = false;
    /**
     * Stage header data from the intent. When it is null the header fields are left unset.
     */
    private UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean mContent;

    /**
     * Stores id as a string; with a null id, "" + id gives the text "null". The stage object goes
     * in as a Serializable extra, which initializationData casts back.
     */
    public static void toActivity(Activity activity, String id, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean bean) {
        Intent intent = new Intent(activity, StartMeetingActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        tvTitle.setText("启动会");
    }

    @Override
    protected void initializationData() {
        mId = getIntent().getStringExtra("id");
        mContent = (UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean) getIntent().getSerializableExtra("bean");
        initRecyclerView();
        // The refresh listeners call getMeetingData, so they are installed before the first
        // request is sent.
        initRefreshLayout();
        initRecyclerView();
        // The request runs even when mContent is null; only the header fill below depends on it.
        getMeetingData();
        if (mContent != null) {
            tvProjectStartMeetingName.setText("" + mContent.getProjectName());
            tvProjectStartMeetingNick.setText("" + mContent.getProjectName());
            tvProjectStartMeetingId.setText("" + mContent.getProjectNo());
            // The period text stays empty when StringUtils.isEmpty reports the stage number as
            // empty.
            String periods = "";
            if (!com.bradedex.housekeeper.utils.StringUtils.isEmpty(mContent.getStageNo())) {
                periods = "" + mContent.getStageNo();
            }
            tvProjectStartMeetingPeriods.setText("" + periods);
            // Concatenating with "" shows a null getter result as the text null, so setText never
            // receives null.
            tvProjectStartMeetingTower.setText("" + mContent.getBuildingInfo());
            tvProjectStartMeetingTime.setText("" + mContent.getInitialMeetingDeadline());
            // When the initial-meeting status is "3" or "4", the add-meeting icon stops responding
            // to taps.
            if ("3".equals(mContent.getInitialMeetingStatus()) || "4".equals(mContent.getInitialMeetingStatus())) {
                ivRight.setClickable(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isFirst turns true only after a request has completed. A resume before the first
        // response therefore does not send a duplicate, and every later resume reloads the list.
        if (isFirst) {
            getMeetingData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFirst = false;
        ivRight.setClickable(true);
    }

    @Override
    protected BasePresenter loadPresenter() {
        // Returns no presenter; this screen calls the network itself.
        return null;
    }

    private void initRefreshLayout() {
        stfRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getMeetingData();
            }
        });
        stfRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No page is ever requested, so load-more just ends its spinner at once.
                stfRefresh.finishLoadMore();
            }
        });
    }

    private void getMeetingData() {
        // Shows a progress dialog that both onSuccess and onError dismiss.
        CommonUtil.showDialog(mActivity);
        // The ticket from CommonlyUtils goes in the userId header and mId goes in stageId.
        // NO_CACHE makes every call go to the network.
        OkGo.post(NetUrlUtils.HOME_START_MEETING).headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("stageId", "" + mId)
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Set before parsing, so even a response that fails to parse enables reloading
                    // on resume.
                    isFirst = true;
                    CommonUtil.dimissDialog();
                    // Ends the pull-refresh animation whether or not this request came from a
                    // pull.
                    stfRefresh.finishRefresh();
                    LogUtils.e("TAG", "HOME_START_MEETING=" + s);
                    StartMeetingBean pmBean = GsonUtils.parseFromJson(s, StartMeetingBean.class);
                    // A missing or empty result list leaves the adapter unchanged, so rows from an
                    // earlier load stay on screen.
                    if (pmBean != null && pmBean.getData() != null && pmBean.getData().getResultData() != null && pmBean.getData().getResultData().size() > 0) {
                        meetingAdapter.refreshList(pmBean.getData().getResultData());
                    }
                } catch (Exception e) {
                    LogUtils.e("TAG", "HOME_START_MEETING handling error=" + e);
                    Toast.makeText(mActivity, "数据加载失败", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                stfRefresh.finishRefresh();
                CommonUtil.dimissDialog();
                // An error also marks the first load as done, so the next resume retries.
                isFirst = true;
            }
        });
    }

    /**
     * Each call builds a new adapter and registers this activity again as its row-click listener.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlvStartMeeting.setLayoutManager(linearLayoutManager);
        meetingAdapter = new StartMeetingAdapter(this);
        rlvStartMeeting.setAdapter(meetingAdapter);
        meetingAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getContentViewResId() {
        return com.bradedex.housekeeper.R.layout.activity_start_meeting;
    }

    @Override
    public void onItemClick(View root, int position, StartMeetingBean.DataBean.ResultDataBean data) {
        // Only taps on a row's check view react. The meeting id is passed as a string together
        // with the project name from mContent.
        if (root.getId() == com.bradedex.housekeeper.R.id.tv_meeting_check) {
            MeetingApprovalProcessActivity.toActivity(this, MeetingApprovalProcessActivity.STATE_MEETING_TYPE, data.getMeetingId() + "", mContent != null ? mContent.getProjectName() : "", data);
        }
    }

    @Override
    public void onItemLongClick(View root, int position, StartMeetingBean.DataBean.ResultDataBean data) {

    }

    @OnClick({R.id.iv_right, com.bradedex.housekeeper.R.id.tv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        // For statuses "3" and "4" the icon was made unclickable, so a tap never reaches this
        // branch.
        if (id == R.id.iv_right) {
            AddMeetingActivity.toActivity(this, AddMeetingActivity.MEETING_TYPE, mContent);
        } else if (id == com.bradedex.housekeeper.R.id.tv_back) {
            finish();
        }
    }

}
