/*
 * Binds EquipmentListActivity's views for ButterKnife. The constructor looks up each required view
 * by id in the source view and casts it into the matching field of the activity. It also gives the
 * classify, operation and status headers a DebouncingOnClickListener that forwards to the
 * activity's onClick. Those three header views are kept in their own fields so unbind can detach
 * their listeners, and unbind then clears the target and every bound field.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EquipmentListActivity_ViewBinding implements Unbinder {
  private EquipmentListActivity target;

  private View view7f0902f4;

  private View view7f090dda;

  private View view7f09139a;

  /**
   * Uses the window's decor view as the source, so it must run after the content view is set or
   * the lookups fail.
   */
  public EquipmentListActivity_ViewBinding(EquipmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentListActivity_ViewBinding(final EquipmentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.classify, "field 'classify' and method 'onClick'");
    target.classify = Utils.castView(view, R.id.classify, "field 'classify'", TextView.class);
    view7f0902f4 = view;
    // The debouncing listener filters out rapid repeat clicks before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operation, "field 'operation' and method 'onClick'");
    target.operation = Utils.castView(view, R.id.operation, "field 'operation'", TextView.class);
    view7f090dda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onClick'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", TextView.class);
    view7f09139a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound without listeners, because the activity attaches its own in
    // initListener.
    target.outputListivew = Utils.findRequiredViewAsType(source, R.id.output_listivew, "field 'outputListivew'", ListView.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EquipmentListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classify = null;
    target.operation = null;
    target.status = null;
    target.outputListivew = null;
    target.smart_layout = null;
    target.tv_button = null;
    target.rl_loadingFail = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // cleared.
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f090dda.setOnClickListener(null);
    view7f090dda = null;
    view7f09139a.setOnClickListener(null);
    view7f09139a = null;
  }
}
