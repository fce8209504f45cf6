/*
 * Base of the www.jinke library's dialogs: the same window helpers as the app's
 * housemanger BaseDialog (full-width window, dimmed background, gravity).
 */
package www.jinke.com.library.widget;

import android.content.Context;

public class BaseDialog extends com.bradedex.housekeeper.housemanger.ui.widget.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
