/*
 * Connects CompleteRecordActivity's bound fields and click handler to the views of its layout, and
 * undoes this on unbind. The constructor looks up each view by id and stores it in the activity's
 * field. For the three tabs and the search button it also attaches a listener that forwards the
 * click to onViewClicked. unbind nulls those fields, removes the listeners and may be called only
 * once.
 */
package com.bradedex.housekeeper.development.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class CompleteRecordActivity_ViewBinding implements Unbinder {
  private CompleteRecordActivity target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners.
   */
  private View tvAllView;
  private View tvAlreadyView;
  private View tvStopView;
  private View searchView;

  /**
   * Binds against the window's decor view, so the activity's content must be set before this runs.
   */
  public CompleteRecordActivity_ViewBinding(CompleteRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteRecordActivity_ViewBinding(final CompleteRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string naming the field and method if the id is
    // absent, so every id looked up here must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", AppCompatTextView.class);
    tvAllView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps on a tab trigger one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.allView = Utils.findRequiredView(source, R.id.all_view, "field 'allView'");
    view = Utils.findRequiredView(source, R.id.tv_already, "field 'tvAlready' and method 'onViewClicked'");
    target.tvAlready = Utils.castView(view, R.id.tv_already, "field 'tvAlready'", AppCompatTextView.class);
    tvAlreadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.alreadyView = Utils.findRequiredView(source, R.id.already_view, "field 'alreadyView'");
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'onViewClicked'");
    target.tvStop = Utils.castView(view, R.id.tv_stop, "field 'tvStop'", AppCompatTextView.class);
    tvStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stopView = Utils.findRequiredView(source, R.id.stop_view, "field 'stopView'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    // The search button has no field, only the click handler, so only its listener reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteRecordActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.allView = null;
    target.tvAlready = null;
    target.alreadyView = null;
    target.tvStop = null;
    target.stopView = null;
    target.rv = null;
    target.etSearch = null;

    // Removing the listeners stops the views from holding references back to the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvAlreadyView.setOnClickListener(null);
    tvAlreadyView = null;
    tvStopView.setOnClickListener(null);
    tvStopView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
