/*
 * Connects AddRegulationHouseActivity to its layout through ButterKnife. The constructor looks up
 * the list and title bar by id and routes taps on submit and cancel to the activity's click
 * method. unbind clears all of these again. findRequiredView throws if an id is absent from the
 * layout.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class AddRegulationHouseActivity_ViewBinding implements Unbinder {
  private AddRegulationHouseActivity target;

  /**
   * Keeps the cancel view so unbind can detach its listener.
   */
  private View view7f0916a1;

  /**
   * Keeps the submit view so unbind can detach its listener.
   */
  private View view7f091abc;

  @UiThread
  public AddRegulationHouseActivity_ViewBinding(AddRegulationHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRegulationHouseActivity_ViewBinding(final AddRegulationHouseActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'click'");
    view7f091abc = view;
    // DebouncingOnClickListener drops extra taps that come in before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    view7f0916a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRegulationHouseActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;

    view7f091abc.setOnClickListener(null);
    view7f091abc = null;
    view7f0916a1.setOnClickListener(null);
    view7f0916a1 = null;
  }
}
