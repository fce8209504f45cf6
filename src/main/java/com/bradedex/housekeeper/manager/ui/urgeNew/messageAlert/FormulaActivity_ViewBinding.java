/*
 * Binds FormulaActivity's recyclerView field to the view with id recyclerView and clears it again
 * on unbind.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class FormulaActivity_ViewBinding implements Unbinder {
  private FormulaActivity target;

  @UiThread
  public FormulaActivity_ViewBinding(FormulaActivity target) {
    // The one-argument form searches the window's decor view, so it works only once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormulaActivity_ViewBinding(FormulaActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or has another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormulaActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
