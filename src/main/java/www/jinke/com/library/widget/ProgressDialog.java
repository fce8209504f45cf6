/*
 * The www.jinke library's loading dialog: the same as www.bradedex.com.library.widget.ProgressDialog.
 */
package www.jinke.com.library.widget;

import android.content.Context;

public class ProgressDialog extends www.bradedex.com.library.widget.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, String notice) {
        super(context, notice);
    }
}
