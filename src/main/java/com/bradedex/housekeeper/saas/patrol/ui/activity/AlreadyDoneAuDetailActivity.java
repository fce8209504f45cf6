/*
 * Shows one completed approval record, passed in as a serializable AlreadyDoneBean.ItemData extra.
 * Four text views are filled from it, and its id is kept as planId. Three rows then open detail
 * screens for the chosen points, the planned patrol times and the check information. Each of those
 * screens receives planId under the key plan_id.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyDoneBean;
import com.bradedex.housekeeper.utils.Common;

/**
 * 已办审批详情
 */

public class AlreadyDoneAuDetailActivity extends BaseActivity{
    @BindView(R.id.tv_areaCompany)
    TextView tvAreaCompany;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_patrolPlan)
    TextView tvPatrolPlan;
    @BindView(R.id.tv_makePlanPerson)
    TextView tvMakePlanPerson;

    /**
     * Set only when the intent carries the record; otherwise it stays null and is still put into
     * every outgoing intent.
     */
    private String planId;

    @Override
    protected void initView() {
        setTitle("已办审批记录");
        showBackwardView(R.string.empty, true);
        AlreadyDoneBean.ItemData mData = (AlreadyDoneBean.ItemData) getIntent().getSerializableExtra("AlreadyDoneAu");
        // A missing extra leaves the four labels with whatever text the layout gives them.
        if (mData != null) {
            tvAreaCompany.setText(mData.getCityName());
            tvMakePlanPerson.setText(mData.getPlanCreateName());
            tvPatrolPlan.setText(mData.getPlanName());
            tvProject.setText(mData.getProjectName());
            planId = mData.getId();
        }
        // Lets a long plan name scroll inside its own view instead of being cut off; this runs
        // whether or not data arrived.
        tvPatrolPlan.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_already_done_au;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @OnClick({R.id.ll_choicePoint, R.id.ll_planTime, R.id.ll_checkInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choicePoint:
                Intent choicePointIntent = new Intent(this, HaveChoicePointActivity.class);
                choicePointIntent.putExtra("plan_id", planId);
                // Only the point screen is told which page opened it, through
                // Common.FROM_WHICH_PAGE set to this class's simple name.
                choicePointIntent.putExtra(Common.FROM_WHICH_PAGE,AlreadyDoneAuDetailActivity.class.getSimpleName());
                startActivity(choicePointIntent);
                break;
            case R.id.ll_planTime:
                Intent planIntent = new Intent(this, PlanPatrolTimeActivity.class);
                planIntent.putExtra("plan_id", planId);
                startActivity(planIntent);
                break;
            case R.id.ll_checkInfo:
                Intent checkIntent = new Intent(this, CheckDetailActivity.class);
                checkIntent.putExtra("plan_id", planId);
                startActivity(checkIntent);
                break;
        }
    }
}
