/*
 * Binds the result screen's state icon and three texts, and routes taps on the restart text to the
 * activity's onClick. Unbind undoes both. One lookup supplies both the tx_feedback_restart field
 * and the click source, so the field and the listener always refer to the same view.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class FeedbackResultActivity_ViewBinding implements Unbinder {
    private FeedbackResultActivity target;

    private View restartView;

    /**
     * Searches from the decor view, so the content view must already be set.
     */
    public FeedbackResultActivity_ViewBinding(FeedbackResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackResultActivity_ViewBinding(final FeedbackResultActivity target, View source) {
        this.target = target;

        View view;
        target.img_feedback_state = Utils.findRequiredViewAsType(source, R.id.img_feedback_state, "field 'img_feedback_state'", ImageView.class);
        target.tx_feedback_state = Utils.findRequiredViewAsType(source, R.id.tx_feedback_state, "field 'tx_feedback_state'", TextView.class);
        target.tx_feedback_content = Utils.findRequiredViewAsType(source, R.id.tx_feedback_content, "field 'tx_feedback_content'", TextView.class);
        // The view is first found without a type so it can also be kept for the listener. castView
        // then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tx_feedback_restart, "field 'tx_feedback_restart' and method 'onClick'");
        target.tx_feedback_restart = Utils.castView(view, R.id.tx_feedback_restart, "field 'tx_feedback_restart'", TextView.class);
        restartView = view;
        // Quick repeated taps are dropped, so one double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackResultActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_feedback_state = null;
        target.tx_feedback_state = null;
        target.tx_feedback_content = null;
        target.tx_feedback_restart = null;

        // Detaching the listener releases the reference it holds to the activity.
        restartView.setOnClickListener(null);
        restartView = null;
    }
}
