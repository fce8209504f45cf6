/*
 * Finds each view of UrgeListActivity under a root view and assigns it to the activity's fields.
 * Utils fails the lookup when an id is missing or the view has the wrong type. Four views (member,
 * pet, submit and code) also get debouncing click listeners that forward to onViewClicked. Those
 * four views are kept in fields so that unbind can detach their listeners. unbind then nulls every
 * field and marks the binding as cleared, so a second call throws.
 */
package com.bradedex.housekeeper.manager.ui.urge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class UrgeListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  private UrgeListActivity target;

  /**
   * Holds the member view so that unbind can remove its click listener.
   */
  private View view7f090d15;

  /**
   * Holds the pet view so that unbind can remove its click listener.
   */
  private View view7f090ea2;

  /**
   * Holds the submit view so that unbind can remove its click listener.
   */
  private View view7f0913bc;

  /**
   * Holds the code view so that unbind can remove its click listener.
   */
  private View view7f09030a;

  public UrgeListActivity_ViewBinding(UrgeListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UrgeListActivity_ViewBinding(final UrgeListActivity target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // Local variable reused for every view that needs both a field and a click listener.
    View view;
    // The message names both the field and the method, so a missing view reports both of its uses.
    view = Utils.findRequiredView(source, R.id.member, "field 'member' and method 'onViewClicked'");
    target.member = Utils.castView(view, R.id.member, "field 'member'", TextView.class);
    view7f090d15 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // calls doClick, which forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pet, "field 'pet' and method 'onViewClicked'");
    target.pet = Utils.castView(view, R.id.pet, "field 'pet'", TextView.class);
    view7f090ea2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain View fields, so the untyped lookup is enough and no cast is needed.
    target.viewPet = Utils.findRequiredView(source, R.id.viewPet, "field 'viewPet'");
    target.viewMember = Utils.findRequiredView(source, R.id.viewMember, "field 'viewMember'");
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.nameRecycler = Utils.findRequiredViewAsType(source, R.id.nameRecycler, "field 'nameRecycler'", RecyclerView.class);
    target.recordRecycler = Utils.findRequiredViewAsType(source, R.id.recordRecycler, "field 'recordRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0913bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amountHint = Utils.findRequiredViewAsType(source, R.id.amountHint, "field 'amountHint'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    view7f09030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAmount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rlAmount'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UrgeListActivity target = this.target;
    // Prevents a second unbind from running against the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call fails the check above.
    this.target = null;

    target.view = null;
    target.member = null;
    target.pet = null;
    target.viewPet = null;
    target.viewMember = null;
    target.rlSelect = null;
    target.nameRecycler = null;
    target.recordRecycler = null;
    target.submit = null;
    target.amountHint = null;
    target.amount = null;
    target.code = null;
    target.rlAmount = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    view7f090d15.setOnClickListener(null);
    view7f090d15 = null;
    view7f090ea2.setOnClickListener(null);
    view7f090ea2 = null;
    view7f0913bc.setOnClickListener(null);
    view7f0913bc = null;
    view7f09030a.setOnClickListener(null);
    view7f09030a = null;
  }
}
