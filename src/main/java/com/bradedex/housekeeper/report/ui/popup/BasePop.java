/*
 * Full-screen popup with a transparent background. It inflates the layout the subclass names,
 * binds its ButterKnife fields, then lets the subclass set the views up. Every drop-down show
 * replays a slide-down and fade-in on that layout. LayoutRes() and initView() run inside this
 * constructor, before the subclass constructor body or its field initialisers, so subclass code
 * there must not rely on its own initialised fields.
 */
package com.bradedex.housekeeper.report.ui.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.bradedex.housekeeper.R;

public abstract class BasePop extends PopupWindowCompat {
    public Context context;
    protected View pop_View;
    private AnimatorSet animatorSet;

    public BasePop(Context context) {
        super(context);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.context = context;

        // Inflated with no parent, so the root's layout params are not applied. Binding happens
        // before initView so subclass @BindView fields are already set when initView runs.
        pop_View = LayoutInflater.from(context).inflate(LayoutRes(), null);
        ButterKnife.bind(this, pop_View);
        setContentView(pop_View);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        initView();
    }

    public abstract void initView();

    public abstract int LayoutRes();

    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        Anmaion();
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        Anmaion();
    }

    private void Anmaion() {
        pop_View.setVisibility(View.VISIBLE);
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();

        }
        // Each show adds both animators to the same set. The layout starts 300 px above and fully
        // transparent and ends in place; the fade (600 ms) outlasts the slide (400 ms).
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(pop_View, "translationY", -300, 0).setDuration(400),
                ObjectAnimator.ofFloat(pop_View, "alpha", 0, 1).setDuration(600)
        );

        animatorSet.start();
    }

}
