/*
 * Connects ManagerTaskUpgradeActivity's annotated fields to views found under a root view, and
 * routes clicks on the submit button to its onClick. The constructor looks up every view at once.
 * unbind undoes this by clearing the fields and the listener.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class ManagerTaskUpgradeActivity_ViewBinding implements Unbinder {
  private ManagerTaskUpgradeActivity target;

  private View btSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public ManagerTaskUpgradeActivity_ViewBinding(ManagerTaskUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerTaskUpgradeActivity_ViewBinding(final ManagerTaskUpgradeActivity target,
      View source) {
    this.target = target;

    View view;
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // One lookup serves both the btSubmit field and the click handler; the view is kept so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ManagerTaskUpgradeActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.btSubmit = null;
    target.recyclerView = null;
    target.loading = null;

    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
