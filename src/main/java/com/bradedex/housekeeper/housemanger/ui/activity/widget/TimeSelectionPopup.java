/*
 * Shows a popup with a date picker and a 24-hour time picker, and on confirm joins the chosen day
 * with the hour and minute held in h and min into a "yyyy-MM-dd HH:mm:ss" string. That string is
 * compared with the current time, and only a strictly later moment goes to the OnTimes listener;
 * anything else shows a toast asking for another choice. The fields h and min are shared state:
 * the constructor seeds them from the clock and the time-change listener updates them.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bradedex.housekeeper.housemanger.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import www.bradedex.com.library.utils.ToastUtils;

public class TimeSelectionPopup extends PopupWindow implements View.OnClickListener {
    private DatePicker datePicker;
    private TimePicker timePicker;
    private Context context;
    /**
     * Set only when the sure button is clicked, whether or not the time passes the check.
     */
    private String tims = null;
    /**
     * Starts at 0 but is replaced in initView, so if the user never moves the time picker, the
     * current hour and minute are used.
     */
    int h = 0;
    int min = 0;
    private OnTimes onTimes;

    public void setOnTimes(OnTimes onTimes) {
        this.onTimes = onTimes;
    }

    public interface OnTimes {
        void onTimes(String times);
    }

    public TimeSelectionPopup(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_time_selection, null);
        // The non-null background works with setOutsideTouchable(true) so a touch outside the
        // popup can dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setOutsideTouchable(true);


        datePicker = (DatePicker) contentView.findViewById(R.id.dpPicker);
        timePicker = (TimePicker) contentView.findViewById(R.id.tpPicker);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView tvSure = (TextView) contentView.findViewById(R.id.sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        h = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);
        // In 24-hour view hourOfday runs 0–23, matching the HH pattern used on confirm.
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfday, int minute) {
                h = hourOfday;
                min = minute;
            }
        });
        setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            //关闭窗口
            dismiss();
        } else if (v.getId() == R.id.sure) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            // DatePicker months are zero-based like Calendar's. Seconds and milliseconds keep the
            // current instant's values because only five fields are set.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), h, min);
            tims = sdf.format(calendar.getTime());
            //当前系统时间
            String currentTimes = sdf.format(Calendar.getInstance().getTime());
            //判断当前提交是否在系统时间(返回1等于在系统时间之前,返回-1等于在系统时间之后)
            int result = compareDate(tims, currentTimes);
            // Example: now is 10:30:15; picking today at 10:31 gives 10:31:15, which is later and
            // returns -1, so the listener is called. Picking 10:30 gives an equal or earlier
            // string and a toast.
            if (result == -1) {
                if (onTimes != null) {
                    onTimes.onTimes(tims);
                }
            } else {
                ToastUtils.show(context, "你提交的时间必须大于当前时间,请重新选择");
            }
        }

    }

    /**
     * @param times  需要比较的时间 不能为空(null),需要正确的日期格式
     * @param times2 被比较的时间 不能为空(null),需要正确的日期格式
     * @return 返回1等于在被比较时间之前或相等(格式错误也返回1), 返回-1等于在被比较时间之后
     */
    public int compareDate(String times, String times2) {
        // Parsing the formatted strings drops milliseconds, so dates are compared to the second.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = sdf.parse(times);
            Date date2 = sdf.parse(times2);
            if (date1.equals(date2)) {
                return 1;
            } else if (date1.before(date2)) {
                return 1;
            } else if (date1.after(date2)) {
                return -1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Also reached when parsing fails, which counts as not later.
        return 1;
    }

}
