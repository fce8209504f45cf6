/*
 * Attaches ChooseExecutiveActivity's two clickable rows, two lists and title bar to the layout's
 * views by id, and nulls those fields on unbind. Every lookup goes through findRequiredViewAsType,
 * so a missing or wrongly typed view stops binding with an exception instead of leaving a null
 * field. The activity sets its own click listeners in initData and regEvent, so unbind only has
 * fields to clear.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

public class ChooseExecutiveActivity_ViewBinding implements Unbinder {
    private ChooseExecutiveActivity target;

    public ChooseExecutiveActivity_ViewBinding(ChooseExecutiveActivity target) {
        // Looks views up under the window's decor view, so the activity's layout must already be
        // in place.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseExecutiveActivity_ViewBinding(ChooseExecutiveActivity target, View source) {
        this.target = target;

        target.rl_main_executive = Utils.findRequiredViewAsType(source, R.id.rl_main_executive, "field 'rl_main_executive'", RelativeLayout.class);
        target.rl_secondary_executor = Utils.findRequiredViewAsType(source, R.id.rl_secondary_executor, "field 'rl_secondary_executor'", RelativeLayout.class);
        target.me_recyclerView = Utils.findRequiredViewAsType(source, R.id.me_recyclerView, "field 'me_recyclerView'", RecyclerView.class);
        target.se_recyclerView = Utils.findRequiredViewAsType(source, R.id.se_recyclerView, "field 'se_recyclerView'", RecyclerView.class);
        target.nb_title_bar = Utils.findRequiredViewAsType(source, R.id.nb_title_bar, "field 'nb_title_bar'", NavigationBarView.class);
    }

    @Override
    public void unbind() {
        ChooseExecutiveActivity target = this.target;
        // unbind may run only once, because target is cleared before the fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_main_executive = null;
        target.rl_secondary_executor = null;
        target.me_recyclerView = null;
        target.se_recyclerView = null;
        target.nb_title_bar = null;
    }
}
