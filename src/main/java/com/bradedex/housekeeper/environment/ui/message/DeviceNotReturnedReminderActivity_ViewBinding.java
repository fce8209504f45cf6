/*
 * Connects the thirteen annotated text views of DeviceNotReturnedReminderActivity to their layout
 * ids, and later disconnects them. Construction finds each view under the root and writes it into
 * the matching target field. unbind forgets the target and nulls each field. Binding has to happen
 * before initView sets any text.
 */
package com.bradedex.housekeeper.environment.ui.message;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DeviceNotReturnedReminderActivity_ViewBinding implements Unbinder {
  private DeviceNotReturnedReminderActivity target;

  public DeviceNotReturnedReminderActivity_ViewBinding(DeviceNotReturnedReminderActivity target) {
    // Views are looked up under the decor view, which holds the content only after the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceNotReturnedReminderActivity_ViewBinding(DeviceNotReturnedReminderActivity target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view throws at bind time and names the field in the message, so a
    // layout mismatch fails here rather than later in initView.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", AppCompatTextView.class);
    target.tvNotReturnDevice = Utils.findRequiredViewAsType(source, R.id.tv_not_return_device, "field 'tvNotReturnDevice'", AppCompatTextView.class);
    target.tvNotReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_not_return_time, "field 'tvNotReturnTime'", AppCompatTextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", AppCompatTextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", AppCompatTextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", AppCompatTextView.class);
    target.tvItemInnerTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_inner_title, "field 'tvItemInnerTitle'", AppCompatTextView.class);
    target.tvNumbering = Utils.findRequiredViewAsType(source, R.id.tv_numbering, "field 'tvNumbering'", AppCompatTextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", AppCompatTextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", AppCompatTextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DeviceNotReturnedReminderActivity target = this.target;
    // Because target is cleared right after this check, unbind can run only once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer holds the views after unbinding.
    target.tvProjectName = null;
    target.tvNotReturnDevice = null;
    target.tvNotReturnTime = null;
    target.tvArea = null;
    target.tvPerson = null;
    target.tvWork = null;
    target.tvItemInnerTitle = null;
    target.tvNumbering = null;
    target.tvModel = null;
    target.tvBrand = null;
    target.tvWay = null;
    target.tvPrice = null;
    target.tvUse = null;
  }
}
