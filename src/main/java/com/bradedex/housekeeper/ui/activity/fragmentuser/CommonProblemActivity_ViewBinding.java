/*
 * Wires the activity's refresh layout, list, search button and input box to its fields, and routes
 * search-button clicks to the activity's onClick. The click listener's view is kept in
 * view7f091c39 so unbind can detach the listener and drop the view.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  private CommonProblemActivity target;

  private View view7f091c39;

  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonProblemActivity_ViewBinding(final CommonProblemActivity target, View source) {
    this.target = target;

    target.smart_view = Utils.findRequiredViewAsType(source, R.id.smart_view, "field 'smart_view'", SmartRefreshLayout.class);
    target.rv_problem_list = Utils.findRequiredViewAsType(source, R.id.rv_problem_list, "field 'rv_problem_list'", RecyclerView.class);
    // Looked up as a plain View first so the same reference can both be cast into the field and
    // carry the listener.
    view7f091c39 = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'tx_search_btn' and method 'onClick'");
    target.tx_search_btn = Utils.castView(view7f091c39, R.id.tx_search_btn, "field 'tx_search_btn'", TextView.class);
    // The debouncing listener drops rapid repeat taps, so one tap starts one search.
    view7f091c39.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_search_input = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'ed_search_input'", EditText.class);
  }

  @Override
  public void unbind() {
    CommonProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_view = null;
    target.rv_problem_list = null;
    target.tx_search_btn = null;
    target.ed_search_input = null;

    // Removing the listener stops the view from keeping the anonymous listener, which holds the
    // activity through target.
    view7f091c39.setOnClickListener(null);
    view7f091c39 = null;
  }
}
