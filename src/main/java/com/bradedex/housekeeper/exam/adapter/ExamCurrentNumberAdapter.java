/*
 * Draws the answer-sheet grid of question numbers for the current exam and answer-analysis pages.
 * Each SubjectNumber becomes a circle: a selected number gets white text on the red circle, and
 * any other number gets text_gray_1 on the gray circle.
 */
package com.bradedex.housekeeper.exam.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.bean.SubjectNumber;

/**
 * 考试-当前真题和答案解析页的答题卡
 */

public class ExamCurrentNumberAdapter extends BaseQuickAdapter<SubjectNumber, BaseViewHolder> {

    public ExamCurrentNumberAdapter() {
        super(R.layout.item_exam_current_number);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectNumber item) {
        int white_color = mContext.getResources().getColor(R.color.white);
        int text_gray_1 = mContext.getResources().getColor(R.color.text_gray_1);
        TextView tvNumber = helper.getView(R.id.item_tv_number);
        // Text colour and background are both set on every bind because rows are recycled; leaving
        // either out would carry over the previous item's look.
        helper.setText(R.id.item_tv_number, item.getNumber())
                .setTextColor(R.id.item_tv_number, !item.isSelected() ? text_gray_1 : white_color);
        tvNumber.setBackground(item.isSelected() ? mContext.getResources().getDrawable(R.drawable.shape_circle_red_bg) : mContext.getResources().getDrawable(R.drawable.shape_circle_gray_bg));
    }
}
