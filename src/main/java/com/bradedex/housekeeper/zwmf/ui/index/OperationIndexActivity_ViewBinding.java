/*
 * Binds OperationIndexActivity's pager, countTitle and titleWrap fields from a root view, which
 * defaults to the window's decor view. Clicks on titleWrap are sent to the activity's onClick
 * through a debouncing listener. unbind nulls the fields, detaches that listener and drops the
 * held titleWrap reference, and a second unbind throws IllegalStateException.
 */
package com.bradedex.housekeeper.zwmf.ui.index;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class OperationIndexActivity_ViewBinding implements Unbinder {
  private OperationIndexActivity target;

  private View titleWrapView;

  public OperationIndexActivity_ViewBinding(OperationIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperationIndexActivity_ViewBinding(final OperationIndexActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.countTitle = Utils.findRequiredView(source, R.id.countTitle, "field 'countTitle'");
    view = Utils.findRequiredView(source, R.id.titleWrap, "field 'titleWrap' and method 'onClick'");
    target.titleWrap = view;
    // Kept separately so that unbind can still remove the click listener after the activity's
    // field has been cleared.
    titleWrapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperationIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.countTitle = null;
    target.titleWrap = null;

    titleWrapView.setOnClickListener(null);
    titleWrapView = null;
  }
}
