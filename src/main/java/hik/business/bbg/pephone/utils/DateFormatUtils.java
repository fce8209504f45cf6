/*
 * Converts between Date objects, dash- or slash-separated date strings and display strings,
 * building a new SimpleDateFormat on every call, mostly with Locale.CHINA. A null Date gives null.
 * An empty input string gives "" or 0, and a parse failure prints the stack trace and returns that
 * same fallback. formatStr2Day and formatStr2DayOther only parse their input and then hand the
 * Date to formatDate2Day, so both always answer in the year/month/day slash form.
 */
package hik.business.bbg.pephone.utils;

import com.blankj.utilcode.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one: Calendar numbers Sunday 1 through Saturday 7, so
     * Sunday lands on index 0 and Saturday on index 6.
     */
    private static final String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static final String formatDate2Day(Date date) {
        if (date == null)
            return null;
        String day = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(date);
        return day;
    }

    public static final String formatDate2FullTime(Date date) {
        if (date == null)
            return null;
        String fullTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
        return fullTime;
    }

    public static final String formatDate2FullTimeWithEnd(Date date) {
        if (date == null)
            return null;
        // The end-of-day time is appended as literal text rather than computed, so the result
        // names the last second of the date's day whatever time the Date held.
        String fullTimeWithEnd = new SimpleDateFormat("yyy-MM-dd", Locale.CHINA).format(date) + " 23:59:59";
        return fullTimeWithEnd;
    }

    /**
     * Answers epoch milliseconds; 0 is returned both for empty input and for text that fails to
     * parse.
     */
    public static long formatDateStr2Long(String dateStr) {

        if (com.blankj.utilcode.util.StringUtils.isEmpty(dateStr))
            return 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            // parse(String) reads from the start and ignores any text after the seconds field.
            Date date = simpleDateFormat.parse(dateStr);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatStr2Day(String dateStr) {
        if (com.blankj.utilcode.util.StringUtils.isEmpty(dateStr))
            return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Only the date fields are read, so a full "date time" string also parses, its time
            // part being ignored.
            Date date = simpleDateFormat.parse(dateStr);
            return formatDate2Day(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatStr2DayOther(String dateStr) {
        if (com.blankj.utilcode.util.StringUtils.isEmpty(dateStr))
            return "";
        // Turning dashes into slashes lets both dash- and slash-separated input go through the
        // single slash pattern.
        dateStr = dateStr.replace("-", "/");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        try {
            Date date = simpleDateFormat.parse(dateStr);
            return formatDate2Day(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatTime2Custom(String dateStr) {
        String string = "";
        if (com.blankj.utilcode.util.StringUtils.isEmpty(dateStr))
            return string;
        StringBuilder builder = new StringBuilder();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateStr);
            builder.append(simpleDateFormat.format(date));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // DAY_OF_WEEK runs 1 to 7, so subtracting one yields 0 to 6, which always fits
            // weekDays.
            int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            builder.append(weekDays[index]);
            builder.append(new SimpleDateFormat("HH:mm:ss").format(date));

        } catch (ParseException e) {
            // On a parse failure nothing is appended and an empty string results.
            e.printStackTrace();

        }
        return builder.toString();
    }
}
