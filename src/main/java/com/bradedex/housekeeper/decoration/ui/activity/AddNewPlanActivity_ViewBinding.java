/*
 * Connects AddNewPlanActivity's annotated fields and click method to views found under a root
 * view, and releases them again. The one-argument constructor searches the window's decor view.
 * Taps on tv_submit and ll_choose_house both reach click through debouncing listeners. unbind
 * clears fields and listeners and throws if called twice.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class AddNewPlanActivity_ViewBinding implements Unbinder {
  private AddNewPlanActivity target;

  /**
   * Kept so unbind can remove the listener set on the tv_submit view.
   */
  private View view7f091abc;

  /**
   * Kept so unbind can remove the listener set on the ll_choose_house view.
   */
  private View view7f090b8e;

  public AddNewPlanActivity_ViewBinding(AddNewPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewPlanActivity_ViewBinding(final AddNewPlanActivity target, View source) {
    this.target = target;

    View view;
    target.customGridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'customGridView'", GridView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.tv_house = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tv_house'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'click'");
    view7f091abc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_house, "method 'click'");
    view7f090b8e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the exception above.
    this.target = null;

    target.customGridView = null;
    target.titleBar = null;
    target.tv_house = null;

    view7f091abc.setOnClickListener(null);
    view7f091abc = null;
    view7f090b8e.setOnClickListener(null);
    view7f090b8e = null;
  }
}
