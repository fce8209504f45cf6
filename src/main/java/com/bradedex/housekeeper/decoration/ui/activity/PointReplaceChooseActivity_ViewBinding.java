/*
 * Binds PointReplaceChooseActivity's title bar and its two option rows. Both rows, NFC and card,
 * send clicks through DebouncingOnClickListener to the same click method, which tells them apart
 * by view id. The row views are kept so unbind can remove their listeners. unbind clears the title
 * bar field and both listeners, and a second call throws.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.jinke.com.library.widget.NavigationView;

public class PointReplaceChooseActivity_ViewBinding implements Unbinder {
  private PointReplaceChooseActivity target;

  private View view2131300695;

  private View view2131300617;

  public PointReplaceChooseActivity_ViewBinding(PointReplaceChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointReplaceChooseActivity_ViewBinding(final PointReplaceChooseActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    // The rows are looked up only for their click listeners and are never assigned to activity
    // fields.
    view = Utils.findRequiredView(source, R.id.rl_nfc, "method 'click'");
    view2131300695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card, "method 'click'");
    view2131300617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointReplaceChooseActivity target = this.target;
    // Throws on a second unbind so the cleared listener fields are never touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    view2131300695.setOnClickListener(null);
    view2131300695 = null;
    view2131300617.setOnClickListener(null);
    view2131300617 = null;
  }
}
