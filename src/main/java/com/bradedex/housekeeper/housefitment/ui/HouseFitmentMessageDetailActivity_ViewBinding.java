/*
 * Looks up the time and content text views under a root view and assigns them to
 * HouseFitmentMessageDetailActivity's fields, failing if either view is absent. unbind nulls both
 * fields and throws IllegalStateException on a second call.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class HouseFitmentMessageDetailActivity_ViewBinding implements Unbinder {
    private HouseFitmentMessageDetailActivity target;

    /**
     * Binds against the window's decor view, so the activity's layout must already be inflated.
     */
    public HouseFitmentMessageDetailActivity_ViewBinding(HouseFitmentMessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HouseFitmentMessageDetailActivity_ViewBinding(HouseFitmentMessageDetailActivity target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        HouseFitmentMessageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.content = null;
    }
}
