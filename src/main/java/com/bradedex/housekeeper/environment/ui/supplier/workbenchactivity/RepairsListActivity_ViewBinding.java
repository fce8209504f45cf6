/*
 * Binds the activity's four view fields by resource id and clears them again on unbind. The
 * one-argument constructor searches from the window's decor view, so it works only after the
 * content view has been set. findRequiredViewAsType fails at once if a view is missing or is of
 * another class.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairsListActivity_ViewBinding implements Unbinder {
    private RepairsListActivity target;

    public RepairsListActivity_ViewBinding(RepairsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairsListActivity_ViewBinding(RepairsListActivity target, View source) {
        this.target = target;

        target.listViewRepairs = Utils.findRequiredViewAsType(source, R.id.list_view_repairs, "field 'listViewRepairs'", ListView.class);
        target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
        target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
        target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RepairsListActivity target = this.target;
        // unbind may run only once: the first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listViewRepairs = null;
        target.smart_layout = null;
        target.tv_button = null;
        target.rl_loadingFail = null;
    }
}
