/*
 * A choice sheet at the bottom of the screen: up to three options (bottom_dialog_message,
 * bottom_dialog_message2, bottom_dialog_message3; a null text hides one) and a cancel row; shown at once.
 */
package hik.business.bbg.appportal.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

public class BottomConfirmDialog {

    public static Dialog showMultipleDialogFromBottom(Context context, String message1, String message2,
                                                      String message3, String title, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.bbg_appportal_dialog);
        dialog.setContentView(R.layout.bbg_appportal_bottom_dialog);
        TextView titleView = dialog.findViewById(R.id.bottom_dialog_title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        String[] texts = {message1, message2, message3};
        int[] ids = {R.id.bottom_dialog_message, R.id.bottom_dialog_message2, R.id.bottom_dialog_message3};
        for (int i = 0; i < ids.length; i++) {
            TextView option = dialog.findViewById(ids[i]);
            option.setVisibility(texts[i] == null ? View.GONE : View.VISIBLE);
            option.setText(texts[i]);
            option.setOnClickListener(listener);
        }
        dialog.findViewById(R.id.bottom_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }
}
