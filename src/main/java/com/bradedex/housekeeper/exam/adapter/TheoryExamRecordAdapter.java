/*
 * Lists past theory-exam records with the exam name and a status label. The label is shown only
 * once the record is finished.
 */
package com.bradedex.housekeeper.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.bean.TheoryExamRecord;

/**
 * 考试-理论考试历史考试记录
 */

public class TheoryExamRecordAdapter extends BaseQuickAdapter<TheoryExamRecord, BaseViewHolder> {
    public TheoryExamRecordAdapter() {
        super(R.layout.item_theory_exam_history_recode);
    }

    @Override
    protected void convert(BaseViewHolder helper, TheoryExamRecord item) {
        // check_status 1 reads as unreviewed before is_stand is looked at. Otherwise is_stand 1 is
        // passed and anything else is failed. The colour below follows isSuccess instead of these
        // fields.
        String status =item.getCheck_status()==1? "未审核":item.getIs_stand()==1?"通过":"未通过";
        helper.setText(R.id.item_tv_name, item.getExam_name())
                .setVisible(R.id.item_tv_status, item.isFinish())
                .setText(R.id.item_tv_status, status)
                .setTextColor(R.id.item_tv_status, item.isSuccess() ? mContext.getResources().getColor(R.color.text_green) : mContext.getResources().getColor(R.color.text_red));
    }
}
