/*
 * Shows the cycle settings of one patrol plan, identified by the plan_id extra. initView shows the
 * loading layout, then loadData sends the token, planId and thirdParty to PlanPatrolTimePresenter.
 * The presenter answers through getPlanTimes or onFailed, which replace the loading layout with
 * content or an error, and clickReLoading repeats the same request. planId is read once in
 * initData and reused by every reload.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.bean.PlanPatrolTimeBean;
import com.bradedex.housekeeper.saas.patrol.precenter.PlanPatrolTimePresenter;
import com.bradedex.housekeeper.saas.patrol.view.IPlanPatrolTimeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.Config.AppKeyConfig;

public class PlanPatrolTimeActivity extends BaseActivity<IPlanPatrolTimeView, PlanPatrolTimePresenter> implements IPlanPatrolTimeView {

    @Override
    public PlanPatrolTimePresenter initPresenter() {
        return new PlanPatrolTimePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_plan_patrol_time;
    }

    @BindView(R.id.tv_patrolType)
    TextView tvPatrolType;
    @BindView(R.id.tv_patrolCycle)
    TextView tvPatrolCycle;
    @BindView(R.id.tv_patrolTime)
    TextView tvPatrolTime;
    //计划id
    private String planId;

    @Override
    protected void initView() {
        setTitle("计划周期设置");
        showBackwardView(R.string.empty, true);
        initCommonLoadingProgressLayout();
        initCommonLoadingFailLayout();
        showCommonLoadingLayout(3);
        initData();

    }

    private void initData() {
        Intent intent = getIntent();
        planId = intent.getStringExtra("plan_id");
        loadData();
    }

    /**
     * 获取信息
     */
    private void loadData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", AppKeyConfig.getPatrolKey(this));
        // planId is null if the extra was missing, and it is sent as it is.
        paramsMap.put("planId", planId);
        paramsMap.put("thirdParty", "0");
        presenter.getPlanTimes(paramsMap);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getPlanTimes(PlanPatrolTimeBean beans) {
        // error is true when a bean arrived. In that case 0 is passed to showCommonLoadingLayout
        // and the views are filled; a null bean passes 1 and leaves the views unchanged.
        boolean error = beans != null;
        showCommonLoadingLayout(error ? 0 : 1);
        if (error){
            String cycType = beans.getCycType();//1:每天 2：自定义 3：自然
            String cycDay = beans.getCycDay();
            String planNum = beans.getPlanNum();
            List<PlanPatrolTimeBean.itemData> listData = beans.getListData();
            String type="";
            String cycle = "";
            // For example, cycType "1" with planNum "3" gives 每天巡检3次, and cycType "2" with cycDay
            // "7" and planNum "2" gives 7生成2计划. Any other cycType leaves both texts empty.
            if ("1".equals(cycType)){//每天
                type = "每天巡检";
                cycle = "每天巡检"+planNum+"次";
            } else if ("2".equals(cycType)){//自定义
                type = "自定义周期巡检";
                cycle = cycDay+"生成"+planNum+"计划";
            } else if ("3".equals(cycType)){//自然日
                type = "自然日周期巡检";
                cycle = cycDay+"生成"+planNum+"计划";
            }

            StringBuilder time = new StringBuilder();
            // Each time is followed by a newline, so items 08:00 and 14:00 give "08:00\n14:00\n"
            // with a trailing line break. A null or empty list gives an empty text.
            if (listData != null && listData.size()>0){
                for (PlanPatrolTimeBean.itemData item : listData) {
                    time.append(item.getTime()).append("\n");
                }
            }
            tvPatrolType.setText(type);
            tvPatrolCycle.setText(cycle);
            tvPatrolTime.setText(time);
        }
    }

    @Override
    public void onFailed(String code, String message) {
        showCommonLoadingLayout(2,message);
    }

    @Override
    public void clickReLoading() {
        loadData();
    }
}
