/*
 * Binds OutListActivity's view fields to layout views by id and sends taps on classify and status
 * to target.onClick through debouncing listeners. The binding has to run after the content view is
 * set, because each required lookup throws if its view is missing. unbind nulls the fields and
 * detaches both click listeners, and a second call throws IllegalStateException.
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

public class OutListActivity_ViewBinding implements Unbinder {
  private OutListActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View statusClickView;

  private View classifyClickView;

  public OutListActivity_ViewBinding(OutListActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public OutListActivity_ViewBinding(final OutListActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.classify, "field 'classify' and method 'onClick'");
    target.classify = Utils.castView(view, R.id.classify, "field 'classify'", TextView.class);
    classifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onClick'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", TextView.class);
    statusClickView = view;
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
    OutListActivity target = this.target;
    // A null target means unbind already ran; the target is cleared first, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classify = null;
    target.status = null;
    target.outputListivew = null;
    target.smart_layout = null;
    target.tv_button = null;
    target.rl_loadingFail = null;

    statusClickView.setOnClickListener(null);
    statusClickView = null;
    classifyClickView.setOnClickListener(null);
    classifyClickView = null;
  }
}
