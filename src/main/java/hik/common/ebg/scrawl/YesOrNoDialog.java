/*
 * Provides a two-button confirmation dialog assembled through a nested Builder. The setters record
 * the title, message, button texts, colours, listeners and cancel flags. build() inflates the
 * layout, applies those values and returns the dialog without showing it. Each button dismisses
 * the dialog before calling its listener. An empty text hides the matching view, so callers can
 * drop the title, the message or either button.
 */
package hik.common.ebg.scrawl;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

/**
 * Both constructors are private, so instances come only from Builder.build().
 */
class YesOrNoDialog extends Dialog {
    private View contentView;

    private YesOrNoDialog(Context context) {
        this(context, R.style.scrawl_custom_dialog);
    }

    private YesOrNoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String negativeText;
        private String positiveText;
        /**
         * 0 means unset: build() applies a colour only when it is nonzero, otherwise the layout's
         * colour stays.
         */
        private int positiveColor;
        private int negativeColor;

        private boolean cancelable;
        private boolean cancelableOnTouchOutside;

        private OnButtonClickListener negativeListener;
        private OnButtonClickListener positiveListener;

        /**
         * Both button texts start filled and both cancel flags start true; title and message stay
         * null, so they are hidden unless set.
         */
        public Builder(Context context) {
            this.context = context;
            this.negativeText = "取消";
            this.positiveText = "确认";

            this.cancelable = true;
            this.cancelableOnTouchOutside = true;
        }

        /**
         * A null or empty text hides this button and the divider in build(); a null listener
         * leaves a button that only dismisses.
         */
        public Builder setNegativeButton(String negativeText,
                                         OnButtonClickListener listener) {
            this.negativeText = negativeText;
            negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeTextResId,
                                         OnButtonClickListener listener) {
            // The string is resolved at once through the builder's context, not later in build().
            this.negativeText = context.getString(negativeTextResId);
            negativeListener = listener;
            return this;
        }

        /**
         * Same rules as setNegativeButton: an empty text hides the confirm button, and a null
         * listener only dismisses.
         */
        public Builder setPositiveListener(String positiveText,
                                           OnButtonClickListener listener) {
            this.positiveText = positiveText;
            positiveListener = listener;
            return this;
        }

        public Builder setPositiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder setNegativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder setPositiveListener(int positiveTextResId,
                                           OnButtonClickListener listener) {
            this.positiveText = context.getString(positiveTextResId);
            positiveListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleResId) {
            this.title = context.getString(titleResId);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageResId) {
            this.message = context.getString(messageResId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public YesOrNoDialog build() {
            final YesOrNoDialog dialog = new YesOrNoDialog(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.scrawl_dialog_yes_or_no,
                    null, false);
            dialog.setContentView(layout);

            // 取消按钮
            TextView tv_dialog_no = layout.findViewById(R.id.tv_dialog_no);
            if (TextUtils.isEmpty(negativeText)) {
                // The divider is shared, so hiding either button removes it and a lone remaining
                // button shows no separator.
                layout.findViewById(R.id.line_vertical).setVisibility(View.GONE);
                tv_dialog_no.setVisibility(View.GONE);
            } else {
                tv_dialog_no.setText(negativeText);
                tv_dialog_no
                        .setOnClickListener(v -> {
                            // Dismissing before the listener means a listener that finishes the
                            // activity runs after the dialog is already closed.
                            dialog.dismiss();
                            if (null != negativeListener) {
                                negativeListener.onButtonClick(v);
                            }
                        });
            }
            if (negativeColor != 0) {
                tv_dialog_no.setTextColor(negativeColor);
            }

            // 确认按钮
            TextView tv_dialog_yes = layout.findViewById(R.id.tv_dialog_yes);
            if (TextUtils.isEmpty(positiveText)) {
                layout.findViewById(R.id.line_vertical).setVisibility(View.GONE);
                tv_dialog_yes.setVisibility(View.GONE);
            } else {
                tv_dialog_yes.setText(positiveText);
                tv_dialog_yes
                        .setOnClickListener(v -> {
                            dialog.dismiss();
                            if (null != positiveListener) {
                                positiveListener.onButtonClick(v);
                            }
                        });
            }
            if (positiveColor != 0) {
                tv_dialog_yes.setTextColor(positiveColor);
            }

            // title
            TextView titleT = (TextView) layout.findViewById(R.id.tv_dialog_title);
            // An empty title, as DoodleActivity passes, removes the title view from the layout
            // entirely.
            if (TextUtils.isEmpty(title)) {
                titleT.setVisibility(View.GONE);
            } else {
                titleT.setVisibility(View.VISIBLE);
                titleT.setText(title);
            }

            // message
            TextView messageT = (TextView) layout.findViewById(R.id.tv_dialog_msg);
            if (TextUtils.isEmpty(message)) {
                messageT.setVisibility(View.GONE);
            } else {
                messageT.setVisibility(View.VISIBLE);
                messageT.setText(message);
            }

            // The back key and outside touches close the dialog without calling either button
            // listener.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            return dialog;
        }
    }

    /**
     * 按钮点击.
     */
    public interface OnButtonClickListener {
        /**
         * Receives the clicked button view after the dialog has been dismissed.
         */
        void onButtonClick(View but);
    }

}
