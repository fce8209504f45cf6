/*
 * Connects OutLineDataActivity's annotated fields to views in its layout and sends clicks on the
 * select-all row and on the re-upload and delete buttons to target.click. The constructor finds
 * each required view by id, casts it to the field's type and attaches a debouncing listener. The
 * three clickable views are kept so unbind can detach their listeners. unbind clears the target's
 * fields and these listeners, and it may run only once.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class OutLineDataActivity_ViewBinding implements Unbinder {
  private OutLineDataActivity target;

  private View viewLlSelect;

  private View viewTvReUp;

  private View viewTvDelete;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public OutLineDataActivity_ViewBinding(OutLineDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutLineDataActivity_ViewBinding(final OutLineDataActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // ll_select is both a field and a click target, so it is looked up once as a plain View, then
    // cast to LinearLayout and given a listener; the description string names both uses in the
    // error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'click'");
    target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    viewLlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.common_loading_fail_layout = Utils.findRequiredView(source, R.id.common_loading_fail_layout, "field 'common_loading_fail_layout'");
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    // tv_re_up and tv_delete have no fields; their views are kept only so unbind can remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_re_up, "method 'click'");
    viewTvReUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'click'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    OutLineDataActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.ll_select = null;
    target.rl_content = null;
    target.common_loading_fail_layout = null;
    target.iv_select = null;

    // Removing the listeners stops these views from holding a reference to the activity through
    // target.click.
    viewLlSelect.setOnClickListener(null);
    viewLlSelect = null;
    viewTvReUp.setOnClickListener(null);
    viewTvReUp = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
