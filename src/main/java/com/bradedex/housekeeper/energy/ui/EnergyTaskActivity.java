/*
 * Shows the meter-reading task list for one meter category and reloads it from the presenter every
 * time the screen resumes. The category comes from the "meter_type" extra. The loaded
 * MeterListBean is cached, so the all-tasks and unread tabs can swap the adapter's data without
 * another request. getMeterTaskListSuccess and getMeterTaskListError are the presenter's
 * callbacks, and both close the dialog that initData opens. Tapping a meter name opens the reading
 * screen, and tapping a child row that has its own children opens EnergyTaskChildActivity with
 * that subtree.
 */
package com.bradedex.housekeeper.energy.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.energy.adapter.EnergyTaskAdapter;
import com.bradedex.housekeeper.energy.bean.MeterListBean;
import com.bradedex.housekeeper.energy.bean.MeterTaskBean;
import com.bradedex.housekeeper.energy.constract.EnergyTaskListContract;
import com.bradedex.housekeeper.energy.http.ServiceGenerator;
import com.bradedex.housekeeper.energy.presenter.EnergyTaskListPresenter;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.HashMap;
import java.util.Map;

public class EnergyTaskActivity extends BaseActivity<EnergyTaskListContract.View,EnergyTaskListPresenter> implements EnergyTaskListContract.View {
    @BindView(R.id.tv_all_meter)
    TextView tvAllMeter;
    @BindView(R.id.v_all_line)
    View vAllLine;

    @BindView(R.id.tv_need_do_meter)
    TextView tvNeedDoMeter;
    @BindView(R.id.v_need_line)
    View vNeedLine;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.el_meter_list)
    ExpandableListView elMeterList;
    @BindView(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;

    private EnergyTaskAdapter mTaskAdapter ;
    /**
     * Sent as "category" in the request and forwarded to every screen opened from here; it
     * defaults to 1 when the intent carries no value.
     */
    private int mMeterType = 1 ; //1 电表；2 水表
    /**
     * Chooses which list of the cached bean feeds the adapter and is forwarded as "task_state";
     * the screen starts on the all-tasks tab.
     */
    private int mTaskState = 1 ; //1 所有任务；0 未完成任务
    /**
     * Base text of the all-meters tab; the success callback appends the total, so a total of 12
     * shows the title followed by "(12)".
     */
    private String mAllTitle = "所有电表";
    /**
     * Holds the last non-null response and stays null until then; the tab clicks read from it
     * instead of requesting again.
     */
    private MeterListBean mListBean ;
    /**
     * End time from the last response; it is shown in tvTime and handed to the child screen as
     * "task_time_rang".
     */
    private String mTaskTime ;


    @Override
    public EnergyTaskListPresenter initPresenter() {
        return new EnergyTaskListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_energy_task;
    }

    @Override
    protected void initView() {
        setTitle("抄表任务");
        showBackwardViewIco(R.drawable.back_image);

        // Only 1 and 2 change the title; any other value keeps the default title but is still sent
        // as the category.
        mMeterType = getIntent().getIntExtra("meter_type",1);
        if (mMeterType == 1){
            mAllTitle = "所有电表";
        }else if (mMeterType == 2){
            mAllTitle = "所有水表";
        }
        tvAllMeter.setText(mAllTitle);

        // The adapter must exist before initListener, which registers the name-click listener on
        // it.
        initAdapter();
        initListener();
    }

    private void initAdapter() {
        mTaskAdapter = new EnergyTaskAdapter(this);
        elMeterList.setAdapter(mTaskAdapter);
    }
    private void initData() {
        // Builds a new map from the user-info entries, so the two keys added below go only into
        // this request.
        Map<String,Object> params = new HashMap<>(ServiceGenerator.getUserInfoMap());
        params.put("category",mMeterType);
        params.put("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId());
        // The dialog opened here is closed by hideLoading in either presenter callback.
        showDialog(false);
        presenter.getMeterTaskList(params);
    }
    private void initListener() {
        mTaskAdapter.setItemNameClickListener(new EnergyTaskAdapter.OnItemNameClickListener() {
            @Override
            public void onNameClick(int parentPositon, int childPosition, MeterTaskBean meterInfo) {
                Intent intent = new Intent(EnergyTaskActivity.this,EnergyReadMeterActivity.class);
                intent.putExtra("meter_type",mMeterType);
                intent.putExtra("task_state",mTaskState);
                intent.putExtra("meter_info",meterInfo) ;
                startActivity(intent);
            }
        });

        elMeterList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                MeterTaskBean meterTaskBean = (MeterTaskBean) mTaskAdapter.getChild(groupPosition,childPosition);
                Intent intent = new Intent(EnergyTaskActivity.this,EnergyTaskChildActivity.class);
                intent.putExtra("task_time_rang",mTaskTime);
                intent.putExtra("task_state",mTaskState);
                intent.putExtra("meter_type",mMeterType);
                // A row without children opens nothing, and false is returned either way, so the
                // click is never consumed here.
                if (meterTaskBean.getChildren() != null && meterTaskBean.getChildren().size() > 0){
                    intent.putExtra("task_list",meterTaskBean);
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView fetches the list again each time the screen returns
        // to the foreground, which keeps the counts current after a reading.
        initData();
    }

    @OnClick({R.id.rl_all_meter,R.id.rl_need_do_meter})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.rl_all_meter:
                mTaskState = 1;
                vAllLine.setVisibility(View.VISIBLE);
                vNeedLine.setVisibility(View.INVISIBLE);
                if (mListBean == null){
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    return;
                }
                mTaskAdapter.setData(mListBean.getDetails());
                llEmptyLayout.setVisibility(mTaskAdapter.getGroupCount() == 0 ? View.VISIBLE : View.GONE);
                break;
            case R.id.rl_need_do_meter:
                mTaskState = 0;
                vAllLine.setVisibility(View.INVISIBLE);
                vNeedLine.setVisibility(View.VISIBLE);
                if (mListBean == null){
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    return;
                }
                mTaskAdapter.setData(mListBean.getUnMeterReadingdetails());
                llEmptyLayout.setVisibility(mTaskAdapter.getGroupCount() == 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void getMeterTaskListSuccess(MeterListBean meterListBean) {
        hideLoading();
        // A null response keeps the previous bean, counts and rows; only the empty layout is
        // shown.
        if (meterListBean == null){
            llEmptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        mListBean = meterListBean;
        mTaskTime = mListBean.getEndTime();
        tvTime.setText(mTaskTime);
        tvAllMeter.setText(mAllTitle+"("+mListBean.getTotal()+")");
        tvNeedDoMeter.setText("未抄表("+mListBean.getUnMeterReading()+")");
        // Reapplies the current tab, so a reload while the unread tab is active keeps showing
        // unread tasks.
        if (mTaskState == 1){
            mTaskAdapter.setData(mListBean.getDetails());
        }else {
            mTaskAdapter.setData(mListBean.getUnMeterReadingdetails());
        }
        llEmptyLayout.setVisibility(mTaskAdapter.getGroupCount() == 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void getMeterTaskListError(String errMsg) {
        hideLoading();
        if (TextUtils.isEmpty(errMsg)){
            errMsg = "获取仪表任务信息失败";
        }
        // mListBean is left as it was, so switching tabs after an error can still show earlier
        // lists.
        llEmptyLayout.setVisibility(View.VISIBLE);
        ToastUtil.toast(this,errMsg);
    }
}
