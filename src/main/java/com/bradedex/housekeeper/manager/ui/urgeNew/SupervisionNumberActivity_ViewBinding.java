/*
 * Connects the annotated fields of SupervisionNumberActivity to views in its layout and routes
 * clicks on four rows to onTaskNumberClick. The constructor looks up sixteen field views by id and
 * type. For each clickable row it keeps the view in its own field and attaches a
 * DebouncingOnClickListener that passes the clicked view to the activity. unbind undoes this: it
 * sets the fields to null, removes each stored listener and drops the stored views, and a second
 * call throws IllegalStateException.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class SupervisionNumberActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null first, so a null value marks the binding as already cleared.
   */
  private SupervisionNumberActivity target;

  /**
   * Kept so that unbind can remove the click listener from ll_urge_un_execute_total.
   */
  private View view7f090c61;

  /**
   * Kept so that unbind can remove the click listener from ll_urge_executed_task.
   */
  private View view7f090c60;

  /**
   * Kept so that unbind can remove the click listener from ll_lawsuit_un_execute_total.
   */
  private View view7f090bd3;

  /**
   * Kept so that unbind can remove the click listener from ll_lawsuit_executed_task.
   */
  private View view7f090bd2;

  /**
   * Searches the activity window's decor view, so the activity's content view must already be set,
   * or the required lookups fail.
   */
  public SupervisionNumberActivity_ViewBinding(SupervisionNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public SupervisionNumberActivity_ViewBinding(final SupervisionNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is not of the expected class; the
    // quoted text names the field in that error.
    target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
    target.tvUrgeTaskTotal = Utils.findRequiredViewAsType(source, R.id.tv_urge_task_total, "field 'tvUrgeTaskTotal'", TextView.class);
    target.tvUrgeUnExecuteTotal = Utils.findRequiredViewAsType(source, R.id.tv_urge_un_execute_total, "field 'tvUrgeUnExecuteTotal'", TextView.class);
    target.tvUrgeExecutedTask = Utils.findRequiredViewAsType(source, R.id.tv_urge_executed_task, "field 'tvUrgeExecutedTask'", TextView.class);
    target.tvUrgeFinishTask = Utils.findRequiredViewAsType(source, R.id.tv_urge_finish_task, "field 'tvUrgeFinishTask'", TextView.class);
    target.tvLawsuitTotal = Utils.findRequiredViewAsType(source, R.id.tv_lawsuit_total, "field 'tvLawsuitTotal'", TextView.class);
    target.tvLawsuitUnExecuteTotal = Utils.findRequiredViewAsType(source, R.id.tv_lawsuit_un_execute_total, "field 'tvLawsuitUnExecuteTotal'", TextView.class);
    target.tvLawsuitExecutedTask = Utils.findRequiredViewAsType(source, R.id.tv_lawsuit_executed_task, "field 'tvLawsuitExecutedTask'", TextView.class);
    target.tvLawsuitFinishTask = Utils.findRequiredViewAsType(source, R.id.tv_lawsuit_finish_task, "field 'tvLawsuitFinishTask'", TextView.class);
    target.llHeadTask = Utils.findRequiredViewAsType(source, R.id.ll_head_task, "field 'llHeadTask'", LinearLayout.class);
    target.tvUrgeTaskTab = Utils.findRequiredViewAsType(source, R.id.tv_urge_task_tab, "field 'tvUrgeTaskTab'", TextView.class);
    target.tvLawsuitTaskTab = Utils.findRequiredViewAsType(source, R.id.tv_lawsuit_task_tab, "field 'tvLawsuitTaskTab'", TextView.class);
    target.llTaskType = Utils.findRequiredViewAsType(source, R.id.ll_task_type, "field 'llTaskType'", LinearLayout.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.llListTitle = Utils.findRequiredViewAsType(source, R.id.ll_list_title, "field 'llListTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The local variable view is reused for each clickable row, and the field copy keeps the row
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.ll_urge_un_execute_total, "method 'onTaskNumberClick'");
    view7f090c61 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onTaskNumberClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskNumberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_urge_executed_task, "method 'onTaskNumberClick'");
    view7f090c60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskNumberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lawsuit_un_execute_total, "method 'onTaskNumberClick'");
    view7f090bd3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskNumberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lawsuit_executed_task, "method 'onTaskNumberClick'");
    view7f090bd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskNumberClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupervisionNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.tvTaskNumber = null;
    target.tvUrgeTaskTotal = null;
    target.tvUrgeUnExecuteTotal = null;
    target.tvUrgeExecutedTask = null;
    target.tvUrgeFinishTask = null;
    target.tvLawsuitTotal = null;
    target.tvLawsuitUnExecuteTotal = null;
    target.tvLawsuitExecutedTask = null;
    target.tvLawsuitFinishTask = null;
    target.llHeadTask = null;
    target.tvUrgeTaskTab = null;
    target.tvLawsuitTaskTab = null;
    target.llTaskType = null;
    target.tvProjectName = null;
    target.llListTitle = null;
    target.recyclerView = null;

    // Removing the listeners means these row views no longer reach the activity through the
    // captured target.
    view7f090c61.setOnClickListener(null);
    view7f090c61 = null;
    view7f090c60.setOnClickListener(null);
    view7f090c60 = null;
    view7f090bd3.setOnClickListener(null);
    view7f090bd3 = null;
    view7f090bd2.setOnClickListener(null);
    view7f090bd2 = null;
  }
}
