/*
 * Binds ChooseDepotActivity's view fields to views found under a root view, and sends taps on
 * tv_right to the activity's onClick through a debouncing listener. unbind undoes every
 * assignment.
 */
package com.bradedex.housekeeper.zwmf.ui.depot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ChooseDepotActivity_ViewBinding implements Unbinder {
  private ChooseDepotActivity target;

  private View view2131296718;

  public ChooseDepotActivity_ViewBinding(ChooseDepotActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDepotActivity_ViewBinding(final ChooseDepotActivity target, View source) {
    this.target = target;

    View view;
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.tv_right, "field 'btnConfirm'", TextView.class);
    // The clicked view is kept so unbind can remove its listener.
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ChooseDepotActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFilter = null;
    target.btnConfirm = null;
    target.recyclerView = null;
    target.etSearch = null;

    view2131296718.setOnClickListener(null);
    view2131296718 = null;
  }
}
