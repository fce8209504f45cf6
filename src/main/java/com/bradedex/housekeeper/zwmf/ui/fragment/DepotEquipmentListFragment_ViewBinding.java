/*
 * Connects DepotEquipmentListFragment's view fields and click handlers to views in its inflated
 * layout, and later disconnects them. The constructor looks up each required view by id, casting
 * it to the field's type, and installs debouncing click listeners on tv_filter and tv_clear.
 * unbind nulls every field and removes both listeners, and it can run only once.
 */
package com.bradedex.housekeeper.zwmf.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DepotEquipmentListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; set to null by unbind and then used to detect a repeated
   * unbind.
   */
  private DepotEquipmentListFragment target;

  /**
   * Holds the tv_filter view so that unbind can remove its listener after the fragment's fields
   * are cleared.
   */
  private View view2131302311;

  private View view2131302126;

  public DepotEquipmentListFragment_ViewBinding(final DepotEquipmentListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter', method 'onClick', and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view2131302311 = view;
    // A tv_filter tap calls onClick() first and then onClick(View); DebouncingOnClickListener
    // filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view2131302126 = view;
    // A tv_clear tap goes only to onClick(View), which switches on the view id.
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
    DepotEquipmentListFragment target = this.target;
    // A second unbind throws IllegalStateException because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadLayout = null;
    target.refresh = null;
    target.llFilter = null;
    target.tvFilter = null;
    target.etName = null;
    target.tvCondition = null;
    target.tvClear = null;
    target.llCondition = null;

    // The kept view references are needed here because the fragment's own fields were already set
    // to null above.
    view2131302311.setOnClickListener(null);
    view2131302311 = null;
    view2131302126.setOnClickListener(null);
    view2131302126 = null;
  }
}
