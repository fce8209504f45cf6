/*
 * Binds the views of DeviceIdleReminderActivity to its annotated fields by id, and releases them
 * again. The two-argument constructor looks up each view under the given root and assigns it to
 * the matching field. unbind sets the stored target and every field back to null. Binding must
 * happen before initView writes any text into these fields.
 */
package com.bradedex.housekeeper.environment.ui.message;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DeviceIdleReminderActivity_ViewBinding implements Unbinder {
  private DeviceIdleReminderActivity target;

  public DeviceIdleReminderActivity_ViewBinding(DeviceIdleReminderActivity target) {
    // The window's decor view is used as the root, so the content layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceIdleReminderActivity_ViewBinding(DeviceIdleReminderActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the quoted
    // field name in the message, instead of leaving the field null.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", AppCompatTextView.class);
    target.tvProjectTypeRight = Utils.findRequiredViewAsType(source, R.id.tv_project_type_right, "field 'tvProjectTypeRight'", AppCompatTextView.class);
    target.tvIdleResource = Utils.findRequiredViewAsType(source, R.id.tv_idle_resource, "field 'tvIdleResource'", AppCompatTextView.class);
    target.tvIdleTime = Utils.findRequiredViewAsType(source, R.id.tv_idle_time, "field 'tvIdleTime'", AppCompatTextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", AppCompatTextView.class);
    target.tvItemInnerTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_inner_title, "field 'tvItemInnerTitle'", AppCompatTextView.class);
    target.tvNumbering = Utils.findRequiredViewAsType(source, R.id.tv_numbering, "field 'tvNumbering'", AppCompatTextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", AppCompatTextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", AppCompatTextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", AppCompatTextView.class);
    target.llDevice = Utils.findRequiredViewAsType(source, R.id.ll_device, "field 'llDevice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceIdleReminderActivity target = this.target;
    // Because this.target is cleared just below, a second unbind fails here with this exception
    // instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree once the bindings are
    // released.
    target.tvProjectName = null;
    target.tvProjectTypeRight = null;
    target.tvIdleResource = null;
    target.tvIdleTime = null;
    target.tvArea = null;
    target.tvItemInnerTitle = null;
    target.tvNumbering = null;
    target.tvModel = null;
    target.tvBrand = null;
    target.tvWay = null;
    target.tvPrice = null;
    target.tvUse = null;
    target.llDevice = null;
  }
}
