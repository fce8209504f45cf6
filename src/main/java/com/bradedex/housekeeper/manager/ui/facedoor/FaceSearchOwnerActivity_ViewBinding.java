/*
 * Connects FaceSearchOwnerActivity's fields to the views in its layout and sends debounced clicks
 * on the search button to the activity's no-argument onViewClicked. Each lookup throws if the id
 * is missing or the view has a different type. The one-argument constructor searches from the
 * window's decor view. unbind nulls the fields and removes the button's listener, and because it
 * first clears target, a second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.manager.ui.facedoor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FaceSearchOwnerActivity_ViewBinding implements Unbinder {
  private FaceSearchOwnerActivity target;

  /**
   * Held so that unbind can detach the listener, which captures the activity.
   */
  private View txSearchBtnView;

  public FaceSearchOwnerActivity_ViewBinding(FaceSearchOwnerActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public FaceSearchOwnerActivity_ViewBinding(final FaceSearchOwnerActivity target, View source) {
    this.target = target;

    View view;
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_search_input, "field 'edSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_search_btn, "field 'txSearchBtn' and method 'onViewClicked'");
    target.txSearchBtn = Utils.castView(view, R.id.tx_search_btn, "field 'txSearchBtn'", TextView.class);
    txSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaceSearchOwnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchInput = null;
    target.txSearchBtn = null;
    target.line = null;
    target.searchLayout = null;
    target.rvList = null;
    target.loadLayout = null;
    target.smartLayout = null;
    target.rootView = null;

    // Removing the listener drops the button's reference to the activity through the captured
    // target.
    txSearchBtnView.setOnClickListener(null);
    txSearchBtnView = null;
  }
}
