/*
 * Shows a paged ranking list of monthly task rates in one of four modes read from the launch
 * intent. Modes 1 and 3 list projects, and modes 2 and 4 list the executors of one project. Modes
 * 1 and 2 load through the presenter's getList, and modes 3 and 4 through getFinishList. Tapping a
 * row in mode 1 or 3 reopens this screen in mode 2 or 4 for that row's project. Pull-to-refresh,
 * load-more and reload all go through getData, and pageNumber decides whether a reply replaces or
 * appends.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerStatisticsBean;
import com.bradedex.housekeeper.manager.constract.ProjectTaskCompletionListConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.ManagerStatisticsPresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class ProjectTaskCompletionRateActivity extends BaseActivity<ProjectTaskCompletionListConstract.View, ManagerStatisticsPresenter> implements ProjectTaskCompletionListConstract.View, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener, LoadingLayout.OnReloadListener {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.rl_head)
    LinearLayout rlHead;
    @BindView(R.id.persents)
    TextView persents;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Page to request next; 1 means the reply replaces the list, and anything higher appends to
     * it.
     */
    private int pageNumber = 1;
    private BaseQuickAdapter<ManagerStatisticsBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Mode 1 to 4; onCreate overwrites this from the intent before any use.
     */
    private int type = 0;
    private String projectId;


    /**
     * Single entry point for every mode; projectId matters only in modes 2 and 4, where getData
     * sends it as projectCode.
     */
    public static void startActivity(Context c, int type, String projectId) {
        Intent intent = new Intent(c, ProjectTaskCompletionRateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("projectId", projectId);
        c.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        showBackwardViewIco(R.drawable.back_image);


        // A missing extra falls back to mode 1, the project-level list; a value outside 1 to 4
        // keeps the layout's header texts and makes getData send no request.
        type = getIntent().getIntExtra("type", 1);
        projectId = getIntent().getStringExtra("projectId");

        switch (type) {

            case 1:
                setTitle("项目月度任务完结率");
                persents.setText("完结率");
                tvProjectName.setText("项目名称");
                break;
            case 2:
                tvProjectName.setText("姓名-角色");
                setTitle("执行人月度任务完结率");
                persents.setText("完结率");
                break;
            case 3:
                tvProjectName.setText("项目名称");
                setTitle("项目月度任务完成率");
                persents.setText("完成率");
                break;

            case 4:
                tvProjectName.setText("姓名-角色");
                setTitle("执行人月度任务完成率");
                persents.setText("完成率");
                break;
        }
        loading.setOnReloadListener(this);
        smart.setOnRefreshLoadMoreListener(this);
        loading.setStatus(4);
        getData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
    }

    private void getData() {
        // The dialog is dismissed in both getListNext and getListError.
        UIUtils.showLoadingProgressDialog(this,"加载中。。。");
        Map<String, Object> map = new HashMap<>();
        // Both paging values go out as strings, and the page size is fixed at 20 for every mode.
        map.put("pageSize", "20");
        map.put("pageNumber", "" + pageNumber);

        switch (type) {

            case 1:
                presenter.getList(HttpUtils.generateRequestBody(map));

                break;
            case 2:
                // Executor modes filter by the project whose row was tapped on the previous
                // screen.
                map.put("projectCode", projectId);
                presenter.getList(HttpUtils.generateRequestBody(map));
                break;
            case 3:
                presenter.getFinishList(HttpUtils.generateRequestBody(map));
                break;

            case 4:
                map.put("projectCode", projectId);
                presenter.getFinishList(HttpUtils.generateRequestBody(map));

                break;
        }


    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public ManagerStatisticsPresenter initPresenter() {
        return new ManagerStatisticsPresenter(this);
    }

    @Override
    protected void initView() {
        baseQuickAdapter = new BaseQuickAdapter<ManagerStatisticsBean, BaseViewHolder>(R.layout.item_completion_rate) {

            @Override
            protected void convert(BaseViewHolder helper, ManagerStatisticsBean item) {
                TextView projectName = helper.itemView.findViewById(R.id.tv_projectName);
                TextView finish = helper.itemView.findViewById(R.id.finish);
                TextView ranking = helper.itemView.findViewById(R.id.ranking);
                TextView tv_rate = helper.itemView.findViewById(R.id.tv_rate);
                ImageView img = helper.itemView.findViewById(R.id.img);
                View view = helper.itemView.findViewById(R.id.view);

                projectName.setText(item.getProjectName());
                // payRate fills the finish column and momRate the rate column in every mode.
                finish.setText(item.getPayRate());
                ranking.setText(item.getRowNum());
                tv_rate.setText(item.getMomRate());

                // Any minus sign picks the falling icon: "-3.5%" shows icon_reduce and "2.1%"
                // shows icon_increase.
                if (item.getMomRate().contains("-")) {
                    img.setBackgroundResource(R.mipmap.icon_reduce);
                } else {
                    img.setBackgroundResource(R.mipmap.icon_increase);

                }

                // The mode switch overwrites the name set above: executor modes show userName and
                // roleName joined by "-" and hide the extra view, which project modes show.
                switch (type) {

                    case 1:
                        projectName.setText(item.getProjectName());
                        view.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        projectName.setText(item.getUserName() + "-" + item.getRoleName());
                        view.setVisibility(View.GONE);
                        break;
                    case 3:
                        projectName.setText(item.getProjectName());
                        view.setVisibility(View.VISIBLE);
                        break;

                    case 4:
                        projectName.setText(item.getUserName() + "-" + item.getRoleName());
                        view.setVisibility(View.GONE);
                        break;
                }


            }
        };

        // Clicks go to onItemClick, which drills down only from project modes.
        baseQuickAdapter.setOnItemClickListener(this);

        recyclerView.setAdapter(baseQuickAdapter);
    }

    // 获取列表
    @Override
    public void getListNext(HttpResultPageBean<ManagerStatisticsBean> re) {
        // Both are finished because either gesture may have started this request.
        smart.finishLoadMore();
        smart.finishRefresh();
        // A null pageBean keeps the current rows and the load-more state as they were.
        if (re.getPageBean() != null) {
            if (pageNumber == 1) {
                baseQuickAdapter.setNewData(re.getPageBean().getList());

            } else {
                baseQuickAdapter.addData(re.getPageBean().getList());

            }
            // Load-more stops once the adapter holds the reported total: with a total of 45 and
            // pages of 20, counts of 20 and 40 keep it on, and 45 turns it off.
            if (baseQuickAdapter.getItemCount() >= re.getPageBean().getTotal())
                smart.setEnableLoadMore(false);
            else
                smart.setEnableLoadMore(true);
        }

        // The status follows the row count, so a null pageBean with an empty list still ends in
        // status 1.
        loading.setStatus(baseQuickAdapter.getItemCount() > 0 ? 0 : 1);
        UIUtils.cancelProgressDialog();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_task_completion_rate;
    }

    @Override
    public void getListError(String code) {
        // The error path ends the same gestures and the dialog, then sets status 2 and shows the
        // code text as given.
        smart.finishLoadMore();
        smart.finishRefresh();
        UIUtils.cancelProgressDialog();
        loading.setStatus(2);
        ToastUtils.toast(this, code);
        // A failed load-more gives its page back so the next attempt requests it again.
        if (pageNumber > 1)
            pageNumber--;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment happens before the request, so the reply sees pageNumber above 1 and
        // appends.
        pageNumber++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Resetting to 1 makes the reply replace the list rather than append to it.
        pageNumber = 1;
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (type) {

            case 1:
                // Drill-down: mode 1 opens mode 2 and mode 3 opens mode 4, passing the tapped
                // row's projectId; modes 2 and 4 are the last level and ignore taps.
                startActivity(this, type + 1, baseQuickAdapter.getItem(position).getProjectId());
                break;
            case 2:
                break;
            case 3:
                startActivity(this, type + 1, baseQuickAdapter.getItem(position).getProjectId());
                break;

            case 4:
                break;


        }
    }

    @Override
    public void onReload(View v) {
        // Reload starts again from the first page, like a refresh.
        pageNumber = 1;
        getData();
    }
}
