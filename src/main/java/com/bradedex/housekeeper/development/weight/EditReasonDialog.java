/*
 * Non-cancelable dialog that collects a free-text reason for one project under a title given by
 * the caller. Confirm requires non-empty text, then passes projectId and the reason to
 * ClickCallback, clears the field and dismisses; cancel clears the field and dismisses.
 */
package com.bradedex.housekeeper.development.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.WindowManager;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;

import java.util.Objects;

public class EditReasonDialog extends AlertDialog {

    private Context context;
    private String projectId;
    private String title;

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public EditReasonDialog(Context context, String title) {
        super(context, R.style.pzDialog);
        this.context = context;
        this.title = title;
        // With cancel disabled, the back key and outside taps do not close the dialog; only cancel
        // or a successful confirm do.
        setCancelable(false);
    }

    private ClickCallback clickCallback;

    public interface ClickCallback {
        void confirmListener(String projectId, String reason);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_stop_reason);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the reason field inside
        // this AlertDialog.
        Objects.requireNonNull(getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        AppCompatTextView tv_title = findViewById(R.id.tv_title);
        AppCompatEditText et_reason = findViewById(R.id.et_reason);
        AppCompatTextView tv_cancel = findViewById(R.id.tv_cancel);
        AppCompatTextView tv_confirm = findViewById(R.id.tv_confirm);
        et_reason.setText("");
        tv_title.setText(title);
        tv_cancel.setOnClickListener(v -> {
            if (this.isShowing()) {
                et_reason.setText("");
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(v -> {
            if (this.isShowing()) {
                // Only empty text is refused; text made of spaces passes this check.
                if (TextUtils.isEmpty(et_reason.getText().toString())) {
                    ShowToast.showToast(context, "请输入理由");
                    return;
                }
                // A missing callback or an empty projectId makes confirm do nothing, and the typed
                // reason stays in place.
                if (clickCallback != null && !TextUtils.isEmpty(projectId)) {
                    clickCallback.confirmListener(projectId, et_reason.getText().toString());
                    et_reason.setText("");
                    dismiss();
                }
            }
        });
    }


}
