/*
 * Connects ListenStatisticsActivity to its layout through ButterKnife. The constructor assigns
 * every @BindView field of the activity from views found under a root. It gives eight of them, the
 * two tabs and the six underlined counts, a debounced listener that forwards to onViewClicked,
 * where the activity switches on the view id. Those eight views are also held here so unbind can
 * remove their listeners after it has nulled the activity's fields. A second unbind throws.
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

public class ListenStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is what rejects a
   * repeated unbind.
   */
  private ListenStatisticsActivity target;

  /**
   * Each click-view field keeps the same view object as the matching activity field, so it
   * survives the nulling in unbind and lets that method detach the listener.
   */
  private View memberClickView;

  private View petClickView;

  private View currentUnfinishClickView;

  private View currentFinishClickView;

  private View currentDayClickView;

  private View historyUnfinishClickView;

  private View historyFinishClickView;

  private View historyDayClickView;

  /**
   * Uses the window's decor view as the search root; the content view must already be inflated or
   * the required lookups throw.
   */
  public ListenStatisticsActivity_ViewBinding(ListenStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListenStatisticsActivity_ViewBinding(final ListenStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Lookups follow the layout's field order rather than click order. Every findRequiredView
    // throws with the quoted description if its id is missing.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // For each clickable id, the found view is cast into the activity field, stored here, and
    // given a listener; castView throws if the type does not match.
    view = Utils.findRequiredView(source, R.id.member, "field 'member' and method 'onViewClicked'");
    target.member = Utils.castView(view, R.id.member, "field 'member'", TextView.class);
    memberClickView = view;
    // Every listener calls the same onViewClicked, so each id wired here must have a case in that
    // method's switch to have any effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pet, "field 'pet' and method 'onViewClicked'");
    target.pet = Utils.castView(view, R.id.pet, "field 'pet'", TextView.class);
    petClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPet = Utils.findRequiredView(source, R.id.viewPet, "field 'viewPet'");
    target.viewMember = Utils.findRequiredView(source, R.id.viewMember, "field 'viewMember'");
    // current, history and label are bound as plain View because they are used without any
    // specific widget type.
    target.current = Utils.findRequiredView(source, R.id.current, "field 'current'");
    target.currentHint = Utils.findRequiredViewAsType(source, R.id.currentHint, "field 'currentHint'", TextView.class);
    target.currentTotal = Utils.findRequiredViewAsType(source, R.id.currentTotal, "field 'currentTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.currentUnfinish, "field 'currentUnfinish' and method 'onViewClicked'");
    target.currentUnfinish = Utils.castView(view, R.id.currentUnfinish, "field 'currentUnfinish'", TextView.class);
    currentUnfinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.currentFinish, "field 'currentFinish' and method 'onViewClicked'");
    target.currentFinish = Utils.castView(view, R.id.currentFinish, "field 'currentFinish'", TextView.class);
    currentFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Ratio and listen counts are found as TextView without listeners, so tapping them does
    // nothing.
    target.currentRatio = Utils.findRequiredViewAsType(source, R.id.currentRatio, "field 'currentRatio'", TextView.class);
    target.currentListen = Utils.findRequiredViewAsType(source, R.id.currentListen, "field 'currentListen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.currentDay, "field 'currentDay' and method 'onViewClicked'");
    target.currentDay = Utils.castView(view, R.id.currentDay, "field 'currentDay'", TextView.class);
    currentDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlCurrent = Utils.findRequiredViewAsType(source, R.id.rlCurrent, "field 'rlCurrent'", RelativeLayout.class);
    target.history = Utils.findRequiredView(source, R.id.history, "field 'history'");
    target.historyHint = Utils.findRequiredViewAsType(source, R.id.historyHint, "field 'historyHint'", TextView.class);
    target.historyTotal = Utils.findRequiredViewAsType(source, R.id.historyTotal, "field 'historyTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.historyUnfinish, "field 'historyUnfinish' and method 'onViewClicked'");
    target.historyUnfinish = Utils.castView(view, R.id.historyUnfinish, "field 'historyUnfinish'", TextView.class);
    historyUnfinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyFinish, "field 'historyFinish' and method 'onViewClicked'");
    target.historyFinish = Utils.castView(view, R.id.historyFinish, "field 'historyFinish'", TextView.class);
    historyFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.historyRatio = Utils.findRequiredViewAsType(source, R.id.historyRatio, "field 'historyRatio'", TextView.class);
    target.historyListen = Utils.findRequiredViewAsType(source, R.id.historyListen, "field 'historyListen'", TextView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rlHistory, "field 'rlHistory'", RelativeLayout.class);
    target.label = Utils.findRequiredView(source, R.id.label, "field 'label'");
    target.labelHint = Utils.findRequiredViewAsType(source, R.id.labelHint, "field 'labelHint'", TextView.class);
    // recyclerView must be bound before the activity's initAdapter runs, because that method sets
    // its layout manager and adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // historyDay is wired last even though it sits beside historyRatio in the activity, because
    // the lookups follow the layout's order.
    view = Utils.findRequiredView(source, R.id.historyDay, "field 'historyDay' and method 'onViewClicked'");
    target.historyDay = Utils.castView(view, R.id.historyDay, "field 'historyDay'", TextView.class);
    historyDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ListenStatisticsActivity target = this.target;
    // Throwing here keeps a second call from dereferencing the click-view fields that were already
    // nulled in the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every @BindView field is cleared, so activity code that runs after unbind would get null for
    // these views.
    target.view = null;
    target.member = null;
    target.pet = null;
    target.viewPet = null;
    target.viewMember = null;
    target.current = null;
    target.currentHint = null;
    target.currentTotal = null;
    target.currentUnfinish = null;
    target.currentFinish = null;
    target.currentRatio = null;
    target.currentListen = null;
    target.currentDay = null;
    target.rlCurrent = null;
    target.history = null;
    target.historyHint = null;
    target.historyTotal = null;
    target.historyUnfinish = null;
    target.historyFinish = null;
    target.historyRatio = null;
    target.historyListen = null;
    target.rlHistory = null;
    target.label = null;
    target.labelHint = null;
    target.recyclerView = null;
    target.historyDay = null;

    // Detaches the eight listeners through the copies kept at bind time, because the activity's
    // fields were cleared just above.
    memberClickView.setOnClickListener(null);
    memberClickView = null;
    petClickView.setOnClickListener(null);
    petClickView = null;
    currentUnfinishClickView.setOnClickListener(null);
    currentUnfinishClickView = null;
    currentFinishClickView.setOnClickListener(null);
    currentFinishClickView = null;
    currentDayClickView.setOnClickListener(null);
    currentDayClickView = null;
    historyUnfinishClickView.setOnClickListener(null);
    historyUnfinishClickView = null;
    historyFinishClickView.setOnClickListener(null);
    historyFinishClickView = null;
    historyDayClickView.setOnClickListener(null);
    historyDayClickView = null;
  }
}
