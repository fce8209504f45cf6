/*
 * Shows one inspection task and its module rows. On every resume the activity asks TaskPresenter
 * for data using the "taskId" intent extra, and the presenter answers through getData, onError or
 * getUrl. getData takes the first task of the page, fills the header views and refills the
 * adapter. Tapping a row opens SiteActivity with that row's item. Tapping the share view asks for
 * a URL that getUrl opens in WebActivity. The adapter is created in initView and getData relies on
 * it.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.jzxj.adapter.TaskAdapter;
import com.bradedex.housekeeper.jzxj.bean.ModuleBean;
import com.bradedex.housekeeper.jzxj.bean.UrlBean;
import com.bradedex.housekeeper.jzxj.contract.TaskContract;
import com.bradedex.housekeeper.jzxj.perserter.TaskPresenter;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class TaskActivity extends BaseActivity<TaskContract.DataView, TaskPresenter> implements TaskContract.DataView {


    /**
     * Created in initView; getData clears and refills it with the modules of the first task.
     */
    TaskAdapter adapter;
    @BindView(R.id.xrecycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @BindView(R.id.tv_taskScore)
    TextView tvTaskScore;
    @BindView(R.id.tv_supplierName)
    TextView tvSupplierName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_button)
    LinearLayout llButton;


    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than onCreate reloads the task each time the screen
        // returns, for example from SiteActivity or WebActivity.
        presenter.getData(getIntent().getStringExtra("taskId"));

    }

    @Override
    public TaskPresenter initPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    protected void initView() {

        setTitle("建渣巡检任务");
        showBackwardView("", true);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new TaskAdapter(this);

        recyclerView.setAdapter(adapter);
        adapter.xxInterfaceListener(new TaskAdapter.xxInterFace() {
            @Override
            public void xx(int position) {
                // position indexes the adapter's current items, which are the module list from the
                // latest getData.
                startActivity(new Intent(TaskActivity.this, SiteActivity.class).putExtra("bean", adapter.getItem(position)));

            }


        });

        loadingLayout.setStatus(4);
        // After a failure the reload button repeats the same request as onResume, using the same
        // "taskId" extra.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getData(getIntent().getStringExtra("taskId"));
            }

        });


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chuzha_task;
    }


    /**
     * Holds the first task of the last page received; the share click reads its task id.
     */
    ModuleBean.PageBeanBean.ListBean listBean;

    @Override
    public void getData(ModuleBean moduleBean) {
        // If the page or its list is missing or empty, the views and adapter keep their earlier
        // content, but the loading layout is still set to status 0.
        if (moduleBean.getPageBean() != null) {
            if (!ListUtils.isEmpty(moduleBean.getPageBean().getList())) {
                listBean = moduleBean.getPageBean().getList().get(0);

                // The finish-time row is shown only when a completion time is present; otherwise
                // it is hidden so an old value is not left on screen.
                if (!TextUtils.isEmpty(listBean.getTaskCompleteTime())) {
                    tvFinishTime.setText(listBean.getTaskCompleteTime());
                    llFinishTime.setVisibility(View.VISIBLE);
                } else {
                    llFinishTime.setVisibility(View.GONE);
                }
                // Appending an empty string gives setText a CharSequence, so the score is never
                // read as a resource id.
                tvTaskScore.setText(listBean.getTaskScore() + "");
                tvSupplierName.setText(listBean.getSupplierName());
                // Start and end are joined with a dash, for example "08:00-17:00".
                tvTime.setText(listBean.getTaskStartTime() + "-" + listBean.getTaskEndTime());
                // clear before addAll so rows from an earlier load are not kept alongside the new
                // ones.
                adapter.clear();
                adapter.addAll(listBean.getSlagTaskModuleInfoVOList());

                // The feedback button row follows the task's feedback flag on every load.
                if (listBean.isHaveFeedBack()) {
                    llButton.setVisibility(View.VISIBLE);
                } else {
                    llButton.setVisibility(View.GONE);
                }
            }
        }
        loadingLayout.setStatus(0);
    }

    @Override
    public void onError() {
        // Hides the feedback button so it cannot be used without a loaded task, then switches the
        // layout to status 2.
        llButton.setVisibility(View.GONE);
        loadingLayout.setStatus(2);

    }

    @Override
    public void getUrl(UrlBean urlBean) {
        // The page URL comes from the presenter's result, and the title is fixed for this screen.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", urlBean.getResult());
        intent.putExtra("title", "不合格反馈");
        startActivity(intent);

    }

    @OnClick(R.id.tv_share)
    public void onClick() {
        // Passes "0" together with the shown task's id; the answer arrives in getUrl.
        presenter.getUrl("0", listBean.getTaskId());

    }
}
