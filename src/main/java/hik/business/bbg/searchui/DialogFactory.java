/*
 * Builds the yes-or-no confirmation dialog used by the search screens, cancelable by back and by
 * an outside touch, with the caller's listener on the positive button only.
 */
package hik.business.bbg.searchui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import hik.business.bbg.hipublic.widget.dialog.YesOrNoDialog;

/**
 * Description: 弹窗工厂
 */
class DialogFactory {

    public static YesOrNoDialog createYesOrNoDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        return new YesOrNoDialog
                .Builder(context)
                .setCancelable(true)
                .setCancelableOnTouchOutside(true)
                .setMessage(msg)
                .setTitle("提示")
                .setPositiveListener("确定", listener)
                .build();
    }

    /**
     * Accepts null, so a dialog that is created lazily and may never have been built can still be
     * passed here.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
