/*
 * Binds evaluation messages into a RecyclerView through BaseQuickAdapter's convert. Each row shows
 * message type, supplier, evaluation start date, monthly actual amount, total score, level, review
 * state and update time, and the review state's text sets its color.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.support.v7.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.bean.EvalMessageListEntity;

import java.util.List;

public class ToDoneMessageAdapter extends BaseQuickAdapter<EvalMessageListEntity.DataBean, BaseViewHolder> {

    public ToDoneMessageAdapter(List<EvalMessageListEntity.DataBean> data) {
        super(R.layout.item_assessment_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvalMessageListEntity.DataBean item) {
        // Routes taps on the row's R.id.ll container to the adapter's item-child click listener,
        // which the hosting screen must set.
        helper.addOnClickListener(R.id.ll);
        AppCompatTextView tv_messageType = (AppCompatTextView) helper.getView(R.id.tv_messageType);
        AppCompatTextView tv_supplierName = (AppCompatTextView) helper.getView(R.id.tv_supplierName);
        AppCompatTextView tv_evaluateStartDate = (AppCompatTextView) helper.getView(R.id.tv_evaluateStartDate);
        AppCompatTextView tv_monthActualAmount = (AppCompatTextView) helper.getView(R.id.tv_monthActualAmount);
        AppCompatTextView tv_evaluateTotalScore = (AppCompatTextView) helper.getView(R.id.tv_evaluateTotalScore);
        AppCompatTextView tv_evaluateLevel = (AppCompatTextView) helper.getView(R.id.tv_evaluateLevel);
        AppCompatTextView tv_examineState = (AppCompatTextView) helper.getView(R.id.tv_examineState);
        AppCompatTextView tv_updateTime = (AppCompatTextView) helper.getView(R.id.tv_updateTime);

        tv_messageType.setText(item.getMessageType());
        tv_supplierName.setText(item.getSupplierName());
        // Values are joined as text, so a start date of "2019-05" reads "2019-05评估", an amount of
        // 3000 reads "¥3000", and a score of 92 reads "92分".
        tv_evaluateStartDate.setText(item.getEvaluateStartDate() + "评估");
        tv_monthActualAmount.setText("¥" + item.getMonthActualAmount());
        tv_evaluateTotalScore.setText(item.getEvaluateTotalScore() + "分");
        tv_evaluateLevel.setText(item.getEvaluateLevel());
        tv_examineState.setText(item.getExamineState());
        tv_updateTime.setText(item.getUpdateTime());

        // Only three exact texts get a color: "审核不通过" (not approved) red, "审核通过" (approved) green,
        // and "待审核" (pending review) amber. Any other state leaves the view's current text color
        // unchanged.
        if ("审核不通过".equals(item.getExamineState())) {
            tv_examineState.setTextColor(mContext.getResources().getColor(R.color.them_jk_red));
        } else if ("审核通过".equals(item.getExamineState())) {
            tv_examineState.setTextColor(mContext.getResources().getColor(R.color.color_459920));
        } else if ("待审核".equals(item.getExamineState())) {
            tv_examineState.setTextColor(mContext.getResources().getColor(R.color.color_f2a83a));
        }
    }
}
