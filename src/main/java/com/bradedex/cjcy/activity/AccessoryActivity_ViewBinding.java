/*
 * Generated ButterKnife binder for AccessoryActivity. The constructor looks up each required view
 * by id and assigns it to the activity's fields, and unbind clears them again. A missing view or a
 * wrong view type fails at bind time, and the error names the quoted field.
 */
package com.bradedex.cjcy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.bradedex.com.library.widget.NavigationView;

public class AccessoryActivity_ViewBinding implements Unbinder {
  private AccessoryActivity target;

  public AccessoryActivity_ViewBinding(AccessoryActivity target) {
    // With no explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccessoryActivity_ViewBinding(AccessoryActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rlytSearch = Utils.findRequiredViewAsType(source, R.id.rlyt_search, "field 'rlytSearch'", RelativeLayout.class);
    target.rlvAccessory = Utils.findRequiredViewAsType(source, R.id.rlv_accessory, "field 'rlvAccessory'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AccessoryActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the guard above catch repeated calls.
    this.target = null;

    target.statusBarView = null;
    target.titleBar = null;
    target.edtSearch = null;
    target.rlytSearch = null;
    target.rlvAccessory = null;
    target.stfLayout = null;
  }
}
