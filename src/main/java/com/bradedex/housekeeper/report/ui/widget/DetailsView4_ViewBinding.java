/*
 * Binds the title, content and time text views of a DetailsView4 from a source view and releases
 * them on unbind. DetailsView4.initView passes its inflated layout to ButterKnife.bind as that
 * source.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DetailsView4_ViewBinding implements Unbinder {
    private DetailsView4 target;

    public DetailsView4_ViewBinding(DetailsView4 detailsView4) {
        this(detailsView4, detailsView4);
    }

    public DetailsView4_ViewBinding(DetailsView4 target, View source) {
        this.target = target;
        // Each lookup requires the id to exist in source with a TextView type. A layout without
        // tv_title, tv_content or tv_time fails here, while the view is being built.
        target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DetailsView4 detailsView4 = this.target;
        if (detailsView4 != null) {
            this.target = null;
            detailsView4.tvTitle = null;
            detailsView4.tvContent = null;
            detailsView4.tvTime = null;
            return;
        }
        // A second unbind ends here, because target was set to null by the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
