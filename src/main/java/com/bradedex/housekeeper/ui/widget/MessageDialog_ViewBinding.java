/*
 * Connects MessageDialog's views to its fields: the constructor looks up both text views, assigns
 * them and routes message clicks to onClick, and unbind reverses each step.
 */
package com.bradedex.housekeeper.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View tvMessageView;

  public MessageDialog_ViewBinding(MessageDialog target) {
    // The dialog's decor view is the lookup root, so its content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    // Debouncing drops rapid repeat taps so a burst starts one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDialog target = this.target;
    // Clearing target makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvTitle = null;

    // Removing the listener drops its captured reference to the dialog.
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
  }
}
