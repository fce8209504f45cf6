/*
 * Binds SelfDealActivity's title bar as a NavigationView and sends clicks on text_self and
 * text_others to the activity's onClick through debouncing listeners. The two click views are held
 * only so unbind can remove their listeners. unbind clears target first and throws on a second
 * call.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

public class SelfDealActivity_ViewBinding implements Unbinder {
  private SelfDealActivity target;

  private View view2131755500;

  private View view2131755501;

  public SelfDealActivity_ViewBinding(SelfDealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfDealActivity_ViewBinding(final SelfDealActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'title'", NavigationView.class);
    // These two views have no field on the activity and only get a listener, so onClick must tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.text_self, "method 'onClick'");
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_others, "method 'onClick'");
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfDealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removing the listeners breaks the path from the views back to the activity, which the
    // anonymous listener classes hold.
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
  }
}
