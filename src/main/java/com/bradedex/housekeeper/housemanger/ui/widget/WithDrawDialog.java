/* Shows the withdraw rules text in a dialog with one "知道了" button. */
package com.bradedex.housekeeper.housemanger.ui.widget;

import android.app.AlertDialog;
import android.content.Context;

public class WithDrawDialog {
    private final Context context;
    private final String rule;

    public WithDrawDialog(Context context, String rule) {
        this.context = context;
        this.rule = rule;
    }

    public void MyShow() {
        new AlertDialog.Builder(context)
                .setTitle("提现规则")
                .setMessage(rule)
                .setPositiveButton("知道了", null)
                .show();
    }
}
