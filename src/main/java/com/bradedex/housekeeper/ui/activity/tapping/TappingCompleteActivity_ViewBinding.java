/*
 * Connects TappingCompleteActivity's remark and price fields to the edit_message and edit_price
 * views, and sends tv_confirm clicks to the activity's onClick. unbind clears the fields and the
 * listener again.
 */
package com.bradedex.housekeeper.ui.activity.tapping;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class TappingCompleteActivity_ViewBinding implements Unbinder {
  private TappingCompleteActivity target;

  /**
   * Kept only so that unbind can remove the confirm button's click listener.
   */
  private View view7f09170e;

  public TappingCompleteActivity_ViewBinding(TappingCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TappingCompleteActivity_ViewBinding(final TappingCompleteActivity target, View source) {
    this.target = target;

    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f09170e = view;
    // The debouncing listener drops clicks that come too close together, which keeps a quick
    // double tap from submitting twice through this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TappingCompleteActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMessage = null;
    target.editPrice = null;

    // Removing the listener stops the view from keeping the finished activity alive through the
    // anonymous listener.
    view7f09170e.setOnClickListener(null);
    view7f09170e = null;
  }
}
