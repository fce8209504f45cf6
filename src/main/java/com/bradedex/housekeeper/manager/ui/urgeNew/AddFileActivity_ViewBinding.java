/*
 * Binds AddFileActivity's recycler view and submit button from a view tree. Submit clicks go to
 * onViewClicked through ButterKnife's debouncing listener, which ignores clicks that arrive in
 * quick succession. unbind reverses this by clearing both fields and detaching the listener, and
 * it may be called only once.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AddFileActivity_ViewBinding implements Unbinder {
  private AddFileActivity target;

  /**
   * Keeps the submit view so unbind can still detach its click listener after the target's field
   * has been cleared.
   */
  private View view7f0913bc;

  public AddFileActivity_ViewBinding(AddFileActivity target) {
    // Searches the whole window decor view, so both ids must be present in the activity's inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AddFileActivity_ViewBinding(final AddFileActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0913bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.submit = null;

    view7f0913bc.setOnClickListener(null);
    view7f0913bc = null;
  }
}
