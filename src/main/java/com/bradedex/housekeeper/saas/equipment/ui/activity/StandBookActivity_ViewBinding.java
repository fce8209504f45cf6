/*
 * Binds StandBookActivity's views with ButterKnife. The name text and the start button are stored
 * as fields and send clicks to standBookOnClickListener. The radio group and the start layout are
 * only stored. Each view is found once under the root view, and unbind reverses all of this once
 * per binding.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class StandBookActivity_ViewBinding implements Unbinder {
    private StandBookActivity target;

    /**
     * Only the clickable views are kept here, because unbind needs them to remove listeners, while
     * the others are reached through the activity's fields.
     */
    private View standBookNameView;
    private View standBookBeganButtonView;

    public StandBookActivity_ViewBinding(StandBookActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public StandBookActivity_ViewBinding(final StandBookActivity target, View source) {
        this.target = target;

        // The description names both the field and the method, so a missing id reports every
        // binding that depends on it.
        standBookNameView = Utils.findRequiredView(source, R.id.stand_book_name, "field 'standBookName' and method 'standBookOnClickListener'");
        // castView reuses the view just found instead of searching again, and throws if it is not
        // a TextView.
        target.standBookName = Utils.castView(standBookNameView, R.id.stand_book_name, "field 'standBookName'", TextView.class);
        standBookNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.standBookOnClickListener(view);
            }
        });
        target.standBookRadioGroup = Utils.findRequiredViewAsType(source, R.id.stand_book_radio_group, "field 'standBookRadioGroup'", RadioGroup.class);
        standBookBeganButtonView = Utils.findRequiredView(source, R.id.stand_book_began_button, "field 'standBookBeganButton' and method 'standBookOnClickListener'");
        target.standBookBeganButton = Utils.castView(standBookBeganButtonView, R.id.stand_book_began_button, "field 'standBookBeganButton'", TextView.class);
        // The listener is the same handler as for the name, so the activity must distinguish the
        // two by the clicked view.
        standBookBeganButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.standBookOnClickListener(view);
            }
        });
        // This lookup runs after both listeners are attached, so a missing layout aborts the
        // constructor with those listeners already set.
        target.standBookBeganLayout = Utils.findRequiredViewAsType(source, R.id.stand_book_began_layout, "field 'standBookBeganLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StandBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.standBookName = null;
        target.standBookRadioGroup = null;
        target.standBookBeganButton = null;
        target.standBookBeganLayout = null;

        // Each listener is removed before its holder is nulled, because the removal needs the view
        // reference.
        standBookNameView.setOnClickListener(null);
        standBookNameView = null;
        standBookBeganButtonView.setOnClickListener(null);
        standBookBeganButtonView = null;
    }
}
