/*
 * Binds each Course to an item_study row: the title view shows a required-course label in text_red
 * when the type string equals "1", and an elective label in text_gray_1 for any other type value,
 * next to the course title.
 */
package com.bradedex.housekeeper.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.bean.Course;

/**
 * 考试-学习课程列表适配器
 */

public class CourseExamListAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    public CourseExamListAdapter() {
        super(R.layout.item_study);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        helper.setText(R.id.item_tv_title, item.getType().equals("1") ? "【必修课】" : "【选修课】")
                .setTextColor(R.id.item_tv_title, item.getType().equals("1") ? mContext.getResources().getColor(R.color.text_red) : mContext.getResources().getColor(R.color.text_gray_1))
                .setText(R.id.item_tv_name, item.getTitle());
    }
}
