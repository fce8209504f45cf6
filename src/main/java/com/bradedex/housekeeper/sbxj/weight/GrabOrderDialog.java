/*
 * Shows a centered modal dialog that asks the user to grab an order, using one inflated layout
 * that holds two panels: the prompt panel rl_grab_oder and the result panel rl_grab_oder_result.
 * Confirm only reports to the listener and leaves the dialog open. The caller then calls
 * showGrabAnOrderSuccess or showGrabAnOrderFail, which hide the prompt and show the result panel
 * in the same window. Cancel just dismisses, while the back-to-task button dismisses and then
 * notifies the listener. All views are bound in the constructor, so the text setters can be called
 * any time after construction.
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

public class GrabOrderDialog extends Dialog implements View.OnClickListener {
    private View view;
    private TextView tv_confirm,tv_title;
    private TextView tv_content;
    private RelativeLayout rl_grab_oder,rl_grab_oder_result;
    /**
     * Must be non-null, because onClick calls it for the back-task and confirm buttons without a
     * check.
     */
    private IOnGrabAnOrderClickListener listener;

    public GrabOrderDialog(Context context,IOnGrabAnOrderClickListener listener) {
        super(context,R.style.alertdialog);
        this.listener = listener;
        // initView must run first, because initData hands the inflated view to setContentView.
        initView();
        initData();
    }

    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_grab_oder,null);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        rl_grab_oder = view.findViewById(R.id.rl_grab_oder);
        tv_title = view.findViewById(R.id.tv_title);

        rl_grab_oder_result = view.findViewById(R.id.rl_grab_oder_result);
        tv_content = view.findViewById(R.id.tv_content);
        // Cancel and back-task are looked up only to attach this listener, so they need no fields.
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        view.findViewById(R.id.tv_back_task).setOnClickListener(this);
    }

    private void initData() {
        // The dialog is 75% of the screen width, for example 1080 px gives (int) 810.0 = 810 px,
        // and its height wraps the content.
        int width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.75);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        setContentView(view,params);
    }

    public void setDialogTitle(String title) {
        tv_title.setText(title);
    }
    public void setTipContent(String content) {
        tv_content.setText(content);
    }
    public void setTipContent(String content,int color) {
        tv_content.setText(content);
        tv_content.setTextColor(color);
    }
    public void setConfirm(String content) {
        tv_confirm.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_task:
                dismiss();
                // The dialog is closed before the listener runs, so the listener starts from a
                // dismissed dialog.
                listener.onBackTaskCenter();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The dialog stays open here so that the outcome can be shown in it through the
                // show methods below.
                listener.onGrabAnOrderClick();
                break;
        }
    }

    public void showGrabAnOrderSuccess() {
        // On success the title keeps whatever text it already had, and only the panels swap.
        rl_grab_oder.setVisibility(View.GONE);
        rl_grab_oder_result.setVisibility(View.VISIBLE);
    }
    public void showGrabAnOrderFail(String content) {
        // On failure the message goes into the title view, not tv_content, and then the panels
        // swap as on success.
        tv_title.setText(content);
        rl_grab_oder.setVisibility(View.GONE);
        rl_grab_oder_result.setVisibility(View.VISIBLE);
    }

    public interface IOnGrabAnOrderClickListener {
        void onBackTaskCenter();
        void onGrabAnOrderClick();
    }
}
