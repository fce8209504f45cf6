/*
 * The portal's tip dialog: title, text and one or three buttons (tip_btn1, tip_btn2, tip_ok), shown
 * at once; the buttons' clicks go to the caller's listener, which dismisses it.
 */
package hik.business.bbg.appportal.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

public class TipDialog {

    private static Dialog create(Context context, String title, String content, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.bbg_appportal_dialog);
        dialog.setContentView(R.layout.bbg_appportal_tip_dialog);
        ((TextView) dialog.findViewById(R.id.tip_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tip_content)).setText(content);
        for (int id : new int[]{R.id.tip_btn1, R.id.tip_btn2, R.id.tip_ok}) {
            dialog.findViewById(id).setOnClickListener(listener);
        }
        return dialog;
    }

    private static void button(Dialog dialog, int id, String text) {
        TextView button = dialog.findViewById(id);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setText(text);
    }

    public static Dialog getTipDialog(Context context, String title, String content, String okText,
                                      View.OnClickListener listener) {
        return getTipDialog(context, title, content, null, null, okText, listener);
    }

    public static Dialog getTipDialog(Context context, String title, String content, String btn1Text,
                                      String btn2Text, String okText, View.OnClickListener listener) {
        Dialog dialog = create(context, title, content, listener);
        button(dialog, R.id.tip_btn1, btn1Text);
        button(dialog, R.id.tip_btn2, btn2Text);
        button(dialog, R.id.tip_ok, okText);
        dialog.show();
        return dialog;
    }

    public static Dialog getTipDialogWithIcon(Context context, String title, String content, String okText,
                                              View.OnClickListener listener) {
        Dialog dialog = create(context, title, content, listener);
        dialog.findViewById(R.id.tip_icon).setVisibility(View.VISIBLE);
        button(dialog, R.id.tip_btn1, null);
        button(dialog, R.id.tip_btn2, null);
        button(dialog, R.id.tip_ok, okText);
        dialog.show();
        return dialog;
    }
}
