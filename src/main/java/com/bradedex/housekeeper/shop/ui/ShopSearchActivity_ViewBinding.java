/*
 * Connects ShopSearchActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id, stores it in the activity field, and wires the search and
 * delete icons to onClick. unbind reverses this once, nulling the fields and detaching the
 * listeners.
 */
package com.bradedex.housekeeper.shop.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.shop.weight.FullTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
    private ShopSearchActivity target;

    private View viewIvSearch;
    private View viewIvDelete;

    public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing or the view has
        // another type, so the layout must hold all of these ids.
        target.full_screen_title = Utils.findRequiredViewAsType(source, R.id.full_screen_title, "field 'full_screen_title'", FullTitleView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadingLayout'", LoadingLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.smart_view, "field 'scrollView'", SmartRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        // Kept so unbind can remove the listener later.
        viewIvSearch = view;
        // The debouncing listener drops rapid repeat clicks, so one tap runs one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
    }

    @Override
    public void unbind() {
        ShopSearchActivity target = this.target;
        // unbind works only once: target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.full_screen_title = null;
        target.edit = null;
        target.loadingLayout = null;
        target.scrollView = null;
        target.listView = null;

        // Removing the listeners drops their references to the activity.
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
    }
}
