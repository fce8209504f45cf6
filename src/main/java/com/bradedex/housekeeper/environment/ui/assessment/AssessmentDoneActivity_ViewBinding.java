/*
 * Connects AssessmentDoneActivity's annotated view fields and its status click handler to views in
 * the layout, and removes that wiring on unbind. The one-argument constructor searches the
 * activity window's decor view. Every lookup is required, so a layout without one of these ids
 * fails at bind time rather than leaving a null field.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AssessmentDoneActivity_ViewBinding implements Unbinder {
  private AssessmentDoneActivity target;

  private View statusView;

  public AssessmentDoneActivity_ViewBinding(AssessmentDoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssessmentDoneActivity_ViewBinding(final AssessmentDoneActivity target, View source) {
    this.target = target;

    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", AppCompatImageView.class);
    View view;
    // The status view is both a field and a click target, so it is also kept in statusView for
    // unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onViewClicked'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", AppCompatTextView.class);
    statusView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.relative2 = Utils.findRequiredViewAsType(source, R.id.relative2, "field 'relative2'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AssessmentDoneActivity target = this.target;
    // unbind can run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView1 = null;
    target.status = null;
    target.relative2 = null;
    target.rv = null;
    target.smartLayout = null;

    statusView.setOnClickListener(null);
    statusView = null;
  }
}
