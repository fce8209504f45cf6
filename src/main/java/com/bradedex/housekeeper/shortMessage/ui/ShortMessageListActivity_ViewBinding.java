/*
 * Connects the message list screen's fields to views found by id in a source view and wires the
 * search text's click to the activity's onViewClicked. The click goes through a debouncing
 * listener, and the clicked view is also kept in txSearchView so unbind can detach that listener
 * after the activity's fields are cleared. The one-argument constructor searches the window's
 * decor view, so the layout must be set first. unbind nulls every bound field, detaches the click
 * listener, and throws if it is called a second time.
 */
package com.bradedex.housekeeper.shortMessage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.jinke.com.library.widget.ProgressWheel;

public class ShortMessageListActivity_ViewBinding implements Unbinder {
  private ShortMessageListActivity target;

  /**
   * Held here because unbind nulls target.txSearch before removing the listener and still needs
   * the view.
   */
  private View txSearchView;

  @UiThread
  public ShortMessageListActivity_ViewBinding(ShortMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortMessageListActivity_ViewBinding(final ShortMessageListActivity target, View source) {
    this.target = target;

    View view;
    target.edSearchInput = Utils.findRequiredViewAsType(source, R.id.ed_searchInput, "field 'edSearchInput'", EditText.class);
    // One lookup serves both the field and the click handler; the description names both in any
    // error.
    view = Utils.findRequiredView(source, R.id.tx_search, "field 'txSearch' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before it is stored.
    target.txSearch = Utils.castView(view, R.id.tx_search, "field 'txSearch'", TextView.class);
    txSearchView = view;
    // Rapid repeat clicks are dropped, so a double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.fitmentListView = Utils.findRequiredViewAsType(source, R.id.fitment_listView, "field 'fitmentListView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.progressBarTwo = Utils.findRequiredViewAsType(source, R.id.progressBarTwo, "field 'progressBarTwo'", ProgressWheel.class);
    target.rlLoadingProgress = Utils.findRequiredViewAsType(source, R.id.rl_loadingProgress, "field 'rlLoadingProgress'", RelativeLayout.class);
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.iv_emptyIcon, "field 'ivEmptyIcon'", ImageView.class);
    target.tvLoadingFail = Utils.findRequiredViewAsType(source, R.id.tv_LoadingFail, "field 'tvLoadingFail'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.rlLoadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rlLoadingFail'", RelativeLayout.class);
    target.tvXunJianLine = Utils.findRequiredViewAsType(source, R.id.tv_xun_jian_line, "field 'tvXunJianLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortMessageListActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchInput = null;
    target.txSearch = null;
    target.line = null;
    target.rlSearch = null;
    target.fitmentListView = null;
    target.smartLayout = null;
    target.progressBarTwo = null;
    target.rlLoadingProgress = null;
    target.ivEmptyIcon = null;
    target.tvLoadingFail = null;
    target.tvButton = null;
    target.rlLoadingFail = null;
    target.tvXunJianLine = null;

    // Removing the listener drops the closure that refers to the activity, so the view no longer
    // keeps it reachable.
    txSearchView.setOnClickListener(null);
    txSearchView = null;
  }
}
