/*
 * Lists hand exams with name, begin and end time, and time limit in minutes, plus a short
 * month-day date derived from the begin time. The two formatters are fields, so every bind reuses
 * them. The begin time is parsed with the full year-to-second pattern and reformatted into the
 * month and day pattern.
 */
package com.bradedex.housekeeper.exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.bean.HandList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 考试-手工考试
 */

public class HandExamListAdapter extends BaseQuickAdapter<HandList, BaseViewHolder> {

    SimpleDateFormat simpleDateFormatAll = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    SimpleDateFormat simpleDateFormatMd = new SimpleDateFormat("MM月dd日", Locale.CHINA);

    public HandExamListAdapter() {
        super(R.layout.item_theory_exam);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandList item) {
        helper.setText(R.id.item_tv_name, item.getExam_name())
                .setText(R.id.item_tv_start_time, item.getBegin_time())
                .setText(R.id.item_tv_end_time, item.getEnd_time())
                .setText(R.id.item_tv_time, item.getLimited_time() + "分钟");
        // When the begin time does not match the full pattern, the exception is only printed and
        // item_tv_mm_dd is left unchanged.
        try {
            helper.setText(R.id.item_tv_mm_dd, String.format("%s", simpleDateFormatMd.format(simpleDateFormatAll.parse(item.getBegin_time()))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
