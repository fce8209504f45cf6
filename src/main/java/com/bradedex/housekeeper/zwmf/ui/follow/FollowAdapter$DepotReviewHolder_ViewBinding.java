/*
 * Assigns the seventeen view fields of FollowAdapter.DepotReviewHolder from their ids inside the
 * row view passed as source, and sets them back to null on unbind. The holder's constructor
 * triggers this through ButterKnife.bind, so the fields are ready before setData first runs.
 */
package com.bradedex.housekeeper.zwmf.ui.follow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class FollowAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can clear the holder's fields; it becomes null once unbound.
     */
    private FollowAdapter.DepotReviewHolder target;

    public FollowAdapter$DepotReviewHolder_ViewBinding(FollowAdapter.DepotReviewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if its id is absent from the row layout
        // or the view is not a TextView. All of these ids must therefore exist in
        // item_follow_list.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.title0 = Utils.findRequiredViewAsType(source, R.id.title0, "field 'title0'", TextView.class);
        target.info0 = Utils.findRequiredViewAsType(source, R.id.info0, "field 'info0'", TextView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.info1 = Utils.findRequiredViewAsType(source, R.id.info1, "field 'info1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.info2 = Utils.findRequiredViewAsType(source, R.id.info2, "field 'info2'", TextView.class);
        target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
        target.info3 = Utils.findRequiredViewAsType(source, R.id.info3, "field 'info3'", TextView.class);
        target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
        target.info4 = Utils.findRequiredViewAsType(source, R.id.info4, "field 'info4'", TextView.class);
        target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
        target.info5 = Utils.findRequiredViewAsType(source, R.id.info5, "field 'info5'", TextView.class);
        target.title6 = Utils.findRequiredViewAsType(source, R.id.title6, "field 'title6'", TextView.class);
        target.info6 = Utils.findRequiredViewAsType(source, R.id.info6, "field 'info6'", TextView.class);
        // item6 is looked up as a plain View, since the holder only changes its visibility.
        target.item6 = Utils.findRequiredView(source, R.id.item6, "field 'item6'");
    }

    @Override
    public void unbind() {
        FollowAdapter.DepotReviewHolder target = this.target;
        // Guards against a second unbind, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the row views be released even while the holder object is
        // still reachable.
        target.tvName = null;
        target.tvStatus = null;
        target.title0 = null;
        target.info0 = null;
        target.title1 = null;
        target.info1 = null;
        target.title2 = null;
        target.info2 = null;
        target.title3 = null;
        target.info3 = null;
        target.title4 = null;
        target.info4 = null;
        target.title5 = null;
        target.info5 = null;
        target.title6 = null;
        target.info6 = null;
        target.item6 = null;
    }
}
