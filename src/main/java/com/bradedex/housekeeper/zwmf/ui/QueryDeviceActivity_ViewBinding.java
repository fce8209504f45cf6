/*
 * Wires a QueryDeviceActivity to its layout. Eight required views are looked up by id into the
 * activity's fields. tv_filter, tv_clear and tv_confirm get debounced listeners that all forward
 * to the activity's onClick, which tells them apart by view id. Those three views are kept here so
 * that unbind can detach their listeners once the activity fields are cleared.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class QueryDeviceActivity_ViewBinding implements Unbinder {
  private QueryDeviceActivity target;

  private View view7f1002b7;

  private View view7f10004e;

  private View view7f1002ce;

  /**
   * Uses the decor view, so the content view must be set before binding or the required lookups
   * throw.
   */
  public QueryDeviceActivity_ViewBinding(QueryDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueryDeviceActivity_ViewBinding(final QueryDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The same View instance is cast into the activity field, saved here and given the listener,
    // so later removal hits the right view.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view7f1002b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view7f10004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f1002ce = view;
    // Every listener forwards the clicked view unchanged, letting onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of clearing twice.
    QueryDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvFilter = null;
    target.llFilter = null;
    target.tvCondition = null;
    target.tvClear = null;
    target.llCondition = null;
    target.recyclerView = null;
    target.tvConfirm = null;

    // Listeners are removed through the saved fields, since the activity's fields were just set to
    // null.
    view7f1002b7.setOnClickListener(null);
    view7f1002b7 = null;
    view7f10004e.setOnClickListener(null);
    view7f10004e = null;
    view7f1002ce.setOnClickListener(null);
    view7f1002ce = null;
  }
}
