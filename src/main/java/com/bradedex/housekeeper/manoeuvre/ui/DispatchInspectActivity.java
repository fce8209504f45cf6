/*
 * Screen where a leader is assigned to each allocation step of a plan before the plan moves on.
 * initView reads the StepBean passed in the intent, starts a countdown toward a 240000 limit, and
 * asks the presenter for the allocation rows, which getAllocationListonNext filters into the list.
 * Tapping a row opens NameSearchActivity, and the chosen name comes back as an EventBus event that
 * fills that row. Submit checks that every row has a leader and sends them through the presenter.
 * setStepLeaderNext then opens the screen for the returned step's type, or finishes when no step
 * is returned.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.Config.Config;
import com.bradedex.housekeeper.manoeuvre.adapter.AllocationAdapter;
import com.bradedex.housekeeper.manoeuvre.bean.AllocationBean;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpAllocationBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpPlanStepBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.ListPendingStepBean;
import com.bradedex.housekeeper.manoeuvre.bean.ManoeuvreTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.NameBean;
import com.bradedex.housekeeper.manoeuvre.bean.PlanStepBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.constract.AllocationContract;
import com.bradedex.housekeeper.manoeuvre.presenter.AllocationPresenter;
import com.bradedex.housekeeper.manoeuvre.service.impl.ManoeuvreDoneimpl;
import com.bradedex.housekeeper.manoeuvre.service.listener.ManoeuvreListListener;
import com.bradedex.housekeeper.manoeuvre.util.TimeUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: AllocationPresenter calls back into the getAllocation*,
 * setStepLeader* and submitFeed* methods after the requests started here.
 */
public class DispatchInspectActivity  extends BaseActivity<AllocationContract.DataView,AllocationPresenter> implements AllocationContract.DataView {

    @BindView(R.id.minutelarge)
    TextView text_minutelarge;
    @BindView(R.id.minutesmall)
    TextView text_minutesmall;
    @BindView(R.id.secondlarge)
    TextView text_secondlarge;
    @BindView(R.id.secondsmall)
    TextView text_secondsmall;
    @BindView(R.id.img_warning)
    ImageView imgWarning;
    /**
     * Container of the four countdown digits; initData makes it visible.
     */
    @BindView(R.id.time)
    RelativeLayout relativeLayout;
    @BindView(R.id.list_view_allocation)
    ListView listViewAllocation;
    private AllocationAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place when allocation
     * rows arrive, so the adapter keeps seeing the same instance.
     */
    private List<AllocationBean> datalist;
    /**
     * Payload rows for submit, rebuilt from the adapter on every submit.
     */
    private List<PlanStepBean.DataBean> listBean;
    /**
     * Index of the row last tapped; it stays -1 until a row is tapped, and getNameData uses it to
     * pick the row that receives the chosen leader.
     */
    private int positions = -1;
    /**
     * Step passed in the intent under "info"; it supplies the plan id, department id, times and
     * title.
     */
    StepBean beans;

    /**
     * Countdown started in initData; it is cancelled before moving to the next step and in
     * onDestroy, so it stops updating this screen's views.
     */
    private CountDownTimer countDownTimer;

    private long usetime = 0L;

    /**
     * Opens this screen on the signed-in user's pending dispatch step (type 3, the one type neither
     * step dispatcher opens), looked up as ManoeuvreTodoActivity does: the user's to-do events, then
     * the pending step of each step event in turn. Tells the user when there is none.
     */
    public static void start(final Context context) {
        final ManoeuvreDoneimpl biz = new ManoeuvreDoneimpl(context);
        HttpTaskBean taskBean = new HttpTaskBean();
        HttpTaskBean.DataBean dataBean = new HttpTaskBean.DataBean();
        dataBean.setStatus(0);
        dataBean.setTitle("");
        dataBean.setHandleUserId(CommonlyUtils.getUserInfo(context).getUserId());
        taskBean.setLimit(20);
        taskBean.setPage(1);
        taskBean.setData(dataBean);
        biz.getDoneList(taskBean, new ManoeuvreListListener() {
            private final List<ManoeuvreTaskBean> steps = new ArrayList<>();

            @Override
            public void getManoeuvreListonNext(List<ManoeuvreTaskBean> info) {
                for (ManoeuvreTaskBean task : info) {
                    if (task.getEventType() == 4) {
                        steps.add(task);
                    }
                }
                nextStep();
            }

            private void nextStep() {
                if (steps.isEmpty()) {
                    ToastUtil.toast(context, "暂无待执行步骤信息");
                    return;
                }
                ManoeuvreTaskBean.EventInfoBean event = steps.remove(0).getEventInfo();
                ListPendingStepBean stepBean = new ListPendingStepBean();
                ListPendingStepBean.DataBean data = new ListPendingStepBean.DataBean();
                data.setPlanId(event.getPlanId());
                data.setStepId(event.getStepId());
                data.setStepLeaderId(event.getStepLeaderId());
                data.setFunctionalDepartmentId(event.getFunctionalDepartmentId());
                stepBean.setData(data);
                biz.getlistPendingStep(stepBean, this);
            }

            @Override
            public void getlistPendingStepListonNext(StepBean info) {
                if (info != null && info.getStepType() == 3) {
                    context.startActivity(new Intent(context, DispatchInspectActivity.class).putExtra("info", info));
                } else {
                    nextStep();
                }
            }

            @Override
            public void getManoeuvreListonError(String reason, String msg) {
                ToastUtil.toast(context, msg);
            }

            @Override
            public void getlistPendingStepListonError(String reason, String msg) {
                ToastUtil.toast(context, msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Tapping a row records its index and opens NameSearchActivity with canchoice false; the
     * selection comes back asynchronously through getNameData rather than as an activity result.
     */
    private void initListener() {
        listViewAllocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                positions = i;
                Bundle bundle = new Bundle();
                bundle.putBoolean("canchoice", false);
                CommonUtil.gotoActivityWithData(DispatchInspectActivity.this, NameSearchActivity.class, bundle, false);

            }
        });
    }

    /**
     * Receives the name picked in NameSearchActivity. POSTING delivers the event on whichever
     * thread posts it. Only events typed "Namesearch" are handled: the first NameBean's name and
     * id become the leader of the row at positions, and the list is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getNameData(EventBusBean event) {
        if ("Namesearch".equals(event.getEventType())) {
            List<NameBean> beans = (List<NameBean>) event.getObject();
            adapter.getItem(positions).setStepLeaderName(beans.get(0).getUserName());
            adapter.getItem(positions).setStepLeaderId(beans.get(0).getId());
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Reads the incoming step, sets up the countdown and an empty list, then requests the
     * allocation rows; the result arrives in getAllocationListonNext or getAllocationListonError,
     * and both close the loading dialog.
     */
    private void initData() {

        // Requires the intent to carry a Serializable StepBean under "info"; it is kept in beans
        // for the title and the submit payload.
        beans = (StepBean) getIntent().getExtras().getSerializable("info");

        // Span between the step's start time and the current time it carries, both parsed with the
        // TimeUtil.YMDHS pattern.
        int difftime = TimeUtil.getDifftime(beans.getCurrentTime(), beans.getStartTime(), TimeUtil.YMDHS);

        Log.i("wjx", difftime + "剩余时间");
        relativeLayout.setVisibility(View.VISIBLE);
        // Past the 240000 limit, no timer runs and the overtime warning shows at once. Otherwise
        // the timer runs only for what remains: a difftime of 60000 gives 180000. A negative
        // difftime (start time after current time) is clamped to 0, so the full 240000 runs.
        if (difftime > 240000) {
            imgWarning.setImageResource(R.drawable.warningovertime);
        } else {
            countDownTimer = TimeUtil.start(240000 - (difftime < 0 ? 0 : difftime), new TimeUtil.onGetTimeListener() {
                @Override
                public void onGetTimeListener(String minuteLarge, String minuteSmall, String secondLarge, String secondSmall, int state) {
                    text_minutelarge.setText(minuteLarge);
                    text_minutesmall.setText(minuteSmall);
                    text_secondlarge.setText(secondLarge);
                    text_secondsmall.setText(secondSmall);

                }

                @Override
                public void onGetTimefinishListener() {
                    imgWarning.setImageResource(R.drawable.warningovertime);
                }
            });
        }


        listBean = new ArrayList<>();
        datalist = new ArrayList<>();
        // The adapter receives datalist up front, so the list shows empty until the request
        // returns.
        adapter = new AllocationAdapter(this);
        adapter.setData(datalist);
        listViewAllocation.setAdapter(adapter);

        // The request body carries only the plan id and functional department id of the incoming
        // step.
        HttpAllocationBean allocationBean = new HttpAllocationBean();
        HttpAllocationBean.DataBean dataBean = new HttpAllocationBean.DataBean();
        dataBean.setPlanId(beans.getPlanId());
        Log.i("wjx", beans.getFunctionalDepartmentId() + "getFunctionalDepartmentId");
        dataBean.setFunctionalDepartmentId(beans.getFunctionalDepartmentId());
        allocationBean.setData(dataBean);

        // The dialog stays open until one of the allocation callbacks cancels it.
        UIUtils.showLoadingProgressDialog(this, "数据请求中...");
        presenter.getAllocation(allocationBean);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dispatch_inspect;
    }

    @Override
    public AllocationPresenter initPresenter() {
        return new AllocationPresenter(this);
    }

    @Override
    protected void initView() {

        usetime = System.currentTimeMillis();

        MyApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        initData();
        initListener();
        if (beans != null)
            setTitle(beans.getPlanTypeName());
        showBackwardViewIco(R.drawable.back_image);
        showBackwardView("", true);
    }

    /**
     * Returns false if any row has a null or empty leader name. The loop does not stop at the
     * first gap, so it raises one toast for each unfilled row, naming that row's department.
     */
    private boolean check() {

        boolean istruth = true;
        //当前步骤，判断所一信息是否填写完整
        List<AllocationBean> items = adapter.getData();
        for (AllocationBean bean : items) {
            if (TextUtils.isEmpty(bean.getStepLeaderName())) {
                ToastUtil.toast(this, "请先选择" + bean.getFunctionalDepartmentName() + "负责人");
                istruth = false;
            }
        }

        return istruth;
    }

    @OnClick (R.id.submit)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                //提交数据
                if (check()) {
                    // rebuild the list so a repeated submit does not send duplicates
                    listBean.clear();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        PlanStepBean.DataBean dataBean = new PlanStepBean.DataBean();
                        dataBean.setPlanId(beans.getPlanId());
                        dataBean.setstepId(adapter.getItem(i).getStepId());
                        dataBean.setStepLeaderId(adapter.getItem(i).getStepLeaderId());
                        dataBean.setStepLeaderName(adapter.getItem(i).getStepLeaderName());
                        Log.i("wjx", adapter.getItem(i).getStepId() + "getStepId");
                        listBean.add(dataBean);
                    }
                    PlanStepBean stepBean = new PlanStepBean();
                    stepBean.setStepLeaderList(listBean);
                    Gson gson = new Gson();
                    Log.i("wjx", gson.toJson(stepBean));
                    HttpPlanStepBean planStepBean = new HttpPlanStepBean();
                    planStepBean.setData(stepBean);
                    UIUtils.showLoadingProgressDialog(this, "数据提交中...");
                    presenter.submitData(planStepBean);
                }
                break;
        }
    }

    @Override
    public void getAllocationListonError(String reason, String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);

    }

    @Override
    public void getAllocationListonNext(List<AllocationBean> info) {
        UIUtils.cancelProgressDialog();
        Log.i("wjx", (info == null ? 0 : info.size()) + "info.size");
        if (info != null && info.size() >= 1) {
            datalist.clear();
            for (AllocationBean bean : info) {
                if (bean.getFunctionalDepartmentId() == 2009 && bean.getStepId() != 24) {
                    datalist.add(bean);
                }
            }
            adapter.setData(datalist);

        }else{
            ToastUtil.toast(this,"暂无数据");
        }

    }

    @Override
    public void getAllocationResourceListonNext(List<AllocationBean.ResourceListBean> listBeans) {

    }

    @Override
    public void setStepLeaderError(String reason, String msg) {
        ToastUtil.toast(this, msg);
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void setStepLeaderNext(StepBean info) {
        UIUtils.cancelProgressDialog();
        Log.i("wjx", "资源数据提交成功");
        if(info==null){
            ToastUtil.toast(this, "步骤执行完成");
            setResult(RESULT_OK);
            this.finish();
            return;
        }
                if (countDownTimer != null)
            countDownTimer.cancel();
        Bundle bundle = new Bundle();
        Log.i("wjx",info.getCurrentTime()+"当前时间");
        bundle.putSerializable(Config.BUNDLESTEP, info);
        if(info!=null){
            // Types 1 and 4 both open ManoeuvreNfcActivity. A type not listed here, such as 3,
            // starts no screen, and this one stays open.
            switch (info.getStepType()) {
                case 1:
                    CommonUtil.gotoActivityWithData(this, ManoeuvreNfcActivity.class, bundle, true);
                    break;

                case 2:
                    CommonUtil.gotoActivityWithData(this, ManoeuvreResourceActivity.class, bundle, true);
                    break;
                case 4:
                    CommonUtil.gotoActivityWithData(this, ManoeuvreNfcActivity.class, bundle, true);
                    break;
                case 5:
                    CommonUtil.gotoActivityWithData(this, JudgeActivity.class, bundle, true);
                    break;
                case 6:
                    CommonUtil.gotoActivityWithData(this, Summary_ElevatorActivity.class, bundle, true);
                    break;
                case 7:
                    CommonUtil.gotoActivityWithData(this, ManoeuvreTotalAllocationsActivity.class, bundle, true);
                    break;
                case 8:
                    CommonUtil.gotoActivityWithData(this, ManoeuvreAllocationActivity.class, bundle, true);
                    break;
                case 9:
                    CommonUtil.gotoActivityWithData(this, FeedbackActivity.class, bundle, true);
                    break;

            }
        }else {
            ToastUtil.toast(this, "步骤执行完成");
            setResult(RESULT_OK);
            this.finish();
        }

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void submitFeedError(String reason, String msg) {

    }

    @Override
    public void submitFeedNext(StepBean info) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
    }
}
