/*
 * A full-screen popup over a dimmed background for a content view set by the caller
 * (e.g. the pay-type chooser). It takes focus so the back key closes it; with
 * outsideDismiss a tap on the dimmed area closes it too.
 */
package www.jinke.com.library.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopWindows extends PopupWindow {

    protected final Activity activity;

    public CustomPopWindows(Activity activity) {
        this(activity, false);
    }

    public CustomPopWindows(Activity activity, boolean outsideDismiss) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(outsideDismiss);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }
}
