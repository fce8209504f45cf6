/*
 * Connects the resource-idle screen's nine text fields and its consumable LinearLayout to the
 * views with the matching ids under a root view. Every binding is required, so a missing or
 * mistyped view fails when the constructor runs, not later when the field is used. unbind sets all
 * ten fields back to null and drops the activity reference, so the binder can be released only
 * once.
 */
package com.bradedex.housekeeper.environment.ui.message;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ResourceIdleReminderActivity_ViewBinding implements Unbinder {
  private ResourceIdleReminderActivity target;

  public ResourceIdleReminderActivity_ViewBinding(ResourceIdleReminderActivity target) {
    // With no root given, the views are looked up under the activity window's decor view, which
    // holds the layout set through getContentViewId.
    this(target, target.getWindow().getDecorView());
  }

  public ResourceIdleReminderActivity_ViewBinding(ResourceIdleReminderActivity target, View source) {
    this.target = target;

    // Each lookup casts to the declared type and names the field in its failure message, such as
    // 'tvProjectName', which points straight to the id that is missing from the layout.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", AppCompatTextView.class);
    target.tvIdleResource = Utils.findRequiredViewAsType(source, R.id.tv_idle_resource, "field 'tvIdleResource'", AppCompatTextView.class);
    target.tvIdleTime = Utils.findRequiredViewAsType(source, R.id.tv_idle_time, "field 'tvIdleTime'", AppCompatTextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", AppCompatTextView.class);
    target.tvItemInnerTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_inner_title, "field 'tvItemInnerTitle'", AppCompatTextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", AppCompatTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", AppCompatTextView.class);
    // The consumable block is bound like the text views. Its visibility is then set by the
    // activity according to the item's dimension.
    target.llConsumables = Utils.findRequiredViewAsType(source, R.id.ll_consumables, "field 'llConsumables'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResourceIdleReminderActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding on to views after unbinding, and any
    // later access to them fails fast.
    target.tvProjectName = null;
    target.tvIdleResource = null;
    target.tvIdleTime = null;
    target.tvArea = null;
    target.tvItemInnerTitle = null;
    target.tvModel = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvBrand = null;
    target.llConsumables = null;
  }
}
