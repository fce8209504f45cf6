/*
 * Binds ExaminationDetailActivity's annotated view fields by looking up each id under a root view,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Construction and unbinding are marked for the UI thread, and unbind may run
 * only once per binding.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ExaminationDetailActivity_ViewBinding implements Unbinder {
    private ExaminationDetailActivity target;

    @UiThread
    public ExaminationDetailActivity_ViewBinding(ExaminationDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExaminationDetailActivity_ViewBinding(ExaminationDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, quoting the field description, when the id is missing or
        // the view is of another class. findRequiredView, used for the two indicator views, skips
        // the class check.
        target.tvPlanDo = Utils.findRequiredViewAsType(source, R.id.tv_planDo, "field 'tvPlanDo'", TextView.class);
        target.viewPlanDo = Utils.findRequiredView(source, R.id.view_plan_do, "field 'viewPlanDo'");
        target.llPla = Utils.findRequiredViewAsType(source, R.id.ll_pla, "field 'llPla'", LinearLayout.class);
        target.llPlanDo = Utils.findRequiredViewAsType(source, R.id.ll_planDo, "field 'llPlanDo'", RelativeLayout.class);
        target.tvFillIn = Utils.findRequiredViewAsType(source, R.id.tv_fillIn, "field 'tvFillIn'", TextView.class);
        target.viewFillIn = Utils.findRequiredView(source, R.id.view_fill_in, "field 'viewFillIn'");
        target.llF = Utils.findRequiredViewAsType(source, R.id.ll_f, "field 'llF'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
        target.llFillIn = Utils.findRequiredViewAsType(source, R.id.ll_fillIn, "field 'llFillIn'", RelativeLayout.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The stored target is cleared first, so a second unbind throws IllegalStateException
        // instead of running again.
        ExaminationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views once the binding is
        // released.
        target.tvPlanDo = null;
        target.viewPlanDo = null;
        target.llPla = null;
        target.llPlanDo = null;
        target.tvFillIn = null;
        target.viewFillIn = null;
        target.llF = null;
        target.tvNum = null;
        target.llFillIn = null;
        target.frame = null;
        target.rootView = null;
    }
}
