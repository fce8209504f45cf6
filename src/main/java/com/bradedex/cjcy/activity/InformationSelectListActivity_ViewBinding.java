/*
 * Looks up the activity's four bound views by id, assigns them to its fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set when it runs.
 */
package com.bradedex.cjcy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.bradedex.com.library.widget.NavigationView;

public class InformationSelectListActivity_ViewBinding implements Unbinder {
  private InformationSelectListActivity target;

  public InformationSelectListActivity_ViewBinding(InformationSelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationSelectListActivity_ViewBinding(InformationSelectListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id and type exists, naming the field in
    // the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.rlvInformationList = Utils.findRequiredViewAsType(source, R.id.rlv_information_list, "field 'rlvInformationList'", RecyclerView.class);
    target.stfInformationList = Utils.findRequiredViewAsType(source, R.id.stf_information_list, "field 'stfInformationList'", SmartRefreshLayout.class);
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformationSelectListActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlvInformationList = null;
    target.stfInformationList = null;
    target.llytRoot = null;
  }
}
