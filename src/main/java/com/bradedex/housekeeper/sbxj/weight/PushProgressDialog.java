/*
 * Shows a progress dialog with one line of message text, sized to 60% of the screen width and not
 * cancelable by the user. The message can be set before or after the dialog is created: setMessage
 * stores it, and onCreate copies the stored value into the text view once the layout is inflated.
 */
package com.bradedex.housekeeper.sbxj.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class PushProgressDialog extends Dialog {
    String message;
    TextView tvMessage;

    public PushProgressDialog(Context context) {
        super(context, R.style.alertdialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sbxj_push_progress);
        tvMessage = findViewById(R.id.tv_message);

        Window dialogWindow = getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 60% of the display width, e.g. 1080 px gives 648 px; the height follows the
        // content.
        lp.width = (int) (displayMetrics.widthPixels * 0.6f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        tvMessage.setText(message);

        // Consume the search key so it cannot interfere with the dialog
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                return true;
            }
            return false;
        });
    }

    public void setMessage(String message) {
        this.message = message;
        // tvMessage is only bound in onCreate, so before the first show the text waits in the
        // field and is applied there.
        if (tvMessage!=null){
            tvMessage.setText(message);
        }
    }

    @Override
    public void show() {
        super.show();
        // Cancelability is turned off after super.show(), so the back key cannot close the dialog
        // and it has to be dismissed from code.
        setCancelable(false);
    }
}
