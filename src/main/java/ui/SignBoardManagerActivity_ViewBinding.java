/*
 * Connects SignBoardManagerActivity's annotated fields to views found under a given root, and
 * routes clicks on the three filter tabs and the two buttons to target.OnClick. The one-argument
 * constructor uses the activity window's decor view as that root. Each clickable view is also kept
 * in a field here so unbind can detach its listener. unbind clears the target's view fields and
 * may run only once.
 */
package ui;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SignBoardManagerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private SignBoardManagerActivity target;

  private View view7f0917a9;

  private View view7f0917a8;

  private View view7f0917aa;

  private View view7f09019c;

  private View view7f09019f;

  public SignBoardManagerActivity_ViewBinding(SignBoardManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignBoardManagerActivity_ViewBinding(SignBoardManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using the description string, if the id is absent from the layout.
    // Removing any of these views from the layout therefore makes binding fail at construction.
    view = Utils.findRequiredView(source, R.id.tv_filter_left, "field 'tv_filter_left' and method 'OnClick'");
    target.tv_filter_left = Utils.castView(view, R.id.tv_filter_left, "field 'tv_filter_left'", TextView.class);
    view7f0917a9 = view;
    // Each click goes through ButterKnife's debouncing listener, so rapid repeated taps don't all
    // reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_center, "field 'tv_filter_center' and method 'OnClick'");
    target.tv_filter_center = Utils.castView(view, R.id.tv_filter_center, "field 'tv_filter_center'", TextView.class);
    view7f0917a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_right, "field 'tv_filter_right' and method 'OnClick'");
    target.tv_filter_right = Utils.castView(view, R.id.tv_filter_right, "field 'tv_filter_right'", TextView.class);
    view7f0917aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view only gets bound, with no listener. The activity uses it as the drop-down anchor
    // for the filter popup.
    target.v_45_top = Utils.findRequiredView(source, R.id.v_45_top, "field 'v_45_top'");
    target.srl_signboard = Utils.findRequiredViewAsType(source, R.id.srl_signboard, "field 'srl_signboard'", SwipeRefreshLayout.class);
    target.rv_signboard = Utils.findRequiredViewAsType(source, R.id.rv_signboard, "field 'rv_signboard'", RecyclerView.class);
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
    // The two buttons have no field in the activity, so this class is the only holder of their
    // references, which unbind needs.
    view = Utils.findRequiredView(source, R.id.bt_create_signboard, "method 'OnClick'");
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qr, "method 'OnClick'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignBoardManagerActivity target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filter_left = null;
    target.tv_filter_center = null;
    target.tv_filter_right = null;
    target.v_45_top = null;
    target.srl_signboard = null;
    target.rv_signboard = null;
    target.cl_bottom = null;

    // Clearing each listener stops the views from keeping the activity reachable through the click
    // callbacks.
    view7f0917a9.setOnClickListener(null);
    view7f0917a9 = null;
    view7f0917a8.setOnClickListener(null);
    view7f0917a8 = null;
    view7f0917aa.setOnClickListener(null);
    view7f0917aa = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
  }
}
