/*
 * Finds the activity's views by id under a root view, stores them in the activity's annotated
 * fields, and routes clicks on the member tab, pet tab and add button to onViewClicked through
 * debouncing listeners. The three click targets are also kept here so unbind can detach their
 * listeners after clearing the activity's fields. Each instance can be unbound only once.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberListActivity_ViewBinding implements Unbinder {
  private MemberListActivity target;

  private View view7f090d15;

  private View view7f090ea2;

  private View view7f0900d1;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set when
   * this runs.
   */
  public MemberListActivity_ViewBinding(MemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberListActivity_ViewBinding(final MemberListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the quoted text names the field,
    // and any method, for that error message.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The same view fills the member field, via castView to TextView, and is kept as a click
    // source.
    view = Utils.findRequiredView(source, R.id.member, "field 'member' and method 'onViewClicked'");
    target.member = Utils.castView(view, R.id.member, "field 'member'", TextView.class);
    view7f090d15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pet, "field 'pet' and method 'onViewClicked'");
    target.pet = Utils.castView(view, R.id.pet, "field 'pet'", TextView.class);
    view7f090ea2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPet = Utils.findRequiredView(source, R.id.viewPet, "field 'viewPet'");
    target.viewMember = Utils.findRequiredView(source, R.id.viewMember, "field 'viewMember'");
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MemberListActivity target = this.target;
    // A second unbind, after target has been cleared, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.member = null;
    target.pet = null;
    target.viewPet = null;
    target.viewMember = null;
    target.rlSelect = null;
    target.recycler = null;
    target.add = null;
    target.smartRefreshLayout = null;
    target.loadLayout = null;

    // Removing the listeners drops their references to the old target, so the views no longer hold
    // the activity.
    view7f090d15.setOnClickListener(null);
    view7f090d15 = null;
    view7f090ea2.setOnClickListener(null);
    view7f090ea2 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
  }
}
