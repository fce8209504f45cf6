/*
 * Connects ReceptionInformationActivity's annotated fields and its click handler to views in the
 * layout, and releases them again. The one-argument constructor searches the activity's decor
 * view. The two-argument one looks up each id in the given root and fails with a message naming
 * the field if a view is missing or of the wrong type. For the three clickable rows it also keeps
 * the view and installs a listener that forwards to onViewClicked. unbind undoes all of this
 * exactly once.
 */
package com.bradedex.cjcy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class ReceptionInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ReceptionInformationActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View tvReceptionTimeView;
  private View tvProjectPeriodsView;
  private View tvIsFullView;

  public ReceptionInformationActivity_ViewBinding(ReceptionInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceptionInformationActivity_ViewBinding(final ReceptionInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.tvReceptionInformationName = Utils.findRequiredViewAsType(source, R.id.tv_reception_information_name, "field 'tvReceptionInformationName'", TextView.class);
    target.edtReceptionNum = Utils.findRequiredViewAsType(source, R.id.edt_reception_num, "field 'edtReceptionNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reception_time, "field 'tvReceptionTime' and method 'onViewClicked'");
    target.tvReceptionTime = Utils.castView(view, R.id.tv_reception_time, "field 'tvReceptionTime'", TextView.class);
    tvReceptionTimeView = view;
    // The debouncing listener ignores taps that follow one another immediately, so a double tap
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtReceptionAddress = Utils.findRequiredViewAsType(source, R.id.edt_reception_address, "field 'edtReceptionAddress'", EditText.class);
    target.edtHandOverName = Utils.findRequiredViewAsType(source, R.id.edt_hand_over_name, "field 'edtHandOverName'", EditText.class);
    target.edtHandOverPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_hand_over_phone_number, "field 'edtHandOverPhoneNumber'", EditText.class);
    target.edtReceptionName = Utils.findRequiredViewAsType(source, R.id.edt_reception_name, "field 'edtReceptionName'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    // Same pattern as the time row: one lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_project_periods, "field 'tvProjectPeriods' and method 'onViewClicked'");
    target.tvProjectPeriods = Utils.castView(view, R.id.tv_project_periods, "field 'tvProjectPeriods'", TextView.class);
    tvProjectPeriodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_is_full, "field 'tvIsFull' and method 'onViewClicked'");
    target.tvIsFull = Utils.castView(view, R.id.tv_is_full, "field 'tvIsFull'", TextView.class);
    tvIsFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceptionInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.titleBar = null;
    target.tvReceptionInformationName = null;
    target.edtReceptionNum = null;
    target.tvReceptionTime = null;
    target.edtReceptionAddress = null;
    target.edtHandOverName = null;
    target.edtHandOverPhoneNumber = null;
    target.edtReceptionName = null;
    target.edtPhoneNumber = null;
    target.tvProjectPeriods = null;
    target.llytRoot = null;
    target.tvIsFull = null;

    // Listeners are detached before the references are dropped, since these kept views are the
    // only way to reach them.
    tvReceptionTimeView.setOnClickListener(null);
    tvReceptionTimeView = null;
    tvProjectPeriodsView.setOnClickListener(null);
    tvProjectPeriodsView = null;
    tvIsFullView.setOnClickListener(null);
    tvIsFullView = null;
  }
}
