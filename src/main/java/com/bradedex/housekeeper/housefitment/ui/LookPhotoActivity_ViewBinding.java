/*
 * Binds the views of LookPhotoActivity's layout into its fields and clears them again. The
 * constructor looks up a RecyclerView, three ImageViews and a LinearLayout by id, and unbind nulls
 * those same fields so the activity stops holding them.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class LookPhotoActivity_ViewBinding implements Unbinder {
    private LookPhotoActivity target;

    public LookPhotoActivity_ViewBinding(LookPhotoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public LookPhotoActivity_ViewBinding(LookPhotoActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", ImageView.class);
        target.housesave = Utils.findRequiredViewAsType(source, R.id.housesave, "field 'housesave'", ImageView.class);
        target.housecancel = Utils.findRequiredViewAsType(source, R.id.housecancel, "field 'housecancel'", ImageView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LookPhotoActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.save = null;
        target.housesave = null;
        target.housecancel = null;
        target.llEdit = null;
    }
}
