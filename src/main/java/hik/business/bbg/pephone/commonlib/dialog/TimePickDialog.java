/*
 * Full-screen dialog for choosing a year, month and day on three cyclic wheels. The constructor
 * stores the initial date; onCreate finds the views, applies any stored button colours and builds
 * the wheels, so methods that touch the wheels only work after the dialog is created. Each wheel
 * index is an offset: year minus 1900, month minus 1, day minus 1. When a year or month scroll
 * finishes, the day range is rebuilt for that month, and with verification on, any scroll that
 * lands after today snaps all wheels back to today. OK hands the chosen date to the listener as a
 * zero-padded string plus the three numbers.
 */
package hik.business.bbg.pephone.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.wheelview.NumericWheelAdapter;
import hik.business.bbg.pephone.commonlib.wheelview.OnWheelScrollListener;
import hik.business.bbg.pephone.commonlib.wheelview.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择dialog(年月日)(用了自定义的wheelview)
 */
public class TimePickDialog extends Dialog implements View.OnClickListener {
    /**
     * Year wheel index 0 maps to this year, so index 124 is 2024.
     */
    private final int MIN_YEAR = 1900;
    private WheelView wheelYear;
    private WheelView wheelMonth;
    private WheelView wheelDay;
    private TextView btnCancel;
    private TextView btnOk;
    private OnCancelClickListener cancelClickListener;
    private OnOkClickListener okClickListener;
    /**
     * Reused for every OK press and cleared before each build.
     */
    private StringBuilder strBuilderDateTime = new StringBuilder();
    private final static String FORMAT_LENGTH_2 = "%02d";
    /**
     * When true, a scroll that lands on a date after today resets the wheels to today.
     */
    private boolean isNeedVeriftyTime = false;//滑动时间时是否需要判断在当前时间之前
    /**
     * Today's date as year, 1-based month and day, read in initDatePick and refreshed by
     * setCurrentWheelTime; the verification compares against these.
     */
    private int nowYear;
    private int nowMonthOfYear;
    private int nowDayOfMonth;
    /**
     * Last chosen date with a 1-based month; updated by the day listener, getCurDateAndTime and
     * setCurrentWheelTime, but not by the year or month listener.
     */
    private int displayYear;
    private int displayMonthOfYear;
    private int diplayDayOfMonth;
    /**
     * Colour resource ids for the buttons; 0 means none was set.
     */
    private int mLeftTextColor;
    private int mRightTextColor;

    private Context context;

    /**
     * month is 1-based and day is the day of the month, since initDatePick subtracts 1 from both
     * to get wheel indexes.
     */
    public TimePickDialog(Context context, int year, int month, int day) {
        super(context, R.style.ly_basiclib_style_time_pick_dialog);
        this.displayYear = year;
        this.displayMonthOfYear = month;
        this.diplayDayOfMonth = day;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_pephone_dialog_time_pick);
        // Stretches the window over the whole screen; the style passed to the constructor controls
        // how it looks.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        initView();
        initDatePick();
    }

    private void initView() {
        wheelYear = (WheelView) findViewById(R.id.chain_time_year);
        wheelMonth = (WheelView) findViewById(R.id.chain_time_month);
        wheelDay = (WheelView) findViewById(R.id.chain_time_day);

        btnCancel = (TextView) findViewById(R.id.chain_time_cancel);
        btnCancel.setOnClickListener(this);
        // Colours stored by the setters before onCreate are applied here, because the buttons did
        // not exist then.
        if (mLeftTextColor != 0) {
            btnCancel.setTextColor(ContextCompat.getColor(context, mLeftTextColor));
        }
        btnOk = (TextView) findViewById(R.id.chain_time_ok);
        btnOk.setOnClickListener(this);
        if (mRightTextColor != 0) {
            btnOk.setTextColor(ContextCompat.getColor(context, mRightTextColor));
        }
    }

    private void initDatePick() {
        Calendar calendar = Calendar.getInstance();
        nowYear = calendar.get(Calendar.YEAR);
        nowMonthOfYear = calendar.get(Calendar.MONTH) + 1;
        nowDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // Years run from 1900 to ten years past the current one, e.g. 1900 to 2034 in 2024.
        wheelYear.setAdapter(new NumericWheelAdapter(MIN_YEAR, nowYear + 10));
        wheelYear.setBackgroundColor(Color.WHITE);
        wheelYear.setCyclic(true);
        // Year and month share scrollListener, which resizes the day wheel when either of them
        // settles.
        wheelYear.addScrollingListener(scrollListener);

        wheelMonth.setAdapter(new NumericWheelAdapter(1, 12, FORMAT_LENGTH_2));
        wheelMonth.setBackgroundColor(Color.WHITE);
        wheelMonth.setCyclic(true);
        wheelMonth.addScrollingListener(scrollListener);

        // The day adapter must exist before setWheelTime selects a day, so the range is built
        // first from the initial year and month.
        initDay(displayYear, displayMonthOfYear);
        wheelDay.setBackgroundColor(Color.WHITE);
        wheelDay.setCyclic(true);
        wheelDay.addScrollingListener(dayScrollListener);
        // Converts the initial date to wheel indexes; e.g. 2024-03-05 becomes 124, 2, 4.
        setWheelTime(displayYear - MIN_YEAR, displayMonthOfYear - 1, diplayDayOfMonth - 1, 11, 00);
    }

    /**
     * Takes a colour resource id; before onCreate it is only stored, and afterwards it is applied
     * at once.
     */
    public void setLeftBtnTextColor(int leftTextColor) {
        mLeftTextColor = leftTextColor;
        if (btnCancel != null) {
            btnCancel.setTextColor(ContextCompat.getColor(context, leftTextColor));
        }
    }

    public void setRightBtnTextColor(int rightTextColor) {
        mRightTextColor = rightTextColor;
        if (btnOk != null) {
            btnOk.setTextColor(ContextCompat.getColor(context, rightTextColor));
        }
    }

    /**
     * Has no effect before onCreate, because the wheel does not exist yet.
     */
    public void setWheelYearDis(boolean hideCurrentState) {
        if (wheelYear != null) {
            wheelYear.setVisibility(hideCurrentState ? View.GONE : View.VISIBLE);
        }
    }

    public void setWheelMonthDis(boolean hideCurrentState) {
        if (wheelMonth != null) {
            wheelMonth.setVisibility(hideCurrentState ? View.GONE : View.VISIBLE);
        }
    }

    public void setWheelDayDis(boolean hideCurrentState) {
        if (wheelDay != null) {
            wheelDay.setVisibility(hideCurrentState ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Takes indexes, not calendar values; initDay runs before the day is set to resize the day
     * wheel for the chosen month, and the day is clamped, e.g. day index 30 in February 2023
     * becomes 27, the 28th.
     */
    private void setWheelTime(int year, int month, int day, int hour, int minute) {
        wheelYear.setCurrentItem(year);
        wheelMonth.setCurrentItem(month);
        initDay(year + MIN_YEAR, month + 1);
        wheelDay.setCurrentItem(Math.min(day, getDay(year + MIN_YEAR, month + 1) - 1));
    }

    /**
     * <p>设置日期时间 </p>
     * @param dateTime
     * @param datePattern  日期时间的格式
     */
    public void setWheelTime(String dateTime, String datePattern) {
        // An empty date or pattern falls back to today; the wheels must already exist, so call
        // this after the dialog is created.
        if (TextUtils.isEmpty(dateTime) || TextUtils.isEmpty(datePattern)) {
            setCurrentWheelTime();
            return;
        }
        Date date = null;
        try {
            // A string that does not match the pattern leaves date null, which also falls back to
            // today.
            date = new SimpleDateFormat(datePattern, Locale.CHINA).parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            setCurrentWheelTime();
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is already 0-based, so it matches the month wheel index directly, while
        // the day is shifted down by one.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        setWheelTime(year - MIN_YEAR, month, day - 1, hour, minute);
    }

    public void setCurrentWheelTime() {
        Calendar calendar = Calendar.getInstance();
        nowYear = calendar.get(Calendar.YEAR);
        nowMonthOfYear = calendar.get(Calendar.MONTH) + 1;
        nowDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The now fields are refreshed first, so later verification compares against the moment of
        // this call.
        setWheelTime(nowYear - MIN_YEAR, nowMonthOfYear - 1, nowDayOfMonth - 1, hour, minute);
        displayYear = nowYear;
        displayMonthOfYear = nowMonthOfYear;
        diplayDayOfMonth = nowDayOfMonth;
    }

    /**
     * * 根据传入的年月日，生成一个格式化的对象，若不存在则为null
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return Date类型
     */
    public static Date getDateFromString(int year, int month, int day) {
        // Pads month and day to two digits, e.g. (2024, 3, 5) gives "2024-03-05"; returns null if
        // parsing fails.
        String dateStr = year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" + day);
        Date date = null;
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next
            // month rather than failing.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(dateStr);
        } catch (ParseException e) {
        }
        return date;
    }

    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Reads the wheels back as calendar values: item + 1900 for the year, item + 1 for the
            // month.
            int n_year = wheelYear.getCurrentItem()
                    + MIN_YEAR;
            int n_month = wheelMonth.getCurrentItem() + 1;
            // The day range is rebuilt before the day is read, so the day that gets checked is the
            // one after any clamp by initDay.
            initDay(n_year, n_month);
            int n_day = wheelDay.getCurrentItem() + 1;

            if (isNeedVeriftyTime) {
                long nowMillis = TimePickDialog.getDateFromString(nowYear, nowMonthOfYear, nowDayOfMonth).getTime();
                long displayMillis = TimePickDialog.getDateFromString(n_year, n_month, n_day).getTime();
                // A date after today resets all wheels to today; today itself or any earlier date
                // is left alone.
                if (displayMillis > nowMillis) {
                    setCurrentWheelTime();
                }
            }
        }
    };

    OnWheelScrollListener dayScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Unlike scrollListener, this one stores the selection in the display fields.
            displayYear = wheelYear.getCurrentItem()
                    + MIN_YEAR;
            displayMonthOfYear = wheelMonth.getCurrentItem() + 1;
            diplayDayOfMonth = wheelDay.getCurrentItem() + 1;

            if (isNeedVeriftyTime) {
                long nowMillis = TimePickDialog.getDateFromString(nowYear, nowMonthOfYear, nowDayOfMonth).getTime();
                long displayMillis = TimePickDialog.getDateFromString(displayYear, displayMonthOfYear, diplayDayOfMonth).getTime();
                if (displayMillis > nowMillis) {
                    setCurrentWheelTime();
                }
            }
        }
    };

    public boolean isNeedVeriftyTime() {
        return isNeedVeriftyTime;
    }

    public void setNeedVeriftyTime(boolean isNeedVeriftyTime) {
        this.isNeedVeriftyTime = isNeedVeriftyTime;
    }

    /**
     * Refreshes the display fields from the wheels so the numbers passed to OK match the returned
     * string, e.g. items 124, 2, 4 give "2024-03-05".
     */
    private String getCurDateAndTime() {
        strBuilderDateTime.setLength(0);
        displayYear = wheelYear.getCurrentItem()
                + MIN_YEAR;
        displayMonthOfYear = wheelMonth.getCurrentItem() + 1;
        diplayDayOfMonth = wheelDay.getCurrentItem() + 1;

        strBuilderDateTime.append(wheelYear.getCurrentItem() + MIN_YEAR).append("-").
                append(formatTime(wheelMonth.getCurrentItem() + 1)).append("-").
                append(formatTime(wheelDay.getCurrentItem() + 1));
        return strBuilderDateTime.toString();
    }

    /**
     * 格式化时间
     *
     * @param time 时间对应的整数
     * @return 如果传入时间为单位时间在前面补为两位数
     */
    private String formatTime(int time) {
        return String.format(Locale.CHINA, FORMAT_LENGTH_2, time);
    }

    /**
     * 获取指定年月的天数
     * 普通年份公历年份是4的倍数的，且不是100的倍数的为闰年。
     * 如果年份是400的倍数的，也为闰年。
     *
     * @param year   年份
     * @param month  月份
     * @return int类型
     */
    private int getDay(int year, int month) {
        int days;
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        boolean leapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);    // 是否为闰年
        switch (month) {
            case 2:
                if (leapYear) {
                    days = 29;    // 闰年的2月份
                } else {
                    days = 28;    // 非闰年的2月份
                }
                break;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            // Covers April, June, September and November, and any month outside 1 to 12.
            default:
                days = 30;
                break;
        }
        return days;
    }

    /**
     * 年份或月份变化时，重置日期的范围。
     */
    private void initDay(int year, int month) {
        int d = getDay(year, month);
        // A new adapter is set each time because the month length changes, e.g. 29 entries for
        // February 2024.
        wheelDay.setAdapter(new NumericWheelAdapter(1, d, FORMAT_LENGTH_2));
        // Clamps a day past the new month's end to its last day, e.g. the 31st becomes the 30th
        // when April is chosen.
        if ((wheelDay.getCurrentItem() + 1) > d) {
            wheelDay.setCurrentItem(d - 1);
        }
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        cancelClickListener = onCancelClickListener;
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        okClickListener = onOkClickListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Without a cancel listener the dialog dismisses itself; with one, dismissing is left to
        // the listener.
        if (id == R.id.chain_time_cancel) {
            if (cancelClickListener != null) {
                cancelClickListener.onCancelClick();
            } else {
                dismiss();
            }
        } else if (id == R.id.chain_time_ok) {
            // OK never dismisses the dialog, so the listener must do that if needed; with no
            // listener, the press only refreshes the display fields.
            String timeStr = getCurDateAndTime();
            if (okClickListener != null) {
                okClickListener.onOkClick(timeStr, displayYear, displayMonthOfYear, diplayDayOfMonth);
            }
        }
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnOkClickListener {
        /**
         * month and day are 1-based; time is year-MM-dd with zero padding.
         */
        void onOkClick(String time, int year, int month, int day);
    }
}
