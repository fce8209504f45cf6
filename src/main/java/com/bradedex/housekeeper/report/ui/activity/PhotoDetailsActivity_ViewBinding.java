/*
 * Assigns PhotoDetailsActivity's pager, back button and counter fields from views found under a
 * root view, which by default is the window's decor view. unbind nulls them again, and a second
 * call throws.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.view.HackyViewPager;

public class PhotoDetailsActivity_ViewBinding implements Unbinder {
    private PhotoDetailsActivity target;

    public PhotoDetailsActivity_ViewBinding(PhotoDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoDetailsActivity_ViewBinding(PhotoDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing under source or the view has another type.
        target.photoPager = Utils.findRequiredViewAsType(source, R.id.photo_pager, "field 'photoPager'", HackyViewPager.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.photoNumTv = Utils.findRequiredViewAsType(source, R.id.photo_num_tv, "field 'photoNumTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PhotoDetailsActivity target = this.target;
        // The target is cleared before the fields, so only the first unbind succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoPager = null;
        target.back = null;
        target.photoNumTv = null;
    }
}
