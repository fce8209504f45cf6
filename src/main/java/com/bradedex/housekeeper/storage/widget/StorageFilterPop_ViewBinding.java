/*
 * Generated view binding for StorageFilterPop that looks up the popup's text fields, time pickers,
 * buttons, containers and project tree list inside the given source view and stores them in the
 * target's fields. Six of these views (start time, end time, reset, confirm, layout and content
 * container) also get debouncing click listeners, and each one forwards to the target's single
 * onViewClicked, which has to tell them apart by the view passed in. The binding keeps its own
 * references to those six views so unbind can detach their listeners after it has cleared the
 * target's fields. unbind works once; a second call throws.
 */
package com.bradedex.housekeeper.storage.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class StorageFilterPop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private StorageFilterPop target;

  /**
   * Kept only so unbind can remove the click listener; the target's own field is cleared before
   * the listeners are detached.
   */
  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewTvReset;

  private View viewTvConfirm;

  private View viewLayout;

  private View viewContentContainer;

  public StorageFilterPop_ViewBinding(final StorageFilterPop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text is used only in that error message.
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.et_order_no, "field 'etOrderNo'", EditText.class);
    // Clickable views are fetched as plain View first, so one lookup serves both the listener and
    // the typed field assigned by castView on the next line.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the main
    // thread re-enables clicks, which guards against double taps on the same or another debounced
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", LinearLayout.class);
    viewLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer' and method 'onViewClicked'");
    target.contentContainer = Utils.castView(view, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    viewContentContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The project tree list and project name field are bound without listeners, so unbind only
    // nulls these two.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.rcl_project_tree, "field 'recycleView'", RecyclerView.class);
    target.etProjectName=Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
  }

  @Override
  public void unbind() {
    StorageFilterPop target = this.target;
    // Fails fast instead of silently clearing a binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUser = null;
    target.etTel = null;
    target.etOrderNo = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.layout = null;
    target.contentContainer = null;
    target.recycleView = null;
    target.etProjectName=null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // released target.
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewLayout.setOnClickListener(null);
    viewLayout = null;
    viewContentContainer.setOnClickListener(null);
    viewContentContainer = null;
  }
}
