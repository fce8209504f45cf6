/*
 * Assigns FollowActivity's reviewTab and viewPager fields from the views with ids review_tab and
 * viewPager, and clears them again on unbind.
 */
package com.bradedex.housekeeper.zwmf.ui.follow;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;

public class FollowActivity_ViewBinding implements Unbinder {
    private FollowActivity target;

    public FollowActivity_ViewBinding(FollowActivity target) {
        // The single-argument form searches for the views in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FollowActivity_ViewBinding(FollowActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the view is missing or has
        // another type.
        target.reviewTab = Utils.findRequiredViewAsType(source, R.id.review_tab, "field 'reviewTab'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FollowActivity target = this.target;
        // unbind works only once; a second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reviewTab = null;
        target.viewPager = null;
    }
}
