/*
 * Binds the activity's views by id to its fields and routes clicks on the category and status
 * labels to its onClick. It keeps references to the two clickable views so that unbind can remove
 * their listeners, and unbind clears every field it set.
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

public class InlistActivity_ViewBinding implements Unbinder {
  private InlistActivity target;

  private View classifyView;
  private View statusView;

  public InlistActivity_ViewBinding(InlistActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the content layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public InlistActivity_ViewBinding(final InlistActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.classify, "field 'classify' and method 'onClick'");
    target.classify = Utils.castView(view, R.id.classify, "field 'classify'", TextView.class);
    classifyView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so one double tap opens a single popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onClick'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", TextView.class);
    statusView = view;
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
    InlistActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classify = null;
    target.status = null;
    target.outputListivew = null;
    target.smart_layout = null;
    target.tv_button = null;
    target.rl_loadingFail = null;

    // Clearing the listeners removes the views' references back to the activity through target.
    classifyView.setOnClickListener(null);
    classifyView = null;
    statusView.setOnClickListener(null);
    statusView = null;
  }
}
