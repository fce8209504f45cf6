/*
 * The day cells of one month of the environment calendars: six weeks from the Monday on or before
 * the first of the month. Each cell is a LinearLayout whose id is its position plus 5000 and whose
 * tag is its Date, as the calendar's tap handler reads them; the selected day is highlighted and
 * days of the neighbouring months are grey.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class CalendarGridViewAdapter extends BaseAdapter {
    private static final int CELLS = 42;
    private final Activity activity;
    private final Calendar month = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final boolean markToday;
    private Calendar selected;

    public CalendarGridViewAdapter(Activity activity, Calendar calendar, boolean markToday) {
        this.activity = activity;
        this.markToday = markToday;
        month.setTime(calendar.getTime());
        start.setTime(calendar.getTime());
        start.set(Calendar.DAY_OF_MONTH, 1);
        int back = start.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
        start.add(Calendar.DAY_OF_MONTH, back < 0 ? -6 : -back);
    }

    public void setSelectedDate(Calendar calendar) {
        selected = (Calendar) calendar.clone();
    }

    @Override
    public int getCount() {
        return CELLS;
    }

    @Override
    public Date getItem(int position) {
        Calendar day = (Calendar) start.clone();
        day.add(Calendar.DAY_OF_MONTH, position);
        return day.getTime();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell = new LinearLayout(activity);
        cell.setId(position + 5000);
        cell.setGravity(Gravity.CENTER);
        Date date = getItem(position);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        cell.setTag(date);
        TextView text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 12, 0, 12);
        text.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        text.setTextColor(day.get(Calendar.MONTH) == month.get(Calendar.MONTH) ? Color.BLACK : Color.GRAY);
        if (selected != null && sameDay(day, selected)) {
            cell.setBackgroundColor(Color.parseColor("#459920"));
            text.setTextColor(Color.WHITE);
        } else if (markToday && sameDay(day, Calendar.getInstance())) {
            cell.setBackgroundColor(Color.parseColor("#E0F0D8"));
        }
        cell.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return cell;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
