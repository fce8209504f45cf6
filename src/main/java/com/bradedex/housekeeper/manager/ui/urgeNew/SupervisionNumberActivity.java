/*
 * A screen of two groups of count fields above a per-project list, with four clickable count rows.
 * After the base setup in super.onCreate, onCreate fills the list with ten default TaskNumber rows
 * through initData and then calls handleNet. initView styles the count fields and sets the list's
 * layout manager. Clicks on the count rows reach onTaskNumberClick through the view binding, and
 * only one of them moves to another screen.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.manager.bean.LawsuitTaskNumberBean;
import com.bradedex.housekeeper.manager.bean.TaskNumber;
import com.bradedex.housekeeper.manager.bean.TaskNumberBean;
import com.bradedex.housekeeper.manager.bean.UrgeTaskNumberBean;
import com.bradedex.housekeeper.manager.constract.SupervisionNumberConstract;
import com.bradedex.housekeeper.manager.presenter.SupervisionNumberPresenter;

import java.util.ArrayList;
import java.util.List;

public class SupervisionNumberActivity extends BaseActivity<SupervisionNumberConstract.View, SupervisionNumberPresenter> implements SupervisionNumberConstract.View {

    @BindView(R.id.tv_task_number)
    TextView tvTaskNumber;
    @BindView(R.id.tv_urge_task_total)
    TextView tvUrgeTaskTotal;
    @BindView(R.id.tv_urge_un_execute_total)
    TextView tvUrgeUnExecuteTotal;
    @BindView(R.id.tv_urge_executed_task)
    TextView tvUrgeExecutedTask;
    @BindView(R.id.tv_urge_finish_task)
    TextView tvUrgeFinishTask;
    @BindView(R.id.tv_lawsuit_total)
    TextView tvLawsuitTotal;
    @BindView(R.id.tv_lawsuit_un_execute_total)
    TextView tvLawsuitUnExecuteTotal;
    @BindView(R.id.tv_lawsuit_executed_task)
    TextView tvLawsuitExecutedTask;
    @BindView(R.id.tv_lawsuit_finish_task)
    TextView tvLawsuitFinishTask;
    @BindView(R.id.ll_head_task)
    LinearLayout llHeadTask;
    @BindView(R.id.tv_urge_task_tab)
    TextView tvUrgeTaskTab;
    @BindView(R.id.tv_lawsuit_task_tab)
    TextView tvLawsuitTaskTab;
    @BindView(R.id.ll_task_type)
    LinearLayout llTaskType;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.ll_list_title)
    LinearLayout llListTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the TaskNumber rows set in initData.
     */
    private BaseQuickAdapter<TaskNumber, BaseViewHolder> baseQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        handleNet();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_supervision_task_number;
    }

    @Override
    public SupervisionNumberPresenter initPresenter() {
        return new SupervisionNumberPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("督办任务");
        showBackwardViewIco(R.drawable.back_image);
        // Paint.setFlags replaces the paint's whole flag set, which clears anti-aliasing, so
        // setAntiAlias(true) has to follow each of these calls.
        tvUrgeUnExecuteTotal.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvUrgeUnExecuteTotal.getPaint().setAntiAlias(true);//抗锯齿

        tvUrgeExecutedTask.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvUrgeExecutedTask.getPaint().setAntiAlias(true);//抗锯齿

        tvLawsuitUnExecuteTotal.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvLawsuitUnExecuteTotal.getPaint().setAntiAlias(true);//抗锯齿

        tvLawsuitExecutedTask.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvLawsuitExecutedTask.getPaint().setAntiAlias(true);//抗锯齿

        // A vertical, non-reversed list; the adapter itself is attached in initData.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds ten default TaskNumber rows and attaches them with the adapter. convert sets no text,
     * so each row shows whatever text its layout holds.
     */
    private void initData() {
        List<TaskNumber> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new TaskNumber());
        }
        baseQuickAdapter = new BaseQuickAdapter<TaskNumber, BaseViewHolder>(R.layout.item_project_execute_num) {
            @Override
            protected void convert(BaseViewHolder helper, TaskNumber item) {
                TextView projectName = helper.getView(R.id.tv_project_name);
                TextView unExecuteNum = helper.getView(R.id.tv_un_execute_num);
                TextView executeNum = helper.getView(R.id.tv_execute_num);
                // This styling repeats on every bind because a recycled holder may arrive from any
                // row; running it twice has the same result as running it once.
                unExecuteNum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                unExecuteNum.getPaint().setAntiAlias(true);//抗锯齿

                executeNum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                executeNum.getPaint().setAntiAlias(true);//抗锯齿
            }
        };
        // The rows are set before the adapter is attached, so the first layout pass already has
        // all ten.
        baseQuickAdapter.setNewData(list);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * Dispatches the four rows bound in SupervisionNumberActivity_ViewBinding by view id. Only
     * ll_urge_un_execute_total starts an activity, SupervisionSelectListActivity, with no extras;
     * the other three cases do nothing.
     */
    @OnClick({R.id.ll_urge_un_execute_total, R.id.ll_urge_executed_task, R.id.ll_lawsuit_un_execute_total, R.id.ll_lawsuit_executed_task})
    protected void onTaskNumberClick(View view) {
        switch (view.getId()) {
            case R.id.ll_urge_un_execute_total:
                Intent intent = new Intent(this, SupervisionSelectListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_urge_executed_task:

                break;
            case R.id.ll_lawsuit_un_execute_total:

                break;
            case R.id.ll_lawsuit_executed_task:

                break;
            default:break;
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Closes this screen after the base class handles the back view.
        finish();
    }

    private void handleNet() {

    }


    @Override
    public void onTaskNumber(TaskNumberBean data) {

    }

    @Override
    public void onTaskError(String message) {

    }

    @Override
    public void onUrgeTaskNumberList(List<UrgeTaskNumberBean> data) {

    }

    @Override
    public void onUrgeTaskNumberListError(String message) {

    }

    @Override
    public void onLawsuitTaskNumberList(List<LawsuitTaskNumberBean> data) {

    }

    @Override
    public void onLawsuitTaskNumberListError(String message) {

    }

}
