/*
 * Binds HousekeeperRemarkActivity's text box and submit button inside a root view, and sends
 * submit clicks to the no-argument onViewClicked. It keeps the button so that unbind() can remove
 * its listener before clearing the fields.
 */
package com.bradedex.housekeeper.storage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class HousekeeperRemarkActivity_ViewBinding implements Unbinder {
  private HousekeeperRemarkActivity target;

  /**
   * Holds the submit button so that unbind() can detach its click listener.
   */
  private View view7f09021e;

  public HousekeeperRemarkActivity_ViewBinding(HousekeeperRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required, so a missing id or a wrong view type fails at bind time.
   */
  public HousekeeperRemarkActivity_ViewBinding(final HousekeeperRemarkActivity target,
      View source) {
    this.target = target;

    View view;
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f09021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Can run only once; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    HousekeeperRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.btnSubmit = null;

    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
  }
}
