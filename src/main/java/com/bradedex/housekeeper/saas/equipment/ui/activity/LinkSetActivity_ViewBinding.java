/*
 * Connects LinkSetActivity to its layout with ButterKnife. The constructor finds the list view and
 * the save button under a root view. It stores the list in the activity and routes save clicks to
 * linkSetOnClickListener. unbind undoes both, and only once.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.equipment.ui.widget.CustomListView;

public class LinkSetActivity_ViewBinding implements Unbinder {
    private LinkSetActivity target;

    private View linkSetSaveView;

    /**
     * Searches from the window's decor view, so setContentView must already have run or the
     * required lookups throw.
     */
    public LinkSetActivity_ViewBinding(LinkSetActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public LinkSetActivity_ViewBinding(final LinkSetActivity target, View source) {
        this.target = target;

        target.linkSetListView = Utils.findRequiredViewAsType(source, R.id.link_set_list_view, "field 'linkSetListView'", CustomListView.class);
        linkSetSaveView = Utils.findRequiredView(source, R.id.link_set_save, "method 'linkSetOnClickListener'");
        linkSetSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.linkSetOnClickListener(view);
            }
        });
    }

    @Override
    public void unbind() {
        LinkSetActivity target = this.target;
        // Nulling target before the other fields are cleared makes a second unbind fail at this
        // check instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linkSetListView = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the
        // button cannot keep it alive.
        linkSetSaveView.setOnClickListener(null);
        linkSetSaveView = null;
    }
}
