/*
 * Binds TaskDetailsActivity's annotated views with Butter Knife, as the other screens' bindings
 * do: each view is found in the source view and assigned to the activity's field, and the
 * inspected / not-inspected rows go to onClick through debouncing listeners; unbind undoes this.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
  private TaskDetailsActivity target;

  private View[] clickable;

  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
    this.target = target;
    target.nb_title_bar = Utils.findRequiredViewAsType(source, R.id.nb_title_bar, "field 'nb_title_bar'", NavigationBarView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.belong_project = Utils.findRequiredViewAsType(source, R.id.belong_project, "field 'belong_project'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tvInspectionNum = Utils.findRequiredViewAsType(source, R.id.tv_InspectionNum, "field 'tvInspectionNum'", TextView.class);
    target.tvUnInspectionNum = Utils.findRequiredViewAsType(source, R.id.tv_UnInspectionNum, "field 'tvUnInspectionNum'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.common_loading_fail_layout = Utils.findRequiredViewAsType(source, R.id.common_loading_fail_layout, "field 'common_loading_fail_layout'", RelativeLayout.class);
    target.tv_LoadingFail = Utils.findRequiredViewAsType(source, R.id.tv_LoadingFail, "field 'tv_LoadingFail'", TextView.class);
    clickable = new View[]{
        Utils.findRequiredView(source, R.id.rl_inspected, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.rl_not_inspected, "method 'onClick'")};
    for (View view : clickable) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    TaskDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    for (View view : clickable) {
      view.setOnClickListener(null);
    }
    clickable = null;
    target.nb_title_bar = null;
    target.tv_task_name = null;
    target.tv_start_time = null;
    target.belong_project = null;
    target.tv_duration = null;
    target.tvInspectionNum = null;
    target.tvUnInspectionNum = null;
    target.ll_container = null;
    target.common_loading_fail_layout = null;
    target.tv_LoadingFail = null;
  }
}
