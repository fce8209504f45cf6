/*
 * Shows one collection task passed in by intent. The header comes straight from the task, and two
 * presenter requests fill in the reminder progress and a list of collection steps. initView runs
 * the steps in order: hide the content container, read the task and build the list adapter, send
 * both requests, then attach the row click listener. Each response calls pageLoadFinish, which
 * counts calls through showFlag and shows the container on the second one. Tapping a row's detail
 * button opens UrgeNewDetail2Activity with the same task plus that row's id.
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
 * 催费详情
 */
public class UrgeNewHistoryDetailActivity extends BaseActivity<UrgeDisposeConstract.View,
        UrgeDisposePresenter> implements UrgeDisposeConstract.View,
                BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Intent extra key used both to read the task here and to forward it to the next screen.
     */
    public static final String TASK_BEAN = "TaskBean";

    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.line)
    View line;
    /**
     * 任务
     */
    @BindView(R.id.task)
    TextView task;
    @BindView(R.id.taskTime)
    TextView taskTime;
    /**
     * 操作周期
     */
    @BindView(R.id.cycle)
    TextView cycle;
    @BindView(R.id.cycleTime)
    TextView cycleTime;
    /**
     * 延期天数
     */
    @BindView(R.id.postponeHint)
    TextView postponeHint;
    @BindView(R.id.postponeTime)
    TextView postponeTime;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.payTime)
    TextView payTime;
    @BindView(R.id.payMoney)
    TextView payMoney;
    @BindView(R.id.payMoneyTime)
    TextView payMoneyTime;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    /**
     * 还款时间
     */
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    /**
     * 已还金额
     */
    @BindView(R.id.ll_payMoney)
    LinearLayout ll_payMoney;

    /**
     * Read from the intent in initData; handleData, onReminderList and the row click all depend on
     * it being set.
     */
    private TaskDataBean bean;
    private BaseQuickAdapter<UrgeDisposeFlowBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Joins two strings with one space, so a region name and a project name become "RegionName
     * ProjectName".
     */
    private String locationFormat = "%s %s";
    private String handlePersonFormat = "%s %s";
    /**
     * Two-decimal format for list amounts, so an arrears amount of "1234.5" is shown as 1234.50.
     */
    private String save2Data = "%.2f";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_new_history_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("详情");
        showBackwardViewIco(R.drawable.back_image);
        // Stays hidden until both requests have reported back through pageLoadFinish.
        rl_container.setVisibility(View.GONE);

        // initData must run first: it sets bean, which handleData reads, and it creates
        // baseQuickAdapter, which initListener uses.
        initData();

        handleData();

        initListener();
    }

    @Override
    public UrgeDisposePresenter initPresenter() {
        return new UrgeDisposePresenter(this);
    }

    private void initListener() {
        baseQuickAdapter.setOnItemChildClickListener(this);
    }

    // 两个请求都返回后才显示内容
    private boolean showFlag = false;

    private void initData() {

        // If the extra is missing, bean is null and the next line throws.
        bean = (TaskDataBean) getIntent().getSerializableExtra(TASK_BEAN);

        address.setText(bean.getHousesName());

        String locationStr = String.format(locationFormat, bean.getRegionalOrganizationName(),
                bean.getProjectOrganizationName());
        location.setText(locationStr);

        String moneyStr = "欠费金额：¥" + bean.getArrearsAmount();
        // The header amount is appended as received, without the two-decimal formatting used in
        // the list rows.
        money.setText(TextSplitUtil.splitTextColor(moneyStr));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // 催费流程列表
        baseQuickAdapter = new BaseQuickAdapter<UrgeDisposeFlowBean, BaseViewHolder>(
                R.layout.list_item_urge_detail_flow) {
            @Override
            protected void convert(BaseViewHolder helper, UrgeDisposeFlowBean item) {
                // Registers the row's tv_detail as a child click target so that taps reach
                // onItemChildClick.
                helper.addOnClickListener(R.id.tv_detail);
                TextView time = helper.getView(R.id.time);
                TextView type = helper.getView(R.id.type);
                TextView person = helper.getView(R.id.person);
                TextView money = helper.getView(R.id.money);
                TextView content = helper.getView(R.id.content);
                DottedLineView process_line = helper.getView(R.id.process_line);

                // Any exception while filling a row is printed, and the rest of that row's fields
                // keep whatever they already showed.
                try {
                    time.setText(item.getDunTime());
                    type.setText(item.getDunTypeText());

                    String personStr = "催费人：" + item.getDunUserName();
                    person.setText(personStr);

                    // Double.valueOf throws on a null or non-numeric amount, and the catch above
                    // absorbs it.
                    String moneyStr = "催费金额：¥" + String.format(save2Data,
                            Double.valueOf(item.getArrearsAmount()));
                    money.setText(TextSplitUtil.splitTextColor(moneyStr));
                    if (TextUtils.isEmpty(item.getDunResult())) {
                        content.setVisibility(View.GONE);
                    } else {
                        content.setVisibility(View.VISIBLE);
                        content.setText(item.getDunResult());
                    }

                    // 最后一项不画流程线
                    if (helper.getLayoutPosition() == baseQuickAdapter.getData().size() - 1) {
                        process_line.setEnableFlowLine(false);
                    } else {
                        process_line.setEnableFlowLine(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    private void handleData() {
        // Both requests send the same task id, under "id" for the reminder progress and under
        // "taskId" for the flow list; their replies may arrive in either order.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(bean.getId()));
        presenter.getReminderList(HttpUtils.generateRequestBody(map));
        Map<String, String> urgeDisposeFlow = new HashMap<>();
        urgeDisposeFlow.put("taskId", String.valueOf(bean.getId()));
        presenter.getUrgeDisposeFlow(HttpUtils.generateRequestBody(urgeDisposeFlow));
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // finish runs after the base handling, so the back icon always closes this screen.
        finish();
    }

    /**
     * Required by the view contract; this screen submits nothing, so this callback and submitError
     * do nothing.
     */
    @Override
    public void submitNext() {
    }

    @Override
    public void submitError(String err) {
    }

    /**
     * 获取提醒进度
     */
    @Override
    public void onReminderList(UrgeDisposeDetailBean data) {

        // An empty miss time is shown as "无".
        taskTime.setText(TextUtils.isEmpty(data.getMissTime()) ? "无" : data.getMissTime());

        String cycleTimeHint = data.getProcessDays() + "天";
        cycleTime.setText(cycleTimeHint);

        String postponeTimeHint = bean.getDelayDays() + "天";
        postponeTime.setText(String.valueOf(postponeTimeHint));

        // A pay state of 0 blanks the pay time; any other value shows the pay time from the
        // intent's task, not from this response.
        if (data.getPayState() == 0) {
            payTime.setText("");
        } else {
            payTime.setText(bean.getPayTime());
        }

        // The paid-amount line shows the task's arrears amount with ¥ in front.
        payMoneyTime.setText("¥" + bean.getArrearsAmount());

        pageLoadFinish();
    }

    @Override
    public void onReminderListFail(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
        // A failure still counts as one of the two replies, so the content can appear with only
        // the header filled in.
        pageLoadFinish();
    }

    @Override
    public void onUrgeDisposeFlow(List<UrgeDisposeFlowBean> data) {
        // A null or empty list leaves the adapter's current data in place, which is empty at
        // first.
        if (data != null && data.size() > 0) {
            baseQuickAdapter.setNewData(data);
        }
        pageLoadFinish();
    }


    /**
     * The first call only sets showFlag; the second finds it true and shows the container, so the
     * order of the two replies does not matter.
     */
    private void pageLoadFinish(){
        if (showFlag) {
            rl_container.setVisibility(View.VISIBLE);
        }
        showFlag = true;
    }

    @Override
    public void onUrgeDisposeFlowFail(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
        pageLoadFinish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter's own data at the clicked position.
        UrgeDisposeFlowBean item = baseQuickAdapter.getItem(position);

        Intent intent = new Intent(this, UrgeNewDetail2Activity.class);
        intent.putExtra(TASK_BEAN, bean);
        // The row's id goes under "taskId", while the whole task travels under TASK_BEAN.
        intent.putExtra("taskId", item.getId());
        startActivity(intent);
    }
}
