/*
 * Resolves PointViewHolder's four views by id under the source view and releases them in unbind().
 * Each lookup throws when its id is missing, and the typed lookups also throw on a class mismatch.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PointViewHolder_ViewBinding implements Unbinder {
    private PointViewHolder target;

    public PointViewHolder_ViewBinding(PointViewHolder target, View source) {
        this.target = target;

        target.tv_inspection_name = Utils.findRequiredViewAsType(source, R.id.tv_inspection_name, "field 'tv_inspection_name'", TextView.class);
        target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
        target.iv_nfc = Utils.findRequiredViewAsType(source, R.id.iv_nfc, "field 'iv_nfc'", ImageView.class);
        // viewLine is a plain View, so the untyped findRequiredView is used and no class is
        // checked.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        PointViewHolder target = this.target;
        // A null target means the bindings were already cleared, and clearing them again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_inspection_name = null;
        target.tv_complete = null;
        target.iv_nfc = null;
        target.viewLine = null;
    }
}
