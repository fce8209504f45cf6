/*
 * Confirmation dialog with an optional title, an optional message and up to two buttons, created
 * only through its nested Builder because both constructors are private. The Builder collects the
 * texts, listeners and cancel flags, with the buttons defaulting to the localized cancel and
 * confirm strings and both cancel flags to true. Each build call inflates a fresh layout into a
 * new dialog and applies these settings. An empty text hides its view, which lets callers drop a
 * button, the title or the message.
 */
package hik.business.bbg.hipublic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

public class YesOrNoDialog extends Dialog {

    private View contentView;
    private Builder builder;

    private YesOrNoDialog(Context context) {
        // Every dialog the Builder creates goes through here, so all of them use this yes-or-no
        // theme.
        this(context, R.style.bbg_public_style_dialog_yes_or_no);
    }

    private YesOrNoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /**
         * Called only from the negative button's click handler in build; it is never passed to the
         * dialog's setOnCancelListener, so back-key or outside-touch cancels do not reach it.
         */
        private DialogInterface.OnCancelListener onCancelListener;
        /**
         * Called only from the positive button's click handler.
         */
        private DialogInterface.OnClickListener onClickListener;
        private String title, message, negativeText, positiveText;
        private DialogInterface.OnDismissListener onDismissListener;
        private Context context;
        private boolean cancelable, cancelableOnTouchOutside;


        public Builder(Context context) {
            this.context = context;
            // Defaults make both buttons visible unless a setter replaces the text with an empty
            // one.
            this.negativeText = context.getString(R.string.bbg_public_cancel);
            this.positiveText = context.getString(R.string.bbg_public_confirm);
            this.cancelable = true;
            this.cancelableOnTouchOutside = true;
        }

        /**
         * Passing null or an empty value hides the negative button and the divider in build.
         */
        public Builder setNegativeButton(String value,
                                         DialogInterface.OnCancelListener listener) {
            this.negativeText = value;
            this.onCancelListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId,
                                         DialogInterface.OnCancelListener listener) {
            this.negativeText = context.getString(resId);
            this.onCancelListener = listener;
            return this;
        }


        /**
         * An empty value hides the positive button; a null listener makes the click do nothing and
         * leaves the dialog open.
         */
        public Builder setPositiveListener(String value,
                                           DialogInterface.OnClickListener listener) {
            this.positiveText = value;
            this.onClickListener = listener;
            return this;
        }

        public Builder setPositiveListener(int resId,
                                           DialogInterface.OnClickListener listener) {
            this.positiveText = context.getString(resId);
            this.onClickListener = listener;
            return this;
        }


        public Builder setOnDismissListener(
                DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int resId) {
            this.title = context.getString(resId);
            return this;
        }

        public Builder setMessage(String value) {
            this.message = value;
            return this;
        }

        public Builder setMessage(int resId) {
            this.message = context.getString(resId);
            return this;
        }

        public Builder setCancelable(boolean b) {
            this.cancelable = b;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean b) {
            this.cancelableOnTouchOutside = b;
            return this;
        }

        public YesOrNoDialog build() {
            final YesOrNoDialog dialog = new YesOrNoDialog(context);
            // Inflated with no parent, so the layout is attached only through setContentView.
            View contentView = LayoutInflater.from(context).inflate(R.layout.bbg_public_layout_dialog_yes_or_no, null, false);
            dialog.setContentView(contentView);
            dialog.setOnDismissListener(onDismissListener);

            final TextView tv_no = (TextView) contentView.findViewById(R.id.tv_dialog_no);
            if (TextUtils.isEmpty(negativeText)) {
                // The divider is hidden when either button is missing. For example, an empty
                // negative text with a positive text of "OK" shows a single OK button and no
                // divider.
                contentView.findViewById(R.id.line_vertical).setVisibility(View.GONE);
                tv_no.setVisibility(View.GONE);
            } else {
                tv_no.setText(negativeText);
                tv_no.setOnClickListener(v -> {
                    // The dialog is dismissed first, so the cancel callback runs after the dismiss
                    // listener has been triggered.
                    dialog.dismiss();
                    if (onCancelListener != null) {
                        onCancelListener.onCancel(dialog);
                    }
                });
            }

            final TextView tv_yes = (TextView) contentView.findViewById(R.id.tv_dialog_yes);
            if (TextUtils.isEmpty(positiveText)) {
                contentView.findViewById(R.id.line_vertical).setVisibility(View.GONE);
                tv_yes.setVisibility(View.GONE);
            } else {
                tv_yes.setText(positiveText);
                tv_yes.setOnClickListener(v -> {
                    if (onClickListener != null) {
                        // The positive click never dismisses the dialog; the listener must do that
                        // itself. The second argument it receives is the yes view's resource id.
                        onClickListener.onClick(dialog, tv_yes.getId());
                    }
                });
            }
            TextView tv_title = (TextView) contentView.findViewById(R.id.tv_dialog_title);
            // Title and message follow the same rule as the buttons: empty hides the view and
            // non-empty makes it visible with the text.
            if (TextUtils.isEmpty(title)) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(title);
            }


            TextView tv_msg = (TextView) contentView.findViewById(R.id.tv_dialog_msg);
            if (TextUtils.isEmpty(message)) {
                tv_msg.setVisibility(View.GONE);
            } else {
                tv_msg.setVisibility(View.VISIBLE);
                tv_msg.setText(message);
            }
            // Applied last, from the Builder's flags, which both default to true.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            return dialog;
        }

    }
}
