/*
 * Base of the www.bradedex library's dialogs: the same as www.jinke.com.library.widget.BaseDialog.
 */
package www.bradedex.com.library.widget;

import android.content.Context;

public class BaseDialog extends www.jinke.com.library.widget.BaseDialog {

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
