/*
 * Connects DisposeActivity's annotated fields to the views with matching ids inside a source view,
 * and sends clicks on the status view to the activity's onClick through a debouncing listener. The
 * one-argument constructor uses the activity window's decor view as the source. unbind nulls the
 * fields and removes the click listener, and a second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DisposeActivity_ViewBinding implements Unbinder {
  private DisposeActivity target;

  /**
   * Keeps the status view so that unbind can detach its click listener.
   */
  private View view7f09139a;

  public DisposeActivity_ViewBinding(DisposeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisposeActivity_ViewBinding(final DisposeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onClick'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", TextView.class);
    view7f09139a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.outputListivew = Utils.findRequiredViewAsType(source, R.id.output_listivew, "field 'outputListivew'", ListView.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DisposeActivity target = this.target;
    // Bindings can be cleared only once, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.outputListivew = null;
    target.smart_layout = null;
    target.tv_button = null;
    target.rl_loadingFail = null;

    view7f09139a.setOnClickListener(null);
    view7f09139a = null;
  }
}
