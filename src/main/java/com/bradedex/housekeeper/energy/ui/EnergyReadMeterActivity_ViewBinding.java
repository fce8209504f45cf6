/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on tv_confirm
 * to onClickView. The one-argument constructor searches the window's decor view; each required
 * lookup fails if its id is missing or has another type. unbind clears every field and the click
 * listener and works only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.bradedex.housekeeper.energy.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.OptionItemView;

public class EnergyReadMeterActivity_ViewBinding implements Unbinder {
  private EnergyReadMeterActivity target;

  /**
   * Kept so unbind can detach the confirm button's click listener.
   */
  private View view2131302158;

  public EnergyReadMeterActivity_ViewBinding(EnergyReadMeterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnergyReadMeterActivity_ViewBinding(final EnergyReadMeterActivity target, View source) {
    this.target = target;

    View view;
    target.oivMeterCode = Utils.findRequiredViewAsType(source, R.id.oiv_meter_code, "field 'oivMeterCode'", OptionItemView.class);
    target.oivLastTime = Utils.findRequiredViewAsType(source, R.id.oiv_last_time, "field 'oivLastTime'", OptionItemView.class);
    target.oivLastNum = Utils.findRequiredViewAsType(source, R.id.oiv_last_num, "field 'oivLastNum'", OptionItemView.class);
    target.oivLastPeople = Utils.findRequiredViewAsType(source, R.id.oiv_last_people, "field 'oivLastPeople'", OptionItemView.class);
    target.oivThisEndTime = Utils.findRequiredViewAsType(source, R.id.oiv_this_end_time, "field 'oivThisEndTime'", OptionItemView.class);
    target.llException = Utils.findRequiredViewAsType(source, R.id.ll_exception, "field 'llException'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickView'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131302158 = view;
    // DebouncingOnClickListener forwards the click to onClickView and ignores further clicks until
    // the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etException = Utils.findRequiredViewAsType(source, R.id.et_exception, "field 'etException'", EditText.class);
    target.etThisNum = Utils.findRequiredViewAsType(source, R.id.et_this_num, "field 'etThisNum'", EditText.class);
    target.rvMeterPhoto = Utils.findRequiredViewAsType(source, R.id.rv_meter_photo, "field 'rvMeterPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnergyReadMeterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared for any later unbind call.
    this.target = null;

    target.oivMeterCode = null;
    target.oivLastTime = null;
    target.oivLastNum = null;
    target.oivLastPeople = null;
    target.oivThisEndTime = null;
    target.llException = null;
    target.tvConfirm = null;
    target.etException = null;
    target.etThisNum = null;
    target.rvMeterPhoto = null;

    view2131302158.setOnClickListener(null);
    view2131302158 = null;
  }
}
