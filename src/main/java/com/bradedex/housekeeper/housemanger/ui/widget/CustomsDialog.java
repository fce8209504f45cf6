/*
 * Confirmation dialog with an optional title and message and two buttons, built from the
 * dialog_customs layout. Callers store texts and listeners first; onCreate then binds the views,
 * copies the stored strings into them and wires the clicks. Setters called after the first show
 * therefore do not update what is on screen. A button click dismisses the dialog and then notifies
 * its listener, but only when a listener is set; a button without one does nothing.
 */
package com.bradedex.housekeeper.housemanger.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;

public class CustomsDialog extends Dialog {

    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private TextView yes;
    private TextView no;
    private TextView titleTv;
    private TextView messageTv;
    private String yesStr;
    private String noStr;
    private String titleStr;
    private String messageStr;

    /**
     * Takes effect only once onCreate has bound the view. Called before the first show, no is
     * still null and the call is silently ignored.
     */
    public void setNoGone(){
        if(no!=null){
            no.setVisibility(View.GONE);
        }
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * A null text keeps the earlier label, or the layout's default. The listener is stored as
     * given, null included, and a null listener leaves the button inert.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public CustomsDialog(Context context) {
        super(context, R.style.dialog_custom);
    }


    /**
     * Order matters: initView must bind the views before initData writes to them and before
     * initEvent attaches handlers. A touch outside the dialog cancels it without calling either
     * listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customs);
        setCanceledOnTouchOutside(true);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so the callback always sees it
                // already closing.
                if (yesOnclickListener != null) {
                    dismiss();
                    yesOnclickListener.onYesClick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noOnclickListener != null) {
                    dismiss();
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * 显示对话框
     */
    public void MyShow() {
        show();
    }

    /**
     * 初始化界面数据
     */
    private void initData() {
        //如果用户自定了title和message
        if (!TextUtils.isEmpty(titleStr)) {
            titleTv.setText(titleStr);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(messageStr)) {
            messageTv.setText(messageStr);
        } else {
            messageTv.setVisibility(View.GONE);
        }

        //如果设置按钮的文字
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        yes = findViewById(R.id.text_p);
        no = findViewById(R.id.text_n);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
    }

    /**
     * 从外界Activity为Dialog设置标题
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }

    /**
     * 从外界Activity为Dialog设置dialog的message
     */
    public void setMessage(String message) {
        this.messageStr = message;
    }
}
