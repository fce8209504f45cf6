/* Stand-in for CalendarView (com.othershe.calendarview): a small working replacement written from the project's calls. */
package com.othershe.calendarview.bean;

/** One day of the calendar. */
public class DateBean {
    private int[] solar;

    /** {year, month (1-12), day}. */
    public int[] getSolar() {
        return solar;
    }

    public void setSolar(int year, int month, int day) {
        this.solar = new int[]{year, month, day};
    }
}
