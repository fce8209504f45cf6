/*
 * Binds the title, content and time text views of a DetailsView5 from a source view and nulls them
 * on unbind. DetailsView5.initView supplies its freshly inflated layout as that source.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DetailsView5_ViewBinding implements Unbinder {
    private DetailsView5 target;

    public DetailsView5_ViewBinding(DetailsView5 detailsView5) {
        this(detailsView5, detailsView5);
    }

    public DetailsView5_ViewBinding(DetailsView5 target, View source) {
        this.target = target;
        target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Every lookup is required, so the layout must contain tv_title, tv_content and tv_time as
        // TextViews, or building the binding fails.
        target.tvTime = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DetailsView5 detailsView5 = this.target;
        if (detailsView5 != null) {
            this.target = null;
            detailsView5.tvTitle = null;
            detailsView5.tvContent = null;
            detailsView5.tvTime = null;
            return;
        }
        // The target is already null after one unbind, so calling unbind again throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
