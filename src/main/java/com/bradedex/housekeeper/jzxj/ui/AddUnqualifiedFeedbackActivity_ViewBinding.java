/*
 * Connects AddUnqualifiedFeedbackActivity's fields to views in its layout and routes taps on the
 * project row, supplier row and confirm button to its onClick through debouncing listeners. The
 * constructor fills the fields and keeps the three clickable views; unbind clears both fields and
 * listeners and may run only once.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AddUnqualifiedFeedbackActivity_ViewBinding implements Unbinder {
  private AddUnqualifiedFeedbackActivity target;

  private View llProjectView;

  private View tvConfirmView;

  private View llSupplierView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set.
   */
  public AddUnqualifiedFeedbackActivity_ViewBinding(AddUnqualifiedFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUnqualifiedFeedbackActivity_ViewBinding(final AddUnqualifiedFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when a view is missing, so the layout ids and field types
    // must match these calls.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project, "field 'llProject' and method 'onClick'");
    target.llProject = Utils.castView(view, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    // Kept so unbind can detach this listener later.
    llProjectView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on confirm does not
    // start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_supplier, "field 'llSupplier' and method 'onClick'");
    target.llSupplier = Utils.castView(view, R.id.ll_supplier, "field 'llSupplier'", LinearLayout.class);
    llSupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddUnqualifiedFeedbackActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.llProject = null;
    target.etNote = null;
    target.recyclerView = null;
    target.tvConfirm = null;
    target.tvSupplierName = null;
    target.llSupplier = null;

    // Detaching the listeners drops their reference to target, so the views no longer hold the
    // activity.
    llProjectView.setOnClickListener(null);
    llProjectView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llSupplierView.setOnClickListener(null);
    llSupplierView = null;
  }
}
