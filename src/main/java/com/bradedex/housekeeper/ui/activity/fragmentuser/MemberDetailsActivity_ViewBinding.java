/*
 * Binds the member details screen's title bar and list view onto the activity and nulls them on
 * unbind. No click handling is wired here.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.jinke.com.library.widget.NavigationView;

public class MemberDetailsActivity_ViewBinding implements Unbinder {
  private MemberDetailsActivity target;

  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
    // Uses the decor view as the root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from the layout or has the wrong view type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    MemberDetailsActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
  }
}
