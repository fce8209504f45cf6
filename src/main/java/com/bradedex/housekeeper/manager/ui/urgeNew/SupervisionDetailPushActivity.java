/*
 * Shows the supervision tasks picked for a push, lets the user type a reminder, and submits it as
 * one supervision push. onCreate first groups the serialized task list from the intent into one
 * row per project and shows those rows. If an id extra is present, it then asks the presenter for
 * that single task's detail; the detail callback appends one more row and stores the detail bean.
 * A push click reads the reminder and the current user and sends either the detail task's id or
 * all intent task ids. Presenter callbacks close the progress dialog and report success or errors,
 * and the push button is hidden while the soft keyboard is open.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.manager.bean.ExecutedBean;
import com.bradedex.housekeeper.manager.bean.PushResultBean;
import com.bradedex.housekeeper.manager.bean.SupervisionTaskCheckedBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;
import com.bradedex.housekeeper.manager.constract.SupervisionDetailPushContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.SupervisionDetailPushPresenter;
import com.bradedex.housekeeper.manager.utils.KeyboardStateObserver;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * @Description: 督办详情推送
 */
public class SupervisionDetailPushActivity extends BaseActivity<SupervisionDetailPushContract.View, SupervisionDetailPushPresenter> implements KeyboardStateObserver.OnKeyboardVisibilityListener, SupervisionDetailPushContract.View {
    /**
     * Intent extra keys. ID is also the request body key for the detail query in handleNet.
     */
    public static final String ID = "id";
    public static final String DATA_BEAN = "dataBean";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_tip_content)
    EditText etTipContent;
    @BindView(R.id.et_legend_content)
    EditText etLegendContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_push)
    TextView ivPush;
    @BindView(R.id.rl_bottom_funcation)
    RelativeLayout rlBottomFuncation;
    //区域公司 + 项目公司
    private String locationFormat = "%s %s";
    private BaseQuickAdapter<SupervisionTaskCheckedBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Tasks passed in through the DATA_BEAN extra. This is null when the screen is opened with
     * only an id.
     */
    private List<ExecutedBean> executedBeanList;
    /**
     * String ids of every intent task, in intent order. They are joined with commas for the push
     * when no detail bean has been loaded.
     */
    private List<String> taskIds = new ArrayList<>();
    private String id;
    /**
     * One row per project. The adapter is given this same list, so rows appended later appear
     * after setNewData.
     */
    private List<SupervisionTaskCheckedBean> taskCheckedBeanList;
    /**
     * Set only by onSupervisionTaskDetail. While non-null, the push sends only its id instead of
     * taskIds.
     */
    UrgeDisposeDetailBean urgeDisposeDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData sets the adapter on recyclerView, so it needs the bound views. handleNet runs
        // after it because the detail callback appends to the list and adapter that initData
        // creates.
        initData();
        handleNet();
    }

    @Override
    public SupervisionDetailPushPresenter initPresenter() {
        return new SupervisionDetailPushPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("督办详情");
        showBackwardViewIco(R.drawable.back_image);
        //初始化recyclerView的layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        //监听键盘打开关闭
        new KeyboardStateObserver(this).setKeyboardVisibilityListener(this);
    }

    /**
     * Builds the per-project rows with a linear search over the rows built so far, so each task
     * either bumps an existing project's counters or starts a new row. Example: A (project 5,
     * overtime), B (project 5, not operated) and C (project 7) give a project 5 row with 2 tasks,
     * 1 timeout and 1 unexecuted, plus a project 7 row with 1 task. The project 5 row keeps A's
     * task id.
     */
    private void initData() {
        taskCheckedBeanList = new ArrayList<>();
        Intent intent = getIntent();
        executedBeanList = (List<ExecutedBean>) intent.getSerializableExtra(DATA_BEAN);
        id = intent.getStringExtra(ID);
        // With no list extra the rows stay empty, but the adapter is still created so the detail
        // callback has a list to fill.
        if (executedBeanList != null && executedBeanList.size() > 0) {
            for (ExecutedBean executedBean : executedBeanList) {
                taskIds.add(String.valueOf(executedBean.getId()));
                SupervisionTaskCheckedBean tempTaskCheckedBean = null;
                for (SupervisionTaskCheckedBean taskCheckedBean : taskCheckedBeanList) {
                    // The first matching row is updated and the loop breaks, so each project ends
                    // up with at most one row.
                    if (taskCheckedBean.getProjectId() == executedBean.getProjectId()) {
                        tempTaskCheckedBean = taskCheckedBean;
                        int overTimeTaskNumber = taskCheckedBean.getTimeoutTaskNumber();
                        int notExecuteNumber = taskCheckedBean.getNumberOfUnexecutedTasks();
                        taskCheckedBean.setTaskNumber(taskCheckedBean.getTaskNumber() + 1);
                        // isOverTime 1 counts as timeout and isOperate 0 counts as not executed;
                        // any other value adds nothing.
                        if (executedBean.getIsOverTime() == 1) {
                            overTimeTaskNumber += 1;
                        }
                        taskCheckedBean.setTimeoutTaskNumber(overTimeTaskNumber);
                        if (executedBean.getIsOperate() == 0) {
                            notExecuteNumber += 1;
                        }
                        taskCheckedBean.setNumberOfUnexecutedTasks(notExecuteNumber);
                        break;
                    }
                }
                // No row exists for this project yet, so a new one starts at one task with 0 or 1
                // for timeout and unexecuted.
                if (tempTaskCheckedBean == null) {
                    SupervisionTaskCheckedBean taskCheckedBean = new SupervisionTaskCheckedBean();
                    taskCheckedBean.setProjectId(executedBean.getProjectId());
                    taskCheckedBean.setTaskId(executedBean.getId());
                    taskCheckedBean.setTaskNumber(1);
                    taskCheckedBean.setNumberOfUnexecutedTasks(executedBean.getIsOperate() == 0 ? 1 : 0);
                    taskCheckedBean.setRegionalOrganizationName(executedBean.getRegionalOrganizationName());
                    taskCheckedBean.setProjectOrganizationName(executedBean.getProjectOrganizationName());
                    taskCheckedBean.setTimeoutTaskNumber(executedBean.getIsOverTime() == 1 ? 1 : 0);
                    taskCheckedBeanList.add(taskCheckedBean);
                }
            }
        }
        baseQuickAdapter = new BaseQuickAdapter<SupervisionTaskCheckedBean, BaseViewHolder>(R.layout.item_supervision_task_number) {
            @Override
            protected void convert(BaseViewHolder helper, SupervisionTaskCheckedBean item) {
                TextView tvArea = helper.getView(R.id.tv_area);
                TextView tv_task_number = helper.getView(R.id.tv_task_number);
                TextView tv_timeout_task_number = helper.getView(R.id.tv_timeout_task_number);
                TextView tv_un_execute_number = helper.getView(R.id.tv_un_execute_number);
                // Row text is the region and project names joined by a space, then the three
                // counts, each passed through TextSplitUtil for colouring.
                tvArea.setText(String.format(locationFormat, item.getRegionalOrganizationName(), item.getProjectOrganizationName()));
                tv_task_number.setText(TextSplitUtil.splitTextColor("任务数量：" + item.getTaskNumber()));
                tv_timeout_task_number.setText(TextSplitUtil.splitForeTextColor("超时任务数：" + item.getTimeoutTaskNumber()));
                tv_un_execute_number.setText(TextSplitUtil.splitTextColor("未执行任务数：" + item.getNumberOfUnexecutedTasks(), Color.parseColor("#333333")));
            }
        };
        baseQuickAdapter.setNewData(taskCheckedBeanList);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    private void handleNet() {
        // The detail request is made only when an id extra is present. Either detail callback
        // closes the loading dialog.
        if (!TextUtils.isEmpty(id)) {
            UIUtils.showLoadingProgressDialog(this, "加载中...");
            Map<String, String> map = new HashMap<>();
            map.put(ID, id);
            presenter.getSupervisionTaskDetail(HttpUtils.generateRequestBody(map));

        }
    }

    /**
     * The push button is removed from the layout while the keyboard is open.
     */
    @Override
    public void onKeyboardShow() {
        ivPush.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHide() {
        // The button is shown again 100 ms after the keyboard hides rather than at once.
        ivPush.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivPush.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @OnClick(R.id.iv_push)
    protected void onPushSupervision(View v) {
        String tipContent = etTipContent.getText().toString();
        if (TextUtils.isEmpty(tipContent)) {
            Toast.makeText(this, "请输入提醒内容", Toast.LENGTH_SHORT).show();
            return;
        }
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        List<String> listJurisdiction = Arrays.asList(userInfo.getRoles().split(","));
        String roleName;
        if (listJurisdiction.size() <= 3) {
            roleName = userInfo.getRoles();
        } else {
            roleName = "";
            for (int i = 0; i < listJurisdiction.size(); i++) {
                if (i < 3) {
                    roleName += (i > 0 ? "," : "") + listJurisdiction.get(i);
                } else {
                    break;
                }
            }
        }

        // This dialog is closed by onPushSupervision or onPushSupervisionError.
        UIUtils.showLoadingProgressDialog(this, "提交中...");
        Map<String, String> map = new HashMap<>();
        // When the single task detail was loaded, only its id is sent. Otherwise all intent ids
        // are joined; for example, ids 12, 15 and 18 give "12,15,18".
        if (urgeDisposeDetailBean != null) {
            map.put("taskIds", "" + urgeDisposeDetailBean.getId());
        } else {
            map.put("taskIds", TextUtils.join(",", taskIds.toArray()));
        }

        // The reminder text goes as processResult, together with the current user's id, name,
        // phone and the derived role name.
        map.put("processResult", tipContent);
        map.put("supervisorUserId", userInfo.getUserId());
        map.put("supervisorUserName", userInfo.getName());
        map.put("supervisorUserPhone", userInfo.getMobile());
        map.put("supervisorRoleName", roleName);
        presenter.getPushSupervision(HttpUtils.generateRequestBody(map));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_supervision_detail_push;
    }

    @Override
    public void onSupervisionTaskDetail(UrgeDisposeDetailBean ret) {
        UIUtils.cancelProgressDialog();
        urgeDisposeDetailBean = ret;
        SupervisionTaskCheckedBean taskCheckedBean = new SupervisionTaskCheckedBean();
        taskCheckedBean.setProjectId(ret.getProjectId());
        taskCheckedBean.setTaskId(ret.getId());
        taskCheckedBean.setTaskNumber(1);
        taskCheckedBean.setNumberOfUnexecutedTasks(ret.getIsOperate() == 0 ? 1 : 0);
        taskCheckedBean.setRegionalOrganizationName(ret.getRegionalOrganizationName());
        taskCheckedBean.setProjectOrganizationName(ret.getProjectOrganizationName());
        taskCheckedBean.setTimeoutTaskNumber(ret.getIsOverTime() == 1 ? 1 : 0);
        taskCheckedBeanList.add(taskCheckedBean);
        baseQuickAdapter.setNewData(taskCheckedBeanList);
    }

    @Override
    public void onSupervisionTaskDetailError(String msg) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSupervisionList(List<SupervisionTaskCheckedBean> ret) {

    }

    @Override
    public void onPushSupervision(PushResultBean ret) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onSupervisionListError(String msg) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPushSupervisionError(String msg) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
