/*
 * Binds a ClearingResourceActivity's views: two lists, a pass/unpass radio pair with its group,
 * and a save button wired to onViewClicked. Binding happens once, in the constructor. unbind may
 * run at most once; it nulls every field and detaches the click listener, so neither the activity
 * nor its views stay referenced.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ClearingResourceActivity_ViewBinding implements Unbinder {
  private ClearingResourceActivity target;

  /**
   * Keeps the save view so unbind can still remove its listener after target.save has been nulled.
   */
  private View view7f091275;

  public ClearingResourceActivity_ViewBinding(ClearingResourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener captures it.
   */
  public ClearingResourceActivity_ViewBinding(final ClearingResourceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", RadioButton.class);
    target.unpass = Utils.findRequiredViewAsType(source, R.id.unpass, "field 'unpass'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    View view;
    // Found as a plain View first, so one reference serves the cast field, the kept copy and the
    // listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
    view7f091275 = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled, so a quick double tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClicked takes no view argument; save is the only view routed to it.
        target.onViewClicked();
      }
    });
    target.uploadRecycylerView = Utils.findRequiredViewAsType(source, R.id.uploadRecycylerView, "field 'uploadRecycylerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClearingResourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pass = null;
    target.unpass = null;
    target.radiogroup = null;
    target.save = null;
    target.uploadRecycylerView = null;

    // Non-null whenever the constructor finished, because findRequiredView throws instead of
    // returning null.
    view7f091275.setOnClickListener(null);
    view7f091275 = null;
  }
}
