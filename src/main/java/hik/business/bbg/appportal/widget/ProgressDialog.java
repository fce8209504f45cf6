package hik.business.bbg.appportal.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

/** A white waiting dialog with a spinner and a message; the caller shows it. */
public class ProgressDialog {

    public static Dialog createWhiteDialog(Context context, String msg) {
        Dialog dialog = new Dialog(context, R.style.bbg_appportal_dialog);
        dialog.setContentView(R.layout.bbg_appportal_progress_dialog);
        ((TextView) dialog.findViewById(R.id.progress_msg)).setText(msg);
        dialog.setCancelable(false);
        return dialog;
    }
}
