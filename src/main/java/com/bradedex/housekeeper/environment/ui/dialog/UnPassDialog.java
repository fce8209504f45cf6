/*
 * Collects a free-text reason for a "not passed" decision in a dialog that cannot be cancelled.
 * The input rejects emoji-range characters, is capped at 50 characters, and may open the soft
 * keyboard. Confirming with non-empty text hands it to ConfirmCallback.confirmReason and then
 * closes. Cancelling closes first and then calls ConfirmCallback.cancel. Every close empties the
 * field, so a reused dialog opens blank.
 */
package com.bradedex.housekeeper.environment.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnPassDialog extends AlertDialog implements View.OnClickListener {
    private AppCompatEditText etReason ;
    private  ConfirmCallback confirmCallback;
    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }
    public UnPassDialog(Context context) {
        super(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_un_pass);
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // 允许对话框中的输入框弹出软键盘
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        initView();
    }
    private void initView() {
         etReason = findViewById(R.id.et_reason);
         AppCompatTextView tvCancel= findViewById(R.id.tv_cancel);
         AppCompatTextView tvConfirm= findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Any inserted chunk that contains a character in the listed surrogate-pair ranges or in
        // U+2600–U+27FF is dropped whole, because returning "" discards the insertion while null
        // accepts it unchanged. Pasting "ok☀" therefore inserts nothing.
        InputFilter emojiFilter = new InputFilter() {
            Pattern pattern = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = pattern.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtils.showShort("不嫩输入表情");
                    return "";
                }
                return null;
            }
        };
        // Filters run in array order, so emoji input is rejected before the 50-character cap trims
        // what remains.
        etReason.setFilters(new InputFilter[]{emojiFilter,new InputFilter.LengthFilter(50)});
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel){
            dismissDialog();
            if (confirmCallback!= null)
                confirmCallback.cancel();
        }else if (v.getId() == R.id.tv_confirm){
            // Only a zero-length reason is refused; a reason made only of spaces passes.
            if (TextUtils.isEmpty(etReason.getText().toString())){
                ToastUtils.showShort("请输入不通过原因...");
                return;
            }
            if (confirmCallback!= null){
                // The text is read and handed over before dismissDialog empties the field.
                confirmCallback.confirmReason(etReason.getText().toString());
                dismissDialog();
            }
        }
    }
    /**
     * The isShowing guard makes a repeated close do nothing; clearing the text keeps the previous
     * reason from reappearing.
     */
    private void dismissDialog() {
        if (isShowing()){
            etReason.setText("");
            dismiss();
        }
    }

    public interface ConfirmCallback{
        void confirmReason(String content);

        void cancel();
    }

}
