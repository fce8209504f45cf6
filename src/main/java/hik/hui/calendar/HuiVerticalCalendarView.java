package hik.hui.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hik.hui.calendar.data.CalendarDay;

import java.util.Calendar;

/**
 * 纵向日历：选一天（模式 1）或一段日期（模式 2：先点开始日，再点结束日，再点则重新开始），点"确定"交出所选；
 * 今天以后的日期不可选
 */
public class HuiVerticalCalendarView extends LinearLayout {

    public interface OnDateSelectedConfirmListener {
        void onDateSelectedConfirm(CalendarDay startDay, CalendarDay endDay);
    }

    private final TextView rangeText;
    private int selectionMode = 1;
    private CalendarDay start;
    private CalendarDay end;
    private OnDateSelectedConfirmListener listener;

    public HuiVerticalCalendarView(Context context) {
        this(context, null);
    }

    public HuiVerticalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        CalendarView calendar = new CalendarView(context);
        calendar.setMaxDate(System.currentTimeMillis());
        calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> select(new CalendarDay(year, month, dayOfMonth)));
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rangeText = new TextView(context);
        rangeText.setGravity(Gravity.CENTER);
        rangeText.setTextColor(Color.DKGRAY);
        rangeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(rangeText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(Color.parseColor("#2080F7"));
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                CalendarDay first = start != null ? start : CalendarDay.from(Calendar.getInstance());
                listener.onDateSelectedConfirm(first, end != null ? end : first);
            }
        });
        addView(confirm, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 1: one day; 2: a range of days. */
    public void setSelectionMode(int mode) {
        selectionMode = mode;
    }

    public void setOnDateSelectedConfirmListener(OnDateSelectedConfirmListener listener) {
        this.listener = listener;
    }

    private void select(CalendarDay day) {
        if (selectionMode != 2 || start == null || end != null) {
            start = day;
            end = null;
        } else if (day.getDate().before(start.getDate())) {
            end = start;
            start = day;
        } else {
            end = day;
        }
        rangeText.setText(end == null ? start.toString() : start + " - " + end);
    }
}
