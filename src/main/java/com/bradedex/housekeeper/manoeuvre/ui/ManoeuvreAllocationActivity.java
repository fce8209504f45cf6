/*
 * Lets the user assign a leader to each functional department of a plan step before the plan moves
 * on. initData reads the step from the intent and asks the presenter for the department list,
 * which fills the adapter. Tapping a row stores its position and opens NameSearchActivity; the
 * chosen person comes back on EventBus and is written into that row. Submit checks that every row
 * has a leader and sends the list through the presenter. setStepLeaderNext then opens the screen
 * for the returned step's type, or finishes with RESULT_OK when no step comes back.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.bradedex.housekeeper.manoeuvre.bean.NameBean;
import com.bradedex.housekeeper.manoeuvre.bean.PlanStepBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.constract.AllocationContract;
import com.bradedex.housekeeper.manoeuvre.presenter.AllocationPresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManoeuvreAllocationActivity extends BaseActivity<AllocationContract.DataView, AllocationPresenter> implements AllocationContract.DataView {

    @BindView(R.id.list_view_allocation)
    ListView listViewAllocation;
    @BindView(R.id.note)
    TextView note;
    /**
     * Backing list shared with the adapter; it is refilled in place when the department list
     * arrives.
     */
    private List<AllocationBean> datalist;
    private AllocationAdapter adapter;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Same object as info once initData has run. It is null if the intent carried no step; then
     * the title and the request are never set.
     */
    StepBean beans;
    /**
     * Leader entries sent on submit. The list is created once in initData and filled from the
     * adapter rows in onClick.
     */
    private List<PlanStepBean.DataBean> listBean;

    /**
     * Row whose leader is being picked. It is -1 until a row is tapped, and getNameData writes
     * into this row.
     */
    private int positions = -1;
    private StepBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Passes "canchoice" false to the search screen. The result comes back through getNameData,
     * not as an activity result.
     */
    private void initListener() {
        listViewAllocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                positions = position;
                Bundle bund = new Bundle();
                bund.putBoolean("canchoice", false);
                CommonUtil.gotoActivityWithData(ManoeuvreAllocationActivity.this, NameSearchActivity.class, bund, false);
            }
        });
    }

    /**
     * Runs on the posting thread and handles only events of type "Namesearch". The first NameBean
     * in the list becomes the leader of the row at positions, which was set by the tap that opened
     * the search.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getNameData(EventBusBean event) {
        if ("Namesearch".equals(event.getEventType())) {
            List<NameBean> info = (List<NameBean>) event.getObject();
            adapter.getItem(positions).setStepLeaderName((info.get(0)).getUserName());
            adapter.getItem(positions).setStepLeaderId(info.get(0).getId());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts the default attendance location and a full-width comma before the step description when
     * a location is set.
     */
    private String getStepShowTitle(StepBean bean) {
        if (!TextUtils.isEmpty(bean.getAttendanceDefaultLocation())) {
            return bean.getAttendanceDefaultLocation() + "，" + bean.getStepDescriptionForApp();
        }
        return bean.getStepDescriptionForApp();
    }

    /**
     * Returns early when the step extra is null, so adapter and datalist stay null. Otherwise it
     * asks for leaders by plan id and the step's functional department id. The loading dialog
     * stays up until a presenter callback cancels it.
     */
    private void initData() {
        listBean = new ArrayList<PlanStepBean.DataBean>();
        // getExtras() must be non-null here.
        info = (StepBean) getIntent().getExtras().getSerializable(Config.BUNDLESTEP);
        if (info == null) {
            return;
        }
        beans = info;
        note.setText(getStepShowTitle(beans));
        datalist = new ArrayList<>();
        adapter = new AllocationAdapter(this);
        adapter.setData(datalist);
        listViewAllocation.setAdapter(adapter);
        HttpAllocationBean bean = new HttpAllocationBean();
        HttpAllocationBean.DataBean data = new HttpAllocationBean.DataBean();
        data.setPlanId(beans.getPlanId());
        Log.i("wjx", beans.getFunctionalDepartmentId() + "getFunctionalDepartmentId");
        data.setFunctionalDepartmentId(beans.getFunctionalDepartmentId());
        bean.setData(data);
        UIUtils.showLoadingProgressDialog(ManoeuvreAllocationActivity.this, "数据请求中...");
        presenter.getStepLeader(bean);

    }

    @Override
    public AllocationPresenter initPresenter() {
        return new AllocationPresenter(this);
    }

    @Override
    protected void initView() {
        MyApplication.getInstance().addActivity(this);
        // Registered before any search can be opened, so the Namesearch event is received;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initData();
        initListener();
        if (beans != null) {
            setTitle(beans.getPlanTypeName());
        }
        showBackwardViewIco(R.drawable.back_image);
        showBackwardView("", true);
    }

    /**
     * Each row without a leader name shows its own toast, so two empty departments give two
     * toasts. It returns false if any row is empty.
     */
    private boolean check() {
        boolean result = true;
        List<AllocationBean> data = adapter.getData();
        for (AllocationBean bean : data) {
            if (TextUtils.isEmpty(bean.getStepLeaderName())) {
                ToastUtil.toast(ManoeuvreAllocationActivity.this, "请先选择" + bean.getFunctionalDepartmentName() + "负责人");
                result = false;
            }
        }

        return result;
    }

    @OnClick({R.id.submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                //提交
                boolean check = check();
                if(!check){
                    return;
                }

                // Adds one leader entry per adapter row, copying the row's step id and chosen
                // leader.
                listBean.clear();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    PlanStepBean.DataBean dt = new PlanStepBean.DataBean();
                    dt.setPlanId(beans.getPlanId());
                    dt.setstepId(adapter.getItem(i).getStepId());
                    dt.setStepLeaderId(adapter.getItem(i).getStepLeaderId());
                    dt.setStepLeaderName(adapter.getItem(i).getStepLeaderName());
                    Log.i("wjx", adapter.getItem(i).getStepId() + "getStepId");
                    listBean.add(dt);
                }
                PlanStepBean dataBean = new PlanStepBean();
                // The outer request carries the current step's plan and step ids; the inner list
                // carries the leader for each department.
                dataBean.setPlanId(beans.getPlanId());
                dataBean.setStepId(beans.getStepId());
                dataBean.setStepLeaderList(listBean);
                HttpPlanStepBean bean = new HttpPlanStepBean();
                bean.setData(dataBean);
                Log.i("wjx", new Gson().toJson(bean));
                UIUtils.showLoadingProgressDialog(ManoeuvreAllocationActivity.this, "数据提交中...");
                presenter.submitData(bean);
                break;
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_manoeuvre_allocation;
    }

    /**
     * Failure of the department list request: closes the loading dialog and shows the server
     * message.
     */
    @Override
    public void getAllocationListonError(String errorcode, String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(ManoeuvreAllocationActivity.this, msg);

    }

    @Override
    public void getAllocationResourceListonNext(List<AllocationBean.ResourceListBean> info) {

    }

    /**
     * An empty or null result keeps the old rows and only shows a toast. Otherwise the rows are
     * replaced and handed back to the adapter.
     */
    @Override
    public void getAllocationListonNext(List<AllocationBean> info) {
        UIUtils.cancelProgressDialog();
        Log.i("wjx", (info == null ? "null" : info.size()) + "info.size");
        if (info == null || info.size() < 1) {
            ToastUtil.toast(ManoeuvreAllocationActivity.this, "暂无数据");
            return;
        }
        datalist.clear();
        datalist.addAll(info);
        adapter.setData(datalist);

    }

    @Override
    public void submitFeedError(String errorcode, String msg) {

    }

    @Override
    public void submitFeedNext(StepBean info) {

    }

    /**
     * On submit failure the user stays on this screen and keeps the choices made.
     */
    @Override
    public void setStepLeaderError(String errorcode, String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(ManoeuvreAllocationActivity.this, msg);
    }

    /**
     * Response to submitData. A non-null step goes into a Bundle under Config.BUNDLESTEP and is
     * passed to the screen for its type; type 8 reopens this screen. A null step means the plan
     * has no next step.
     */
    @Override
    public void setStepLeaderNext(StepBean info) {
        UIUtils.cancelProgressDialog();
        if(info != null){
            Bundle b = new Bundle();
            b.putSerializable(Config.BUNDLESTEP, info);
            switch (info.getStepType()) {
                case 1:
                    //nfc扫码
                    CommonUtil.gotoActivityWithData(ManoeuvreAllocationActivity.this, ManoeuvreNfcActivity.class, b, true);
                    break;
                case 2:
                    //推送可查看的资源
                    CommonUtil.gotoActivityWithData(ManoeuvreAllocationActivity.this, ManoeuvreResourceActivity.class, b, true);
                    break;
                case 4:
                    //定制现场复勘扫码
                    CommonUtil.gotoActivityWithData(ManoeuvreAllocationActivity.this, ManoeuvreNfcActivity.class, b, true);
                    break;
                case 5:
                    //定制现场复勘判断
                    CommonUtil.gotoActivityWithData(ManoeuvreAllocationActivity.this, JudgeActivity.class, b, true);
                    break;
                case 6:
                    //电梯接管信息确认
                    CommonUtil.gotoActivityWithData(ManoeuvreAllocationActivity.this, Summary_ElevatorActivity.class, b, true);
                    break;
                case 7:
                    //获取后台反馈的人员资源
                    CommonUtil.gotoActivityWithData(ManoeuvreAllocationActivity.this, ManoeuvreTotalAllocationsActivity.class, b, true);
                    break;
                case 8:
                    //人员资源分配
                    CommonUtil.gotoActivityWithData(ManoeuvreAllocationActivity.this, ManoeuvreAllocationActivity.class, b, true);
                    break;
                case 9:
                    //填写计划记录
                    CommonUtil.gotoActivityWithData(ManoeuvreAllocationActivity.this, FeedbackActivity.class, b, true);
                    break;
            }
        }else {
            ToastUtil.toast(ManoeuvreAllocationActivity.this, "步骤执行完成");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * Unregistering pairs with the register call in initView, so the bus no longer delivers events
     * to a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
