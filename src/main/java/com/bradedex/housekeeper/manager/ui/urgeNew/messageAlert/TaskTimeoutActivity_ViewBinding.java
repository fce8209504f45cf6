/*
 * Binds TaskTimeoutActivity's views and its handle-button click, then clears them on unbind. The
 * constructor looks up every field in the given root view, and unbind may be called at most once.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class TaskTimeoutActivity_ViewBinding implements Unbinder {
  private TaskTimeoutActivity target;

  private View tvDoHandleView;

  public TaskTimeoutActivity_ViewBinding(TaskTimeoutActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TaskTimeoutActivity_ViewBinding(final TaskTimeoutActivity target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // Each lookup throws if the id is absent or the view has the wrong type, and the message names
    // the field.
    View view = Utils.findRequiredView(source, R.id.tv_do_handle, "field 'tvDoHandle' and method 'onDoHandle'");
    target.tvDoHandle = Utils.castView(view, R.id.tv_do_handle, "field 'tvDoHandle'", TextView.class);
    // Kept so that unbind can remove the listener from the same view.
    tvDoHandleView = view;
    // Debounced so that a rapid second tap is ignored instead of calling onDoHandle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoHandle(clicked);
      }
    });
    target.tvTimeoutAlert = Utils.findRequiredViewAsType(source, R.id.tv_timeout_alert, "field 'tvTimeoutAlert'", TextView.class);
    target.tvTimeoutName = Utils.findRequiredViewAsType(source, R.id.tv_timeout_name, "field 'tvTimeoutName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskTimeoutActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.tvDoHandle = null;
    target.tvTimeoutAlert = null;
    target.tvTimeoutName = null;
    target.tvTime = null;

    tvDoHandleView.setOnClickListener(null);
    tvDoHandleView = null;
  }
}
