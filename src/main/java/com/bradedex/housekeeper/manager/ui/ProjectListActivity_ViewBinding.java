/*
 * Wires a ProjectListActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it in the activity. Four of those views get a debouncing
 * click listener, and all four forward to the activity's one onViewClicked handler. Those four
 * views are also kept here so unbind can detach their listeners later. Binding runs on the UI
 * thread after the activity's content view is set, and unbind may run only once: it clears every
 * field and listener.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ProjectListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private ProjectListActivity target;

  /**
   * Clickable views are held apart from the target's fields so unbind can still reach them to
   * remove listeners after those fields are nulled.
   */
  private View viewTxProjectSwitch;

  private View viewBack;

  private View viewButtonForwards;

  private View viewSearchLayout;

  @UiThread
  public ProjectListActivity_ViewBinding(ProjectListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be inflated; a
    // missing or mistyped view throws instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectListActivity_ViewBinding(final ProjectListActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // findRequiredView followed by castView keeps the raw View at hand for registering the
    // listener; the description string appears only in the error if the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.tx_project_switch, "field 'txProjectSwitch' and method 'onViewClicked'");
    target.txProjectSwitch = Utils.castView(view, R.id.tx_project_switch, "field 'txProjectSwitch'", TextView.class);
    viewTxProjectSwitch = view;
    // All four clickable views share onViewClicked, so the activity has to tell them apart by the
    // clicked View passed in; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttonForward = Utils.findRequiredViewAsType(source, R.id.button_forward, "field 'buttonForward'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_forwards, "field 'buttonForwards' and method 'onViewClicked'");
    target.buttonForwards = Utils.castView(view, R.id.button_forwards, "field 'buttonForwards'", TextView.class);
    viewButtonForwards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", TextView.class);
    target.txSearchBtn = Utils.findRequiredViewAsType(source, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
    // line is stored as a plain View, so no cast is done.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    viewSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed before the view references are dropped, since the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the views.
    viewTxProjectSwitch.setOnClickListener(null);
    viewTxProjectSwitch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewButtonForwards.setOnClickListener(null);
    viewButtonForwards = null;
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
  }
}
