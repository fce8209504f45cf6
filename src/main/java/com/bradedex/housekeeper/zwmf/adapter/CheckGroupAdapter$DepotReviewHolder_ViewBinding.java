/*
 * Connects each view field of CheckGroupAdapter.DepotReviewHolder to its view in the check-item
 * row by resource id, and clears them again on unbind. Every lookup happens in the constructor, so
 * a missing or mistyped view fails as soon as a holder is created. unbind may run only once per
 * instance.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;

public class CheckGroupAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
    private CheckGroupAdapter.DepotReviewHolder target;

    public CheckGroupAdapter$DepotReviewHolder_ViewBinding(CheckGroupAdapter.DepotReviewHolder target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing or the view is of
        // another class.
        target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_checkName, "field 'tvCheckName'", TextView.class);
        target.tvCheckRequire = Utils.findRequiredViewAsType(source, R.id.tv_checkRequire, "field 'tvCheckRequire'", TextView.class);
        target.tvCheckType = Utils.findRequiredViewAsType(source, R.id.tv_checkType, "field 'tvCheckType'", TextView.class);
        target.tvCheckScope = Utils.findRequiredViewAsType(source, R.id.tv_checkScope, "field 'tvCheckScope'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", NineGridView.class);
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
        target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
        target.imgMust = Utils.findRequiredViewAsType(source, R.id.img_must, "field 'imgMust'", TextView.class);
        // imageMustItem is a plain View, so only the id's presence is required here.
        target.imageMustItem = Utils.findRequiredView(source, R.id.imageMustItem, "field 'imageMustItem'");
    }

    @Override
    public void unbind() {
        CheckGroupAdapter.DepotReviewHolder target = this.target;
        // Calling unbind a second time throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, the holder's setData would fail on any field it touches.
        target.tvCheckName = null;
        target.tvCheckRequire = null;
        target.tvCheckType = null;
        target.tvCheckScope = null;
        target.tvResult = null;
        target.imgResult = null;
        target.llResult = null;
        target.tvResultTitle = null;
        target.imgMust = null;
        target.imageMustItem = null;
    }
}
