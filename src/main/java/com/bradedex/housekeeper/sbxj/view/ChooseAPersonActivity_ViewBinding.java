/*
 * Connects ChooseAPersonActivity's list, title bar and loading-failure layout fields to the views
 * in its layout, and clears them again on unbind. findRequiredViewAsType throws when an id is
 * missing or the view has another type, so a field is never left silently null.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

public class ChooseAPersonActivity_ViewBinding implements Unbinder {
    private ChooseAPersonActivity target;

    public ChooseAPersonActivity_ViewBinding(ChooseAPersonActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseAPersonActivity_ViewBinding(ChooseAPersonActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nb_title_bar = Utils.findRequiredViewAsType(source, R.id.nb_title_bar, "field 'nb_title_bar'", NavigationBarView.class);
        target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.common_loading_fail_layout, "field 'rl_loadingFail'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChooseAPersonActivity target = this.target;
        // unbind may run only once: target is cleared before the fields, so a second call finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.nb_title_bar = null;
        target.rl_loadingFail = null;
    }
}
