/*
 * Binds ZipAdapter.CommentPicHolder's views for ButterKnife, which finds this class from the
 * holder's class name when bind is called. The constructor assigns the image and caption views
 * found in the item view, and unbind sets them back to null.
 */
package com.bradedex.housekeeper.report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ZipAdapter$CommentPicHolder_ViewBinding implements Unbinder {
    private ZipAdapter.CommentPicHolder target;

    public ZipAdapter$CommentPicHolder_ViewBinding(ZipAdapter.CommentPicHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        ZipAdapter.CommentPicHolder target = this.target;
        // Unbinding works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.tvName = null;
    }
}
