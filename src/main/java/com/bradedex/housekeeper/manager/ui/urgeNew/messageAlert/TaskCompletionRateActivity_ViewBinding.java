/*
 * Binds TaskCompletionRateActivity's recyclerView to the view with id recyclerView and nulls that
 * field on unbind.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class TaskCompletionRateActivity_ViewBinding implements Unbinder {
  private TaskCompletionRateActivity target;

  @UiThread
  public TaskCompletionRateActivity_ViewBinding(TaskCompletionRateActivity target) {
    // Searches from the window's decor view, which contains the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCompletionRateActivity_ViewBinding(TaskCompletionRateActivity target, View source) {
    this.target = target;

    // Fails at bind time if that view is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCompletionRateActivity target = this.target;
    // Calling unbind twice throws rather than clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
