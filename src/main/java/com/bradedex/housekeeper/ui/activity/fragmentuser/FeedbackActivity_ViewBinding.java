/*
 * Connects the feedback screen's fields to the views in its layout and sends taps on the submit
 * view to the activity's onClick. Unbind reverses both steps. The constructor fills every field in
 * one pass, so the activity can use them as soon as binding returns. Unbind may run only once,
 * because it clears the target reference first and a later call then fails the null check.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View submitView;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not in the layout or the view has a different
        // type. A layout change that drops or retypes one of these views therefore fails at
        // binding time, not later.
        target.ed_feedback_file = Utils.findRequiredViewAsType(source, R.id.ed_feedback_file, "field 'ed_feedback_file'", RecyclerView.class);
        target.ed_feedback_content = Utils.findRequiredViewAsType(source, R.id.ed_feedback_content, "field 'ed_feedback_content'", EditText.class);
        target.ed_feedback_title = Utils.findRequiredViewAsType(source, R.id.ed_feedback_title, "field 'ed_feedback_title'", EditText.class);
        target.gr_feedback_type = Utils.findRequiredViewAsType(source, R.id.gr_feedback_type, "field 'gr_feedback_type'", RadioGroup.class);
        target.feedback_root = Utils.findRequiredViewAsType(source, R.id.feedback_root, "field 'feedback_root'", RelativeLayout.class);
        target.sp_refuse_reason = Utils.findRequiredViewAsType(source, R.id.sp_refuse_reason, "field 'sp_refuse_reason'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.tx_user_feedback_submit, "method 'onClick'");
        // The submit view has no field on the activity, so it is kept here only so unbind can
        // detach its listener.
        submitView = view;
        // The debouncing listener drops a repeated tap that follows quickly, so a double tap on
        // submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_feedback_file = null;
        target.ed_feedback_content = null;
        target.ed_feedback_title = null;
        target.gr_feedback_type = null;
        target.feedback_root = null;
        target.sp_refuse_reason = null;

        // Clearing the listener stops the view from holding the inner listener, which holds the
        // activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
