/*
 * Shows one task's details and its point list, given a "task_id" intent extra. initData reads the
 * id, and handleNet must run after it, because it sends two presenter requests built from the
 * user-info map plus that taskId. The presenter answers through onTaskData, which fills the header
 * TextViews, and onPointList, which fills the title count and the adapter. The title bar's end
 * button opens ChooseExecutiveActivity with the same id under the key "taskId". Note that this
 * differs from the incoming "task_id".
 */
package com.bradedex.housekeeper.sbxj.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.sbxj.adapter.GrabOrderAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.PointBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.GrabOrderDetailContract;
import com.bradedex.housekeeper.sbxj.presenter.GrabOrderDetailPresenter;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务详情
 */

public class AssignTaskDetailActivity extends BaseActivity<GrabOrderDetailContract.IIView, GrabOrderDetailPresenter> implements GrabOrderDetailContract.IIView,  NavigationBarView.IOnclickListener {

    @BindView(R.id.rv)
    protected RecyclerView recyclerView;
    @BindView(R.id.nb_title_bar)
    protected NavigationBarView nb_title_bar;
    @BindView(R.id.common_loading_fail_layout)
    RelativeLayout rl_loadingFail;
    private String taskId;

    private GrabOrderAdapter grabOrderAdapter;

    /**
     * These formats feed String.format. durationFormat uses %d, so getTimeStandard must yield an
     * integral value; a String or Double would throw IllegalFormatConversionException.
     */
    private String startTimeFormat = "开始时间: %s";
    private String belongProjectFormat = "所属项目: %s";
    private String durationFormat = "巡检时长标准: %d小时";
    private String pointNumberFormat = "巡检点位(%d)";

    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_point_title)
    TextView tvTitle;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        grabOrderAdapter = new GrabOrderAdapter(this, true);
        recyclerView.setAdapter(grabOrderAdapter);
    }

    @Override
    protected void initData() {
        // Matches the key AssignTasksListActivity puts for ordinary item clicks. If the extra is
        // absent, taskId is null and is sent as such.
        taskId = getIntent().getStringExtra("task_id");
    }

    @Override
    protected void handleNet() {
        // The two requests use separate maps, so the point request's "state" entry never reaches
        // the task request.
        Map<String,String> maps = new HashMap<>();
        maps.putAll(SBXJConfig.getUserInfoMap());
        maps.put("taskId", taskId);

        presenter.getTaskData(maps);

        Map<String,String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());
        map.put("taskId",taskId);
        map.put("state","0");
        presenter.getPointList(map);
    }

    @Override
    protected void regEvent() {
        super.regEvent();
        nb_title_bar.setListener(this);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_assign_task_detail;
    }

    @Override
    protected GrabOrderDetailPresenter createPresenter() {
        return new GrabOrderDetailPresenter(this);
    }

    @Override
    public void onTaskData(TaskCenterDetailBean bean) {
        // A null or empty name, start time or project shows "无". The duration has no such
        // fallback.
        tvTaskName.setText(TextUtils.isEmpty(bean.getTaskName()) ? "无" : bean.getTaskName());
        tvStartTime.setText(String.format(startTimeFormat, TextUtils.isEmpty(bean.getStartTime()) ? "无" : bean.getStartTime()));
        tvProjectName.setText(String.format(belongProjectFormat, !TextUtils.isEmpty(bean.getProjectName()) ? bean.getProjectName() : "无"));
        tvDuration.setText(String.format(durationFormat, bean.getTimeStandard()));
    }

    @Override
    public void onPointList(List<PointBean> list) {
        // A null list is reported as a toast through onFail with code "100". An empty list still
        // sets the title to "巡检点位(0)" and hands the empty list to the adapter.
        if (list != null) {
            tvTitle.setText(String.format(pointNumberFormat, list.size()));
            grabOrderAdapter.setData(list);
        } else {
            onFail("100", "数据为空");
        }
    }

    /**
     * Both grab callbacks only dismiss the shared progress dialog; this screen reacts no further
     * to a grab result.
     */
    @Override
    public void onGrabAnOrder() {
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void onGrabAnOrderFail() {
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void onFail(String code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the id under "taskId", the same key the list screen uses when it opens
     * ChooseExecutiveActivity.
     */
    @Override
    public void onEndClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        openActivity(ChooseExecutiveActivity.class, bundle, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the matching _ViewBinding class. Those fields are
        // null until this has run.
        ButterKnife.bind(this);
    }
}
