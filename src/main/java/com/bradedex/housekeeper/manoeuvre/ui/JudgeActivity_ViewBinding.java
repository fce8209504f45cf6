/*
 * Looks up JudgeActivity's three text views in its layout and assigns them to the activity's
 * fields. It routes clicks on text_true to onClick through a debouncing listener, and unbind
 * clears the fields and the listener again.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class JudgeActivity_ViewBinding implements Unbinder {
  private JudgeActivity target;

  private View view2131301549;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public JudgeActivity_ViewBinding(JudgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JudgeActivity_ViewBinding(final JudgeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the message names both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.text_true, "field 'textTrue' and method 'onClick'");
    target.textTrue = Utils.castView(view, R.id.text_true, "field 'textTrue'", TextView.class);
    // Kept so that unbind can detach the click listener.
    view2131301549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
    target.textresource = Utils.findRequiredViewAsType(source, R.id.textresource, "field 'textresource'", TextView.class);
  }

  @Override
  public void unbind() {
    JudgeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTrue = null;
    target.textHint = null;
    target.textresource = null;

    view2131301549.setOnClickListener(null);
    view2131301549 = null;
  }
}
