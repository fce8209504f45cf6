/*
 * Binds the title and content text views of a DetailsView3 by id from a source view, and clears
 * them again on unbind. The one-argument constructor uses the view itself as the source, so the
 * layout must already be inflated into it.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DetailsView3_ViewBinding implements Unbinder {
    private DetailsView3 target;

    public DetailsView3_ViewBinding(DetailsView3 detailsView3) {
        this(detailsView3, detailsView3);
    }

    public DetailsView3_ViewBinding(DetailsView3 target, View source) {
        this.target = target;
        target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DetailsView3 detailsView3 = this.target;
        if (detailsView3 != null) {
            this.target = null;
            detailsView3.tvTitle = null;
            detailsView3.tvContent = null;
            return;
        }
        // This is reached on a second unbind, because the first one already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
