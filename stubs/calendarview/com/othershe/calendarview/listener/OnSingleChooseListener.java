/* Stand-in for CalendarView (com.othershe.calendarview): a small working replacement written from the project's calls. */
package com.othershe.calendarview.listener;

import android.view.View;

import com.othershe.calendarview.bean.DateBean;

public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
