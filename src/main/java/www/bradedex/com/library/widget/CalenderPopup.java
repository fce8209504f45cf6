/*
 * The date-picker popup of the library: the same popup as the app's report CalenderPopup
 * (month calendar, single choice, reported through ICalenderChoose).
 */
package www.bradedex.com.library.widget;

import android.app.Activity;

public class CalenderPopup extends com.bradedex.housekeeper.report.ui.popup.CalenderPopup {

    public CalenderPopup(Activity activity) {
        super(activity);
    }

    public CalenderPopup(Activity activity, String startDate) {
        super(activity, startDate);
    }
}
