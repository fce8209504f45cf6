/*
 * The patrol module's confirm dialog: a title, a message and two buttons (cancel and confirm),
 * each running the listener given to the builder. The dialog stays open after a tap unless the
 * listener dismisses it or leaves the screen.
 */
package hik.business.bbg.pephone.commonlib.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class YesOrNoDialog {

    private final AlertDialog dialog;

    private YesOrNoDialog(Builder builder) {
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setCancelable(builder.cancelable)
                .setNegativeButton(builder.negativeText, null)
                .setPositiveButton(builder.positiveText, null);
        dialog = alert.create();
        dialog.setCanceledOnTouchOutside(builder.cancelableOnTouchOutside);
        // the buttons run the given listeners instead of closing the dialog by themselves
        dialog.setOnShowListener(d -> {
            bind(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), builder.negativeListener);
            bind(dialog.getButton(DialogInterface.BUTTON_POSITIVE), builder.positiveListener);
        });
    }

    private void bind(View button, View.OnClickListener listener) {
        if (button != null) {
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            });
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence negativeText;
        private CharSequence positiveText;
        private View.OnClickListener negativeListener;
        private View.OnClickListener positiveListener;
        private boolean cancelable = true;
        private boolean cancelableOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            return setMessage(context.getString(message));
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, View.OnClickListener listener) {
            return setNegativeButton(context.getString(text), listener);
        }

        public Builder setPositiveListener(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setPositiveListener(int text, View.OnClickListener listener) {
            return setPositiveListener(context.getString(text), listener);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        public YesOrNoDialog build() {
            return new YesOrNoDialog(this);
        }
    }
}
