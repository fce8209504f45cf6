/*
 * Wires ChooseConsNameActivity's views and clicks. The two-argument constructor looks up each view
 * field by id under a root view, casts it to the declared type, and routes ll1, ll2 and tv_confirm
 * to the activity's single onClick through debouncing listeners. The three clickable views are
 * also stored here so that unbind can detach their listeners. unbind may run only once after
 * binding, and it clears the references on both sides.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ChooseConsNameActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from the constructor until unbind clears it. A null value means the
   * bindings are already released.
   */
  private ChooseConsNameActivity target;

  /**
   * Kept only so that unbind can remove the ll1 listener. The next two fields do the same for ll2
   * and tv_confirm.
   */
  private View view7f090b34;

  private View view7f090b35;

  private View view7f09170e;

  @UiThread
  public ChooseConsNameActivity_ViewBinding(ChooseConsNameActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseConsNameActivity_ViewBinding(final ChooseConsNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView. The quoted text names the field
    // in that error.
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // One lookup serves both the field cast and the listener, so the stored field and the clicked
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", RelativeLayout.class);
    view7f090b34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", RelativeLayout.class);
    view7f090b35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f09170e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseConsNameActivity target = this.target;
    // A second call finds target null and throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTab1 = null;
    target.view1 = null;
    target.ll1 = null;
    target.tvTab2 = null;
    target.view2 = null;
    target.ll2 = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.tvConfirm = null;
    target.tvChoose = null;
    target.llChoose = null;

    view7f090b34.setOnClickListener(null);
    view7f090b34 = null;
    view7f090b35.setOnClickListener(null);
    view7f090b35 = null;
    view7f09170e.setOnClickListener(null);
    view7f09170e = null;
  }
}
