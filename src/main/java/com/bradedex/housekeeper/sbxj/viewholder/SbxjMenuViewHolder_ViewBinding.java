/*
 * Looks up SbxjMenuViewHolder's image, label and container views by id under the source view. The
 * typed required lookups throw on a missing id or a wrong class. The fields are package-private,
 * so this class must stay in the holder's package; unbind() nulls them.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SbxjMenuViewHolder_ViewBinding implements Unbinder {
    private SbxjMenuViewHolder target;

    public SbxjMenuViewHolder_ViewBinding(SbxjMenuViewHolder target, View source) {
        this.target = target;

        target.iv_item_view = Utils.findRequiredViewAsType(source, R.id.iv_item_view, "field 'iv_item_view'", ImageView.class);
        target.tv_item_view = Utils.findRequiredViewAsType(source, R.id.tv_item_view, "field 'tv_item_view'", TextView.class);
        target.rl_item_view = Utils.findRequiredViewAsType(source, R.id.rl_item_view, "field 'rl_item_view'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SbxjMenuViewHolder target = this.target;
        // A second unbind() throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_item_view = null;
        target.tv_item_view = null;
        target.rl_item_view = null;
    }
}
