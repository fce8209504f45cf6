/*
 * Shows the functional groups of a drill plan step, lets the user assign a leader to each group,
 * and submits the assignments. initView registers with EventBus and calls initData, which reads
 * the StepBean from the extras, starts an optional countdown and asks the presenter for the group
 * list. That reply triggers a second request for default leaders, which are merged into the rows.
 * Tapping a row records its index and opens a name search, and the chosen names come back as an
 * EventBus event. Submitting flattens every row's leader list into one request, and the reply
 * decides which screen comes next.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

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
import com.bradedex.housekeeper.manoeuvre.adapter.TotalAllocationAdapter;
import com.bradedex.housekeeper.manoeuvre.bean.AllocationBeans;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.bean.FireProcessTypeBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpAllocationTotal;
import com.bradedex.housekeeper.manoeuvre.bean.NameBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.bean.TotalAllocationBean;
import com.bradedex.housekeeper.manoeuvre.constract.TotalAllocationContract;
import com.bradedex.housekeeper.manoeuvre.presenter.TotalAllocationPresenter;
import com.bradedex.housekeeper.manoeuvre.util.TimeUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能组分配
 */

public class ManoeuvreTotalAllocationsActivity extends BaseActivity<TotalAllocationContract.DataView, TotalAllocationPresenter> implements TotalAllocationContract.DataView {

    @BindView(R.id.list_view_allocation)
    ListView listViewAllocation;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.img_warning)
    ImageView imgWarning;
    /**
     * Step passed in through the extras. manoeuvreTaskBean refers to the same object once initData
     * has read it, and both stay null when the extras held no step.
     */
    private StepBean info;
    /**
     * Scratch list that is rebuilt on each submit from every row's leader entries.
     */
    private List<TotalAllocationBean.DataBean.FunctionalDepartmentListBean> listBean;
    /**
     * Backing list shared with the adapter. Each group-list reply refills it in place.
     */
    private List<AllocationBeans.AllocationBean> datalist;
    private TotalAllocationAdapter adapter;
    /**
     * Index of the row last tapped, which getNameData uses to find the row the picked names belong
     * to. It is -1 until a row is tapped.
     */
    private int positions = -1;
    private TotalAllocationBean.DataBean dataBean;
    private StepBean manoeuvreTaskBean;
    private int plantype = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.minutelarge)
    TextView text_minutelarge;
    @BindView(R.id.minutesmall)
    TextView text_minutesmall;
    @BindView(R.id.secondlarge)
    TextView text_secondlarge;
    @BindView(R.id.secondsmall)
    TextView text_secondsmall;
    @BindView(R.id.time)
    RelativeLayout time;

    /**
     * Created only when the step has a time limit that has not already run out. It stays null
     * otherwise, so every cancel checks for null first.
     */
    private CountDownTimer countDownTimer;

    private void initListener() {
        listViewAllocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundles = new Bundle();
                // Stored here because the later name-search event carries no row index and must
                // still be applied to this row.
                positions = position;
                // The search screen receives canchoice as false and no row data. The chosen names
                // return through getNameData.
                bundles.putBoolean("canchoice",false);
                CommonUtil.gotoActivityWithData(ManoeuvreTotalAllocationsActivity.this, NameSearchActivity.class, bundles, false);
            }
        });
    }


    /**
     * Receives names picked on the search screen. POSTING runs this on whichever thread posts the
     * event, and notifyDataSetChanged must run on the main thread, so the event has to be posted
     * from there.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getNameData(EventBusBean event) {
        // Other event types posted on the bus are ignored.
        if ("Namesearch".equals(event.getEventType())) {
            List<NameBean> ob = (List<NameBean>) event.getObject();
            StringBuffer buffer = new StringBuffer().append(adapter.getItem(positions).getFunctionalDepartmentName());
            StringBuffer buffer1 = new StringBuffer();
            // A row with no leader list yet gets an empty one, so the duplicate scan below can
            // run.
            if (adapter.getItem(positions).getFunctionalDepartmentList() == null) {
                adapter.getItem(positions).setFunctionalDepartmentList(new ArrayList<TotalAllocationBean.DataBean.FunctionalDepartmentListBean>());
            }
            for (int i = 0; i < ob.size(); i++) {
                boolean flag = false;
                // A picked name counts as already present when its id equals the leader id of any
                // entry in the row.
                for (int j = 0; j < adapter.getItem(positions).getFunctionalDepartmentList().size(); j++) {
                    if (ob.get(i).getId().equals(adapter.getItem(positions).getFunctionalDepartmentList().get(j).getFunctionalDepartmentLeaderId())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    TotalAllocationBean.DataBean.FunctionalDepartmentListBean bean = new TotalAllocationBean.DataBean.FunctionalDepartmentListBean();
                    // The row's department id is parsed with Integer.valueOf, which throws
                    // NumberFormatException if the id is not a whole number. Unlike in
                    // getDataListNext, nothing catches that here.
                    bean.setFunctionalDepartmentId(Integer.valueOf(adapter.getItem(positions).getFunctionalDepartmentId()));
                    bean.setFunctionalDepartmentLeaderId(ob.get(i).getId());
                    bean.setFunctionalDepartmentLeaderName(ob.get(i).getUserName());
                    List<TotalAllocationBean.DataBean.FunctionalDepartmentListBean> data = new ArrayList<>();
                    data.add(bean);
                    adapter.getItem(positions).setFunctionalDepartmentList(data);
                }
            }
            adapter.getItem(positions).setFunctionalDepartmentName(buffer.toString());
            // Refreshes the list so the row shows its updated leader data.
            adapter.notifyDataSetChanged();
        }
    }


    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Config.BUNDLESTEP is also the key submitDataListonNext uses when it passes the next step
        // on, so a step opened from this screen is read the same way.
        info = (StepBean) bundle.getSerializable(Config.BUNDLESTEP);
        // Without a step nothing else is set up: the timer, the adapter and the request are all
        // skipped.
        if (info == null) {
            return;
        }
        manoeuvreTaskBean = info;
        plantype = manoeuvreTaskBean.getStepType();

        // An isTimeLimit of 0 hides the countdown area entirely.
        if (manoeuvreTaskBean.getIsTimeLimit() == 0) {
            time.setVisibility(View.GONE);
        } else {
            int timecha = TimeUtil.getDifftime(manoeuvreTaskBean.getCurrentTime(), manoeuvreTaskBean.getStartTime(), TimeUtil.YMDHS);

            Log.i("wjx", timecha + "剩余时间");
            // The limit is scaled by 1000 before it is compared with timecha.
            int time = manoeuvreTaskBean.getTimeLimit() * 1000;
            this.time.setVisibility(View.VISIBLE);

            // If the limit has already passed, only the overtime icon is shown and no timer
            // starts.
            if (timecha > time) {
                imgWarning.setImageResource(R.drawable.warningovertime);
            } else {
                // The countdown starts from the time that is left. A negative difference is
                // clamped to 0, so the countdown never exceeds the full limit. For example, a
                // limit of 90 gives 90000, and a difference of 30000 starts the countdown at
                // 60000.
                countDownTimer = TimeUtil.start(time - (timecha < 0 ? 0 : timecha), new TimeUtil.onGetTimeListener() {
                    @Override
                    public void onGetTimeListener(String minuteLarge, String minuteSmall, String secondLarge, String secondSmall, int color) {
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
        }

        dataBean = new TotalAllocationBean.DataBean();
        Map<String, String> maps = new TreeMap<>();
        datalist = new ArrayList<>();
        // The adapter is created only after the step check, so it stays null when the extras held
        // no step.
        adapter = new TotalAllocationAdapter(this);
        adapter.setData(datalist);
        listViewAllocation.setAdapter(adapter);
        listBean = new ArrayList<>();

        note.setText(getStepShowTitle(manoeuvreTaskBean));

        HttpAllocationTotal httpTimeQH = new HttpAllocationTotal();
        httpTimeQH.setData(manoeuvreTaskBean.getPlanId());
        // Starts the request chain. The reply arrives in getTotalAllocationListonNext or
        // getTotalAllocationListonError.
        presenter.getTotalAllocation(httpTimeQH);
    }


    /**
     * When the default attendance location is non-empty, it is put before the step description
     * with a full-width comma. For example, location A and description B give "A，B". Otherwise
     * only the description is returned.
     */
    private String getStepShowTitle(StepBean stepBean) {
        String mStepShowName = "";
        if (!TextUtils.isEmpty(stepBean.getAttendanceDefaultLocation())) {
            mStepShowName = stepBean.getAttendanceDefaultLocation() + "，" + stepBean.getStepDescriptionForApp();
        } else {
            mStepShowName = stepBean.getStepDescriptionForApp();
        }
        return mStepShowName;
    }

    @Override
    public TotalAllocationPresenter initPresenter() {
        return new TotalAllocationPresenter(this);
    }

    @Override
    protected void initView() {
        // Registering before initData means getNameData can receive events for the whole life of
        // the screen. onDestroy unregisters.
        MyApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        initData();
        initListener();
        // The title is set only when initData found a step.
        if (manoeuvreTaskBean != null) {
            setTitle(manoeuvreTaskBean.getPlanTypeName());
        }
        showBackwardViewIco(R.drawable.back_image);
        showBackwardView("", true);
    }

    @OnClick({R.id.submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // A fresh DataBean and a cleared listBean on every tap keep a repeated submit from
                // carrying entries left over from the previous attempt.
                dataBean = new TotalAllocationBean.DataBean();
                listBean.clear();
                // check shows its own message, so a failed check simply skips the submit.
                if (check()) {
                    for (AllocationBeans.AllocationBean bean : adapter.getData()) {
                        for (TotalAllocationBean.DataBean.FunctionalDepartmentListBean bean1 : bean.getFunctionalDepartmentList()) {
                            // Each leader entry is stamped with its row's stepId before all the
                            // rows' entries are merged into one flat list. The outer planId and
                            // stepId come from the current step.
                            bean1.setStepId(bean.getStepId());
                            listBean.add(bean1);
                        }
                    }
                    dataBean.setFunctionalDepartmentList(listBean);
                    dataBean.setPlanId(manoeuvreTaskBean.getPlanId());
                    dataBean.setStepId(manoeuvreTaskBean.getStepId());
                    TotalAllocationBean bean= new TotalAllocationBean();
                    bean.setData(dataBean);
                    Log.i("wjx", "选择职能组：" + new Gson().toJson(bean));
                    // The loading dialog is dismissed in both submitDataListonNext and
                    // submitDataListonError.
                    UIUtils.showLoadingProgressDialog(ManoeuvreTotalAllocationsActivity.this, "发布任务中");
                    presenter.submitData(bean);
                }
        }

    }

    /**
     * Passes only when every row has a non-empty functional department name and a leader list. The loop keeps going
     * after a failure, so one message appears for each empty row.
     */
    private boolean check() {
        boolean checks = true;
        for (AllocationBeans.AllocationBean bean : adapter.getData()) {
            if (TextUtils.isEmpty(bean.getFunctionalDepartmentName()) || bean.getFunctionalDepartmentList() == null) {
                checks = false;
                ToastUtil.toast(ManoeuvreTotalAllocationsActivity.this, "请先选择" + bean.getFunctionalDepartmentName() + "负责人");
            }
        }
        return checks;
    }

    //获取功能组
    @Override
    public void getTotalAllocationListonNext(AllocationBeans beans) {
        // datalist is refilled in place rather than replaced, because the adapter already holds
        // this list, and that keeps the adapter and the field pointing at the same rows.
        datalist.clear();
        datalist.addAll(beans.getData());
        adapter.setData(datalist);
        Log.i("wjx", manoeuvreTaskBean.getPlanId() + "planid");

        // Default leaders are requested only after the rows exist, because getDataListNext matches
        // them against the adapter's rows.
        presenter.getDataList("" + manoeuvreTaskBean.getPlanId());
    }

    @Override
    public void getTotalAllocationListonError(String code, String message) {

    }

    //获取默认的
    @Override
    public void getDataListNext(List<FireProcessTypeBean> beans) {
        // A null or empty reply leaves the rows untouched.
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                // For each row, the first default whose department id string equals the row's
                // department id replaces the row's leader list with a single entry. Rows with no
                // match keep their current list.
                for (int j = 0; j < beans.size(); j++)
                    if (beans.get(j).getFunctionalDepartmentId().equals(adapter.getItem(i).getFunctionalDepartmentId())) {
                        List<TotalAllocationBean.DataBean.FunctionalDepartmentListBean> bean = new ArrayList<>();
                        TotalAllocationBean.DataBean.FunctionalDepartmentListBean beans1 = new TotalAllocationBean.DataBean.FunctionalDepartmentListBean();
                        beans1.setFunctionalDepartmentLeaderId(beans.get(j).getFunctionalDepartmentLeaderId());
                        beans1.setFunctionalDepartmentLeaderName(beans.get(j).getFunctionalDepartmentLeaderName());
                        try {
                            // A department id that is not a whole number leaves the entry's id
                            // unset instead of stopping the merge.
                            beans1.setFunctionalDepartmentId(Integer.valueOf(beans.get(j).getFunctionalDepartmentId()));
                        } catch (Exception e) {

                        }
                        bean.add(beans1);
                        adapter.getItem(i).setFunctionalDepartmentList(bean);
                        Log.i("wjx", adapter.getItem(i).getFunctionalDepartmentName() + "姓名....");
                        break;
                    }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataListError(String code, String message) {


    }

    //提交数据
    @Override
    public void submitDataListonNext(StepBean beans) {
        UIUtils.cancelProgressDialog();
        // Stops the countdown before moving to another screen.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (beans != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(Config.BUNDLESTEP, beans);
            // The returned step's type picks the next screen, and the step is passed on under the
            // same key. Type 7 reopens this screen for the new step. A type that is not listed,
            // such as 3, opens nothing and leaves this screen open.
            switch (beans.getStepType()) {
                case 1:
                    CommonUtil.gotoActivityWithData(ManoeuvreTotalAllocationsActivity.this, ManoeuvreNfcActivity.class, bundle, true);
                    break;
                case 2:
                    CommonUtil.gotoActivityWithData(ManoeuvreTotalAllocationsActivity.this, ManoeuvreResourceActivity.class, bundle, true);
                    break;
                case 4:
                    CommonUtil.gotoActivityWithData(ManoeuvreTotalAllocationsActivity.this, ManoeuvreNfcActivity.class, bundle, true);
                    break;
                case 5:
                    CommonUtil.gotoActivityWithData(ManoeuvreTotalAllocationsActivity.this, JudgeActivity.class, bundle, true);
                    break;
                case 6:
                    CommonUtil.gotoActivityWithData(ManoeuvreTotalAllocationsActivity.this, Summary_ElevatorActivity.class, bundle, true);
                    break;
                case 7:
                    CommonUtil.gotoActivityWithData(ManoeuvreTotalAllocationsActivity.this, ManoeuvreTotalAllocationsActivity.class, bundle, true);
                    break;
                case 8:
                    CommonUtil.gotoActivityWithData(ManoeuvreTotalAllocationsActivity.this, ManoeuvreAllocationActivity.class, bundle, true);
                    break;
                case 9:
                    CommonUtil.gotoActivityWithData(ManoeuvreTotalAllocationsActivity.this, FeedbackActivity.class, bundle, true);
                    break;
            }
        } else {
            // A null reply means there is no further step, so the screen returns RESULT_OK to its
            // caller and closes.
            ToastUtil.toast(ManoeuvreTotalAllocationsActivity.this, "步骤执行完成");
            setResult(RESULT_OK);
            finish();
        }
    }

    //提交数据
    @Override
    public void submitDataListonError(String code, String message) {
        // On failure the user stays on this screen and can submit again.
        UIUtils.cancelProgressDialog();
        Log.i("wjx", message + "提交失败");
        ToastUtil.toast(ManoeuvreTotalAllocationsActivity.this, "提交失败," + message);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling here keep bus events and timer ticks from reaching views
        // after the screen is gone.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manoeuvre_to_tal_allocations;
    }
}
