/*
 * Wires the edit screen's views into PeopleEditActivity's fields and clears them again. The
 * constructor looks up each required id under the source view, casts it to the field's type and
 * stores it on the target. The six clickable views also get a debouncing listener that forwards to
 * target.onClick, and they are kept in fields so unbind can detach them. unbind nulls the target's
 * view fields and listeners and may run only once.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PeopleEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private PeopleEditActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View view7f09099f;

  private View view7f091a75;

  private View view7f0917f3;

  private View view7f0917fa;

  private View view7f091b23;

  private View view7f091a4a;

  public PeopleEditActivity_ViewBinding(PeopleEditActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleEditActivity_ViewBinding(final PeopleEditActivity target, View source) {
    // The description strings name the field and method for the error Utils raises when a required
    // view is missing or has another type.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view7f09099f = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view7f091a75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_house, "field 'tvHouse' and method 'onClick'");
    target.tvHouse = Utils.castView(view, R.id.tv_house, "field 'tvHouse'", TextView.class);
    view7f0917f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_household, "field 'tvHouseHold' and method 'onClick'");
    target.tvHouseHold = Utils.castView(view, R.id.tv_household, "field 'tvHouseHold'", TextView.class);
    view7f0917fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view7f091b23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHousehold = Utils.findRequiredViewAsType(source, R.id.ll_household, "field 'llHousehold'", LinearLayout.class);
    target.editRiskReason = Utils.findRequiredViewAsType(source, R.id.edit_riskReason, "field 'editRiskReason'", EditText.class);
    target.llRiskReason = Utils.findRequiredViewAsType(source, R.id.ll_riskReason, "field 'llRiskReason'", LinearLayout.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    target.editPosition = Utils.findRequiredViewAsType(source, R.id.edit_position, "field 'editPosition'", EditText.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f091a4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeopleEditActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be released after unbinding.
    target.ivHeader = null;
    target.editName = null;
    target.tvSex = null;
    target.editPhone = null;
    target.tvProject = null;
    target.tvHouse = null;
    target.tvHouseHold = null;
    target.tvType = null;
    target.llHousehold = null;
    target.editRiskReason = null;
    target.llRiskReason = null;
    target.editIdCard = null;
    target.llIdCard = null;
    target.editPosition = null;
    target.llPosition = null;
    target.tvSave = null;

    // The listeners are removed so these views no longer call back into the activity.
    view7f09099f.setOnClickListener(null);
    view7f09099f = null;
    view7f091a75.setOnClickListener(null);
    view7f091a75 = null;
    view7f0917f3.setOnClickListener(null);
    view7f0917f3 = null;
    view7f0917fa.setOnClickListener(null);
    view7f0917fa = null;
    view7f091b23.setOnClickListener(null);
    view7f091b23 = null;
    view7f091a4a.setOnClickListener(null);
    view7f091a4a = null;
  }
}
