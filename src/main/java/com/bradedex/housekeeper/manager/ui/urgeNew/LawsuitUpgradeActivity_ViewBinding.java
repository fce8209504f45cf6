/*
 * Wires LawsuitUpgradeActivity's fields to the views in its layout and routes submit button clicks
 * to onClick. The first constructor binds against the activity's decor view. unbind clears the
 * fields and the click listener, and it may run only once.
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

public class LawsuitUpgradeActivity_ViewBinding implements Unbinder {
  private LawsuitUpgradeActivity target;

  /**
   * Keeps the submit button so unbind can remove its click listener.
   */
  private View view2131296675;

  public LawsuitUpgradeActivity_ViewBinding(LawsuitUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawsuitUpgradeActivity_ViewBinding(final LawsuitUpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296675 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another click is still
    // being handled, which limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    LawsuitUpgradeActivity target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.btSubmit = null;
    target.recyclerView = null;
    target.loading = null;

    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
