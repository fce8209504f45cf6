/* Stand-in for jaaksi pickerview (org.jaaksi.pickerview): a small working replacement written from the project's calls. */
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date/time picker. The type is a sum of year (1), month (2), day (4), hour (8)
 * and minute (16); e.g. 7 is year-month-day and 31 adds hours and minutes. Columns stay within
 * the range; confirming hands the chosen Date to OnTimeSelectListener.
 */
public class TimePicker extends BasePicker {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] SUFFIX = {"年", "月", "日", "时", "分"};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    private final int type;
    private final OnTimeSelectListener listener;
    private final PickerView[] columns = new PickerView[5];
    private final List<List<Integer>> values = new ArrayList<>();
    private final Calendar current = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private int minuteOffset = 1;

    private TimePicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    private void setUp(Builder b) {
        minuteOffset = Math.max(1, b.timeMinuteOffset);
        Calendar now = Calendar.getInstance();
        if (b.startMillis > 0) {
            start.setTimeInMillis(b.startMillis);
            if (!b.containsStartDate) {
                start.add(Calendar.DAY_OF_MONTH, 1);
                truncateDay(start);
            }
        } else {
            start.set(now.get(Calendar.YEAR) - 50, 0, 1, 0, 0, 0);
        }
        if (b.endMillis > 0) {
            end.setTimeInMillis(b.endMillis);
            if (!b.containsEndDate) {
                truncateDay(end);
                end.add(Calendar.MINUTE, -1);
            }
        } else {
            end.set(now.get(Calendar.YEAR) + 50, 11, 31, 23, 59, 59);
        }
        current.setTimeInMillis(b.selectedMillis > 0 ? b.selectedMillis : System.currentTimeMillis());
        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 5; i++) {
            values.add(new ArrayList<Integer>());
            if ((type & (1 << i)) != 0) {
                final int column = i;
                PickerView pv = new PickerView(mContext);
                pv.setOnSelectedListener(new PickerView.OnSelectedListener() {
                    @Override
                    public void onSelected(PickerView pickerView, int selectedPosition) {
                        onColumnChanged(column, selectedPosition);
                    }
                });
                columns[i] = pv;
                addPicker(pv);
            }
        }
        refresh();
        createDialog();
    }

    private static void truncateDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    private void onColumnChanged(int column, int index) {
        List<Integer> list = values.get(column);
        if (index < 0 || index >= list.size()) {
            return;
        }
        int value = list.get(index) - (column == 1 ? 1 : 0);
        if (column <= 1) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[column], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[column], value);
        }
        refresh();
    }

    private boolean sameUpTo(Calendar bound, int column) {
        for (int k = 0; k <= column; k++) {
            if (current.get(FIELDS[k]) != bound.get(FIELDS[k])) {
                return false;
            }
        }
        return true;
    }

    private void refresh() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < 5; i++) {
            List<Integer> list = values.get(i);
            list.clear();
            int min;
            int max;
            int step = 1;
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else if (i == 1) {
                min = sameUpTo(start, 0) ? start.get(Calendar.MONTH) + 1 : 1;
                max = sameUpTo(end, 0) ? end.get(Calendar.MONTH) + 1 : 12;
            } else if (i == 2) {
                min = sameUpTo(start, 1) ? start.get(Calendar.DAY_OF_MONTH) : 1;
                max = sameUpTo(end, 1) ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else if (i == 3) {
                min = sameUpTo(start, 2) ? start.get(Calendar.HOUR_OF_DAY) : 0;
                max = sameUpTo(end, 2) ? end.get(Calendar.HOUR_OF_DAY) : 23;
            } else {
                step = minuteOffset;
                min = sameUpTo(start, 3) ? start.get(Calendar.MINUTE) : 0;
                max = sameUpTo(end, 3) ? end.get(Calendar.MINUTE) : 59;
                min = (min + step - 1) / step * step;
            }
            for (int v = min; v <= max; v += step) {
                list.add(v);
            }
            if (list.isEmpty()) {
                list.add(min);
            }
            int shown = current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            int index = list.indexOf(shown);
            if (index < 0) {
                // e.g. a minute between two steps: take the nearest step not before it
                index = 0;
                while (index < list.size() - 1 && list.get(index) < shown) {
                    index++;
                }
                current.set(FIELDS[i], list.get(index) - (i == 1 ? 1 : 0));
            }
            if (columns[i] != null) {
                List<String> texts = new ArrayList<>();
                for (Integer v : list) {
                    texts.add((i == 0 || v >= 10 ? String.valueOf(v) : "0" + v) + SUFFIX[i]);
                }
                columns[i].setItems(texts, index);
            }
        }
    }

    @Override
    public void onConfirm() {
        if (listener != null) {
            listener.onTimeSelect(this, current.getTime());
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private long startMillis;
        private long endMillis;
        private long selectedMillis;
        private boolean containsStartDate = true;
        private boolean containsEndDate = true;
        private int timeMinuteOffset = 1;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setRangDate(long startDate, long endDate) {
            startMillis = startDate;
            endMillis = endDate;
            return this;
        }

        public Builder setSelectedDate(long millis) {
            selectedMillis = millis;
            return this;
        }

        public Builder setContainsStarDate(boolean contains) {
            containsStartDate = contains;
            return this;
        }

        public Builder setContainsEndDate(boolean contains) {
            containsEndDate = contains;
            return this;
        }

        /** The step of the minute column. */
        public Builder setTimeMinuteOffset(int offset) {
            timeMinuteOffset = offset;
            return this;
        }

        public TimePicker create() {
            TimePicker picker = new TimePicker(context, type, listener);
            picker.setUp(this);
            return picker;
        }
    }
}
