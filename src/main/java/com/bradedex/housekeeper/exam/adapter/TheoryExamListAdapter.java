/*
 * Lists theory exams with name, begin and end time, and time limit in minutes, plus a month-day
 * date taken from the begin time. The formatter fields are shared by every bind: the begin time is
 * parsed with the full year-to-second pattern and formatted again with the month and day pattern.
 */
package com.bradedex.housekeeper.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.bean.TheoryList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 考试-理论考试列表
 */

public class TheoryExamListAdapter extends BaseQuickAdapter<TheoryList, BaseViewHolder> {

    SimpleDateFormat simpleDateFormatAll = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    SimpleDateFormat simpleDateFormatMd = new SimpleDateFormat("MM月dd日", Locale.CHINA);

    public TheoryExamListAdapter() {
        super(R.layout.item_theory_exam);
    }

    @Override
    protected void convert(BaseViewHolder helper, TheoryList item) {
        helper.setText(R.id.item_tv_name, item.getExam_name())
                .setText(R.id.item_tv_start_time, item.getBegin_time())
                .setText(R.id.item_tv_end_time, item.getEnd_time())
                .setText(R.id.item_tv_time, item.getLimited_time() + "分钟");
        // A begin time that fails to parse only prints the exception, leaving item_tv_mm_dd as it
        // was.
        try {
            helper.setText(R.id.item_tv_mm_dd, String.format("%s", simpleDateFormatMd.format(simpleDateFormatAll.parse(item.getBegin_time()))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
