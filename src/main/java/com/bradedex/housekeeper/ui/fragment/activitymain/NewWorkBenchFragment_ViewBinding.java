/*
 * Connects a NewWorkBenchFragment to its view hierarchy. The constructor assigns six views to the
 * target's fields and attaches a debounced click handler to the title text, which forwards to
 * target.onClick. Only the title view is kept here, because it is the only one with a listener to
 * detach. unbind clears the target fields and that listener, and may run only once.
 */
package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.view.ShanShapeView;

public class NewWorkBenchFragment_ViewBinding implements Unbinder {
  private NewWorkBenchFragment target;

  private View view7f090650;

  public NewWorkBenchFragment_ViewBinding(final NewWorkBenchFragment target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click source, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.fragment_workbench_text_title, "field 'textTitle' and method 'onClick'");
    target.textTitle = Utils.castView(view, R.id.fragment_workbench_text_title, "field 'textTitle'", TextView.class);
    view7f090650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rvWorkbenchTop = Utils.findRequiredViewAsType(source, R.id.rv_workbench_top, "field 'rvWorkbenchTop'", RecyclerView.class);
    target.ShanShapeView = Utils.findRequiredViewAsType(source, R.id.ShanShapeView, "field 'ShanShapeView'", ShanShapeView.class);
    // The field recyclerView is bound to id lv, so the field name and the id do not match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'recyclerView'", RecyclerView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
  }

  @Override
  public void unbind() {
    NewWorkBenchFragment target = this.target;
    // Calling unbind again throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.rl = null;
    target.rvWorkbenchTop = null;
    target.ShanShapeView = null;
    target.recyclerView = null;
    target.tvBlank = null;

    // The listener is cleared so the title view no longer reaches the fragment after unbinding.
    view7f090650.setOnClickListener(null);
    view7f090650 = null;
  }
}
