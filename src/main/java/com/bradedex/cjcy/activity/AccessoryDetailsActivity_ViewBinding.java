/*
 * Generated ButterKnife binder for AccessoryDetailsActivity. It assigns each required view to the
 * activity's fields and routes clicks on the check-file row and the progress view to
 * onViewClicked. The two clickable views are kept in fields so unbind can remove their listeners
 * as well as clear the activity's fields. unbind may be called only once.
 */
package com.bradedex.cjcy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.NavigationView;

public class AccessoryDetailsActivity_ViewBinding implements Unbinder {
  private AccessoryDetailsActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View rlytCheckFileView;

  private View circleProgressBarView;

  public AccessoryDetailsActivity_ViewBinding(AccessoryDetailsActivity target) {
    // Uses the window's decor view as the root when searching for ids.
    this(target, target.getWindow().getDecorView());
  }

  public AccessoryDetailsActivity_ViewBinding(final AccessoryDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.ivDetailsFileImg = Utils.findRequiredViewAsType(source, R.id.iv_details_file_img, "field 'ivDetailsFileImg'", ImageView.class);
    target.tvDetailsFileName = Utils.findRequiredViewAsType(source, R.id.tv_details_file_name, "field 'tvDetailsFileName'", TextView.class);
    target.tvDetailsFileSize = Utils.findRequiredViewAsType(source, R.id.tv_details_file_size, "field 'tvDetailsFileSize'", TextView.class);
    target.tvDetailsProjectName = Utils.findRequiredViewAsType(source, R.id.tv_details_project_name, "field 'tvDetailsProjectName'", TextView.class);
    target.tvDetailsNode = Utils.findRequiredViewAsType(source, R.id.tv_details_node, "field 'tvDetailsNode'", TextView.class);
    target.tvDetailsUpdatePerson = Utils.findRequiredViewAsType(source, R.id.tv_details_update_person, "field 'tvDetailsUpdatePerson'", TextView.class);
    target.tvDetailsUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_details_update_time, "field 'tvDetailsUpdateTime'", TextView.class);
    // The quoted string is used in the error message if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rlyt_check_file, "method 'onViewClicked'");
    rlytCheckFileView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a double tap opens the viewer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.circleProgressBar, "method 'onViewClicked'");
    circleProgressBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccessoryDetailsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.titleBar = null;
    target.ivDetailsFileImg = null;
    target.tvDetailsFileName = null;
    target.tvDetailsFileSize = null;
    target.tvDetailsProjectName = null;
    target.tvDetailsNode = null;
    target.tvDetailsUpdatePerson = null;
    target.tvDetailsUpdateTime = null;

    // Removing the listeners drops their references to the activity, which would otherwise stay
    // reachable from the views.
    rlytCheckFileView.setOnClickListener(null);
    rlytCheckFileView = null;
    circleProgressBarView.setOnClickListener(null);
    circleProgressBarView = null;
  }
}
