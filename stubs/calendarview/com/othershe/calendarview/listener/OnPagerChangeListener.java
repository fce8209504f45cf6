/* Stand-in for CalendarView (com.othershe.calendarview): a small working replacement written from the project's calls. */
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    /** date is {year, month (1-12), 1} of the month now shown. */
    void onPagerChanged(int[] date);
}
