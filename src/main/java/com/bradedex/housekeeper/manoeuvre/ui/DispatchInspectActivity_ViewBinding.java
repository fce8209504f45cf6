/*
 * Connects DispatchInspectActivity's annotated fields and its submit click to views in the
 * activity's layout. The constructor looks up each view by id in the given root, which is the
 * window decor view by default. A lookup fails if the view is absent or of the wrong type. The
 * constructor also wires the submit view to onClick. unbind clears those references and the
 * listener, and it may run only once.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DispatchInspectActivity_ViewBinding implements Unbinder {
  private DispatchInspectActivity target;

  /**
   * Holds the submit view so that unbind can detach its click listener.
   */
  private View view2131301308;

  public DispatchInspectActivity_ViewBinding(DispatchInspectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchInspectActivity_ViewBinding(final DispatchInspectActivity target, View source) {
    this.target = target;

    View view;
    target.text_minutelarge = Utils.findRequiredViewAsType(source, R.id.minutelarge, "field 'text_minutelarge'", TextView.class);
    target.text_minutesmall = Utils.findRequiredViewAsType(source, R.id.minutesmall, "field 'text_minutesmall'", TextView.class);
    target.text_secondlarge = Utils.findRequiredViewAsType(source, R.id.secondlarge, "field 'text_secondlarge'", TextView.class);
    target.text_secondsmall = Utils.findRequiredViewAsType(source, R.id.secondsmall, "field 'text_secondsmall'", TextView.class);
    target.imgWarning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'imgWarning'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.time, "field 'relativeLayout'", RelativeLayout.class);
    target.listViewAllocation = Utils.findRequiredViewAsType(source, R.id.list_view_allocation, "field 'listViewAllocation'", ListView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view2131301308 = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, which limits
    // repeated submits from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DispatchInspectActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_minutelarge = null;
    target.text_minutesmall = null;
    target.text_secondlarge = null;
    target.text_secondsmall = null;
    target.imgWarning = null;
    target.relativeLayout = null;
    target.listViewAllocation = null;

    view2131301308.setOnClickListener(null);
    view2131301308 = null;
  }
}
