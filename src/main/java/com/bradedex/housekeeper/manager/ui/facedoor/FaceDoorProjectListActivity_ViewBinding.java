/*
 * Binds the views of FaceDoorProjectListActivity's layout to its fields and sends clicks on four
 * of them to the activity's one onViewClicked(View), which has to tell them apart by the clicked
 * view. The two-argument constructor does every lookup, and each required view throws if its id is
 * missing or the view has a different type. The one-argument form uses the window's decor view as
 * the search root. unbind reverses the binding: it nulls the activity's fields, detaches the click
 * listeners and drops the held views, and it may be called only once.
 */
package com.bradedex.housekeeper.manager.ui.facedoor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class FaceDoorProjectListActivity_ViewBinding implements Unbinder {
  private FaceDoorProjectListActivity target;

  /**
   * Kept only so unbind can remove the click listener later; backView, buttonForwardsView and
   * searchLayoutView serve the same purpose.
   */
  private View txProjectSwitchView;

  private View backView;

  private View buttonForwardsView;

  private View searchLayoutView;

  public FaceDoorProjectListActivity_ViewBinding(FaceDoorProjectListActivity target) {
    // The decor view is the window's root, so every id in the content layout lies beneath it; the
    // activity's content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FaceDoorProjectListActivity_ViewBinding(final FaceDoorProjectListActivity target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Looked up as a plain View first so that the same instance can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.tx_project_switch, "field 'txProjectSwitch' and method 'onViewClicked'");
    target.txProjectSwitch = Utils.castView(view, R.id.tx_project_switch, "field 'txProjectSwitch'", TextView.class);
    txProjectSwitchView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.buttonForward = Utils.findRequiredViewAsType(source, R.id.button_forward, "field 'buttonForward'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_forwards, "field 'buttonForwards' and method 'onViewClicked'");
    target.buttonForwards = Utils.castView(view, R.id.button_forwards, "field 'buttonForwards'", TextView.class);
    buttonForwardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", TextView.class);
    target.txSearchBtn = Utils.findRequiredViewAsType(source, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FaceDoorProjectListActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding stops referring to the activity even though the
    // fields below are still being reset.
    this.target = null;

    target.imageView = null;
    target.txProjectSwitch = null;
    target.buttonForward = null;
    target.relative = null;
    target.recycler = null;
    target.loadLayout = null;
    target.back = null;
    target.buttonForwards = null;
    target.edSearchInput = null;
    target.txSearchBtn = null;
    target.line = null;
    target.searchLayout = null;

    // Each listener captures target, so removing it means a view that outlives the activity can no
    // longer call onViewClicked on it or keep it in memory.
    txProjectSwitchView.setOnClickListener(null);
    txProjectSwitchView = null;
    backView.setOnClickListener(null);
    backView = null;
    buttonForwardsView.setOnClickListener(null);
    buttonForwardsView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
