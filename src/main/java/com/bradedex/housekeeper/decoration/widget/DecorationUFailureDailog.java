/*
 * A centred dialog offering close and continue. Close only dismisses it. Continue dismisses it and
 * then calls OnClickContinueListener if one has been set.
 */
package com.bradedex.housekeeper.decoration.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bradedex.housekeeper.R;

public class DecorationUFailureDailog extends Dialog implements View.OnClickListener {
    OnClickContinueListener onClickContinueListener;
    private Context context;

    public DecorationUFailureDailog(Context context) {
        super(context, R.style.dialog_custom);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Touching outside does nothing, so the user has to pick one of the two actions.
        setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_decoration_ufailure, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);


        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_continue).setOnClickListener(this);


    }

    /**
     * Both actions dismiss first; only continue then calls back, and without a listener it acts
     * just like close.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_continue:
                dismiss();
                if (onClickContinueListener != null) {
                    onClickContinueListener.onContinue();
                }
                break;
        }
    }


    public interface OnClickContinueListener {
        void onContinue();
    }

    /**
     * Can be set or replaced at any time before continue is tapped, because the listener is read
     * at click time.
     */
    public void setOnClickContinueListener(OnClickContinueListener onClickContinueListener) {
        this.onClickContinueListener = onClickContinueListener;
    }

}
