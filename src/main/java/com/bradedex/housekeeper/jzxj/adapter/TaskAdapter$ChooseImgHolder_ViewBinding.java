/*
 * Connects and clears the six view fields of TaskAdapter.ChooseImgHolder; the ButterKnife.bind
 * call in the holder's constructor creates this class with the row's view. Every lookup is
 * required, so item_task must hold each of these ids with the matching widget type, or creating
 * the row throws.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class TaskAdapter$ChooseImgHolder_ViewBinding implements Unbinder {
  private TaskAdapter.ChooseImgHolder target;

  public TaskAdapter$ChooseImgHolder_ViewBinding(TaskAdapter.ChooseImgHolder target, View source) {
    this.target = target;

    // view is taken as a plain View, so no type check is made for it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // llTime must be a LinearLayout, or this cast fails.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskAdapter.ChooseImgHolder target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvEvaluate = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvTime = null;
    target.llTime = null;
  }
}
