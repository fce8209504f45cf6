/*
 * Wires ChooseProjectActivity's views and clicks. The constructor finds each view field by id
 * under a root view, checks its type, and sends clicks on ll4, ll5 and tv_confirm to the
 * activity's onClick through debouncing listeners. The clickable views are also stored here, and
 * unbind uses them to detach those listeners and clear every field. unbind must follow binding and
 * may run only once.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class ChooseProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means this binding is already released.
   */
  private ChooseProjectActivity target;

  /**
   * Kept only so that unbind can clear the ll4 listener. The following two fields serve ll5 and
   * tv_confirm the same way.
   */
  private View view7f090b37;

  private View view7f090b38;

  private View view7f09170e;

  @UiThread
  public ChooseProjectActivity_ViewBinding(ChooseProjectActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseProjectActivity_ViewBinding(final ChooseProjectActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if et_search is missing or is not an EditText.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    view = Utils.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onClick'");
    target.ll4 = Utils.castView(view, R.id.ll4, "field 'll4'", RelativeLayout.class);
    view7f090b37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    target.tvTab5 = Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'tvTab5'", TextView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    view = Utils.findRequiredView(source, R.id.ll5, "field 'll5' and method 'onClick'");
    target.ll5 = Utils.castView(view, R.id.ll5, "field 'll5'", RelativeLayout.class);
    view7f090b38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
    target.recyclerView5 = Utils.findRequiredViewAsType(source, R.id.recyclerView5, "field 'recyclerView5'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f09170e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // loading_layout takes no click listener, so unbind only nulls this field for it.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProjectActivity target = this.target;
    // Calling unbind again finds target null and throws instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvTab4 = null;
    target.view4 = null;
    target.ll4 = null;
    target.tvTab5 = null;
    target.view5 = null;
    target.ll5 = null;
    target.recyclerView4 = null;
    target.recyclerView5 = null;
    target.tvConfirm = null;
    target.loadingLayout = null;

    view7f090b37.setOnClickListener(null);
    view7f090b37 = null;
    view7f090b38.setOnClickListener(null);
    view7f090b38 = null;
    view7f09170e.setOnClickListener(null);
    view7f09170e = null;
  }
}
