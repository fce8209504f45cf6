/*
 * Date text helpers: today's date for the date filters, and any date in a given pattern.
 */
package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Today as yyyy-MM-dd, the form the calendar popups hand back.
     */
    public static String getCurrentDate() {
        return getStringByFormat(new Date(), "yyyy-MM-dd");
    }

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }
}
