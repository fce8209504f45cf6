/*
 * The patrol calendar of one month: a row of weekday names over six weeks of day cells from the
 * Sunday on or before the first; a day with a state is filled in its colour (missed red, late
 * orange, in time green). None of the app's other calendars marks days: the environment grid needs
 * an Activity and no layout file, the hik calendars pick dates.
 */
package com.bradedex.housekeeper.saas.patrol.ui.widget.sign_calender;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Map;

public class DatePicker2 extends LinearLayout {
    public static final int LEAK = Color.parseColor("#E53935");
    public static final int POST = Color.parseColor("#FB8C00");
    public static final int NORMAL = Color.parseColor("#43A047");
    private static final String WEEK = "日一二三四五六";

    private final TextView[] cells = new TextView[42];

    public DatePicker2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int height = (int) (36 * getResources().getDisplayMetrics().density);
        for (int row = -1; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextColor(row < 0 ? Color.GRAY : Color.DKGRAY);
                if (row < 0) {
                    cell.setText(WEEK.substring(col, col + 1));
                } else {
                    cells[row * 7 + col] = cell;
                }
                LayoutParams params = new LayoutParams(0, height, 1);
                params.setMargins(2, 2, 2, 2);
                line.addView(cell, params);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Shows the month (0-based) with the states ("L", "T", "N") of its days by day of month. */
    public void setMonth(int year, int month, Map<Integer, String> states) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month, 1);
        int first = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int last = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            int date = i - first + 1;
            boolean in = date >= 1 && date <= last;
            String state = in ? states.get(date) : null;
            cells[i].setText(in ? String.valueOf(date) : "");
            cells[i].setTextColor(state == null ? Color.DKGRAY : Color.WHITE);
            cells[i].setBackgroundColor(state == null ? Color.TRANSPARENT
                    : "L".equals(state) ? LEAK : "T".equals(state) ? POST : NORMAL);
        }
    }
}
