/*
 * Butter Knife binding for the list screen. It finds the seven required views in the source view,
 * stores them on the activity, and routes clicks on member and pet to OnClickView through
 * debouncing listeners. Those two views are also kept in view7f090d15 and view7f090ea2 so that
 * unbind can detach their listeners after the activity fields have been cleared.
 */
package com.bradedex.housekeeper.manager.ui.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerRepairListActivity_ViewBinding implements Unbinder {
  private ManagerRepairListActivity target;

  private View view7f090d15;

  private View view7f090ea2;

  public ManagerRepairListActivity_ViewBinding(ManagerRepairListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerRepairListActivity_ViewBinding(final ManagerRepairListActivity target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method; the description names both if
    // the id is missing, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.member, "field 'member' and method 'OnClickView'");
    target.member = Utils.castView(view, R.id.member, "field 'member'", TextView.class);
    view7f090d15 = view;
    // Butter Knife's DebouncingOnClickListener drops a rapid repeat click, so a quick double tap
    // on a tab triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pet, "field 'pet' and method 'OnClickView'");
    target.pet = Utils.castView(view, R.id.pet, "field 'pet'", TextView.class);
    view7f090ea2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    // viewPet and viewMember are declared as plain View, so no type cast is needed.
    target.viewPet = Utils.findRequiredView(source, R.id.viewPet, "field 'viewPet'");
    target.viewMember = Utils.findRequiredView(source, R.id.viewMember, "field 'viewMember'");
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ManagerRepairListActivity target = this.target;
    // A second unbind call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.member = null;
    target.pet = null;
    target.viewPet = null;
    target.viewMember = null;
    target.smart = null;
    target.recycler = null;
    target.loadLayout = null;

    // The kept references are used to remove the listeners because the activity's member and pet
    // fields were already set to null above.
    view7f090d15.setOnClickListener(null);
    view7f090d15 = null;
    view7f090ea2.setOnClickListener(null);
    view7f090ea2 = null;
  }
}
