/*
 * Shows the task's categories as a list in which each row holds its own nested list of check
 * items, and sends taps on those items to the right screen. For every bound row, convert builds a
 * fresh ClassificationAdapter over that category's check items. It wires the child-click callback
 * that picks the target activity from the item's polling type, the category's over-time flag and
 * the sign-in record in MyApplication. Ignore taps go to the OnIgnoreCheck listener, which must be
 * set before the user taps ignore or the tap is dropped. The row's show-item flag decides whether
 * the nested list is expanded.
 */
package com.bradedex.housekeeper.pzxj.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.pzxj.activity.CompleteExaminationDetailActivity;
import com.bradedex.housekeeper.pzxj.activity.ConfirmationOfPresenceActivity;
import com.bradedex.housekeeper.pzxj.activity.ExaminationDetailActivity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 二级分组
 */
public class BigClassificationAdapter extends BaseQuickAdapter<WorkInfoDetailEntity.RowsBean, BaseViewHolder> {

    /**
     * Task id used only as the key for the sign-in lookup; the intents carry the category's own
     * getWorkProjectTaskId() instead.
     */
    private int workProjectTaskId;
    /**
     * Passed on as the "status" extra, and only when opening ExaminationDetailActivity.
     */
    private int status;//1 已完成

    /**
     * Can be set at any time, because the nested click handler reads the field when the tap
     * happens, not when the row is bound.
     */
    public void setOnIgnoreCheck(OnIgnoreCheck onIgnoreCheck) {
        this.onIgnoreCheck = onIgnoreCheck;
    }

    private OnIgnoreCheck onIgnoreCheck;

    /**
     * Receives the check item id of a row whose ignore button was tapped.
     */
    public interface OnIgnoreCheck {
        void onIgnore(int checkItemId);
    }

    /**
     * The list may be null, which the base adapter accepts; the two ints are kept for every row
     * this adapter binds.
     */
    public BigClassificationAdapter(@Nullable List<WorkInfoDetailEntity.RowsBean> data, int workProjectTaskId, int status) {
        super(R.layout.item_big_classification, data);
        this.workProjectTaskId = workProjectTaskId;
        this.status = status;
    }

    /**
     * Builds a BigDecimal from the exact binary value of the double and rounds half-up to two
     * places, so 3.14159 gives "3.14" and 2.5 gives "2.50".
     */
    public String getRoundUp(double input) {
        BigDecimal b = new BigDecimal(input);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Runs on every bind, so the layout manager, the nested adapter and its click handler are
     * rebuilt each time a row scrolls into view.
     */
    @Override
    protected void convert(BaseViewHolder helper, WorkInfoDetailEntity.RowsBean item) {
        helper.setText(R.id.tv_type, item.getCategoryName());
        RecyclerView recyclerView = helper.getView(R.id.item_rv);
        AppCompatImageView icon = helper.getView(R.id.img_icon);
        // Registering ll lets the owner's item-child click listener receive taps on the row
        // header, where the expand state is changed.
        helper.addOnClickListener(R.id.ll);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The nested adapter gets the category's work-project status and over-time flag, not this
        // adapter's status field.
        ClassificationAdapter adapter = new ClassificationAdapter(item.getTaskCheckItemParamsInfoDaoList(), item.getWorkProjectStatus(), item.getIsOverTaskTimeStatus());
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.tv_check) {
                // Reads the item through the nested adapter's data at the tapped position, so it
                // matches what is on screen.
                if (adapter.getData().get(position).getPollingType() == 0) {
                    //品质检测
                    if (item.getIsOverTaskTimeStatus() == 0) {//0已完成
                        // An over-time flag of 0 always opens the read-only detail screen with the
                        // same extras for both polling types, and never passes status.
                        Intent intent = new Intent(mContext, CompleteExaminationDetailActivity.class);
                        intent.putExtra("bean", (Serializable) adapter.getData().get(position));
                        intent.putExtra("workProjectTaskId", item.getWorkProjectTaskId());
                        intent.putExtra("workProjectTaskName", item.getWorkProjectTaskName());
                        intent.putExtra("workProjectName", item.getWorkProjectName());
                        intent.putExtra("categoryName", item.getCategoryName());
                        intent.putExtra("thirdProjectId", item.getThirdProjectId());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ExaminationDetailActivity.class);
                        intent.putExtra("bean", (Serializable) adapter.getData().get(position));
                        intent.putExtra("workProjectTaskId", item.getWorkProjectTaskId());
                        intent.putExtra("workProjectTaskName", item.getWorkProjectTaskName());
                        intent.putExtra("workProjectName", item.getWorkProjectName());
                        intent.putExtra("categoryName", item.getCategoryName());
                        intent.putExtra("thirdProjectId", item.getThirdProjectId());
                        // Only the editable detail screen receives this adapter's status.
                        intent.putExtra("status", status);
                        mContext.startActivity(intent);
                    }
                } else {
                    //现场巡查（云监控）
                    if (item.getIsOverTaskTimeStatus() == 0) {//0已完成
                        Intent intent = new Intent(mContext, CompleteExaminationDetailActivity.class);
                        intent.putExtra("bean", (Serializable) adapter.getData().get(position));
                        intent.putExtra("workProjectTaskId", item.getWorkProjectTaskId());
                        intent.putExtra("workProjectTaskName", item.getWorkProjectTaskName());
                        intent.putExtra("workProjectName", item.getWorkProjectName());
                        intent.putExtra("categoryName", item.getCategoryName());
                        intent.putExtra("thirdProjectId", item.getThirdProjectId());
                        mContext.startActivity(intent);
                    } else {
                        // On-site inspection needs a sign-in for this task and category first;
                        // without one the user is sent to the presence confirmation screen
                        // instead.
                        if (MyApplication.checkSignInMap(workProjectTaskId, item.getCategoryItemId())) {
                            //已签到
                            Intent intent = new Intent(mContext, ExaminationDetailActivity.class);
                            intent.putExtra("bean", (Serializable) adapter.getData().get(position));
                            intent.putExtra("workProjectTaskId", item.getWorkProjectTaskId());
                            intent.putExtra("workProjectTaskName", item.getWorkProjectTaskName());
                            intent.putExtra("workProjectName", item.getWorkProjectName());
                            intent.putExtra("categoryName", item.getCategoryName());
                            intent.putExtra("thirdProjectId", item.getThirdProjectId());
                            intent.putExtra("status", status);
                            mContext.startActivity(intent);
                        } else {
                            //未签到
                            Intent intent = new Intent(mContext, ConfirmationOfPresenceActivity.class);
                            intent.putExtra("bean", (Serializable) adapter.getData().get(position));
                            intent.putExtra("workProjectTaskId", item.getWorkProjectTaskId());
                            intent.putExtra("workProjectTaskName", item.getWorkProjectTaskName());
                            intent.putExtra("workProjectName", item.getWorkProjectName());
                            // Only the presence screen gets categoryItemId, so it can record the
                            // sign-in for the same key checked above.
                            intent.putExtra("categoryItemId", item.getCategoryItemId());
                            intent.putExtra("categoryName", item.getCategoryName());
                            intent.putExtra("thirdProjectId", item.getThirdProjectId());
                            mContext.startActivity(intent);
                        }


                    }

                }

            } else {
                // ClassificationAdapter registers tv_check only for rows whose action status is 0,
                // so every other tap that arrives here comes from the ignore button.
                if (view.getId() == R.id.tv_ignore) {
                    if (onIgnoreCheck != null) {
                        onIgnoreCheck.onIgnore(adapter.getData().get(position).getCheckItemId());
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // A false flag collapses the nested list and shows the "next" icon; true expands it with
        // the "open" icon.
        if (!item.isShowItem()) {
            icon.setImageResource(R.drawable.equipment_next_ico);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.equipment_open_ico);
        }
    }
}
