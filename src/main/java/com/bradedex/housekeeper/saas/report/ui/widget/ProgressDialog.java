/*
 * The SaaS screens' loading dialog: the same as www.bradedex.com.library.widget.ProgressDialog.
 */
package com.bradedex.housekeeper.saas.report.ui.widget;

import android.content.Context;

public class ProgressDialog extends www.bradedex.com.library.widget.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, String notice) {
        super(context, notice);
    }
}
