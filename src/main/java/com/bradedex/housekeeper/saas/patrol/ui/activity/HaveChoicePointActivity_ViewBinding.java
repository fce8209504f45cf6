/*
 * Fills HaveChoicePointActivity's listView from the decor view or a given root; unbind clears it
 * and rejects a second call with IllegalStateException.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class HaveChoicePointActivity_ViewBinding implements Unbinder {
  private HaveChoicePointActivity target;

  /**
   * The decor view must already hold the content layout, or the required listView lookup throws.
   */
  public HaveChoicePointActivity_ViewBinding(HaveChoicePointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HaveChoicePointActivity_ViewBinding(HaveChoicePointActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    HaveChoicePointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
