/*
 * The HUI modal dialog: a centred card with a title (hidden until the caller shows it), an
 * optional input line and two buttons side by side. Built through HuiModalDialog.Build; each
 * button runs the listener given for its side.
 */
package hik.hui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

public class HuiModalDialog extends Dialog {

    private final View mContentView;
    private final TextView mLeftButton;
    private final TextView mRightButton;

    private HuiModalDialog(Build build) {
        super(build.context);
        mContentView = LayoutInflater.from(build.context).inflate(R.layout.hui_modal_dialog, null);
        setContentView(mContentView);
        mContentView.findViewById(R.id.hui_dialog_input).setVisibility(build.inputVisible ? View.VISIBLE : View.GONE);
        mLeftButton = mContentView.findViewById(R.id.hui_dialog_left);
        mRightButton = mContentView.findViewById(R.id.hui_dialog_right);
        mLeftButton.setText(build.leftText);
        mRightButton.setText(build.rightText);
    }

    public View getContentView() {
        return mContentView;
    }

    public void setOnButtonClickListener(View.OnClickListener left, View.OnClickListener right) {
        mLeftButton.setOnClickListener(left);
        mRightButton.setOnClickListener(right);
    }

    public static class Build {
        private final Context context;
        private String leftText = "取消";
        private String rightText = "确定";
        private boolean inputVisible = true;

        public Build(Context context) {
            this.context = context;
        }

        public Build setButtonText(String left, String right) {
            leftText = left;
            rightText = right;
            return this;
        }

        public Build setDialogInputVisible(boolean visible) {
            inputVisible = visible;
            return this;
        }

        public HuiModalDialog build() {
            return new HuiModalDialog(this);
        }
    }
}
