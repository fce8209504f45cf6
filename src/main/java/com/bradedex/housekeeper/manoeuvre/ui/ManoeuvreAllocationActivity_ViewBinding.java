/*
 * Looks up the list view, note text and submit button of ManoeuvreAllocationActivity and assigns
 * them to its fields. Submit clicks go to the activity's onClick through a debouncing listener,
 * and unbind clears all of them.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ManoeuvreAllocationActivity_ViewBinding implements Unbinder {
  private ManoeuvreAllocationActivity target;

  private View view2131301308;

  /**
   * Roots the lookups at the window's decor view, so the content view must already be set.
   */
  public ManoeuvreAllocationActivity_ViewBinding(ManoeuvreAllocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManoeuvreAllocationActivity_ViewBinding(final ManoeuvreAllocationActivity target,
      View source) {
    this.target = target;

    View view;
    target.listViewAllocation = Utils.findRequiredViewAsType(source, R.id.list_view_allocation, "field 'listViewAllocation'", ListView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    // Throws when the layout lacks submit, and the message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    // Held only so that unbind can remove the listener.
    view2131301308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManoeuvreAllocationActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewAllocation = null;
    target.note = null;
    target.submit = null;

    view2131301308.setOnClickListener(null);
    view2131301308 = null;
  }
}
