/*
 * Looks up the views of a DepotReviewHolder in its item layout and writes them into the holder's
 * fields. On unbind it nulls those fields, and it can do so only once. Every id must exist in
 * item_depot_review, or construction fails.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DepotReviewAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private DepotReviewAdapter.DepotReviewHolder target;

    public DepotReviewAdapter$DepotReviewHolder_ViewBinding(DepotReviewAdapter.DepotReviewHolder target, View source) {
        this.target = target;
        // lineTop is fetched as a plain View to match its declared field type. The other lookups
        // are cast to TextView or LinearLayout through the class argument.
        target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
        // The quoted string names the field in the error raised when the id is missing or the view
        // has another type.
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        target.llApplyTime = Utils.findRequiredViewAsType(source, R.id.ll_apply_time, "field 'llApplyTime'", LinearLayout.class);
        target.tyReviewTime = Utils.findRequiredViewAsType(source, R.id.ty_review_time, "field 'tyReviewTime'", TextView.class);
        target.llReviewTime = Utils.findRequiredViewAsType(source, R.id.ll_review_time, "field 'llReviewTime'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DepotReviewAdapter.DepotReviewHolder target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the holder keeps no view references, and setData would fail on the null
        // fields.
        target.lineTop = null;
        target.tvUser = null;
        target.tvNo = null;
        target.llNo = null;
        target.tvType = null;
        target.llType = null;
        target.tvNum = null;
        target.llNum = null;
        target.tvApplyTime = null;
        target.llApplyTime = null;
        target.tyReviewTime = null;
        target.llReviewTime = null;
        target.tvContent = null;
        target.llContent = null;
    }
}
