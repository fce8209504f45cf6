/*
 * Fills each row of a quality-inspection task list with the project name and a status word chosen
 * from the numeric work status. For unfinished or finished tasks whose end time is still ahead, it
 * also shows a countdown to that end time. compareTime builds the countdown by splitting the
 * millisecond gap between the end time and now into days, hours, minutes and seconds. Taps on the
 * detail button are left to the host through the library's child-click callback.
 */
package com.bradedex.housekeeper.pzxj.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.pzxj.entity.QualityInspectionTaskEntity;
import com.bradedex.housekeeper.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class QualityInspectionTasksAdapter extends BaseQuickAdapter<QualityInspectionTaskEntity.RowsBean, BaseViewHolder> {
    public QualityInspectionTasksAdapter(List<QualityInspectionTaskEntity.RowsBean> list) {
        super(R.layout.item_quality_inspection_task, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, QualityInspectionTaskEntity.RowsBean item) {

        // Registering the view here lets a listener set with setOnItemChildClickListener receive
        // taps on tv_check_detail.
        helper.addOnClickListener(R.id.tv_check_detail);
        helper.setText(R.id.tv_type_name, item.getWorkProjectName());
        AppCompatTextView tvStatusStatus = helper.getView(R.id.tv_status_status);
        // Rows are recycled and some branches hide the countdown view, so it is shown again first;
        // each branch then decides whether it stays.
        tvStatusStatus.setVisibility(View.VISIBLE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Statuses 2 and 4 use red and the others deep black. Values outside 0–4 match no case, so
        // the status text keeps whatever the recycled row last showed.
        switch (item.getWorkProjectStatus()) {
            case 0://未完成
                helper.setText(R.id.tv_status, "未完成");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.register_text_deep_black));
                try {
                    // Both times are parsed with the same pattern. A positive gap means the end
                    // time is still ahead, so the countdown is shown; otherwise it is hidden. If
                    // either string fails to parse, the exception is only logged and the countdown
                    // view stays visible.
                    long time = sdf.parse(item.getWorkProjectEndTime()).getTime() - sdf.parse(TimeUtils.getTime(System.currentTimeMillis())).getTime();
                    if (time > 0) {
                        helper.setTextColor(R.id.tv_status_status, ContextCompat.getColor(mContext, R.color.color_999999));
                        helper.setText(R.id.tv_status_status, compareTime(item.getWorkProjectEndTime(), 1));
                    } else {
                        tvStatusStatus.setVisibility(View.GONE);

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                break;
            case 1://已完成
                helper.setText(R.id.tv_status, "已完成");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.register_text_deep_black));
                try {
                    long time = sdf.parse(item.getWorkProjectEndTime()).getTime() - sdf.parse(TimeUtils.getTime(System.currentTimeMillis())).getTime();
                    if (time > 0) {
                        helper.setTextColor(R.id.tv_status_status, ContextCompat.getColor(mContext, R.color.color_999999));
                        helper.setText(R.id.tv_status_status, compareTime(item.getWorkProjectEndTime(), 1));
                    } else {
                        tvStatusStatus.setVisibility(View.GONE);

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2://已延期
                helper.setText(R.id.tv_status, "已延期");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.red_d714));
                tvStatusStatus.setVisibility(View.GONE);
                break;
            case 3://已取消
                helper.setText(R.id.tv_status, "已取消");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.register_text_deep_black));
                tvStatusStatus.setVisibility(View.GONE);

                break;
            case 4://已终止
                helper.setText(R.id.tv_status, "已终止");
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.red_d714));
                tvStatusStatus.setVisibility(View.GONE);

                break;
        }

    }

    /**
     * Mode i picks the wording: 0 always says remaining, 2 always says overdue, and 1 chooses by
     * the sign of the gap. Any other i, or a parse failure, returns the empty string.
     */
    private String compareTime(String endTime, int i) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String reportTime = "";
        try {
            long diff = sdf.parse(endTime).getTime() - sdf.parse(TimeUtils.getTime(System.currentTimeMillis())).getTime();
            // Each unit is what remains after removing the larger units, by integer division. For
            // a gap of 90,061,000 ms: days 1, hours (90,061,000 − 86,400,000) / 3,600,000 = 1,
            // minutes 1, seconds 1.
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
            if (i == 0) {
                // Java division truncates toward zero, so a negative gap gives all-negative parts.
                // A gap of -90,061,000 ms yields -1 for each part, and Math.abs shows them as 1
                // day 1 hour 1 minute 1 second.
                reportTime = "还剩 :" + Math.abs(days) + "天" + Math.abs(hours) + "小时"
                        + Math.abs(minutes) + "分钟" + Math.abs(seconds) + "秒";
            }

            if (i == 1) {
                if (diff > 0)
                    reportTime = "还剩 :" + Math.abs(days) + "天" + Math.abs(hours) + "小时"
                            + Math.abs(minutes) + "分钟" + Math.abs(seconds) + "秒";
                else
                    reportTime = "延时 :" + Math.abs(days) + "天" + Math.abs(hours) + "小时"
                            + Math.abs(minutes) + "分钟" + Math.abs(seconds) + "秒";
            }

            if (i == 2) {
                reportTime = "延时 :" + Math.abs(days) + "天" + Math.abs(hours) + "小时"
                        + Math.abs(minutes) + "分钟" + Math.abs(seconds) + "秒";
            }

            return reportTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reportTime;
    }
}
