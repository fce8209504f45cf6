/*
 * Connects an UpdatePointActivity's widget fields to the views with matching ids in its layout,
 * attaches click handlers to four of them, and undoes all of this in unbind. The constructor looks
 * up each view with ButterKnife's Utils helpers, which throw an exception naming the field if the
 * id is absent or the view has the wrong type. The four clickable views are also held in this
 * binding's own fields so unbind can detach their listeners. Call unbind at most once after
 * construction; a second call throws.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.weight.Flowlayout;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

public class UpdatePointActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private UpdatePointActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other three view fields
   * serve the same purpose.
   */
  private View viewTvSubmit;

  private View viewRlSelectLabel;

  private View viewRlPointType;

  private View viewTvGrabOrder;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content view must already be set, or the lookups throw.
   */
  public UpdatePointActivity_ViewBinding(UpdatePointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePointActivity_ViewBinding(final UpdatePointActivity target, View source) {
    this.target = target;

    View view;
    target.nb_title_bar = Utils.findRequiredViewAsType(source, R.id.nb_title_bar, "field 'nb_title_bar'", NavigationBarView.class);
    target.etNfcCode = Utils.findRequiredViewAsType(source, R.id.et_nfc_code, "field 'etNfcCode'", EditText.class);
    target.etIsProject = Utils.findRequiredViewAsType(source, R.id.et_is_project, "field 'etIsProject'", EditText.class);
    target.etPointName = Utils.findRequiredViewAsType(source, R.id.et_point_name, "field 'etPointName'", EditText.class);
    target.etPointCode = Utils.findRequiredViewAsType(source, R.id.et_point_code, "field 'etPointCode'", EditText.class);
    target.etInputPosition = Utils.findRequiredViewAsType(source, R.id.et_input_position, "field 'etInputPosition'", EditText.class);
    target.ivPointStatus = Utils.findRequiredViewAsType(source, R.id.iv_point_status, "field 'ivPointStatus'", Switch.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", Flowlayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The raw view is kept for the listener, and castView checks its type for the field; the
    // description string names both the field and the handler, so a missing id reports what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submitData'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being handled, so a quick double tap calls submitData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitData(v);
      }
    });
    // The select-label, point-type and grab-order views all route to the same onViewClicked, so
    // that method must tell them apart by the id of v.
    view = Utils.findRequiredView(source, R.id.rl_select_label, "field 'rlSelectLabel' and method 'onViewClicked'");
    target.rlSelectLabel = Utils.castView(view, R.id.rl_select_label, "field 'rlSelectLabel'", RelativeLayout.class);
    viewRlSelectLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_point_type, "field 'rlPointType' and method 'onViewClicked'");
    target.rlPointType = Utils.castView(view, R.id.rl_point_type, "field 'rlPointType'", RelativeLayout.class);
    viewRlPointType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grab_order, "field 'tvGrabOrder' and method 'onViewClicked'");
    target.tvGrabOrder = Utils.castView(view, R.id.tv_grab_order, "field 'tvGrabOrder'", TextView.class);
    viewTvGrabOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTypeList = Utils.findRequiredViewAsType(source, R.id.rv_type_list, "field 'rvTypeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpdatePointActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of an activity that
    // may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind on this instance hits the guard
    // above.
    this.target = null;

    target.nb_title_bar = null;
    target.etNfcCode = null;
    target.etIsProject = null;
    target.etPointName = null;
    target.etPointCode = null;
    target.etInputPosition = null;
    target.ivPointStatus = null;
    target.flLabel = null;
    target.llContainer = null;
    target.tvSubmit = null;
    target.rlSelectLabel = null;
    target.tvProjectName = null;
    target.tvPointName = null;
    target.tvPosition = null;
    target.rlPointType = null;
    target.tvType = null;
    target.tvGrabOrder = null;
    target.rvTypeList = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRlSelectLabel.setOnClickListener(null);
    viewRlSelectLabel = null;
    viewRlPointType.setOnClickListener(null);
    viewRlPointType = null;
    viewTvGrabOrder.setOnClickListener(null);
    viewTvGrabOrder = null;
  }
}
