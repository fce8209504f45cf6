/*
 * Binds an AddIDListActivity to its layout views: the constructor stores the list view on the
 * activity and routes debounced save-button clicks to its handler, and unbind releases both, once
 * only.
 */
package com.bradedex.housekeeper.saas.equipment.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.equipment.ui.widget.CustomListView;

public class AddIDListActivity_ViewBinding implements Unbinder {
  private AddIDListActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View addIdListSaveView;

  public AddIDListActivity_ViewBinding(AddIDListActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddIDListActivity_ViewBinding(final AddIDListActivity target, View source) {
    this.target = target;

    View view;
    target.addIdList = Utils.findRequiredViewAsType(source, R.id.add_id_list, "field 'addIdList'", CustomListView.class);
    // Fails if the layout lacks the save button; the message names the handler method.
    view = Utils.findRequiredView(source, R.id.add_id_list_save, "method 'AddIDListOnClickClickListener'");
    addIdListSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.AddIDListOnClickClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddIDListActivity target = this.target;
    // A second unbind throws, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addIdList = null;

    addIdListSaveView.setOnClickListener(null);
    addIdListSaveView = null;
  }
}
