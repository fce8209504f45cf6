/*
 * Binds the record screen's views. The constructor looks up each required view in the source view,
 * casts it and assigns it to the activity's fields, and gives the three filter views click
 * listeners that forward to the activity's onClick. unbind reverses this by nulling the fields and
 * removing the listeners, and it may run only once.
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

public class OutPutRecordActivity_ViewBinding implements Unbinder {
  /**
   * A null target means the bindings are already released; unbind sets it.
   */
  private OutPutRecordActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View operationView;

  private View statusView;

  private View classifyView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set; otherwise the required lookups fail.
   */
  public OutPutRecordActivity_ViewBinding(OutPutRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutPutRecordActivity_ViewBinding(final OutPutRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.operation, "field 'operation' and method 'onClick'");
    target.operation = Utils.castView(view, R.id.operation, "field 'operation'", TextView.class);
    operationView = view;
    // A DebouncingOnClickListener filters repeated rapid clicks, so one quick double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onClick'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", TextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.classify, "field 'classify' and method 'onClick'");
    target.classify = Utils.castView(view, R.id.classify, "field 'classify'", TextView.class);
    classifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.outputListivew = Utils.findRequiredViewAsType(source, R.id.output_listivew, "field 'outputListivew'", ListView.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OutPutRecordActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operation = null;
    target.status = null;
    target.classify = null;
    target.outputListivew = null;
    target.smart_layout = null;
    target.tv_button = null;
    target.rl_loadingFail = null;

    operationView.setOnClickListener(null);
    operationView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
  }
}
