/*
 * Builds a confirm dialog with two buttons from a custom layout. The Builder collects texts,
 * colours, listeners and cancel flags. build() inflates the layout, hides each part whose text is
 * empty, wires the buttons and returns the dialog for the caller to show. The constructors are
 * private, so Builder.build() is the only way to get an instance.
 */
package hik.common.bbg.patrolitems;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

/**
 * 确认对话框
 */
class YesOrNoDialog extends Dialog {
    private View contentView;

    private YesOrNoDialog(Context context) {
        this(context, R.style.patrolitems_style_custom_dialog);
    }

    private YesOrNoDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * builder类
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String negativeText, positiveText;
        private OnButtonClickListener negativeListener, positiveListener;
        private boolean cancelable;
        private boolean cancelableOnTouchOutside;
        /**
         * A value of 0 counts as unset and keeps the layout's text colour, so a colour int of
         * exactly 0 cannot be applied.
         */
        private int positiveColor;
        private int negativeColor;

        /**
         * Both buttons start with labels, so both show unless a setter passes empty text. Both
         * cancel flags default to true.
         */
        public Builder(Context context) {
            this.context = context;
            negativeText = "取消";
            positiveText = "确认";
            cancelable = true;
            cancelableOnTouchOutside = true;
        }

        public Builder setNegativeButton(String text, OnButtonClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * getString throws Resources.NotFoundException for an unknown id, at this point rather
         * than in build().
         */
        public Builder setNegativeButton(int textId, OnButtonClickListener listener) {
            negativeText = context.getString(textId);
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveListener(String text, OnButtonClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setPositiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder setNegativeColor(int color) {
            negativeColor = color;
            return this;
        }

        public Builder setPositiveListener(int textId, OnButtonClickListener listener) {
            positiveText = context.getString(textId);
            positiveListener = listener;
            return this;
        }

        public Builder setTitle(String text) {
            title = text;
            return this;
        }

        public Builder setTitle(int textId) {
            this.title = context.getString(textId);
            return this;
        }

        public Builder setMessage(String text) {
            message = text;
            return this;
        }

        public Builder setMessage(int textId) {
            this.message = context.getString(textId);
            return this;
        }

        /**
         * build() calls setCanceledOnTouchOutside after setCancelable, and the platform makes a
         * dialog cancelable when touch-outside is true. A dialog that must not cancel therefore
         * also needs setCancelableOnTouchOutside(false).
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public YesOrNoDialog build() {
            final YesOrNoDialog dialog = new YesOrNoDialog(context);

            View view = LayoutInflater.from(context).inflate(R.layout.patrolitems_dialog_yes_or_no, null, false);
            dialog.setContentView(view);

            // 左边按钮回调处理
            TextView tvNo = (TextView) view.findViewById(R.id.tv_dialog_no);
            // Empty or null text hides the button together with the divider, so the other button
            // is left alone. If both texts are empty, both buttons are hidden.
            if (TextUtils.isEmpty(negativeText)) {
                view.findViewById(R.id.line_vertical).setVisibility(View.GONE);
                tvNo.setVisibility(View.GONE);
            } else {
                tvNo.setText(negativeText);
                // The dialog is dismissed first, and only then is the optional listener called
                // with the clicked button view.
                tvNo.setOnClickListener((v) -> {
                    dialog.dismiss();
                    if (negativeListener != null) {
                        negativeListener.onButtonClick(v);
                    }
                });
            }
            // The colour is set even when the button is hidden, which has no visible effect.
            if (negativeColor != 0) {
                tvNo.setTextColor(negativeColor);
            }

            // 右边按钮回调处理
            TextView tvYes = (TextView) view.findViewById(R.id.tv_dialog_yes);
            if (TextUtils.isEmpty(positiveText)) {
                view.findViewById(R.id.line_vertical).setVisibility(View.GONE);
                tvYes.setVisibility(View.GONE);
            } else {
                tvYes.setText(positiveText);
                tvYes.setOnClickListener((v) -> {
                    dialog.dismiss();
                    if (positiveListener != null) {
                        positiveListener.onButtonClick(v);
                    }
                });
            }
            if (positiveColor != 0) {
                tvYes.setTextColor(positiveColor);
            }

            // 设置标题
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
            // An empty title removes the title view from the layout instead of showing a blank
            // line.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }

            // 设置内容文字
            TextView tvMsg = (TextView) view.findViewById(R.id.tv_dialog_msg);
            // The message follows the same rule as the title: empty text hides the view.
            if (TextUtils.isEmpty(message)) {
                tvMsg.setVisibility(View.GONE);
            } else {
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(message);
            }

            //设置是否能取消
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            return dialog;
        }
    }

    /**
     * Called after the dialog has already been dismissed, with the button view that was tapped.
     */
    public interface OnButtonClickListener {
        void onButtonClick(View view);
    }
}
