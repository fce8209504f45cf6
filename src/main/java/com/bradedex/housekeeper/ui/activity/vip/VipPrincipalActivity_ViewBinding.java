/*
 * Assigns VipPrincipalActivity's list and search-box fields from a root view and sends
 * search-button clicks to its onClick. Unbind clears those fields and the listener, and a second
 * call throws.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class VipPrincipalActivity_ViewBinding implements Unbinder {
    private VipPrincipalActivity target;

    /**
     * Kept only so unbind can detach the search button's listener; that button has no field of its
     * own.
     */
    private View view2131302994;

    public VipPrincipalActivity_ViewBinding(VipPrincipalActivity target) {
        // Defaults the search root to the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VipPrincipalActivity_ViewBinding(final VipPrincipalActivity target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
        // A missing search button throws at bind time, even though no field holds it.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view2131302994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VipPrincipalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.editMessage = null;

        view2131302994.setOnClickListener(null);
        view2131302994 = null;
    }
}
