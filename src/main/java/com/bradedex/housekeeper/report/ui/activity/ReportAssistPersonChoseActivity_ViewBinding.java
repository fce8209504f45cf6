/*
 * Binds ReportAssistPersonChoseActivity's views from a layout root into its fields and connects
 * two clickable text views to the activity's onViewClicked(View), then reverses all of it in
 * unbind. Every lookup is for a required id, so a layout missing any of these ids throws during
 * binding rather than later. The constructor must run before unbind, and unbind may run only once.
 * The clicked views are also held here so unbind can remove their listeners after it has released
 * the target.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class ReportAssistPersonChoseActivity_ViewBinding implements Unbinder {
  private ReportAssistPersonChoseActivity target;

  /**
   * Held apart from the target's fields so unbind can still reach these views to detach their
   * listeners once target is nulled.
   */
  private View txSearchBtnView;
  private View sureUpdateView;

  public ReportAssistPersonChoseActivity_ViewBinding(ReportAssistPersonChoseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReportAssistPersonChoseActivity_ViewBinding(final ReportAssistPersonChoseActivity target,
      View source) {
    this.target = target;

    View view;
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onViewClicked'");
    target.txSearchBtn = Utils.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
    txSearchBtnView = view;
    // Both buttons route to the same onViewClicked, which gets the clicked view to tell them
    // apart; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_update, "field 'sureUpdate' and method 'onViewClicked'");
    target.sureUpdate = Utils.castView(view, R.id.sure_update, "field 'sureUpdate'", TextView.class);
    sureUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportAssistPersonChoseActivity target = this.target;
    // Target is cleared on the first call, so a second unbind fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchInput = null;
    target.txSearchBtn = null;
    target.line = null;
    target.searchLayout = null;
    target.rvList = null;
    target.loadLayout = null;
    target.sureUpdate = null;

    // Listeners are removed so the views no longer call back into the released activity.
    txSearchBtnView.setOnClickListener(null);
    txSearchBtnView = null;
    sureUpdateView.setOnClickListener(null);
    sureUpdateView = null;
  }
}
