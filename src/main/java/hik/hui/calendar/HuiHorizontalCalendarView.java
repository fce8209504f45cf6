package hik.hui.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import hik.hui.calendar.data.CalendarDay;

import java.util.Calendar;

/**
 * 横向日历：一行七天（所选日期所在的一周，从周日起），点一天即选中它；今天以后的日期不可选
 */
public class HuiHorizontalCalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED = Color.parseColor("#2080F7");

    private OnDateSelectedListener listener;
    private CalendarDay selected;

    public HuiHorizontalCalendarView(Context context) {
        this(context, null);
    }

    public HuiHorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setCurrentDate(Calendar.getInstance());
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public CalendarDay getSelectedDate() {
        return selected;
    }

    /** Shows the week of the given date with that date selected. */
    public void setCurrentDate(Calendar calendar) {
        selected = CalendarDay.from(calendar);
        removeAllViews();
        Calendar day = (Calendar) calendar.clone();
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 23);
        today.set(Calendar.MINUTE, 59);
        today.set(Calendar.SECOND, 59);
        today.set(Calendar.MILLISECOND, 999);
        for (int i = 0; i < 7; i++) {
            final CalendarDay item = CalendarDay.from(day);
            boolean future = day.after(today);
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            text.setText(WEEK[i] + "\n" + item.getDay());
            text.setTextColor(item.equals(selected) ? Color.WHITE : future ? Color.LTGRAY : Color.DKGRAY);
            if (item.equals(selected)) {
                text.setBackgroundColor(SELECTED);
            }
            text.setEnabled(!future);
            text.setOnClickListener(v -> select(item));
            addView(text, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void select(CalendarDay day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(day.getYear(), day.getMonth(), day.getDay());
        setCurrentDate(calendar);
        if (listener != null) {
            listener.onDateSelected(day, true);
        }
    }
}
