/*
 * Connects Equipment_ExitActivity's view fields to views found under a root view and sends submit
 * clicks to its Onclick method. unbind undoes all of this and can run only once.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class Equipment_ExitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  private Equipment_ExitActivity target;

  /**
   * Kept only so unbind can detach the click listener from the submit view.
   */
  private View submitView;

  public Equipment_ExitActivity_ViewBinding(Equipment_ExitActivity target) {
    // Searches under the window's decor view, so the activity's content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public Equipment_ExitActivity_ViewBinding(final Equipment_ExitActivity target, View source) {
    this.target = target;

    View view;
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.classify = Utils.findRequiredViewAsType(source, R.id.classify, "field 'classify'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // Looked up as a plain View first because the same view fills the submit field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'Onclick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // Every accepted click is passed to Onclick, which tells the source apart by its view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Equipment_ExitActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note = null;
    target.classify = null;
    target.name = null;
    target.num = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
