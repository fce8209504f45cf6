/*
 * Injects the ten views of a DepotReviewHolder from its inflated row and later nulls them, so the
 * holder stops referencing that row's views. The constructor does every lookup at once. unbind may
 * run only once, after which this binding is spent.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;

public class CheckItemDetailAdapter$DepotReviewHolder_ViewBinding implements Unbinder {
  private CheckItemDetailAdapter.DepotReviewHolder target;

  public CheckItemDetailAdapter$DepotReviewHolder_ViewBinding(
      CheckItemDetailAdapter.DepotReviewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type. A layout change therefore fails at bind time, not later inside setData.
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_checkName, "field 'tvCheckName'", TextView.class);
    target.tvCheckRequire = Utils.findRequiredViewAsType(source, R.id.tv_checkRequire, "field 'tvCheckRequire'", TextView.class);
    target.tvCheckType = Utils.findRequiredViewAsType(source, R.id.tv_checkType, "field 'tvCheckType'", TextView.class);
    target.tvCheckScope = Utils.findRequiredViewAsType(source, R.id.tv_checkScope, "field 'tvCheckScope'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // img_result must be a NineGridView, because setData passes it to
    // UiUtils.initDisplayNineGridView.
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", NineGridView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
    target.imgMust = Utils.findRequiredViewAsType(source, R.id.img_must, "field 'imgMust'", TextView.class);
    // The field is a plain View, so no type check is made. setData only toggles its visibility,
    // which any View supports.
    target.imageMustItem = Utils.findRequiredView(source, R.id.imageMustItem, "field 'imageMustItem'");
  }

  @Override
  public void unbind() {
    CheckItemDetailAdapter.DepotReviewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, instead of writing to a holder that was
    // already released.
    this.target = null;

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
