/*
 * Connects the views of one JianZhaTaskAdapter.ChooseImgHolder row to its fields and later
 * disconnects them. ButterKnife.bind(this, itemView) in the holder's constructor finds this class
 * by the holder's class name and builds it with the row's view. The constructor looks up each id
 * under source and assigns it, and unbind clears every field and works only once per instance.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class JianZhaTaskAdapter$ChooseImgHolder_ViewBinding implements Unbinder {
  private JianZhaTaskAdapter.ChooseImgHolder target;

  public JianZhaTaskAdapter$ChooseImgHolder_ViewBinding(JianZhaTaskAdapter.ChooseImgHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the inflated layout, naming the quoted
    // field in the message, so a layout missing any of these ids fails when the row is created
    // rather than on first use. view is kept as a plain View with no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The AsType form also casts to the given class and fails if the view under that id has
    // another type.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_taskName, "field 'tvTaskName'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvZoneName = Utils.findRequiredViewAsType(source, R.id.tv_zoneName, "field 'tvZoneName'", TextView.class);
    target.tvTaskScore = Utils.findRequiredViewAsType(source, R.id.tv_taskScore, "field 'tvTaskScore'", TextView.class);
    target.rlYiwancheng = Utils.findRequiredViewAsType(source, R.id.rl_yiwancheng, "field 'rlYiwancheng'", RelativeLayout.class);
    target.rlWeiwancheng = Utils.findRequiredViewAsType(source, R.id.rl_weiwancheng, "field 'rlWeiwancheng'", RelativeLayout.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    JianZhaTaskAdapter.ChooseImgHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.view = null;
    target.tvTaskName = null;
    target.imgStatus = null;
    target.tvTime = null;
    target.tvProjectName = null;
    target.tvZoneName = null;
    target.tvTaskScore = null;
    target.rlYiwancheng = null;
    target.rlWeiwancheng = null;
    target.tvLook = null;
    target.tvNext = null;
  }
}
