/*
 * Shows the summary of one supplier assessment audit record, passed to the fragment as a
 * serialized ObjBean under the argument key "obj". initView looks up each view by id and fills it
 * from that bean once, and there is no later refresh. The two detail links forward the same bean
 * under the same key to ExamDetailActivity or BreakContractDetailActivity, where it is read back
 * from the intent extras.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.AssessmentAuditDetailBean;
import com.bradedex.housekeeper.environment.util.CommonUtil;

public class AuditContentFragment extends BaseFragment {

    /**
     * These views are plain fields assigned with findViewById in initView, not through binding
     * annotations, so they are null until initView has run.
     */
    AppCompatTextView tvAuditState;
    AppCompatTextView tvCurrentMonthMoney;
    AppCompatTextView tvCurrentMonthContract;
    AppCompatTextView tvAttendance;
    AppCompatTextView tvPayableAmountForMonth;
    AppCompatTextView tvPersonInCharge;
    AppCompatTextView tvFirePersonInCharge;
    AppCompatTextView tvExamDetail;
    AppCompatTextView tvTotalScore;
    AppCompatTextView tvLevel;
    AppCompatTextView tvBreakContractDetail;
    AppCompatTextView tvEductionMoney;
    AppCompatTextView tvEductionItem;
    AppCompatTextView tvAssessorInfo;
    AppCompatTextView tvAssessorTime;

    /**
     * Null until initView reads the arguments. onViewClicked forwards whatever it holds, even
     * null.
     */
    private AssessmentAuditDetailBean.ObjBean objBean;

    /**
     * Putting the bean in the arguments, not in a field, keeps it available when the system
     * re-creates the fragment from its saved arguments.
     */
    public static AuditContentFragment newInstance(AssessmentAuditDetailBean.ObjBean objBean) {
        AuditContentFragment contentFragment = new AuditContentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj", objBean);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audit_content;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvAuditState = (AppCompatTextView) view.findViewById(R.id.tv_audit_state);
        tvCurrentMonthMoney = (AppCompatTextView) view.findViewById(R.id.tv_current_month_money);
        tvCurrentMonthContract = (AppCompatTextView) view.findViewById(R.id.tv_current_month_contract);
        tvAttendance = (AppCompatTextView) view.findViewById(R.id.tv_attendance);
        tvPayableAmountForMonth = (AppCompatTextView) view.findViewById(R.id.tv_payable_amount_for_month);
        tvPersonInCharge = (AppCompatTextView) view.findViewById(R.id.tv_person_in_charge);
        tvFirePersonInCharge = (AppCompatTextView) view.findViewById(R.id.tv_fire_person_in_charge);
        tvExamDetail = (AppCompatTextView) view.findViewById(R.id.tv_exam_detail);
        tvTotalScore = (AppCompatTextView) view.findViewById(R.id.tv_total_score);
        tvLevel = (AppCompatTextView) view.findViewById(R.id.tv_level);
        tvBreakContractDetail = (AppCompatTextView) view.findViewById(R.id.tv_break_contract_detail);
        tvEductionMoney = (AppCompatTextView) view.findViewById(R.id.tv_eduction_money);
        tvEductionItem = (AppCompatTextView) view.findViewById(R.id.tv_eduction_item);
        tvAssessorInfo = (AppCompatTextView) view.findViewById(R.id.tv_assessor_info);
        tvAssessorTime = (AppCompatTextView) view.findViewById(R.id.tv_assessor_time);
        // With no arguments or a null bean, every view keeps its text from the layout.
        if (getArguments() != null) {
            objBean = (AssessmentAuditDetailBean.ObjBean) getArguments().getSerializable("obj");
            if (objBean != null) {
                tvAuditState.setText(objBean.getExamineState());
                tvCurrentMonthMoney.setText("¥" + objBean.getMonthActualAmount());
                tvPayableAmountForMonth.setText("¥" + objBean.getMonthPayableAmount());
                tvCurrentMonthContract.setText(String.valueOf(objBean.getPostNumberMonth()));
                // An attendance rate of 95 is shown as "95%", and the total score is shown with a
                // "分" suffix in the same way.
                tvAttendance.setText(objBean.getAttendanceRate() + "%");
                tvPersonInCharge.setText(objBean.getMonthOnPostPersons());
                tvFirePersonInCharge.setText(objBean.getMonthOffPostPersons());
                tvTotalScore.setText(objBean.getEvaluateTotalScore() + "分");
                tvLevel.setText(objBean.getEvaluateLevel());
                tvEductionMoney.setText("¥" + objBean.getBreachAmount());
                // Shows how many deduction entries there are, not their total; three entries
                // display "3". getDeductionList() must not be null here.
                tvEductionItem.setText(String.valueOf(objBean.getDeductionList().size()));
                tvAssessorInfo.setText(objBean.getCreateBy());
                tvAssessorTime.setText(objBean.getCreateTime());
            }

        }
    }

    /**
     * Both links land here, and the clicked view's id picks the screen. The bundle uses the key
     * "obj", which BreakContractDetailActivity reads.
     */
    @OnClick({R.id.tv_exam_detail, R.id.tv_break_contract_detail})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj", objBean);
        switch (view.getId()) {
            case R.id.tv_exam_detail:
                CommonUtil.gotoActivityWithData(getActivity(), ExamDetailActivity.class, bundle, false);
                break;
            case R.id.tv_break_contract_detail:
                CommonUtil.gotoActivityWithData(getActivity(), BreakContractDetailActivity.class, bundle, false);
                break;
        }
    }
}
