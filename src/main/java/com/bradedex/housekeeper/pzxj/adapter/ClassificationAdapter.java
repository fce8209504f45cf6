/*
 * Binds one check item row inside a category's nested list. It sets the status label, the action
 * button text, the problem count and whether the ignore button shows. The row's action status
 * decides whether the check button is clickable at all. The item's check status, together with the
 * over-time flag and the work-project status given at construction, picks the labels. Taps on the
 * registered child views are handled by whoever sets the item-child click listener, which here is
 * BigClassificationAdapter.
 */
package com.bradedex.housekeeper.pzxj.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 三级分组
 */
public class ClassificationAdapter extends BaseQuickAdapter<WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean, BaseViewHolder> {

    /**
     * Work-project status from the parent row; 1 makes a completed item offer view details instead
     * of continue.
     */
    private int status;//1  已完成
    /**
     * A value of 0 turns every row into view details and hides the ignore button.
     */
    private int isOverTaskTimeStatus;//0 已完成

    /**
     * Half-up rounding of the exact double to two places, for example 7.126 gives "7.13".
     */
    public String getRoundUp(double input) {
        BigDecimal b = new BigDecimal(input);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Package-private, so only code in this package, such as BigClassificationAdapter, can create
     * it.
     */
    ClassificationAdapter(@Nullable List<WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean> data, int status, int isOverTaskTimeStatus) {
        super(R.layout.item_classification, data);
        this.status = status;
        this.isOverTaskTimeStatus = isOverTaskTimeStatus;

    }

    @Override
    protected void convert(BaseViewHolder helper, WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean item) {
        // The ignore button is always registered as a clickable child, but it is hidden unless the
        // action status is 0.
        helper.addOnClickListener(R.id.tv_ignore);
        AppCompatTextView textView = helper.getView(R.id.tv_ignore);
        //巡查任务忽略状态
        //0   可忽略、可处理
        //其他 不可操作
        if (item.getActionStatus() == 0) {
            textView.setVisibility(View.VISIBLE);
            // tv_check is registered only here, so rows with another action status never report
            // check taps.
            helper.addOnClickListener(R.id.tv_check);
            helper.setTextColor(R.id.tv_check, ContextCompat.getColor(mContext, R.color.color_576b94));
        } else {
            textView.setVisibility(View.GONE);
            helper.getView(R.id.tv_check).setOnClickListener(null);
            helper.setTextColor(R.id.tv_check, ContextCompat.getColor(mContext, R.color.gray_ce));
        }
        if (item.getPollingType() == 0) {
            helper.setText(R.id.tv_pollingType, "品质检测");
        } else {
            helper.setText(R.id.tv_pollingType, "现场巡查（云监控）");
        }
        //巡查详情检查状态
        //0 处理中     1  已完成   2 已取消    3 已延期
        helper.setText(R.id.tv_type_num, "-");
        switch (item.getCheckItemStatus()) {
            case 0:
                //处理中
                if (isOverTaskTimeStatus == 0) {//0已完成
                    //已完成
                    helper.setText(R.id.tv_status, "未完成");
                    helper.setText(R.id.tv_check, "查看详情");
                    textView.setVisibility(View.GONE);
                } else {
                    //未完成
                    helper.setText(R.id.tv_status, "处理中");
                    helper.setText(R.id.tv_check, "去处理");
                }
                // A count of 0 or less shows "-"; the completed case below always prints the
                // number, 0 included.
                if (item.getProblemFindingNumber() > 0) {
                    helper.setText(R.id.tv_type_num, item.getProblemFindingNumber() + "");
                } else {
                    helper.setText(R.id.tv_type_num, "-");
                }
                break;
            case 1:
                if (isOverTaskTimeStatus == 0) {//0已完成
                    helper.setText(R.id.tv_check, "查看详情");
                } else {
                    if (status == 1) {
                        helper.setText(R.id.tv_check, "查看详情");
                    } else {
                        helper.setText(R.id.tv_check, "继续处理");
                    }

                }

                // A completed item never offers ignore, whatever the over-time flag says.
                textView.setVisibility(View.GONE);
                helper.setText(R.id.tv_status, "已完成");
                helper.setText(R.id.tv_type_num, item.getProblemFindingNumber() + "");
                break;
            case 2:
                if (isOverTaskTimeStatus == 0) {//0已完成
                    //已完成
                    helper.setText(R.id.tv_status, "已取消");
                    helper.setText(R.id.tv_check, "查看详情");
                    textView.setVisibility(View.GONE);
                } else {
                    //未完成
                    helper.setText(R.id.tv_status, "已取消");
                    helper.setText(R.id.tv_check, "继续处理");
                }
                if (item.getProblemFindingNumber() > 0) {
                    helper.setText(R.id.tv_type_num, item.getProblemFindingNumber() + "");
                } else {
                    helper.setText(R.id.tv_type_num, "-");
                }
                break;
            case 3:
                if (isOverTaskTimeStatus == 0) {//0已完成
                    //已完成
                    helper.setText(R.id.tv_status, "已延期");
                    helper.setText(R.id.tv_check, "查看详情");
                    textView.setVisibility(View.GONE);
                } else {
                    //未完成
                    helper.setText(R.id.tv_status, "已延期");
                    helper.setText(R.id.tv_check, "去处理");
                }
                if (item.getProblemFindingNumber() > 0) {
                    helper.setText(R.id.tv_type_num, item.getProblemFindingNumber() + "");
                } else {
                    helper.setText(R.id.tv_type_num, "-");
                }
                break;
        }
        helper.setText(R.id.tv_type_name, item.getCheckItemName());
    }
}
