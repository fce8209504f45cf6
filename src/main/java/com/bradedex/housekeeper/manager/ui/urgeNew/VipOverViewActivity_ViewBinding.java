/*
 * Connects the widgets of the VIP overview layout to fields on a VipOverViewActivity and sends
 * taps on twelve of them to that activity's single onViewClicked method. The two-argument
 * constructor finds each view by resource id under a root view and casts it to the field's type.
 * For each clickable widget it also installs a debouncing listener and keeps its own reference to
 * the view. unbind undoes all of this: it nulls the activity's fields, then detaches every
 * listener through the kept references. It is meant to run exactly once after construction,
 * because a second call throws.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * An instance is tied to one activity. Between construction and unbind, target is non-null and
 * every bound field on it refers to a live view.
 */
public class VipOverViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks this binding as already released.
   */
  private VipOverViewActivity target;

  /**
   * These twelve views are held apart from the activity's fields because unbind nulls those fields
   * first. It still needs these references afterwards to remove each click listener.
   */
  private View tvUrgeTaskView;
  private View tvSuitTaskView;
  private View rlundoView;
  private View rlMonthView;
  private View rlServiceView;
  private View rlHouseView;
  private View rlTaskFinishView;
  private View rlTaskEndPercentView;
  private View rllastServiceView;
  private View rlLastHouseView;
  private View rllastTaskFinishView;
  private View rllastTaskEndPercentView;

  /**
   * Uses the window's decor view as the search root. Every lookup below is required, so the layout
   * must already be in the window when this runs or the first lookup fails.
   */
  public VipOverViewActivity_ViewBinding(VipOverViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. A missing id makes Utils throw, and the description string, such as
   * "field 'tvUrgeTask'", only appears in that error message. A view whose class does not match
   * the requested type fails the same way in the cast.
   */
  public VipOverViewActivity_ViewBinding(final VipOverViewActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable widget, so each block must finish with its own
    // view before the next lookup overwrites it.
    View view;
    // For clickable widgets the lookup and the cast are separate steps. This keeps the uncast View
    // available both for storing in the private field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_urge_task, "field 'tvUrgeTask' and method 'onViewClicked'");
    target.tvUrgeTask = Utils.castView(view, R.id.tv_urge_task, "field 'tvUrgeTask'", TextView.class);
    tvUrgeTaskView = view;
    // DebouncingOnClickListener suppresses clicks that arrive right after one it has just handled,
    // so a rapid double tap reaches the activity once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All twelve listeners pass the tapped view to the same method. The activity therefore has
        // to tell them apart by the view's id, and adding a new clickable widget means adding a
        // case there.
        target.onViewClicked(clickedView);
      }
    });
    // viewPet1 and view are declared as plain View on the activity, so no cast is needed and
    // findRequiredView alone is used.
    target.viewPet1 = Utils.findRequiredView(source, R.id.viewPet1, "field 'viewPet1'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_suit_task, "field 'tvSuitTask' and method 'onViewClicked'");
    target.tvSuitTask = Utils.castView(view, R.id.tv_suit_task, "field 'tvSuitTask'", TextView.class);
    tvSuitTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewPet2 = Utils.findRequiredView(source, R.id.viewPet2, "field 'viewPet2'");
    // Non-clickable widgets use findRequiredViewAsType, which does the lookup and the typed cast
    // in one call. These views get no private reference here.
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", LinearLayout.class);
    target.imageundo = Utils.findRequiredViewAsType(source, R.id.imageundo, "field 'imageundo'", ImageView.class);
    target.undo = Utils.findRequiredViewAsType(source, R.id.undo, "field 'undo'", TextView.class);
    target.undoImage = Utils.findRequiredViewAsType(source, R.id.undoImage, "field 'undoImage'", ImageView.class);
    target.undoHint = Utils.findRequiredViewAsType(source, R.id.undoHint, "field 'undoHint'", TextView.class);
    // rlundo is a RelativeLayout container. The tap is registered on the whole container, not on
    // its inner image and text views bound just above it.
    view = Utils.findRequiredView(source, R.id.rlundo, "field 'rlundo' and method 'onViewClicked'");
    target.rlundo = Utils.castView(view, R.id.rlundo, "field 'rlundo'", RelativeLayout.class);
    rlundoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llStart = Utils.findRequiredViewAsType(source, R.id.llStart, "field 'llStart'", LinearLayout.class);
    target.barPercentageComplete = Utils.findRequiredViewAsType(source, R.id.bar_percentage_complete, "field 'barPercentageComplete'", ProgressBar.class);
    target.textMonth = Utils.findRequiredViewAsType(source, R.id.textMonth, "field 'textMonth'", TextView.class);
    // The month selector container follows the same clickable pattern, while textMonth, bound just
    // before it, is only a display field.
    view = Utils.findRequiredView(source, R.id.rlMonth, "field 'rlMonth' and method 'onViewClicked'");
    target.rlMonth = Utils.castView(view, R.id.rlMonth, "field 'rlMonth'", RelativeLayout.class);
    rlMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.taskTotal = Utils.findRequiredViewAsType(source, R.id.taskTotal, "field 'taskTotal'", TextView.class);
    target.taskTotalHint = Utils.findRequiredViewAsType(source, R.id.taskTotalHint, "field 'taskTotalHint'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImage'", ImageView.class);
    target.serviceHint = Utils.findRequiredViewAsType(source, R.id.serviceHint, "field 'serviceHint'", TextView.class);
    // rlService gets a listener but the service text and image views inside it do not, so taps on
    // them reach onViewClicked with the container as the clicked view only if they are not
    // clickable themselves.
    view = Utils.findRequiredView(source, R.id.rlService, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rlService, "field 'rlService'", RelativeLayout.class);
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field names Upgrade and UpgradelHint match their resource ids exactly. Renaming one
    // without the other breaks the lookup at runtime, not at compile time.
    target.Upgrade = Utils.findRequiredViewAsType(source, R.id.Upgrade, "field 'Upgrade'", TextView.class);
    target.UpgradelHint = Utils.findRequiredViewAsType(source, R.id.UpgradelHint, "field 'UpgradelHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlHouse, "field 'rlHouse' and method 'onViewClicked'");
    target.rlHouse = Utils.castView(view, R.id.rlHouse, "field 'rlHouse'", RelativeLayout.class);
    rlHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.TaskFinish = Utils.findRequiredViewAsType(source, R.id.TaskFinish, "field 'TaskFinish'", TextView.class);
    target.TaskFinishHint = Utils.findRequiredViewAsType(source, R.id.TaskFinishHint, "field 'TaskFinishHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTaskFinish, "field 'rlTaskFinish' and method 'onViewClicked'");
    target.rlTaskFinish = Utils.castView(view, R.id.rlTaskFinish, "field 'rlTaskFinish'", RelativeLayout.class);
    rlTaskFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The current-period finish-percentage group binds only a text and a hint. The matching
    // last-period group further down also binds lastEndImage.
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    target.EndHint = Utils.findRequiredViewAsType(source, R.id.EndHint, "field 'EndHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTaskEndPercent, "field 'rlTaskEndPercent' and method 'onViewClicked'");
    target.rlTaskEndPercent = Utils.castView(view, R.id.rlTaskEndPercent, "field 'rlTaskEndPercent'", RelativeLayout.class);
    rlTaskEndPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here the "last" fields mirror the current-period fields one to one, each with its own
    // id. Each "last" container is again wired to the same onViewClicked.
    target.lasttime = Utils.findRequiredViewAsType(source, R.id.lasttime, "field 'lasttime'", TextView.class);
    target.lasttaskTotal = Utils.findRequiredViewAsType(source, R.id.lasttaskTotal, "field 'lasttaskTotal'", TextView.class);
    target.lasttaskTotalHint = Utils.findRequiredViewAsType(source, R.id.lasttaskTotalHint, "field 'lasttaskTotalHint'", TextView.class);
    target.lastservice = Utils.findRequiredViewAsType(source, R.id.lastservice, "field 'lastservice'", TextView.class);
    target.lastserviceImage = Utils.findRequiredViewAsType(source, R.id.lastserviceImage, "field 'lastserviceImage'", ImageView.class);
    target.lastserviceHint = Utils.findRequiredViewAsType(source, R.id.lastserviceHint, "field 'lastserviceHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rllastService, "field 'rllastService' and method 'onViewClicked'");
    target.rllastService = Utils.castView(view, R.id.rllastService, "field 'rllastService'", RelativeLayout.class);
    rllastServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lastUpgrade = Utils.findRequiredViewAsType(source, R.id.lastUpgrade, "field 'lastUpgrade'", TextView.class);
    target.lastUpgradelHint = Utils.findRequiredViewAsType(source, R.id.lastUpgradelHint, "field 'lastUpgradelHint'", TextView.class);
    // The id spelling rlLastHouse differs in case from its neighbours such as rllastService.
    // Lookups are exact, so these names must match the layout as written.
    view = Utils.findRequiredView(source, R.id.rlLastHouse, "field 'rlLastHouse' and method 'onViewClicked'");
    target.rlLastHouse = Utils.castView(view, R.id.rlLastHouse, "field 'rlLastHouse'", RelativeLayout.class);
    rlLastHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lastTaskFinish = Utils.findRequiredViewAsType(source, R.id.lastTaskFinish, "field 'lastTaskFinish'", TextView.class);
    target.lastTaskFinishHint = Utils.findRequiredViewAsType(source, R.id.lastTaskFinishHint, "field 'lastTaskFinishHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rllastTaskFinish, "field 'rllastTaskFinish' and method 'onViewClicked'");
    target.rllastTaskFinish = Utils.castView(view, R.id.rllastTaskFinish, "field 'rllastTaskFinish'", RelativeLayout.class);
    rllastTaskFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lastend = Utils.findRequiredViewAsType(source, R.id.lastend, "field 'lastend'", TextView.class);
    target.lastEndImage = Utils.findRequiredViewAsType(source, R.id.lastEndImage, "field 'lastEndImage'", ImageView.class);
    target.lastEndHint = Utils.findRequiredViewAsType(source, R.id.lastEndHint, "field 'lastEndHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rllastTaskEndPercent, "field 'rllastTaskEndPercent' and method 'onViewClicked'");
    target.rllastTaskEndPercent = Utils.castView(view, R.id.rllastTaskEndPercent, "field 'rllastTaskEndPercent'", RelativeLayout.class);
    rllastTaskEndPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last lookup, and not clickable. If any earlier lookup threw, the constructor never
    // completes and no binding exists to unbind, even though some activity fields may already be
    // set.
    target.llLastMonth = Utils.findRequiredViewAsType(source, R.id.llLastMonth, "field 'llLastMonth'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared before the activity's fields are reset
    // below.
    VipOverViewActivity target = this.target;
    // Guards against a second unbind: target is only null after an earlier call, and the call
    // fails here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference held by the activity. Any activity code that reads these
    // fields after unbind will see null.
    target.tvUrgeTask = null;
    target.viewPet1 = null;
    target.view = null;
    target.tvSuitTask = null;
    target.viewPet2 = null;
    target.rlSelect = null;
    target.imageundo = null;
    target.undo = null;
    target.undoImage = null;
    target.undoHint = null;
    target.rlundo = null;
    target.llStart = null;
    target.barPercentageComplete = null;
    target.textMonth = null;
    target.rlMonth = null;
    target.time = null;
    target.taskTotal = null;
    target.taskTotalHint = null;
    target.service = null;
    target.serviceImage = null;
    target.serviceHint = null;
    target.rlService = null;
    target.Upgrade = null;
    target.UpgradelHint = null;
    target.rlHouse = null;
    target.TaskFinish = null;
    target.TaskFinishHint = null;
    target.rlTaskFinish = null;
    target.end = null;
    target.EndHint = null;
    target.rlTaskEndPercent = null;
    target.lasttime = null;
    target.lasttaskTotal = null;
    target.lasttaskTotalHint = null;
    target.lastservice = null;
    target.lastserviceImage = null;
    target.lastserviceHint = null;
    target.rllastService = null;
    target.lastUpgrade = null;
    target.lastUpgradelHint = null;
    target.rlLastHouse = null;
    target.lastTaskFinish = null;
    target.lastTaskFinishHint = null;
    target.rllastTaskFinish = null;
    target.lastend = null;
    target.lastEndImage = null;
    target.lastEndHint = null;
    target.rllastTaskEndPercent = null;
    target.llLastMonth = null;

    // Each anonymous listener captures the activity through the final constructor parameter.
    // Removing them stops a view that outlives this binding from keeping the activity reachable or
    // delivering clicks to it.
    tvUrgeTaskView.setOnClickListener(null);
    tvUrgeTaskView = null;
    tvSuitTaskView.setOnClickListener(null);
    tvSuitTaskView = null;
    rlundoView.setOnClickListener(null);
    rlundoView = null;
    rlMonthView.setOnClickListener(null);
    rlMonthView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlHouseView.setOnClickListener(null);
    rlHouseView = null;
    rlTaskFinishView.setOnClickListener(null);
    rlTaskFinishView = null;
    rlTaskEndPercentView.setOnClickListener(null);
    rlTaskEndPercentView = null;
    rllastServiceView.setOnClickListener(null);
    rllastServiceView = null;
    rlLastHouseView.setOnClickListener(null);
    rlLastHouseView = null;
    rllastTaskFinishView.setOnClickListener(null);
    rllastTaskFinishView = null;
    // The private references are nulled last, after their listeners are gone, leaving the binding
    // with no link to any view.
    rllastTaskEndPercentView.setOnClickListener(null);
    rllastTaskEndPercentView = null;
  }
}
