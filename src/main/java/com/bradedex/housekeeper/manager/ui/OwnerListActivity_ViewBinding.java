/*
 * Finds OwnerListActivity's search field and search button inside a root view, assigns them to the
 * activity's fields and routes button clicks to onViewClicked. unbind reverses all of this.
 */
package com.bradedex.housekeeper.manager.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class OwnerListActivity_ViewBinding implements Unbinder {
    private OwnerListActivity target;

    private View txSearchBtnView;

    public OwnerListActivity_ViewBinding(OwnerListActivity target) {
        // With no root view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public OwnerListActivity_ViewBinding(final OwnerListActivity target, View source) {
        this.target = target;

        target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onViewClicked'");
        target.txSearchBtn = Utils.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
        txSearchBtnView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers one
        // search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OwnerListActivity target = this.target;
        // A second unbind call throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edSearchInput = null;
        target.txSearchBtn = null;

        // Removing the listener stops the button's view from keeping a reference to the activity.
        txSearchBtnView.setOnClickListener(null);
        txSearchBtnView = null;
    }
}
