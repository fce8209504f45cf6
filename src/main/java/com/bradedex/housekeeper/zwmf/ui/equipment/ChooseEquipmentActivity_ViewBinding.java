/*
 * Connects ChooseEquipmentActivity's view fields and click handling to a view hierarchy. The
 * constructor looks up each required id in the source view, casts it to the field's type and
 * stores it on the target. The filter, confirm and clear views get debounced listeners that
 * forward to target.onClick. Those three views are also kept here, so unbind can detach their
 * listeners after nulling the target's fields, and unbind may run only once.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class ChooseEquipmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ChooseEquipmentActivity target;

  /**
   * Clickable views held here as well as on the target, so unbind can still reach them after the
   * target fields are cleared.
   */
  private View tvFilterView;
  private View btnConfirmView;
  private View tvClearView;

  /**
   * Searches from the window's decor view, so every bound id must be somewhere in the activity's
   * content.
   */
  public ChooseEquipmentActivity_ViewBinding(ChooseEquipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseEquipmentActivity_ViewBinding(final ChooseEquipmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent, so
    // a layout without tv_filter breaks construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    // All three clickable views share target.onClick, which must tell them apart by view id; the
    // debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tvChooseNum'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseEquipmentActivity target = this.target;
    // A second call throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
    target.llFilter = null;
    target.recyclerView = null;
    target.btnConfirm = null;
    target.etSearch = null;
    target.tvTotalPrice = null;
    target.tvChooseNum = null;
    target.loadingLayout = null;
    target.tvCondition = null;
    target.tvClear = null;
    target.llCondition = null;

    // Listener removal uses this class's own view references, since the target fields were just
    // nulled; afterwards the anonymous listeners no longer reach the activity.
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
