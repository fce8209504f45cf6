/*
 * Binds ManagerTaskListActivity's fields to views found by id under a root view and routes their
 * clicks. The search view calls onClick, the back view calls onBackKey, and six header and status
 * views all call headSwitch. headSwitch receives the clicked view so it can tell them apart. Each
 * clickable view is kept in its own field, and unbind uses these to remove the listeners after
 * nulling the activity's fields.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerTaskListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, so a second unbind is rejected.
   */
  private ManagerTaskListActivity target;

  /**
   * This and the seven fields after it each hold one clickable view, one per listener, so unbind
   * can detach every listener even after the activity fields are null.
   */
  private View view7f091a52;

  private View view7f091b4e;

  private View view7f091ac0;

  private View view7f09166f;

  private View view7f090d93;

  private View view7f091c8e;

  private View view7f090d9d;

  private View view7f090b52;

  public ManagerTaskListActivity_ViewBinding(ManagerTaskListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order. A missing id throws at that point, leaving earlier fields
   * assigned and later ones unbound.
   */
  public ManagerTaskListActivity_ViewBinding(final ManagerTaskListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // The search view's click calls onClick with no arguments, so that handler cannot see which
    // view was pressed.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f091a52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.txProjectSwitch = Utils.findRequiredViewAsType(source, R.id.tx_project_switch, "field 'txProjectSwitch'", TextView.class);
    // The urge-task and suit-task header views share headSwitch and pass the clicked view, p0, so
    // one handler serves both.
    view = Utils.findRequiredView(source, R.id.tv_urge_task, "field 'tvUrgeTask' and method 'headSwitch'");
    target.tvUrgeTask = Utils.castView(view, R.id.tv_urge_task, "field 'tvUrgeTask'", TextView.class);
    view7f091b4e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headSwitch(p0);
      }
    });
    target.viewPet1 = Utils.findRequiredView(source, R.id.viewPet1, "field 'viewPet1'");
    view = Utils.findRequiredView(source, R.id.tv_suit_task, "field 'tvSuitTask' and method 'headSwitch'");
    target.tvSuitTask = Utils.castView(view, R.id.tv_suit_task, "field 'tvSuitTask'", TextView.class);
    view7f091ac0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headSwitch(p0);
      }
    });
    target.viewPet2 = Utils.findRequiredView(source, R.id.viewPet2, "field 'viewPet2'");
    // The back view calls onBackKey through the same debouncing listener, so repeated taps within
    // the debounce window are dropped.
    view = Utils.findRequiredView(source, R.id.tv_backward, "field 'tvBackward' and method 'onBackKey'");
    target.tvBackward = Utils.castView(view, R.id.tv_backward, "field 'tvBackward'", TextView.class);
    view7f09166f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackKey();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.layoutTitleBarLine = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_line, "field 'layoutTitleBarLine'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // Plain views with no listener are only assigned here and nulled in unbind.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.textNormal = Utils.findRequiredViewAsType(source, R.id.textNormal, "field 'textNormal'", TextView.class);
    target.normalView = Utils.findRequiredView(source, R.id.normalView, "field 'normalView'");
    // Four status views (normal, upgrade, nothing and llMoney) are also routed to headSwitch. Each
    // one is paired with a text view and an indicator view that are bound next to it.
    view = Utils.findRequiredView(source, R.id.normal, "field 'normal' and method 'headSwitch'");
    target.normal = Utils.castView(view, R.id.normal, "field 'normal'", LinearLayout.class);
    view7f090d93 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headSwitch(p0);
      }
    });
    target.textUpgrade = Utils.findRequiredViewAsType(source, R.id.textUpgrade, "field 'textUpgrade'", TextView.class);
    target.upgradeView = Utils.findRequiredView(source, R.id.upgradeView, "field 'upgradeView'");
    // The upgrade status view is wired the same way as normal and forwards itself to headSwitch.
    view = Utils.findRequiredView(source, R.id.upgrade, "field 'upgrade' and method 'headSwitch'");
    target.upgrade = Utils.castView(view, R.id.upgrade, "field 'upgrade'", LinearLayout.class);
    view7f091c8e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headSwitch(p0);
      }
    });
    target.textNothing = Utils.findRequiredViewAsType(source, R.id.textNothing, "field 'textNothing'", TextView.class);
    target.nothingView = Utils.findRequiredView(source, R.id.nothingView, "field 'nothingView'");
    // The nothing status view also forwards itself to headSwitch.
    view = Utils.findRequiredView(source, R.id.nothing, "field 'nothing' and method 'headSwitch'");
    target.nothing = Utils.castView(view, R.id.nothing, "field 'nothing'", LinearLayout.class);
    view7f090d9d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headSwitch(p0);
      }
    });
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.textMoney, "field 'textMoney'", TextView.class);
    target.moneyView = Utils.findRequiredView(source, R.id.moneyView, "field 'moneyView'");
    // llMoney is the last view wired to headSwitch, which brings the total to six views sharing
    // that handler.
    view = Utils.findRequiredView(source, R.id.llMoney, "field 'llMoney' and method 'headSwitch'");
    target.llMoney = Utils.castView(view, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    view7f090b52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headSwitch(p0);
      }
    });
    // llStatus is bound without a listener, so it has no entry among the kept click views.
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagerTaskListActivity target = this.target;
    // Throws on a repeated unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field of the activity is set to null, including the clickable ones, so the kept
    // view fields are the only remaining way to reach those views.
    target.recyclerView = null;
    target.smart = null;
    target.loading = null;
    target.tvSearch = null;
    target.editMessage = null;
    target.txProjectSwitch = null;
    target.tvUrgeTask = null;
    target.viewPet1 = null;
    target.tvSuitTask = null;
    target.viewPet2 = null;
    target.tvBackward = null;
    target.imageView = null;
    target.layoutTitleBarLine = null;
    target.relative = null;
    target.view = null;
    target.rlSelect = null;
    target.line = null;
    target.llHeader = null;
    target.textNormal = null;
    target.normalView = null;
    target.normal = null;
    target.textUpgrade = null;
    target.upgradeView = null;
    target.upgrade = null;
    target.textNothing = null;
    target.nothingView = null;
    target.nothing = null;
    target.textMoney = null;
    target.moneyView = null;
    target.llMoney = null;
    target.llStatus = null;

    // Each kept view's listener is removed and its reference dropped, in declaration order, so no
    // click can reach the activity after unbinding.
    view7f091a52.setOnClickListener(null);
    view7f091a52 = null;
    view7f091b4e.setOnClickListener(null);
    view7f091b4e = null;
    view7f091ac0.setOnClickListener(null);
    view7f091ac0 = null;
    view7f09166f.setOnClickListener(null);
    view7f09166f = null;
    view7f090d93.setOnClickListener(null);
    view7f090d93 = null;
    view7f091c8e.setOnClickListener(null);
    view7f091c8e = null;
    view7f090d9d.setOnClickListener(null);
    view7f090d9d = null;
    view7f090b52.setOnClickListener(null);
    view7f090b52 = null;
  }
}
