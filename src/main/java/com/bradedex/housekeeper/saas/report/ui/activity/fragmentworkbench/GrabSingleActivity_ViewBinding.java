/*
 * Binds a GrabSingleActivity by storing its radio group and view pager in the activity's fields.
 * It also routes clicks on the back view and the work order view to one handler,
 * grabSingleOnClickListener. Unbinding clears the fields and detaches both listeners, so it relies
 * on the view references kept here.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class GrabSingleActivity_ViewBinding implements Unbinder {
  private GrabSingleActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewBack;

  private View viewWorkOrderDeal;

  public GrabSingleActivity_ViewBinding(GrabSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrabSingleActivity_ViewBinding(final GrabSingleActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.grab_single_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.grabSingleViewPage = Utils.findRequiredViewAsType(source, R.id.grab_single_view_page, "field 'grabSingleViewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'grabSingleOnClickListener'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views call the same handler, which receives the clicked view and must tell the two
        // apart itself, for example by id.
        target.grabSingleOnClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_order_deal, "method 'grabSingleOnClickListener'");
    viewWorkOrderDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.grabSingleOnClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    GrabSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.grabSingleViewPage = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWorkOrderDeal.setOnClickListener(null);
    viewWorkOrderDeal = null;
  }
}
