/*
 * Binds UrgeActivity's three input widgets and its save button, and routes debounced save clicks
 * to onViewClicked. unbind clears the fields and detaches the listener, and it can run only once.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.NodeAudioView;
import com.bradedex.housekeeper.report.ui.widget.NodeInputTextView;
import com.bradedex.housekeeper.report.ui.widget.NodePicView;

public class UrgeActivity_ViewBinding implements Unbinder {
  private UrgeActivity target;

  private View saveView;

  /**
   * Uses the activity's decor view as the root for every id lookup below.
   */
  public UrgeActivity_ViewBinding(UrgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UrgeActivity_ViewBinding(final UrgeActivity target, View source) {
    this.target = target;

    View view;
    target.tvUrgeContent = Utils.findRequiredViewAsType(source, R.id.tv_urge_content, "field 'tvUrgeContent'", NodeInputTextView.class);
    target.picView = Utils.findRequiredViewAsType(source, R.id.picView, "field 'picView'", NodePicView.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audioView, "field 'audioView'", NodeAudioView.class);
    // The save view is kept in saveView as well as in the activity's field, so unbind can still
    // detach its listener after target.save is nulled.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    // onViewClicked takes no arguments, so unlike multi-view bindings the clicked view is not
    // passed through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UrgeActivity target = this.target;
    // Clearing this.target first makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUrgeContent = null;
    target.picView = null;
    target.audioView = null;
    target.save = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
