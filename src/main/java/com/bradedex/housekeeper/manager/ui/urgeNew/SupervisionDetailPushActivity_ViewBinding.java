/*
 * Binds the push screen's views into the activity's fields and routes push button clicks to
 * onPushSupervision; unbind reverses both. Every lookup is required, so a layout missing one of
 * these ids fails while this object is constructed.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SupervisionDetailPushActivity_ViewBinding implements Unbinder {
  private SupervisionDetailPushActivity target;

  /**
   * Kept so unbind can remove the click listener from the push button.
   */
  private View pushView;

  public SupervisionDetailPushActivity_ViewBinding(SupervisionDetailPushActivity target) {
    // Activity form: it searches the whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SupervisionDetailPushActivity_ViewBinding(final SupervisionDetailPushActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etTipContent = Utils.findRequiredViewAsType(source, R.id.et_tip_content, "field 'etTipContent'", EditText.class);
    target.etLegendContent = Utils.findRequiredViewAsType(source, R.id.et_legend_content, "field 'etLegendContent'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_push, "field 'ivPush' and method 'onPushSupervision'");
    target.ivPush = Utils.castView(view, R.id.iv_push, "field 'ivPush'", TextView.class);
    pushView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onPushSupervision.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushSupervision(p0);
      }
    });
    target.rlBottomFuncation = Utils.findRequiredViewAsType(source, R.id.rl_bottom_funcation, "field 'rlBottomFuncation'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SupervisionDetailPushActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etTipContent = null;
    target.etLegendContent = null;
    target.llContent = null;
    target.ivPush = null;
    target.rlBottomFuncation = null;

    // Clearing the listener stops the button from holding a reference back to the activity.
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
