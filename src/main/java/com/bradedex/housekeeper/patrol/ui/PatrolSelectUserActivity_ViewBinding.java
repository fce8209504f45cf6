/*
 * Wires PatrolSelectUserActivity's list, search box and buttons to its layout. Taps on confirm,
 * search and the clear-search icon go to onClickView, which branches on the view id. All lookups
 * happen in the constructor, which must run after the layout is set, and unbind clears the
 * activity's fields and the three listeners, failing if it is called twice.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PatrolSelectUserActivity_ViewBinding implements Unbinder {
  private PatrolSelectUserActivity target;

  private View view7f09170e;

  private View view7f091a52;

  private View view7f090979;

  /**
   * Searches from the window's decor view, which covers the whole activity content.
   */
  public PatrolSelectUserActivity_ViewBinding(PatrolSelectUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolSelectUserActivity_ViewBinding(final PatrolSelectUserActivity target, View source) {
    this.target = target;

    View view;
    target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'rvUserList'", RecyclerView.class);
    // The confirm, search and clear views each serve as both an activity field and a click target.
    // Each is therefore found once as a View, cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickView'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f09170e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClickView'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f091a52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_search, "field 'ivCancelSearch' and method 'onClickView'");
    target.ivCancelSearch = Utils.castView(view, R.id.iv_cancel_search, "field 'ivCancelSearch'", ImageView.class);
    view7f090979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatrolSelectUserActivity target = this.target;
    // A second unbind throws instead of touching an activity whose bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserList = null;
    target.tvConfirm = null;
    target.editMessage = null;
    target.tvSearch = null;
    target.ivCancelSearch = null;

    // Removing each listener before dropping the reference frees the activity from the click
    // handlers these views hold.
    view7f09170e.setOnClickListener(null);
    view7f09170e = null;
    view7f091a52.setOnClickListener(null);
    view7f091a52 = null;
    view7f090979.setOnClickListener(null);
    view7f090979 = null;
  }
}
