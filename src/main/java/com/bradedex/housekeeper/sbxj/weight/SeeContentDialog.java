/*
 * Modal dialog that shows a given text with a close and a confirm button and reports which one was
 * tapped. The constructor stores the content, inflates and binds the views, fills in the text and
 * installs the layout as the window content, so setShowTitle and setAffirmText can be used right
 * after construction. Either button first notifies the optional listener and then dismisses the
 * dialog; back presses and outside taps are disabled.
 */
package com.bradedex.housekeeper.sbxj.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.utils.ScreenUtil;

public class SeeContentDialog extends Dialog implements View.OnClickListener {

    private View view;
    private IOnDialogClickListener listener;
    private TextView tv_determine;
    private TextView tv_tip_title;
    private TextView tv_content;
    private String content;

    public SeeContentDialog(Context context ,String content) {
        super(context, R.style.alertdialog);
        this.content = content;
        initView();
        initData();
    }

    public void setListener(IOnDialogClickListener listener) {
        this.listener = listener;
    }

    public void setShowTitle(){
        tv_tip_title.setVisibility(View.VISIBLE);
    }


    private void initView() {

        // Inflated without a parent; its size comes from the layout params passed to
        // setContentView in initData.
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_see_content, null);
        view.findViewById(R.id.tv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_determine).setOnClickListener(this);

        tv_determine = view.findViewById(R.id.tv_determine);
        tv_tip_title = view.findViewById(R.id.tv_tip_title);
        tv_content = view.findViewById(R.id.tv_content);

        // content is assigned in the constructor before initView runs, so the text is already
        // available here.
        tv_content.setText(content);
    }

    private void initData() {

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Width is 75% of the screen width from ScreenUtil, truncated to int, e.g. 720 px gives
        // 540 px; the height wraps the content.
        setContentView(view,new RelativeLayout.LayoutParams((int) (ScreenUtil.getScreenWidth(getContext()) * 0.75) 
        ,RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        // The listener is null-checked, so a dialog without setListener still closes on either
        // button.
        switch (v.getId()) {
            case R.id.tv_close:
                if (listener != null) {
                    listener.onCancelClick();
                }
                dismiss();
                break;
            case R.id.tv_determine:
                if (listener != null) {
                    listener.onAffirmClick();
                }
                dismiss();
                break;
            default:
        }
    }

    public interface IOnDialogClickListener {
        /**
         * 确定
         */
        void onAffirmClick();

        /**
         * 关闭
         */
        void onCancelClick();


    }

    public void setAffirmText(String text){
        tv_determine.setText(text);
    }
}
