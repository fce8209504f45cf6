/*
 * Binds the department screen's list, pull-to-refresh scroll container, loading layout and search
 * input into the activity's fields, and sends search-button clicks to the activity's onClick. All
 * lookups run in the constructor against an already inflated layout and throw if an id is missing.
 * unbind clears the fields and detaches the listener, and it may be called only once.
 */
package com.bradedex.housekeeper.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class RegisterDepartmentActivity_ViewBinding implements Unbinder {
  private RegisterDepartmentActivity target;

  private View txSearchBtnView;

  public RegisterDepartmentActivity_ViewBinding(RegisterDepartmentActivity target) {
    // Uses the decor view as the root, so this form works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterDepartmentActivity_ViewBinding(final RegisterDepartmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvRegisterDepartment = Utils.findRequiredViewAsType(source, R.id.rv_registerDepartment, "field 'rvRegisterDepartment'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.search_input = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'search_input'", EditText.class);
    // The search button has no activity field; txSearchBtnView is the only reference through which
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "method 'onClick'");
    txSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterDepartmentActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRegisterDepartment = null;
    target.scrollView = null;
    target.loadLayout = null;
    target.search_input = null;

    txSearchBtnView.setOnClickListener(null);
    txSearchBtnView = null;
  }
}
