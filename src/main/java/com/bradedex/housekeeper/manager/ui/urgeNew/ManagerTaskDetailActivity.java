/*
 * Shows the detail screen for one dunning task. initView hides the content container, reads the
 * intent extras, builds the flow-list adapter, and then sends two presenter requests keyed by the
 * task id. The detail reply fills the header views and copies its values into a TaskDataBean. The
 * flow reply fills the list. Every success and failure callback calls pageLoadFinish, which
 * reveals the container only on its second call. Tapping a row's detail child opens
 * UrgeNewDetail2Activity with the copied bean and the row id, and the submit button opens
 * ManagerTaskUpgradeActivity with ids from the stored detail reply.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.bradedex.housekeeper.housemanger.bean.TaskDataBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeFlowBean;
import com.bradedex.housekeeper.manager.constract.UrgeDisposeConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.UrgeDisposePresenter;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.bradedex.housekeeper.manager.widget.DottedLineView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 催费-催费详情
 */
public class ManagerTaskDetailActivity extends BaseActivity<UrgeDisposeConstract.View, UrgeDisposePresenter>
        implements UrgeDisposeConstract.View, BaseQuickAdapter.OnItemChildClickListener {
    //详情带来数据
    public static final String TASK_BEAN = "TaskBean";
    //催费任务id
    public static final String TASK_ID = "TASK_ID";
    /**
     * Built only in onReminderList and sent to UrgeNewDetail2Activity under TASK_BEAN; it stays
     * null until a detail reply has arrived.
     */
    private TaskDataBean dataBean;
    //是否显示升级按钮
    public static final String IS_SHOW_UPGRADE = "isShowUpgrade";
    //催费新类型标识
    public static final String URGE_NEW = "urgenew";
    @BindView(R.id.view)
    View view;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.tv_timeout_day)
    TextView tvTimeoutDay;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_timeout)
    TextView tvTimeout;
    @BindView(R.id.ll_ready)
    RelativeLayout llReady;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_responsible)
    TextView tvResponsible;
    @BindView(R.id.tv_responsible_person)
    TextView tvResponsiblePerson;
    @BindView(R.id.cycle)
    TextView cycle;
    @BindView(R.id.cycleTime)
    TextView cycleTime;
    @BindView(R.id.postponeHint)
    TextView postponeHint;
    @BindView(R.id.postponeTime)
    TextView postponeTime;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    private String taskId;
    /**
     * Joins the regional and project organisation names with one space, so "A" and "B" give "A B".
     */
    private String locationFormat = "%s %s";
    //处理人
    private String handlePersonFormat = "%s %s";
    /**
     * Two-decimal money format used by the flow rows, so an amount of "12.5" is shown as 12.50.
     */
    private String save2Data = "%.2f";
    /**
     * The day count is inserted as a string, so an arrear time of 30 fills the %s with 30.
     */
    private String timeoutDay = "欠费时长：%s天";
    /**
     * Read from IS_SHOW_UPGRADE with a default of true, so a caller that omits the extra gets the
     * upgrade button shown.
     */
    private boolean isShowUpgrade;
    private BaseQuickAdapter<UrgeDisposeFlowBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Read from URGE_NEW with a default of 0; only the value 0x1200 switches the timeout line to
     * processLeftTime.
     */
    private int urgeNew;
    //两个请求都结束后才显示页面
    private boolean showFlag = false;
    /**
     * The latest detail reply. onSubmit reads its ids, so the upgrade action depends on
     * onReminderList having run.
     */
    private UrgeDisposeDetailBean disposeDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public UrgeDisposePresenter initPresenter() {
        return new UrgeDisposePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_task_detail;
    }

    @Override
    protected void initView() {
        // The container is hidden before anything loads, so the user never sees a half-filled
        // page. initData must run before handleData and initListener because it reads taskId and
        // creates the adapter they use.
        setTitle("详情");
        showBackwardViewIco(R.drawable.back_image);
        rl_container.setVisibility(View.GONE);
        initData();
        handleData();
        initListener();
    }

    private void initData() {
        Intent intent = getIntent();
        // Missing extras fall back to their defaults: true for the upgrade flag, 0 for the type,
        // and null for the task id.
        isShowUpgrade = intent.getBooleanExtra(IS_SHOW_UPGRADE, true);
        urgeNew = intent.getIntExtra(URGE_NEW, 0);
        taskId = intent.getStringExtra(TASK_ID);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Binds one flow row per UrgeDisposeFlowBean. Empty time and type values are shown as "无".
        baseQuickAdapter = new BaseQuickAdapter<UrgeDisposeFlowBean, BaseViewHolder>(R.layout.list_item_urge_detail_flow) {
            @Override
            protected void convert(BaseViewHolder helper, UrgeDisposeFlowBean item) {
                // Registers the row's tv_detail as a child-click target. initListener routes those
                // clicks to onItemChildClick.
                helper.addOnClickListener(R.id.tv_detail);
                TextView time = helper.getView(R.id.time);
                TextView type = helper.getView(R.id.type);
                TextView person = helper.getView(R.id.person);
                TextView money = helper.getView(R.id.money);
                TextView content = helper.getView(R.id.content);
                DottedLineView lineView = helper.getView(R.id.process_line);
                // Double.valueOf throws when the arrears amount is null or not numeric. The catch
                // keeps the list binding and shows the amount as "无".
                try {
                    time.setText(TextUtils.isEmpty(item.getDunTime()) ? "无" : item.getDunTime());
                    type.setText(!TextUtils.isEmpty(item.getDunTypeText()) ? item.getDunTypeText() : "无");
                    person.setText("催费人：" + item.getDunUserName());
                    // A null or empty result hides the content view; any other value shows it.
                    if (TextUtils.isEmpty(item.getDunResult())) {
                        content.setVisibility(View.GONE);
                    } else {
                        content.setVisibility(View.VISIBLE);
                        content.setText(item.getDunResult());
                    }
                    // An amount of "1234.5" becomes "催费金额：¥1234.50" before TextSplitUtil is
                    // applied.
                    money.setText(TextSplitUtil.splitTextColor("催费金额：" + "¥" + String.format(save2Data, Double.valueOf(item.getArrearsAmount()))));
                } catch (Exception e) {
                    e.printStackTrace();
                    money.setText("催费金额：无");
                }
                // Only the row at the last position turns its connecting flow line off; other
                // positions turn it on.
                if (helper.getLayoutPosition() == baseQuickAdapter.getData().size() - 1) {
                    lineView.setEnableFlowLine(false);
                } else {
                    lineView.setEnableFlowLine(true);
                }
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    private void initListener() {
        baseQuickAdapter.setOnItemChildClickListener(this);
    }

    private void handleData() {
        // Sends two independent requests with the same task id. The detail request uses the key
        // "id" and the flow request uses "taskId". The replies may arrive in either order.
        Map<String, String> reminderListMap = new HashMap<>();
        reminderListMap.put("id", taskId);
        presenter.getReminderList(HttpUtils.generateRequestBody(reminderListMap));

        Map<String, String> urgeFlowMap = new HashMap<>();
        urgeFlowMap.put("taskId", taskId);
        presenter.getUrgeDisposeFlow(HttpUtils.generateRequestBody(urgeFlowMap));
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Closes the screen after the base class has handled the back action.
        finish();
    }

    @Override
    public void submitNext() {

    }

    @Override
    public void submitError(String message) {

    }

    /**
     * Fills the header from the detail reply and keeps a copy in dataBean for the row-click
     * screen.
     */
    @Override
    public void onReminderList(UrgeDisposeDetailBean data) {
        disposeDetailBean = data;
        // A new bean is built on every reply. The numeric arrears amount and arrear time are
        // stored as strings through String.valueOf.
        dataBean = new TaskDataBean();
        dataBean.setHousesName(data.getHousesName());
        dataBean.setRegionalOrganizationName(data.getRegionalOrganizationName());
        dataBean.setProjectOrganizationName(data.getProjectOrganizationName());
        dataBean.setArrearsAmount(String.valueOf(data.getArrearsAmount()));
        dataBean.setProcessLeftTime(data.getProcessLeftTime());
        dataBean.setArrearTime(String.valueOf(data.getArrearTime()));
        //是否显示升级
        submit.setVisibility(isShowUpgrade ? View.VISIBLE : View.GONE);
        if (data.getIsAudit() == 1 && data.getCannotGrade() == 1) {
            submit.setVisibility(View.GONE);
        }
        address.setText(data.getHousesName());
        location.setText(String.format(locationFormat, data.getRegionalOrganizationName(), data.getProjectOrganizationName()));
        // The header amount is shown as the raw value with no two-decimal formatting, unlike the
        // flow rows.
        money.setText(TextSplitUtil.splitTextColor("欠费金额：" + "¥" + data.getArrearsAmount()));
        // For type 0x1200 the text is processLeftTime as given; otherwise it is the arrear-day
        // template filled with getArrearTime.
        if (urgeNew == 0x1200) {
            tvTimeoutDay.setText(TextSplitUtil.splitTextColor(data.getProcessLeftTime()));
        } else {
            tvTimeoutDay.setText(TextSplitUtil.splitTextColor(String.format(timeoutDay, data.getArrearTime())));
        }
        // Handler name and role are placed on two lines.
        tvResponsiblePerson.setText(data.getHandlerUserName() + "\n" + data.getHandlerRoleName());

        //催费周期
        cycleTime.setText(TextUtils.isEmpty(data.getMissTime()) ? "未知" : data.getMissTime());
        // The day count and its suffix are concatenated before String.valueOf, so 3 days gives
        // "3天".
        postponeTime.setText(String.valueOf(data.getProcessDays() + "天"));
        // This counts as one of the two completions pageLoadFinish waits for.
        pageLoadFinish();
    }

    @Override
    public void onReminderListFail(String message) {
        // A failed detail request still counts toward page completion, so the container can appear
        // with empty header views.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        pageLoadFinish();
    }

    @Override
    public void onUrgeDisposeFlow(List<UrgeDisposeFlowBean> urgeDisposeFlowBeans) {
        // A null or empty list leaves the adapter's current data unchanged.
        if (urgeDisposeFlowBeans != null && urgeDisposeFlowBeans.size() > 0) {
            baseQuickAdapter.setNewData(urgeDisposeFlowBeans);
        }
        pageLoadFinish();
    }

    /**
     * Reveals the page on the second call. The first call, from either reply and whether it
     * succeeded or failed, only sets showFlag. The second call finds it true and shows the
     * container. Any later call shows it again.
     */
    private void pageLoadFinish() {
        if (showFlag) {
            rl_container.setVisibility(View.VISIBLE);
        }
        showFlag = true;
    }

    @Override
    public void onUrgeDisposeFlowFail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        pageLoadFinish();
    }


    /**
     * Looks up the tapped row by adapter position. dataBean is still null here if the detail reply
     * has not arrived or failed.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UrgeDisposeFlowBean item = baseQuickAdapter.getItem(position);
        Intent intent = new Intent(this, UrgeNewDetail2Activity.class);
        intent.putExtra(TASK_BEAN, dataBean);
        // The row's own id is sent under "taskId", which is different from this screen's task id.
        intent.putExtra("taskId", item.getId());
        startActivity(intent);
    }
    /**
     * 催费升级
     */
    @OnClick(R.id.submit)
    public void onSubmit() {
        // The three ids come from the stored detail reply and are sent as strings through
        // String.valueOf.
        Intent intent = new Intent(this, ManagerTaskUpgradeActivity.class);
        intent.putExtra("nodeId", String.valueOf(disposeDetailBean.getNodeId()));
        intent.putExtra("projectOrganizationId", String.valueOf(disposeDetailBean.getProjectOrganizationId()));
        intent.putExtra("taskId", String.valueOf(disposeDetailBean.getId()));
        startActivity(intent);
    }
}
