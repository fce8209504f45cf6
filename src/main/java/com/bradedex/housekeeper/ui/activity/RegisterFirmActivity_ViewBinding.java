/*
 * Binds a RegisterFirmActivity's views to its fields and routes taps on the search button to its
 * onClick. The constructor fills the fields and attaches the listener, and unbind undoes both, so
 * the two must pair one to one.
 */
package com.bradedex.housekeeper.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class RegisterFirmActivity_ViewBinding implements Unbinder {
  private RegisterFirmActivity target;

  private View view7f09004c;

  public RegisterFirmActivity_ViewBinding(RegisterFirmActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterFirmActivity_ViewBinding(final RegisterFirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, so the layout must hold all
    // five views.
    target.rvRegisterFirm = Utils.findRequiredViewAsType(source, R.id.rv_registerFirm, "field 'rvRegisterFirm'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'searchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "method 'onClick'");
    // Keeps the button so unbind can detach its listener later.
    view7f09004c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFirmActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRegisterFirm = null;
    target.searchLayout = null;
    target.loadLayout = null;
    target.scrollView = null;
    target.searchInput = null;

    // Removing the listener drops the anonymous class that captured target, so the button no
    // longer holds the activity.
    view7f09004c.setOnClickListener(null);
    view7f09004c = null;
  }
}
