/*
 * Binds the list screen's views to the fields of VipAuditListActivity and sends taps on
 * tv_audited, tv_search and layout_audit to its onClick, which switches on the view id. tv_search
 * and layout_audit are fetched only to attach listeners, while tv_audited is both stored in a
 * field and given a listener. Each clickable view is kept in a field so that unbind can detach its
 * listener after clearing the activity's fields. unbind throws if it is called twice.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipAuditListActivity_ViewBinding implements Unbinder {
  private VipAuditListActivity target;

  /**
   * These three view fields exist only so unbind can remove the listeners they were given.
   */
  private View viewTvAudited;

  private View viewSearch;

  private View viewLayoutAudit;

  public VipAuditListActivity_ViewBinding(VipAuditListActivity target) {
    // The decor view is the lookup root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public VipAuditListActivity_ViewBinding(final VipAuditListActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view, and each view is saved to its own
    // field before the variable is reassigned.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_audited, "field 'tvAudited' and method 'onClick'");
    target.tvAudited = Utils.castView(view, R.id.tv_audited, "field 'tvAudited'", TextView.class);
    viewTvAudited = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    // tv_search and layout_audit have no field in the activity; a missing id still makes the
    // required lookup throw.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_audit, "method 'onClick'");
    viewLayoutAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipAuditListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editMessage = null;
    target.tvAudit = null;
    target.tvCount = null;
    target.tvAudited = null;
    target.smartRefreshLayout = null;
    target.load = null;

    viewTvAudited.setOnClickListener(null);
    viewTvAudited = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewLayoutAudit.setOnClickListener(null);
    viewLayoutAudit = null;
  }
}
