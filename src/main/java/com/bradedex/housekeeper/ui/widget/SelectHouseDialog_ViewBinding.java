/*
 * Connects SelectHouseDialog to its layout. It stores the edit_name and recyclerView views in the
 * dialog's fields and sends taps on tv_cancel to the dialog's onClick through a debouncing
 * listener. unbind() reverses all of this.
 */
package com.bradedex.housekeeper.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SelectHouseDialog_ViewBinding implements Unbinder {
  private SelectHouseDialog target;

  /**
   * Holds the tv_cancel view so unbind can detach its listener.
   */
  private View view2131302049;

  public SelectHouseDialog_ViewBinding(SelectHouseDialog target) {
    // Searches the dialog window's decor view, so this works only after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectHouseDialog_ViewBinding(final SelectHouseDialog target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131302049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectHouseDialog target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.recyclerView = null;

    view2131302049.setOnClickListener(null);
    view2131302049 = null;
  }
}
