/*
 * Connects EnvironmentDoneActivity's annotated fields and its click handler to views in the
 * layout. The constructor resolves each id in the source view and throws if a required view is
 * absent or has the wrong type. It routes taps on both the category and status labels to the
 * activity's onClick through a debouncing listener. unbind removes the fields and listeners once;
 * a second call throws.
 */
package com.bradedex.housekeeper.environment.ui.demander;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnvironmentDoneActivity_ViewBinding implements Unbinder {
  private EnvironmentDoneActivity target;

  /**
   * Kept so unbind can remove the click listener it installed on this view.
   */
  private View classifyClickView;

  private View statusClickView;

  public EnvironmentDoneActivity_ViewBinding(EnvironmentDoneActivity target) {
    // Binds against the window's decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  public EnvironmentDoneActivity_ViewBinding(final EnvironmentDoneActivity target, View source) {
    this.target = target;

    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    View view;
    // The same view fills the field and receives the listener. The description string names both,
    // for use in any error message.
    view = Utils.findRequiredView(source, R.id.classify, "field 'classify' and method 'onClick'");
    target.classify = Utils.castView(view, R.id.classify, "field 'classify'", TextView.class);
    classifyClickView = view;
    // DebouncingOnClickListener ignores a further click until the current one has been handled, so
    // a quick double tap opens only one popup.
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EnvironmentDoneActivity target = this.target;
    // target is null only after unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_layout = null;
    target.classify = null;
    target.status = null;
    target.title = null;
    target.tv_button = null;
    target.rl_loadingFail = null;

    classifyClickView.setOnClickListener(null);
    classifyClickView = null;
    statusClickView.setOnClickListener(null);
    statusClickView = null;
  }
}
