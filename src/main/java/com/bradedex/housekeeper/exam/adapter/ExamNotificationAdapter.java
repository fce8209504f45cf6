/*
 * Shows announcement and notification entries, one row per ExamNotification. Only the notice type
 * name is bound, into tv_type_name of an item_exam_notification row; no other field of the item is
 * displayed.
 */
package com.bradedex.housekeeper.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.bean.ExamNotification;

/**
 * 考试-公告通知适配器
 */

public class ExamNotificationAdapter extends BaseQuickAdapter<ExamNotification, BaseViewHolder> {
    public ExamNotificationAdapter() {
        super(R.layout.item_exam_notification);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamNotification item) {
        helper.setText(R.id.tv_type_name, item.getNoticeTypeName());
    }
}
