/*
 * Confirmation dialog whose title names the action being confirmed. The caller sets a ProjectType
 * and a list position with setType, and show picks the title text from that type. Confirm hands
 * the same type and position to the callback without dismissing the dialog, while cancel only
 * dismisses it.
 */
package com.bradedex.housekeeper.development.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import com.bradedex.housekeeper.R;

public class CommonTipDialog extends AlertDialog {
    private CommonTipCallback commonTipCallback;
    private ProjectType projectType;
    private int position;

    public void setCommonTipCallback(CommonTipCallback commonTipCallback) {
        this.commonTipCallback = commonTipCallback;
    }

    private AppCompatTextView confirm, cancel, tv_title;

    public CommonTipDialog(Context context) {
        super(context, R.style.pzDialog);
    }

    /**
     * Must be called before show, because show switches on projectType and a null type throws
     * NullPointerException.
     */
    public void setType(ProjectType projectType, int position) {
        this.projectType = projectType;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);
        confirm = findViewById(R.id.tv_confirm_delete);
        cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        confirm.setOnClickListener(v -> {
            if (commonTipCallback != null) {
                // Nothing happens on confirm when no callback has been set.
                commonTipCallback.confirm(projectType, position);
            }
        });
        cancel.setOnClickListener(v -> {
            this.dismiss();
        });
    }

    public interface CommonTipCallback {
        void confirm(ProjectType type, int position);
    }

    @Override
    public void show() {
        super.show();
        // The title is set after super.show because the first show runs onCreate, which is where
        // tv_title is looked up.
        String tv = "";
        switch (projectType) {
            case Receive:
                tv = "接收";
                break;
            case StayTuned:
                tv = "持续关注";
                break;
            case ToBeSigned:
                tv = "待签约";
                break;
            case ConfirmNegotiation:
                tv = "确认洽谈";
                break;
            case ConfirmPaid:
                tv = "确认已发奖金";
                break;
        }
        tv_title.setText(tv);
    }

    public enum ProjectType {
        Receive,
        ConfirmNegotiation,
        StayTuned,
        ToBeSigned,
        ConfirmPaid
    }

}
