/*
 * Looks up the search screen's seven views under a root view and stores them in the activity's
 * fields. It also wires the search button to onViewClicked, which takes no argument. Only
 * tv_search gets a listener, so only it is kept in tvSearchView for unbind to detach. unbind
 * clears the fields and that listener, and it can succeed only once.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatrolPointSearchActivity_ViewBinding implements Unbinder {
  private PatrolPointSearchActivity target;

  private View tvSearchView;

  public PatrolPointSearchActivity_ViewBinding(PatrolPointSearchActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolPointSearchActivity_ViewBinding(final PatrolPointSearchActivity target, View source) {
    this.target = target;

    View view;
    target.rvPoints = Utils.findRequiredViewAsType(source, R.id.rv_points, "field 'rvPoints'", RecyclerView.class);
    // The id refreshLayout is stored in the field srlPatrolPoint. The field name differs from the
    // id.
    target.srlPatrolPoint = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'srlPatrolPoint'", SmartRefreshLayout.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, because only one view is wired to it.
        target.onViewClicked();
      }
    });
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmptyLayout'", LinearLayout.class);
    target.tvEmptyTxt = Utils.findRequiredViewAsType(source, R.id.tv_empty_txt, "field 'tvEmptyTxt'", TextView.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PatrolPointSearchActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPoints = null;
    target.srlPatrolPoint = null;
    target.editMessage = null;
    target.tvSearch = null;
    target.llEmptyLayout = null;
    target.tvEmptyTxt = null;
    target.tvEmptyTip = null;

    // Removing the listener cuts the reference it holds to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
