/*
 * Attaches MainActivity's five annotated view fields to the views with matching ids, found in the
 * given source view or by default in the window's decor view. unbind sets those fields back to
 * null and clears the target, so a second unbind throws IllegalStateException.
 */
package com.bradedex.housekeeper.environment.ui.demander;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.environment_listivew = Utils.findRequiredViewAsType(source, R.id.environment_listivew, "field 'environment_listivew'", ListView.class);
    target.smart_layout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smart_layout'", SmartRefreshLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.rl_loadingFail = Utils.findRequiredViewAsType(source, R.id.rl_loadingFail, "field 'rl_loadingFail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes the binding usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.environment_listivew = null;
    target.smart_layout = null;
    target.tv_button = null;
    target.status = null;
    target.rl_loadingFail = null;
  }
}
