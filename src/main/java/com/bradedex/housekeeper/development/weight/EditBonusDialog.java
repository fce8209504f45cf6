/*
 * Non-cancelable dialog for entering a bonus amount for one project: type 1 labels it as the
 * estimated bonus, and any other type as the final paid bonus. Confirm validates the text, trims a
 * trailing decimal point, passes projectId and the amount to ClickCallback, then clears the field
 * and dismisses. The callback and a non-empty project id are needed before confirm does anything.
 */
package com.bradedex.housekeeper.development.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.WindowManager;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.development.utils.NumberInputFilter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;

import java.util.Objects;

public class EditBonusDialog extends AlertDialog {

    private Context context;
    private String projectId;
    /**
     * 1 selects the estimated-bonus wording; every other value selects the final-bonus wording.
     */
    private int type;

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public EditBonusDialog(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        setCancelable(false);
    }

    private ClickCallback clickCallback;

    public interface ClickCallback {
        void confirmListener(String projectId, String bonus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_bonus);
        // AlertDialog may set FLAG_ALT_FOCUSABLE_IM, which keeps the soft keyboard from showing
        // for a custom EditText; clearing it lets the amount be typed.
        Objects.requireNonNull(getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        AppCompatEditText et_bonus = findViewById(R.id.et_bonus);
        et_bonus.setFilters(new InputFilter[]{new NumberInputFilter().setDigits(2)});
        AppCompatTextView tv_cancel = findViewById(R.id.tv_cancel);
        AppCompatTextView tv_confirm = findViewById(R.id.tv_confirm);
        AppCompatTextView tv_info = findViewById(R.id.tv_info);
        AppCompatTextView tv_title = findViewById(R.id.tv_title);
        et_bonus.setText("");
        if (type == 1) {
            tv_title.setText("预计奖金金额");
            tv_info.setText("请注意：预计奖金非实发奖金！");
        } else {
            tv_title.setText("最终奖金金额");
            tv_info.setText("请注意：最终奖金即实发奖金！");
        }
        tv_cancel.setOnClickListener(v -> {
            if (this.isShowing()) {
                et_bonus.setText("");
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(v -> {
            if (this.isShowing()) {
                // Rejects an empty field and the exact text "0", once any trailing decimal point
                // is dropped; the user gets a toast and the dialog stays open.
                String bonus = et_bonus.getText().toString();
                if (bonus.endsWith(".")) {
                    bonus = bonus.substring(0, bonus.length() - 1);
                }
                if (TextUtils.isEmpty(bonus) || TextUtils.equals(bonus, "0")) {
                    ShowToast.showToast(context, "请输入有效金额");
                    return;
                }
                // With no callback or an empty projectId the click is ignored, and the dialog
                // stays open with its text.
                if (clickCallback != null && !TextUtils.isEmpty(projectId)) {
                    // Drops a dangling decimal point, so "12." is reported as "12".
                    if (et_bonus.getText().toString().endsWith(".")) {
                        et_bonus.getText().delete(et_bonus.getText().length() - 1, et_bonus.getText().length());
                    }
                    clickCallback.confirmListener(projectId, et_bonus.getText().toString());
                    et_bonus.setText("");
                    dismiss();
                }
            }
        });
    }


}
