/*
 * A guide dialog whose selector value picks what it shows and what its OK view does. Only 1 is
 * handled: it shows the workbench image, and on OK it saves the workbench guide flag to shared
 * preferences and dismisses. Outside touches and the back key are ignored, so OK is the only way
 * out.
 */
package com.bradedex.housekeeper.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.SharedPreferencesUtils;

/**
 * 新手引导
 */

public class GuideDialog extends Dialog implements View.OnClickListener {
    private int mWhichGuide;

    public GuideDialog(Activity context, int whichGuide) {
        super(context, R.style.AppTheme);
        this.mWhichGuide = whichGuide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back so the dialog stays open; other keys get default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        initView();
    }

    private void initView() {
        ImageView ivGuide = (ImageView) findViewById(R.id.iv_guide);
        View ivOk = findViewById(R.id.iv_ok);

        ivOk.setOnClickListener(this);
        // Any other value keeps the layout's own image.
        if (mWhichGuide == 1) {
            ivGuide.setImageResource(R.mipmap.guide_work);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ok:
                click();
                break;
            default:
                break;
        }
    }

    private void click() {
        // For other values the tap does nothing and the dialog stays open.
        if (mWhichGuide == 1) {
            SharedPreferencesUtils.setWorkBenchGuideFlag(true);
            dismiss();
        }
    }
}
