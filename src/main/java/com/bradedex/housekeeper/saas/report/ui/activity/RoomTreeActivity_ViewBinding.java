/*
 * Attaches RoomTreeActivity's views from a root view to its fields and later detaches them. Each
 * view is looked up by id and cast to its field type, and the search button's clicks are routed to
 * onViewClicked. unbind clears every field and that listener, and it fails if called a second
 * time.
 */
package com.bradedex.housekeeper.saas.report.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomTreeActivity_ViewBinding implements Unbinder {
  private RoomTreeActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View txSearchBtnView;

  public RoomTreeActivity_ViewBinding(RoomTreeActivity target) {
    // Roots the lookup at the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public RoomTreeActivity_ViewBinding(final RoomTreeActivity target, View source) {
    this.target = target;

    View view;
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
    // Looks the view up once and uses it both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onViewClicked'");
    target.txSearchBtn = Utils.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
    txSearchBtnView = view;
    // Debounced, so a burst of quick repeat clicks reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The field is a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rvRegisterDepartment = Utils.findRequiredViewAsType(source, R.id.rv_registerDepartment, "field 'rvRegisterDepartment'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RoomTreeActivity target = this.target;
    // Blocks a second unbind instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchInput = null;
    target.txSearchBtn = null;
    target.line = null;
    target.rvRegisterDepartment = null;
    target.scrollView = null;
    target.loadLayout = null;
    target.rl_search = null;

    txSearchBtnView.setOnClickListener(null);
    txSearchBtnView = null;
  }
}
