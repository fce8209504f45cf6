/* Stand-in for CalendarView (com.othershe.calendarview): a small working replacement written from the project's calls. */
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import java.util.Calendar;

/**
 * A month grid (weekday header, then the days in seven columns starting on Sunday). A tap on an
 * enabled day selects it and tells the OnSingleChooseListener; lastMonth/nextMonth turn the month
 * and tell the OnPagerChangeListener. Dates are written "year.month" and "year.month.day".
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int year;
    private int month;
    private int[] selected;
    private int[] disableStart;
    private int[] disableEnd;
    private OnSingleChooseListener singleChooseListener;
    private OnPagerChangeListener pagerChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    private static int[] parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        String[] parts = date.trim().split("\\.");
        int[] out = new int[]{0, 1, 1};
        try {
            for (int i = 0; i < parts.length && i < 3; i++) {
                out[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return out;
    }

    /** The month shown first, "year.month". */
    public CalendarView setInitDate(String date) {
        int[] d = parse(date);
        if (d != null) {
            year = d[0];
            month = d[1];
        }
        return this;
    }

    /** The day selected at first, "year.month.day". */
    public CalendarView setSingleDate(String date) {
        selected = parse(date);
        return this;
    }

    /** Days before start and after end can't be chosen; an empty string leaves that side open. */
    public void setDisableStartEndDate(String startDate, String endDate) {
        disableStart = parse(startDate);
        disableEnd = parse(endDate);
        invalidate();
    }

    public void init() {
        requestLayout();
        invalidate();
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        singleChooseListener = listener;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void lastMonth() {
        turn(-1);
    }

    public void nextMonth() {
        turn(1);
    }

    private void turn(int delta) {
        month += delta;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        invalidate();
        if (pagerChangeListener != null) {
            pagerChangeListener.onPagerChanged(new int[]{year, month, 1});
        }
    }

    private static int key(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    private boolean enabled(int day) {
        int k = key(year, month, day);
        if (disableStart != null && k < key(disableStart[0], disableStart[1], disableStart[2])) {
            return false;
        }
        return disableEnd == null || k <= key(disableEnd[0], disableEnd[1], disableEnd[2]);
    }

    private int firstColumn() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private float rowHeight() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (rowHeight() * 7), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float rowH = Math.min(rowHeight(), getHeight() / 7f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float shift = -(fm.ascent + fm.descent) / 2f;
        paint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2f, rowH / 2f + shift, paint);
        }
        int first = firstColumn();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            float cx = cellW * (cell % 7) + cellW / 2f;
            float cy = rowH * (1 + cell / 7) + rowH / 2f;
            boolean isSelected = selected != null && selected[0] == year && selected[1] == month && selected[2] == day;
            if (isSelected) {
                paint.setColor(0xFFD71438);
                canvas.drawCircle(cx, cy, Math.min(cellW, rowH) / 2.4f, paint);
                paint.setColor(0xFFFFFFFF);
            } else {
                paint.setColor(enabled(day) ? 0xFF333333 : 0xFFCCCCCC);
            }
            canvas.drawText(String.valueOf(day), cx, cy + shift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float cellW = getWidth() / 7f;
        float rowH = Math.min(rowHeight(), getHeight() / 7f);
        int row = (int) (event.getY() / rowH) - 1;
        int column = (int) (event.getX() / cellW);
        if (row < 0 || column < 0 || column > 6) {
            return true;
        }
        int day = row * 7 + column - firstColumn() + 1;
        if (day < 1 || day > daysInMonth() || !enabled(day)) {
            return true;
        }
        selected = new int[]{year, month, day};
        invalidate();
        performClick();
        if (singleChooseListener != null) {
            DateBean bean = new DateBean();
            bean.setSolar(year, month, day);
            singleChooseListener.onSingleChoose(this, bean);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
