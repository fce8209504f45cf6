/*
 * Lists mock exams in item_mock_exam_list rows. Each row shows the exam name and the raw
 * limited_time value with a minutes suffix appended.
 */
package com.bradedex.housekeeper.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.bean.MockList;

public class MockExamListAdapter extends BaseQuickAdapter<MockList, BaseViewHolder> {
    public MockExamListAdapter() {
        super(R.layout.item_mock_exam_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MockList item) {
        helper.setText(R.id.item_tv_name,item.getExam_name())
                .setText(R.id.item_tv_time,item.getLimited_time()+"分钟");
    }
}
