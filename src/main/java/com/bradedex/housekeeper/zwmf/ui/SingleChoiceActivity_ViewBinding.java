/*
 * Connects SingleChoiceActivity's three @BindView fields to views looked up by id under a root
 * view, and sends taps on the confirm view to the activity's onClick. The one-argument constructor
 * uses the activity window's decor view as that root, so the content view must already be set.
 * unbind clears the fields and the listener again and may run only once.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;

public class SingleChoiceActivity_ViewBinding implements Unbinder {
  private SingleChoiceActivity target;

  /**
   * Kept only so that unbind can remove the click listener placed on the confirm view.
   */
  private View view2131302158;

  public SingleChoiceActivity_ViewBinding(SingleChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleChoiceActivity_ViewBinding(final SingleChoiceActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131302158 = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
    // been handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SingleChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails the check above instead
    // of running again.
    this.target = null;

    target.recyclerView = null;
    target.tvConfirm = null;
    target.loadingLayout = null;

    view2131302158.setOnClickListener(null);
    view2131302158 = null;
  }
}
