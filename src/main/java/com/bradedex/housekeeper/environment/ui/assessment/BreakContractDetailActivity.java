/*
 * Shows the violation deductions of one assessment: the deducted amount, how many entries there
 * are, and one numbered row per entry. The record arrives under the intent extra "obj", the same
 * key AuditContentFragment writes. Everything is filled once in initView, and the list adapter
 * wraps the bean's own deduction list.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.AssessmentAuditDetailBean;

import java.util.List;

/**
 * 违规扣款详情
 */
public class BreakContractDetailActivity extends BaseActivity {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_money)
    AppCompatTextView tvMoney;
    @BindView(R.id.tv_break)
    AppCompatTextView tvBreak;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_break_contract_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void initView() {
        setTitle("违规扣款详情");
        setTextTitleBold();
        showBackwardView(true);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The bean is cast from the extras and used directly, so it must be present whenever
            // the intent has extras.
            AssessmentAuditDetailBean.ObjBean objBean = (AssessmentAuditDetailBean.ObjBean) getIntent().getExtras().getSerializable("obj");
            tvMoney.setText("¥" + objBean.getBreachAmount());
            // The count shown is the number of entries; the amount above comes from
            // getBreachAmount(), not from summing the rows.
            tvBreak.setText(String.valueOf(objBean.getDeductionList().size()));
            // The adapter shows this view when the deduction list has no entries.
            View emptyView = LayoutInflater.from(this).inflate(R.layout.common_loading_fail_layout, null);
            BreakContractDetailListAdapter adapter = new BreakContractDetailListAdapter(objBean.getDeductionList());
            adapter.setEmptyView(emptyView);
            rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rv.setAdapter(adapter);
        }
    }

    static class BreakContractDetailListAdapter extends BaseQuickAdapter<AssessmentAuditDetailBean.ObjBean.DeductionListBean, BaseViewHolder> {

        public BreakContractDetailListAdapter(List<AssessmentAuditDetailBean.ObjBean.DeductionListBean> deductionList) {
            super(R.layout.item_break_contract_detail, deductionList);
        }

        @Override
        protected void convert(BaseViewHolder helper, AssessmentAuditDetailBean.ObjBean.DeductionListBean item) {
            // Layout position starts at 0, so the first row is labelled "1" and the fifth row "5".
            helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() + 1));
            helper.setText(R.id.tv_reason, "说明：" + item.getContent());
            // Both text lines use the same "说明：" label, one followed by getContent() and the other
            // by getReason().
            helper.setText(R.id.tv_in_fact, "说明：" + item.getReason());
            helper.setText(R.id.tv_money, "¥" + item.getNumber());
        }
    }
}
