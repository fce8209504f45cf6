/*
 * Date text helpers of the patrol module.
 */
package hik.business.bbg.pephone.commonlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    private DateUtils() {
    }

    /**
     * A server time in the given pattern, shown without seconds ("yyyy-MM-dd HH:mm"); text that
     * doesn't match the pattern is shown as it came, null as "".
     */
    public static String formatTime(String time, String pattern) {
        if (time == null) {
            return "";
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    .format(new SimpleDateFormat(pattern, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
