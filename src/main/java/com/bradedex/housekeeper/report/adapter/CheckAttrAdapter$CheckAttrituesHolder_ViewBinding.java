/*
 * Wires CheckAttrituesHolder's tvAttribute field to the tv_attribute TextView found in the given
 * source view, and nulls that field again on unbind.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class CheckAttrAdapter$CheckAttrituesHolder_ViewBinding implements Unbinder {
    private CheckAttrAdapter.CheckAttrituesHolder target;

    public CheckAttrAdapter$CheckAttrituesHolder_ViewBinding(CheckAttrAdapter.CheckAttrituesHolder target, View source) {
        this.target = target;

        // Fails when the layout has no tv_attribute TextView instead of leaving the field null.
        target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckAttrAdapter.CheckAttrituesHolder target = this.target;
        // unbind may run only once. The target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAttribute = null;
    }
}
