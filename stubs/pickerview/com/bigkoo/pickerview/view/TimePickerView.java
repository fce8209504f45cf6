/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): a small working replacement written from the project's calls. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date/time picker: wheels for year, month, day, hours, minutes and seconds (those the type array
 * turns on), kept within the range; returnData hands the chosen Date to OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final List<List<Integer>> values = new ArrayList<>();
    /** The time the wheels show; fields without a wheel keep the value set by setDate. */
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        if (options.startDate != null) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
        } else {
            start.set(1900, 0, 1, 0, 0, 0);
        }
        if (options.endDate != null) {
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            end.set(2100, 11, 31, 23, 59, 59);
        }
        if (options.startDate != null && options.endDate == null && start.after(end)) {
            end.setTimeInMillis(start.getTimeInMillis());
            end.add(Calendar.YEAR, 100);
        }
        boolean[] type = options.type == null ? new boolean[]{true, true, true, false, false, false} : options.type;
        for (int i = 0; i < 6; i++) {
            values.add(new ArrayList<Integer>());
            if (i < type.length && type[i]) {
                final int column = i;
                WheelView w = obtainWheel(IDS[i], countBefore(type, i));
                w.setCyclic(options.cyclic);
                String[] labels = options.timeLabels;
                w.setLabel(labels != null && i < labels.length ? label(labels[i]) : "");
                w.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        onWheelChanged(column, index);
                    }
                });
                wheels[i] = w;
            }
        }
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        current.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    private static int countBefore(boolean[] type, int i) {
        int n = 0;
        for (int k = 0; k < i; k++) {
            if (type[k]) {
                n++;
            }
        }
        return n;
    }

    private void onWheelChanged(int column, int index) {
        List<Integer> list = values.get(column);
        if (index < 0 || index >= list.size()) {
            return;
        }
        int value = list.get(index);
        if (column == 1) {
            value -= 1;
        }
        if (column <= 1) {
            // keep the day in the new month
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[column], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[column], value);
        }
        refresh();
    }

    /** Clamps the time into the range and refills every wheel around it. */
    private void refresh() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            List<Integer> list = values.get(i);
            list.clear();
            int min;
            int max;
            switch (i) {
                case 0:
                    min = start.get(Calendar.YEAR);
                    max = end.get(Calendar.YEAR);
                    break;
                case 1:
                    min = sameUpTo(start, 0) ? start.get(Calendar.MONTH) + 1 : 1;
                    max = sameUpTo(end, 0) ? end.get(Calendar.MONTH) + 1 : 12;
                    break;
                case 2:
                    min = sameUpTo(start, 1) ? start.get(Calendar.DAY_OF_MONTH) : 1;
                    max = sameUpTo(end, 1) ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    min = sameUpTo(start, 2) ? start.get(Calendar.HOUR_OF_DAY) : 0;
                    max = sameUpTo(end, 2) ? end.get(Calendar.HOUR_OF_DAY) : 23;
                    break;
                case 4:
                    min = sameUpTo(start, 3) ? start.get(Calendar.MINUTE) : 0;
                    max = sameUpTo(end, 3) ? end.get(Calendar.MINUTE) : 59;
                    break;
                default:
                    min = sameUpTo(start, 4) ? start.get(Calendar.SECOND) : 0;
                    max = sameUpTo(end, 4) ? end.get(Calendar.SECOND) : 59;
                    break;
            }
            for (int v = min; v <= max; v++) {
                list.add(v);
            }
            if (wheels[i] != null) {
                List<String> texts = new ArrayList<>();
                for (Integer v : list) {
                    texts.add(i == 0 ? String.valueOf(v) : (v < 10 ? "0" + v : String.valueOf(v)));
                }
                wheels[i].setItems(texts);
                int shown = current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                wheels[i].setCurrentItem(Math.max(0, list.indexOf(shown)));
            }
        }
    }

    /** Whether current equals bound in every field up to and including column. */
    private boolean sameUpTo(Calendar bound, int column) {
        for (int k = 0; k <= column; k++) {
            if (current.get(FIELDS[k]) != bound.get(FIELDS[k])) {
                return false;
            }
        }
        return true;
    }

    public void setDate(Calendar date) {
        if (date != null) {
            current.setTimeInMillis(date.getTimeInMillis());
            current.set(Calendar.MILLISECOND, 0);
            refresh();
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Date date = current.getTime();
            mPickerOptions.timeSelectListener.onTimeSelect(date, clickView);
        }
    }

}
