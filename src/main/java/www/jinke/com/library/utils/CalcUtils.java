/*
 * Exact money arithmetic with BigDecimal, results as plain strings.
 */
package www.jinke.com.library.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CalcUtils {

    /** v1 × v2, exact, e.g. 100 × 8 = "800". */
    public static String multiply(Double v1, Double v2) {
        return new BigDecimal(String.valueOf(v1)).multiply(new BigDecimal(String.valueOf(v2)))
                .stripTrailingZeros().toPlainString();
    }

    /** v1 × v2 with scale places, rounded by mode, e.g. (12.345, 100, 0, HALF_UP) = "1235". */
    public static String multiply(Double v1, Double v2, int scale, RoundingMode mode) {
        return new BigDecimal(String.valueOf(v1)).multiply(new BigDecimal(String.valueOf(v2)))
                .setScale(scale, mode).toPlainString();
    }

    /** A discount rate as "折": 0.9 gives "9", 0.85 gives "8.5". */
    public static String getDiscount(String rate) {
        if (rate == null || rate.trim().length() == 0) {
            return "10";
        }
        return new BigDecimal(rate.trim()).multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString();
    }
}
