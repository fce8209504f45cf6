/*
 * Binds the views of an activity's overview screen to its fields and routes their clicks to one
 * handler, using ButterKnife's lookup helpers. The constructor finds every required view under a
 * root view, casts it to the type the field expects, and stores it on the target activity. Eleven
 * clickable views also get a debouncing click listener that forwards to the activity's
 * onViewClicked, and each of them is kept in a field of its own. unbind later clears every
 * activity field, detaches those listeners and drops the target. It may run only once per binding,
 * and it must come after the constructor.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * Holds the state one bind needs to undo itself later. The target and the eleven listener-bearing
 * views are kept between the constructor and unbind.
 */
public class UrgeOverViewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which also uses it to detect a second call.
   */
  private UrgeOverViewActivity target;

  /**
   * Each view7f… field keeps one view that got a click listener, so unbind can remove that
   * listener. Plain field-only bindings need no such slot.
   */
  private View view7f09166f;

  private View view7f091c2a;

  private View view7f091b4e;

  private View view7f091ac0;

  private View view7f0910cd;

  private View view7f0911da;

  private View view7f0911dc;

  private View view7f0911d8;

  private View view7f0911db;

  private View view7f0910e8;

  private View view7f0910e7;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise every required lookup fails in the constructor below.
   */
  public UrgeOverViewActivity_ViewBinding(UrgeOverViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. For each clickable view the steps run as find, cast,
   * remember, then attach listener. For the others the find and cast happen in one call. Any
   * missing id or wrong view type stops the bind right away, and the fields already set stay set.
   */
  public UrgeOverViewActivity_ViewBinding(final UrgeOverViewActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when R.id.tv_backward is absent under
    // source. It names both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_backward, "field 'tvBackward' and method 'onViewClicked'");
    // castView rechecks the found view against TextView, so a layout that uses another widget type
    // for this id fails here rather than at first use.
    target.tvBackward = Utils.castView(view, R.id.tv_backward, "field 'tvBackward'", TextView.class);
    view7f09166f = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // Rapid double taps on this view therefore reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same onViewClicked and pass the clicked view, so the
        // activity must tell the cases apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the typed cast in one step. It is used for views
    // that only need a field and no listener.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tx_project_switch, "field 'txProjectSwitch' and method 'onViewClicked'");
    target.txProjectSwitch = Utils.castView(view, R.id.tx_project_switch, "field 'txProjectSwitch'", TextView.class);
    view7f091c2a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarLine = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_line, "field 'layoutTitleBarLine'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_urge_task, "field 'tvUrgeTask' and method 'onViewClicked'");
    target.tvUrgeTask = Utils.castView(view, R.id.tv_urge_task, "field 'tvUrgeTask'", TextView.class);
    view7f091b4e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewPet1 and view are bound as plain View with no cast, so any widget type under these ids
    // is accepted.
    target.viewPet1 = Utils.findRequiredView(source, R.id.viewPet1, "field 'viewPet1'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_suit_task, "field 'tvSuitTask' and method 'onViewClicked'");
    target.tvSuitTask = Utils.castView(view, R.id.tv_suit_task, "field 'tvSuitTask'", TextView.class);
    view7f091ac0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPet2 = Utils.findRequiredView(source, R.id.viewPet2, "field 'viewPet2'");
    // rlSelect is bound as a LinearLayout. The widget under R.id.rl_select must be a LinearLayout
    // or a subclass of it.
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", LinearLayout.class);
    target.textMonth = Utils.findRequiredViewAsType(source, R.id.textMonth, "field 'textMonth'", TextView.class);
    target.selectMonth = Utils.findRequiredViewAsType(source, R.id.selectMonth, "field 'selectMonth'", TextView.class);
    // rlMonth is a clickable container. Its clicks reach onViewClicked with the RelativeLayout
    // itself as the argument, not its inner textMonth or selectMonth.
    view = Utils.findRequiredView(source, R.id.rlMonth, "field 'rlMonth' and method 'onViewClicked'");
    target.rlMonth = Utils.castView(view, R.id.rlMonth, "field 'rlMonth'", RelativeLayout.class);
    view7f0910cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHint = Utils.findRequiredViewAsType(source, R.id.textHint, "field 'textHint'", TextView.class);
    target.houseManager = Utils.findRequiredViewAsType(source, R.id.houseManager, "field 'houseManager'", TextView.class);
    target.houseManagerHint = Utils.findRequiredViewAsType(source, R.id.houseManagerHint, "field 'houseManagerHint'", TextView.class);
    target.houseFinish = Utils.findRequiredViewAsType(source, R.id.houseFinish, "field 'houseFinish'", TextView.class);
    target.houseFinishHint = Utils.findRequiredViewAsType(source, R.id.houseFinishHint, "field 'houseFinishHint'", TextView.class);
    target.rlhouseFinish = Utils.findRequiredViewAsType(source, R.id.rlhouseFinish, "field 'rlhouseFinish'", RelativeLayout.class);
    target.houseTotal = Utils.findRequiredViewAsType(source, R.id.houseTotal, "field 'houseTotal'", TextView.class);
    target.houseTotalHint = Utils.findRequiredViewAsType(source, R.id.houseTotalHint, "field 'houseTotalHint'", TextView.class);
    target.llHouse = Utils.findRequiredViewAsType(source, R.id.llHouse, "field 'llHouse'", LinearLayout.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.totalNumber, "field 'totalNumber'", TextView.class);
    target.totalImage = Utils.findRequiredViewAsType(source, R.id.totalImage, "field 'totalImage'", ImageView.class);
    target.totalNumberHint = Utils.findRequiredViewAsType(source, R.id.totalNumberHint, "field 'totalNumberHint'", TextView.class);
    // The first of the clickable metric tiles. Each tile pairs a number, an image and a hint view
    // with a RelativeLayout that takes the click.
    view = Utils.findRequiredView(source, R.id.rltotalNumber, "field 'rltotalNumber' and method 'onViewClicked'");
    target.rltotalNumber = Utils.castView(view, R.id.rltotalNumber, "field 'rltotalNumber'", RelativeLayout.class);
    view7f0911da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.urgeNumber = Utils.findRequiredViewAsType(source, R.id.urgeNumber, "field 'urgeNumber'", TextView.class);
    target.urgeImage = Utils.findRequiredViewAsType(source, R.id.urgeImage, "field 'urgeImage'", ImageView.class);
    target.urgeNumberHint = Utils.findRequiredViewAsType(source, R.id.urgeNumberHint, "field 'urgeNumberHint'", TextView.class);
    // Same tile pattern as rltotalNumber. The click is forwarded with the rlurgeNumber view as the
    // argument.
    view = Utils.findRequiredView(source, R.id.rlurgeNumber, "field 'rlurgeNumber' and method 'onViewClicked'");
    target.rlurgeNumber = Utils.castView(view, R.id.rlurgeNumber, "field 'rlurgeNumber'", RelativeLayout.class);
    view7f0911dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.percentNumber = Utils.findRequiredViewAsType(source, R.id.percentNumber, "field 'percentNumber'", TextView.class);
    target.percentImage = Utils.findRequiredViewAsType(source, R.id.percentImage, "field 'percentImage'", ImageView.class);
    target.percentNumberHint = Utils.findRequiredViewAsType(source, R.id.percentNumberHint, "field 'percentNumberHint'", TextView.class);
    // Same tile pattern again, for the percent views bound just above.
    view = Utils.findRequiredView(source, R.id.rlpercentNumber, "field 'rlpercentNumber' and method 'onViewClicked'");
    target.rlpercentNumber = Utils.castView(view, R.id.rlpercentNumber, "field 'rlpercentNumber'", RelativeLayout.class);
    view7f0911d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.llNumber, "field 'llNumber'", LinearLayout.class);
    // Only the reference is stored. unbind later just nulls this field, and it does not call any
    // WebView teardown method.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.taskTotal = Utils.findRequiredViewAsType(source, R.id.taskTotal, "field 'taskTotal'", TextView.class);
    target.taskTotalHint = Utils.findRequiredViewAsType(source, R.id.taskTotalHint, "field 'taskTotalHint'", TextView.class);
    target.undo = Utils.findRequiredViewAsType(source, R.id.undo, "field 'undo'", TextView.class);
    target.undoImage = Utils.findRequiredViewAsType(source, R.id.undoImage, "field 'undoImage'", ImageView.class);
    target.undoHint = Utils.findRequiredViewAsType(source, R.id.undoHint, "field 'undoHint'", TextView.class);
    // rlundo joins the tile pattern with undo, undoImage and undoHint. The task total views above
    // it have no listener.
    view = Utils.findRequiredView(source, R.id.rlundo, "field 'rlundo' and method 'onViewClicked'");
    target.rlundo = Utils.castView(view, R.id.rlundo, "field 'rlundo'", RelativeLayout.class);
    view7f0911db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Upgrade = Utils.findRequiredViewAsType(source, R.id.Upgrade, "field 'Upgrade'", TextView.class);
    target.UpgradelHint = Utils.findRequiredViewAsType(source, R.id.UpgradelHint, "field 'UpgradelHint'", TextView.class);
    target.TaskFinish = Utils.findRequiredViewAsType(source, R.id.TaskFinish, "field 'TaskFinish'", TextView.class);
    target.TaskFinishPercent = Utils.findRequiredViewAsType(source, R.id.TaskFinishPercent, "field 'TaskFinishPercent'", TextView.class);
    target.TaskFinishHint = Utils.findRequiredViewAsType(source, R.id.TaskFinishHint, "field 'TaskFinishHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTaskFinish, "field 'rlTaskFinish' and method 'onViewClicked'");
    // Unlike the earlier tiles, rlTaskFinish is cast to LinearLayout. Changing that container's
    // type in the layout would make this cast fail.
    target.rlTaskFinish = Utils.castView(view, R.id.rlTaskFinish, "field 'rlTaskFinish'", LinearLayout.class);
    view7f0910e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TaskEndPercent = Utils.findRequiredViewAsType(source, R.id.TaskEndPercent, "field 'TaskEndPercent'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    target.EndHint = Utils.findRequiredViewAsType(source, R.id.EndHint, "field 'EndHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTaskEndPercent, "field 'rlTaskEndPercent' and method 'onViewClicked'");
    // The last clickable binding. It is also cast to LinearLayout, and its view is the final one
    // unbind detaches.
    target.rlTaskEndPercent = Utils.castView(view, R.id.rlTaskEndPercent, "field 'rlTaskEndPercent'", LinearLayout.class);
    view7f0910e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll is the last required view. If it is missing, the whole bind fails even though all
    // listeners are already attached.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  /**
   * Reverses the constructor. It clears fields first, then listeners, and it leaves the views
   * themselves in place.
   */
  @Override
  public void unbind() {
    UrgeOverViewActivity target = this.target;
    // A second unbind, or one on a binding that was never completed, finds target null and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so even a failure below leaves it
    // marked as unbound.
    this.target = null;

    // Nulling every bound field keeps code that runs in the activity after unbind from touching
    // stale views. Such code must null-check these fields.
    target.tvBackward = null;
    target.imageView = null;
    target.txProjectSwitch = null;
    target.layoutTitleBarLine = null;
    target.relative = null;
    target.tvUrgeTask = null;
    target.viewPet1 = null;
    target.view = null;
    target.tvSuitTask = null;
    target.viewPet2 = null;
    target.rlSelect = null;
    target.textMonth = null;
    target.selectMonth = null;
    target.rlMonth = null;
    target.textHint = null;
    target.houseManager = null;
    target.houseManagerHint = null;
    target.houseFinish = null;
    target.houseFinishHint = null;
    target.rlhouseFinish = null;
    target.houseTotal = null;
    target.houseTotalHint = null;
    target.llHouse = null;
    target.totalNumber = null;
    target.totalImage = null;
    target.totalNumberHint = null;
    target.rltotalNumber = null;
    target.urgeNumber = null;
    target.urgeImage = null;
    target.urgeNumberHint = null;
    target.rlurgeNumber = null;
    target.percentNumber = null;
    target.percentImage = null;
    target.percentNumberHint = null;
    target.rlpercentNumber = null;
    target.llNumber = null;
    target.webView = null;
    target.taskTotal = null;
    target.taskTotalHint = null;
    target.undo = null;
    target.undoImage = null;
    target.undoHint = null;
    target.rlundo = null;
    target.Upgrade = null;
    target.UpgradelHint = null;
    target.TaskFinish = null;
    target.TaskFinishPercent = null;
    target.TaskFinishHint = null;
    target.rlTaskFinish = null;
    target.TaskEndPercent = null;
    target.end = null;
    target.EndHint = null;
    target.rlTaskEndPercent = null;
    target.ll = null;

    // Each anonymous listener captured the final target. Removing it stops the view from keeping
    // the activity reachable after unbind.
    view7f09166f.setOnClickListener(null);
    view7f09166f = null;
    view7f091c2a.setOnClickListener(null);
    view7f091c2a = null;
    view7f091b4e.setOnClickListener(null);
    view7f091b4e = null;
    view7f091ac0.setOnClickListener(null);
    view7f091ac0 = null;
    view7f0910cd.setOnClickListener(null);
    view7f0910cd = null;
    view7f0911da.setOnClickListener(null);
    view7f0911da = null;
    view7f0911dc.setOnClickListener(null);
    view7f0911dc = null;
    view7f0911d8.setOnClickListener(null);
    view7f0911d8 = null;
    view7f0911db.setOnClickListener(null);
    view7f0911db = null;
    view7f0910e8.setOnClickListener(null);
    view7f0910e8 = null;
    view7f0910e7.setOnClickListener(null);
    // The last slot is cleared after its listener is removed. The order matters because calling
    // setOnClickListener on a nulled slot would throw.
    view7f0910e7 = null;
  }
}
