/*
 * Lists hand-exam records with the exam name and a status. The status view is visible only when
 * the record is finished.
 */
package com.bradedex.housekeeper.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.bean.HandExamRecord;

/**
 * 考试-手工考试考试记录
 */

public class HandExamRecordAdapter extends BaseQuickAdapter<HandExamRecord, BaseViewHolder> {
    public HandExamRecordAdapter() {
        super(R.layout.item_theory_exam_history_recode);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandExamRecord item) {
        // A check_status of 1 shows as unreviewed whatever is_stand holds. Otherwise an is_stand
        // of 1 means passed and any other value means failed. The colour below follows is_stand
        // alone.
        String status =item.getCheck_status()==1? "未审核":item.getIs_stand()==1?"通过":"未通过";
        helper.setText(R.id.item_tv_name, item.getExam_name())
                .setVisible(R.id.item_tv_status, item.isFinish())
                .setText(R.id.item_tv_status, status)
                .setTextColor(R.id.item_tv_status, item.getIs_stand()==1 ? mContext.getResources().getColor(R.color.text_green) : mContext.getResources().getColor(R.color.text_red));
    }
}
