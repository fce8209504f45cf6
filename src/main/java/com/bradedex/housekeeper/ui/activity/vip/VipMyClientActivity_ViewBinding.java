/*
 * Connects VipMyClientActivity's fields to the views found under a root view, and routes the
 * search, normal-tab and upgrade-tab views to the activity's onClick. The constructor must run
 * before the activity touches these fields, and unbind reverses everything. Unbind can run only
 * once, because it clears the target it checks.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipMyClientActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind throw.
     */
    private VipMyClientActivity target;

    /**
     * The three clickable views are kept so unbind can remove the click listeners it installed.
     */
    private View view2131302994;
    private View view2131299731;
    private View view2131303566;

    public VipMyClientActivity_ViewBinding(VipMyClientActivity target) {
        // The one-argument form searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VipMyClientActivity_ViewBinding(final VipMyClientActivity target, View source) {
        this.target = target;

        View view;
        // The required-view helpers throw if the id is missing from the layout or the view has the
        // wrong type, so a layout change fails at bind time rather than later.
        target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view2131302994 = view;
        // All three listeners forward to the same onClick, which tells the buttons apart by view
        // id. The debouncing listener drops a repeat click that arrives before the first one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.textNormal = Utils.findRequiredViewAsType(source, R.id.textNormal, "field 'textNormal'", TextView.class);
        target.normalView = Utils.findRequiredView(source, R.id.normalView, "field 'normalView'");
        view = Utils.findRequiredView(source, R.id.normal, "field 'normal' and method 'onClick'");
        target.normal = Utils.castView(view, R.id.normal, "field 'normal'", LinearLayout.class);
        view2131299731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textUpgrade = Utils.findRequiredViewAsType(source, R.id.textUpgrade, "field 'textUpgrade'", TextView.class);
        target.upgradeView = Utils.findRequiredView(source, R.id.upgradeView, "field 'upgradeView'");
        view = Utils.findRequiredView(source, R.id.upgrade, "field 'upgrade' and method 'onClick'");
        target.upgrade = Utils.castView(view, R.id.upgrade, "field 'upgrade'", LinearLayout.class);
        view2131303566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VipMyClientActivity target = this.target;
        // Guards against a double unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editMessage = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.tvSearch = null;
        target.line = null;
        target.textNormal = null;
        target.normalView = null;
        target.normal = null;
        target.textUpgrade = null;
        target.upgradeView = null;
        target.upgrade = null;
        target.llStatus = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, and
        // through them the activity.
        view2131302994.setOnClickListener(null);
        view2131302994 = null;
        view2131299731.setOnClickListener(null);
        view2131299731 = null;
        view2131303566.setOnClickListener(null);
        view2131303566 = null;
    }
}
