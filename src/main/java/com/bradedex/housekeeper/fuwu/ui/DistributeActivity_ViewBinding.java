/*
 * Connects DistributeActivity's views to its fields and click handler. The constructor looks up
 * four required views by id, keeps private references to the three clickable ones, and routes
 * their clicks through debouncing listeners into onViewClicked. unbind reverses this: it nulls the
 * activity's view fields and detaches the listeners, and it may run only once.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DistributeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private DistributeActivity target;

  /**
   * Kept so unbind can detach the listener after it has already nulled the activity's own view
   * fields.
   */
  private View tvHouseView;

  private View tvPersonView;

  private View tvBtnView;

  /**
   * Binds against the activity window's decor view, so the content layout must already be set, or
   * the required lookups fail.
   */
  public DistributeActivity_ViewBinding(DistributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributeActivity_ViewBinding(final DistributeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout; the quoted text names the field
    // in that error.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_house, "field 'tvHouse' and method 'onViewClicked'");
    target.tvHouse = Utils.castView(view, R.id.tv_house, "field 'tvHouse'", AppCompatTextView.class);
    tvHouseView = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap does not open two
    // pickers or send two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onViewClicked'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", AppCompatTextView.class);
    tvPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", AppCompatTextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistributeActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvHouse = null;
    target.tvPerson = null;
    target.tvBtn = null;

    tvHouseView.setOnClickListener(null);
    tvHouseView = null;
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
