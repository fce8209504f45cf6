/*
 * Binds TaskActivity's view fields by looking up each id in the decor view or a given root,
 * failing on a missing or mistyped view. It routes clicks on tv_share to TaskActivity.onClick.
 * shareView keeps that view so unbind can detach the listener after the fields are cleared. unbind
 * works only once per binding.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View shareView;

  public TaskActivity_ViewBinding(TaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTaskScore = Utils.findRequiredViewAsType(source, R.id.tv_taskScore, "field 'tvTaskScore'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplierName, "field 'tvSupplierName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // The view is fetched once and then cast, because it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is released,
    // so a quick double tap does not request the URL twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTaskScore = null;
    target.tvSupplierName = null;
    target.tvTime = null;
    target.loadingLayout = null;
    target.tvShare = null;
    target.llButton = null;
    target.tvFinishTime = null;
    target.llFinishTime = null;

    // Removing the listener drops the view's reference to the anonymous listener that holds
    // target.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
