package hik.hui.calendar;

import hik.hui.calendar.data.CalendarDay;

public interface OnDateSelectedListener {
    void onDateSelected(CalendarDay day, boolean selected);
}
