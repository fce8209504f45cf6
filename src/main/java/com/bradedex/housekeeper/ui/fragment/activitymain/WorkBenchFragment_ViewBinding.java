/*
 * Connects a workbench fragment to the views of its layout and routes clicks from five of those
 * views into the fragment's single onClick method. The constructor looks up each view in the given
 * source hierarchy, stores it in a target field or keeps it locally for click handling. Clicks
 * pass through debouncing listeners. unbind undoes everything once and must come after the
 * constructor; calling it twice fails.
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.view.ShanShapeView;

public class WorkBenchFragment_ViewBinding implements Unbinder {
  private WorkBenchFragment target;

  /**
   * These fields keep only the views that got a click listener, so unbind can detach those
   * listeners later; views bound only to target fields are not kept here.
   */
  private View view7f090650;

  private View view7f091b96;

  private View view7f0918c8;

  private View view7f091b97;

  private View view7f091b9b;

  /**
   * Every id must exist in source; Utils.findRequiredView fails with the quoted description when
   * one is missing, so a layout change that drops an id breaks binding at once.
   */
  public WorkBenchFragment_ViewBinding(final WorkBenchFragment target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click target, so it is looked up once, cast for the field
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.fragment_workbench_text_title, "field 'textTitle' and method 'onClick'");
    target.textTitle = Utils.castView(view, R.id.fragment_workbench_text_title, "field 'textTitle'", TextView.class);
    view7f090650 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here to rvExam the views are only assigned to target fields with a type check; none
    // gets a listener, so none is kept in this class.
    target.inspectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_inspection_application, "field 'inspectionRecyclerView'", RecyclerView.class);
    target.commonlyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_commonly_application, "field 'commonlyRecyclerView'", RecyclerView.class);
    target.rv_commit_manager = Utils.findRequiredViewAsType(source, R.id.rv_commit_manager, "field 'rv_commit_manager'", RecyclerView.class);
    target.rv_workbench_top = Utils.findRequiredViewAsType(source, R.id.rv_workbench_top, "field 'rv_workbench_top'", RecyclerView.class);
    target.tv_inspection_application = Utils.findRequiredViewAsType(source, R.id.tv_inspection_application, "field 'tv_inspection_application'", TextView.class);
    target.tv_commit_manager = Utils.findRequiredViewAsType(source, R.id.tv_commit_manager, "field 'tv_commit_manager'", TextView.class);
    target.tvt_commonly_application = Utils.findRequiredViewAsType(source, R.id.tvt_commonly_application, "field 'tvt_commonly_application'", TextView.class);
    target.tv_blank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tv_blank'", TextView.class);
    target.ShanShapeView = Utils.findRequiredViewAsType(source, R.id.ShanShapeView, "field 'ShanShapeView'", ShanShapeView.class);
    target.ll_red = Utils.findRequiredViewAsType(source, R.id.ll_red, "field 'll_red'", LinearLayout.class);
    target.tv_commit_line = Utils.findRequiredViewAsType(source, R.id.tv_commit_line, "field 'tv_commit_line'", TextView.class);
    target.tv_xun_jian_line = Utils.findRequiredViewAsType(source, R.id.tv_xun_jian_line, "field 'tv_xun_jian_line'", TextView.class);
    target.tvExamLine = Utils.findRequiredViewAsType(source, R.id.tv_exam_line, "field 'tvExamLine'", TextView.class);
    target.tvtExam = Utils.findRequiredViewAsType(source, R.id.tvt_exam, "field 'tvtExam'", TextView.class);
    target.rvExam = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'rvExam'", RecyclerView.class);
    // These four views are never stored on the fragment and all share one onClick, which must tell
    // them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_work_bench_approval, "method 'onClick'");
    view7f091b96 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_report_repair, "method 'onClick'");
    view7f0918c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_bench_contacts, "method 'onClick'");
    view7f091b97 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_order_pool, "method 'onClick'");
    view7f091b9b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and this.target cleared before anything else, so a second unbind
    // call hits the null check and throws.
    WorkBenchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the view hierarchy after
    // unbinding.
    target.textTitle = null;
    target.inspectionRecyclerView = null;
    target.commonlyRecyclerView = null;
    target.rv_commit_manager = null;
    target.rv_workbench_top = null;
    target.tv_inspection_application = null;
    target.tv_commit_manager = null;
    target.tvt_commonly_application = null;
    target.tv_blank = null;
    target.ShanShapeView = null;
    target.ll_red = null;
    target.tv_commit_line = null;
    target.tv_xun_jian_line = null;
    target.tvExamLine = null;
    target.tvtExam = null;
    target.rvExam = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target.
    view7f090650.setOnClickListener(null);
    view7f090650 = null;
    view7f091b96.setOnClickListener(null);
    view7f091b96 = null;
    view7f0918c8.setOnClickListener(null);
    view7f0918c8 = null;
    view7f091b97.setOnClickListener(null);
    view7f091b97 = null;
    view7f091b9b.setOnClickListener(null);
    view7f091b9b = null;
  }
}
