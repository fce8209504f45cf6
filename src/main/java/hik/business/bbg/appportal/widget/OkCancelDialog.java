/*
 * A question with two answers (the tip dialog's layout: tip_ok and tip_btn2); the caller shows it.
 */
package hik.business.bbg.appportal.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

public class OkCancelDialog {

    public interface OkCancelDialogClickListener {
        void onOkClick();

        void onCancelClick();
    }

    public static Dialog createDialog(Context context, String title, String content, String okText,
                                      String cancelText, OkCancelDialogClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.bbg_appportal_dialog);
        dialog.setContentView(R.layout.bbg_appportal_tip_dialog);
        ((TextView) dialog.findViewById(R.id.tip_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tip_content)).setText(content);
        dialog.findViewById(R.id.tip_btn1).setVisibility(View.GONE);
        TextView ok = dialog.findViewById(R.id.tip_ok);
        ok.setText(okText);
        ok.setOnClickListener(v -> listener.onOkClick());
        TextView cancel = dialog.findViewById(R.id.tip_btn2);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> listener.onCancelClick());
        return dialog;
    }
}
