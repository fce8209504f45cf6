/*
 * Base for dialogs whose subclass supplies the layout, gravity, width share and view setup, from
 * which onCreate builds the window. onCreate inflates the layout, sizes and places the window, and
 * binds annotated views and click handlers on the inflated view. It then sets that view as content
 * and calls initView, so initView can use the bound views. Each show slides the content up and
 * fades it in.
 */
package com.bradedex.housekeeper.report.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.bradedex.housekeeper.housemanger.ui.activity.widget.face.DensityUtils;

public abstract class BaseDialog extends Dialog implements DialogInterface.OnShowListener {
    public View view;
    public Context context;


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(LayoutRes(), null);
        getWindow().getDecorView().setPadding(15, 0, 15, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is a share of the display width, so 0.7 on a 1080 px display gives 756 px,
        // while 0 selects full width.
        double proportion = proportion();
        if (proportion != 0) {
            params.width = (int) (DensityUtils.getDisplayWidth(context) * proportion);
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity());
        // Binding runs on the inflated view before it becomes content and before initView, so
        // subclass click handlers are attached by the time the dialog appears.
        ButterKnife.bind(this, view);
        setContentView(view);
        initView();
        this.setOnShowListener(this);
    }

    private AnimatorSet animatorSet;

    @Override
    public void onShow(DialogInterface dialog) {
        if (view == null) {
            return;
        }
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        // The content starts 300 px below its place and rises over 300 ms, while its alpha goes
        // from 0 to 1 over 450 ms.
        ObjectAnimator animatorUp = ObjectAnimator.ofFloat(view, "translationY", 300, 0).setDuration(300);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(450);
        animatorSet.playTogether(animatorUp, animatorAlpha);
        animatorSet.start();
    }


    /**
     * Gravity
     */
    public abstract int Gravity();

    /**
     * init LayoutRes
     */
    public abstract int LayoutRes();

    /**
     * width as a proportion of the display width; 0 means match parent
     */
    public abstract double proportion();


    /**
     * init Item View
     */
    public abstract void initView();


}
