/*
 * Attaches debounced click listeners to the fragment's two detail links and passes the clicked
 * view to AuditContentFragment.onViewClicked, whose switch on the id picks the screen to open. No
 * fields are bound here; the fragment finds its text views itself. Both lookups are required, so a
 * layout missing either id fails at bind time.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AuditContentFragment_ViewBinding implements Unbinder {
  private AuditContentFragment target;

  /**
   * Both link views are kept so that unbind can detach their listeners.
   */
  private View examDetailView;

  private View breakContractDetailView;

  public AuditContentFragment_ViewBinding(final AuditContentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_exam_detail, "method 'onViewClicked'");
    examDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_break_contract_detail, "method 'onViewClicked'");
    breakContractDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    examDetailView.setOnClickListener(null);
    examDetailView = null;
    breakContractDetailView.setOnClickListener(null);
    breakContractDetailView = null;
  }
}
