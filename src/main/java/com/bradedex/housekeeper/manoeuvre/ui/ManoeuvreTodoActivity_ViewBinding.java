/*
 * Finds the search box, list, refresh layout, retry button and loading-fail view that
 * ManoeuvreTodoActivity's fields need, casts each to its field type, and routes clicks on
 * tx_search to the activity's onClick. Binding happens in the constructor. unbind must then be
 * called exactly once to null those fields and remove the listener; a second call throws.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManoeuvreTodoActivity_ViewBinding implements Unbinder {
  private ManoeuvreTodoActivity target;

  private View view7f091c38;

  public ManoeuvreTodoActivity_ViewBinding(ManoeuvreTodoActivity target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ManoeuvreTodoActivity_ViewBinding(final ManoeuvreTodoActivity target, View source) {
    this.target = target;

    View view;
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_searchInput, "field 'edSearchInput'", EditText.class);
    target.manoeuvreListview = Utils.findRequiredViewAsType(source, R.id.manoeuvre_listview, "field 'manoeuvreListview'", ListView.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'", RelativeLayout.class);
    // tx_search is bound only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tx_search, "method 'onClick'");
    view7f091c38 = view;
    // The debouncing listener ignores repeated taps in quick succession, so one tap sends a single
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManoeuvreTodoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.edSearchInput = null;
    target.manoeuvreListview = null;
    target.smart_layout = null;
    target.tv_button = null;
    target.rl_loadingFail = null;

    view7f091c38.setOnClickListener(null);
    view7f091c38 = null;
  }
}
