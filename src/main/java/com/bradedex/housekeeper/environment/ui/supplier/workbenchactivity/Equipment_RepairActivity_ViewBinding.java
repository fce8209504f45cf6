/*
 * Finds the note, classify, name, num and submit views of an Equipment_RepairActivity by id and
 * stores them in the activity's fields. Clicks on submit are passed to the activity's Onclick
 * through a debouncing listener, so a fast double tap does not post the form twice. unbind clears
 * the fields, removes the listener and throws if called a second time.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class Equipment_RepairActivity_ViewBinding implements Unbinder {
  private Equipment_RepairActivity target;

  /**
   * Keeps the raw submit view so unbind can still remove its listener after target.submit has been
   * nulled.
   */
  private View view2131301308;

  public Equipment_RepairActivity_ViewBinding(Equipment_RepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Equipment_RepairActivity_ViewBinding(final Equipment_RepairActivity target, View source) {
    this.target = target;

    View view;
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.classify = Utils.findRequiredViewAsType(source, R.id.classify, "field 'classify'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // A missing submit id or a non-TextView under it makes this throw, naming both the field and
    // Onclick in the message.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'Onclick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131301308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target serves as the once-only flag: it is null after the first unbind.
    Equipment_RepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note = null;
    target.classify = null;
    target.name = null;
    target.num = null;
    target.submit = null;

    // Removing the listener frees the anonymous listener, which holds the activity.
    view2131301308.setOnClickListener(null);
    view2131301308 = null;
  }
}
