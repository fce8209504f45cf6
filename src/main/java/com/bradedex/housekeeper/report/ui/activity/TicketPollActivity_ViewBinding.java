/*
 * Binds the views of TicketPollActivity's layout to its fields and sends clicks on nine of them to
 * the activity's single onClick method. The constructor looks up each id under a root view, stores
 * the typed view in the activity, and attaches a debounced listener to the clickable ones. It also
 * keeps its own reference to each clickable view. unbind reverses all of this once: it clears the
 * activity's fields, then detaches and drops the listeners, so a second call is rejected.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;

public class TicketPollActivity_ViewBinding implements Unbinder {
  private TicketPollActivity target;

  /**
   * Each clickable view is also held here, because unbind must remove the listener from the exact
   * view it was set on, and it does that after the activity's own fields have already been nulled.
   */
  private View personLayoutView;

  private View roomLayoutView;

  private View tvMineView;

  private View tvRelatedView;

  private View startTimeView;

  private View endTimeView;

  private View closeTvView;

  private View sureTvView;

  private View imgCloseView;

  /**
   * Uses the activity's decor view as the root, so every id looked up below must exist somewhere
   * in the activity's window hierarchy.
   */
  public TicketPollActivity_ViewBinding(TicketPollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketPollActivity_ViewBinding(final TicketPollActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so a layout change shows up here during binding rather than as a null
    // later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.warningTab = Utils.findRequiredViewAsType(source, R.id.warning_tab, "field 'warningTab'", SmartTabLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
    // Finding the view first and casting it second keeps the raw View in the local variable, so
    // the same object fills the typed field and receives the listener.
    view = Utils.findRequiredView(source, R.id.person_layout, "field 'personLayout' and method 'onClick'");
    target.personLayout = Utils.castView(view, R.id.person_layout, "field 'personLayout'", RelativeLayout.class);
    personLayoutView = view;
    // All nine listeners forward the clicked view to the same target.onClick, so that method must
    // tell the sources apart by the view it is given; the debouncing base class ignores further
    // clicks until the current one has been handed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.roomTv = Utils.findRequiredViewAsType(source, R.id.room_tv, "field 'roomTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.room_layout, "field 'roomLayout' and method 'onClick'");
    target.roomLayout = Utils.castView(view, R.id.room_layout, "field 'roomLayout'", RelativeLayout.class);
    roomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // line is bound as a plain View with no cast, so any view type under that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onClick'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_related, "field 'tvRelated' and method 'onClick'");
    target.tvRelated = Utils.castView(view, R.id.tv_related, "field 'tvRelated'", TextView.class);
    tvRelatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'onClick'");
    target.closeTv = Utils.castView(view, R.id.close_tv, "field 'closeTv'", TextView.class);
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    // img_close has no field on the activity: only its listener is wired, and imgCloseView is the
    // only handle unbind has for removing it.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TicketPollActivity target = this.target;
    // this.target is cleared before any other step, so a repeated unbind fails here instead of
    // working on an activity whose bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.viewPager = null;
    target.warningTab = null;
    target.loadLayout = null;
    target.personTv = null;
    target.personLayout = null;
    target.roomTv = null;
    target.roomLayout = null;
    target.line = null;
    target.tvMine = null;
    target.tvRelated = null;
    target.startTime = null;
    target.endTime = null;
    target.edSearchInput = null;
    target.recylerview = null;
    target.scrollView = null;
    target.closeTv = null;
    target.sureTv = null;
    target.llFilter = null;

    // Listeners are removed as well, because each anonymous listener captures target and would
    // otherwise keep the activity reachable from the view tree.
    personLayoutView.setOnClickListener(null);
    personLayoutView = null;
    roomLayoutView.setOnClickListener(null);
    roomLayoutView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
    tvRelatedView.setOnClickListener(null);
    tvRelatedView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
