/*
 * Connects ChoosePackageActivity's annotated fields to their views in a given root view and routes
 * clicks on the input row, the quantity field and the submit button to onViewClicked. It keeps
 * those three views so that unbind() can remove their listeners. unbind() then clears every field
 * and may run only once.
 */
package com.bradedex.housekeeper.storage.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class ChoosePackageActivity_ViewBinding implements Unbinder {
  private ChoosePackageActivity target;

  /**
   * Holds the ll_input view so that unbind() can detach its click listener.
   */
  private View view7f090bcb;

  /**
   * Holds the et_price view so that unbind() can detach its click listener.
   */
  private View view7f0906a2;

  /**
   * Holds the tv_submit view so that unbind() can detach its click listener.
   */
  private View view7f091abc;

  /**
   * Uses the activity window's decor view as the root for all view lookups.
   */
  public ChoosePackageActivity_ViewBinding(ChoosePackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here rather than
   * leaving a null field. The clickable views all forward to onViewClicked(View), which switches on
   * the view id.
   */
  public ChoosePackageActivity_ViewBinding(final ChoosePackageActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.imgInput = Utils.findRequiredViewAsType(source, R.id.img_input, "field 'imgInput'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_input, "field 'llInput' and method 'onViewClicked'");
    target.llInput = Utils.castView(view, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    view7f090bcb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_price, "field 'etPrice' and method 'onViewClicked'");
    target.etPrice = Utils.castView(view, R.id.et_price, "field 'etPrice'", EditText.class);
    view7f0906a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f091abc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoosePackageActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.imgInput = null;
    target.llInput = null;
    target.etPrice = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvSubmit = null;
    target.loadLayout = null;
    target.tvUnitPrice = null;
    target.llUnit = null;

    view7f090bcb.setOnClickListener(null);
    view7f090bcb = null;
    view7f0906a2.setOnClickListener(null);
    view7f0906a2 = null;
    view7f091abc.setOnClickListener(null);
    view7f091abc = null;
  }
}
