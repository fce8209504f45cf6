/*
 * Shows a styled hint dialog with a title, a message and either a confirm/cancel pair or one
 * single button, all fixed at construction. The constructors only store texts and the button mode.
 * onCreate inflates the layout, binds the views and then fills them, using default labels where
 * texts are empty. Each button click reports to an optional DialogHintCallBack and then dismisses
 * the dialog. When enabled, the dialog can also dismiss itself once its window loses focus.
 */
package com.bradedex.housekeeper.housemanger.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;

public class CommonHintDialog extends Dialog implements View.OnClickListener{
    private Activity activity;
    private DialogHintCallBack callBack;
    private TextView tv_ok;
    private TextView tv_cancel;
    private TextView tv_singleOk;
    private TextView tv_hintMessage;
    private TextView tv_titleMsg;
    private View view_line;
    /**
     * Off by default; only executeOnWindowFocusChanged turns on dismissal when focus is lost.
     */
    private boolean mWindowFocusChangedDismiss = false;
    private String hintMessage;
    /**
     * Selects the layout mode: true shows only tv_singleOk, while false shows tv_ok, tv_cancel and
     * the divider.
     */
    private boolean showSingleButton = false;
    private String sureButtonText;
    private String cancelButtonText;
    private String singleButtonText;
    private String titleMsg;

    /**
     * Constructors only store values and never touch views, since the views do not exist until
     * onCreate. Empty strings here make initData fall back to the default labels.
     */
    public CommonHintDialog(Activity activity, String hintMessage){
        super(activity, R.style.dialog_custom);
        this.hintMessage = hintMessage;
        this.showSingleButton = false;
        this.sureButtonText = "";
        this.cancelButtonText = "";
        this.singleButtonText = "";
        this.titleMsg = "";
        this.activity = activity;
    }

    public CommonHintDialog(Activity activity,String hintMessage,String sureButtonText,String cancelButtonText){
        super(activity, R.style.dialog_custom);
        this.hintMessage = hintMessage;
        this.showSingleButton = false;
        this.sureButtonText = sureButtonText;
        this.cancelButtonText = cancelButtonText;
        this.singleButtonText = "";
        this.titleMsg = "";
        this.activity = activity;
    }

    public CommonHintDialog(Activity activity,String hintMessage,String sureButtonText,String cancelButtonText,String titleMsg){
        super(activity, R.style.dialog_custom);
        this.hintMessage = hintMessage;
        this.showSingleButton = false;
        this.sureButtonText = sureButtonText;
        this.cancelButtonText = cancelButtonText;
        this.singleButtonText = "";
        this.titleMsg = titleMsg;
        this.activity = activity;
    }

    /**
     * This is the only overload that gives the title a non-empty default, and it leaves the button
     * mode to the caller.
     */
    public CommonHintDialog(Activity activity,String hintMessage,boolean showSingleButton){
        super(activity, R.style.dialog_custom);
        this.hintMessage = hintMessage;
        this.showSingleButton = showSingleButton;
        this.sureButtonText = "";
        this.cancelButtonText = "";
        this.singleButtonText = "";
        this.titleMsg = "提示";
        this.activity = activity;
    }

    /**
     * Supplying a single-button label always switches the dialog into single-button mode.
     */
    public CommonHintDialog(Activity activity,String hintMessage,String singleButtonText){
        super(activity, R.style.dialog_custom);
        this.hintMessage = hintMessage;
        this.showSingleButton = true;
        this.sureButtonText = "";
        this.cancelButtonText = "";
        this.singleButtonText = singleButtonText;
        this.titleMsg = "";
        this.activity = activity;
    }

    public CommonHintDialog(Activity activity,String hintMessage,boolean showSingleButton,String sureButtonText,String cancelButtonText,String singleButtonText,String titleMsg){
        super(activity, R.style.dialog_custom);
        this.hintMessage = hintMessage;
        this.showSingleButton = showSingleButton;
        this.sureButtonText = sureButtonText;
        this.cancelButtonText = cancelButtonText;
        this.singleButtonText = singleButtonText;
        this.titleMsg = titleMsg;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before initView can find views, and initView
        // must bind the views before initData writes into them.
        setContentView(R.layout.dialog_common_hint);
        initView();
        initData();
    }

    private void initView(){
        tv_ok = (TextView)findViewById(R.id.tv_ok);
        tv_cancel = (TextView)findViewById(R.id.tv_cancel);
        tv_singleOk = (TextView)findViewById(R.id.tv_singleOk);
        tv_hintMessage = (TextView)findViewById(R.id.tv_hintMessage);
        tv_titleMsg = (TextView)findViewById(R.id.tv_titleMsg);
        view_line = (View)findViewById(R.id.view_line);

        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_singleOk.setOnClickListener(this);
    }

    private void initData(){

        tv_titleMsg.setText(titleMsg);

        // A null or empty message is shown as empty text.
        tv_hintMessage.setText(TextUtils.isEmpty(hintMessage) ? "" : hintMessage);

        // The two modes exclude each other; for example, showSingleButton true hides tv_ok,
        // tv_cancel and view_line and shows only tv_singleOk.
        tv_singleOk.setVisibility(showSingleButton ? View.VISIBLE : View.GONE);
        tv_ok.setVisibility(showSingleButton ? View.GONE : View.VISIBLE);
        tv_cancel.setVisibility(showSingleButton ? View.GONE : View.VISIBLE);
        view_line.setVisibility(showSingleButton ? View.GONE : View.VISIBLE);

        // Any button text that is null or empty is replaced by the fixed default label for that
        // button.
        tv_singleOk.setText(TextUtils.isEmpty(singleButtonText) ? "确定" : singleButtonText);
        tv_ok.setText(TextUtils.isEmpty(sureButtonText) ? "确定" : sureButtonText);
        tv_cancel.setText(TextUtils.isEmpty(cancelButtonText) ? "取消" : cancelButtonText);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ok){
            if(callBack != null){
                callBack.clickOk();
            }
            dismiss();
        }else if (id == R.id.tv_cancel){
            if(callBack != null){
                callBack.clickCancel();
            }
            dismiss();
        }else if (id == R.id.tv_singleOk){
            if(callBack != null){
                callBack.clickOk();
            }
            dismiss();
        }
    }

    /**
     * Can be called before or after the dialog is shown, because the flag is read on every focus
     * change.
     */
    public void executeOnWindowFocusChanged(boolean dismiss){
        mWindowFocusChangedDismiss = dismiss;
    }

    /**
     * Passing null stops notifications, but the buttons still dismiss the dialog.
     */
    public void setCallBack(DialogHintCallBack callBack){
        this.callBack = callBack;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mWindowFocusChangedDismiss) {
            if (!hasFocus) {
                if (isShowing()) {
                    dismiss();
                }
            }
        }
    }

    /**
     * clickCancel is raised only by tv_cancel, and clickOk by either tv_ok or tv_singleOk.
     */
    public interface DialogHintCallBack{
        void clickOk();
        void clickCancel();
    }
}
