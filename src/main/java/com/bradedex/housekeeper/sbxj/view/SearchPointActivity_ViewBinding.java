/*
 * Finds each required view in the layout and stores it in the matching SearchPointActivity field.
 * It sends clicks on the search text to onSearch through a debouncing listener, and unbind later
 * clears the fields and the listener. A missing id or a view of the wrong type throws during
 * construction, naming the field in the message.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchPointActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private SearchPointActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View viewSearch;

  public SearchPointActivity_ViewBinding(SearchPointActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchPointActivity_ViewBinding(final SearchPointActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a RecyclerView; the quoted text names the
    // field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.common_loading_fail_layout, "field 'rl_loadingFail'", RelativeLayout.class);
    target.tv_LoadingFail = Utils.findRequiredViewAsType(source, R.id.tv_LoadingFail, "field 'tv_LoadingFail'", TextView.class);
    // One lookup serves both the tvSearch field and the onSearch click handler.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    // Rapid repeated taps are suppressed before onSearch is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.rlSearchNull = Utils.findRequiredViewAsType(source, R.id.rl_search_null, "field 'rlSearchNull'", RelativeLayout.class);
    target.tvSearchAmount = Utils.findRequiredViewAsType(source, R.id.tv_search_amount, "field 'tvSearchAmount'", TextView.class);
    target.rlHeadNum = Utils.findRequiredViewAsType(source, R.id.rl_head_num, "field 'rlHeadNum'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchPointActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.rl_loadingFail = null;
    target.tv_LoadingFail = null;
    target.tvSearch = null;
    target.editMessage = null;
    target.rlSearchNull = null;
    target.tvSearchAmount = null;
    target.rlHeadNum = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
