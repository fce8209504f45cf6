/*
 * Lists course type names as plain strings, each bound unchanged into item_tv_name of an
 * item_study_select_type row. The list is supplied at construction.
 */
package com.bradedex.housekeeper.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.exam.R;

import java.util.List;

/**
 * 考试-课程-选择课程类型适配器
 */

public class CourseExamSelectTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CourseExamSelectTypeAdapter(List<String> data) {
        super(R.layout.item_study_select_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_tv_name, item);
    }
}
