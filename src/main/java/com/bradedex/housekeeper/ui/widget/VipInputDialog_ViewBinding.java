/*
 * Connects VipInputDialog's annotated fields and click handler to views in the dialog's layout.
 * The constructor looks up each id under the source view, failing with a message that names the
 * field if a view is missing or of the wrong type. It routes taps on the attachment row, cancel
 * and confirm through debouncing listeners to the dialog's onClick. unbind undoes this once,
 * clearing the fields and the listeners.
 */
package com.bradedex.housekeeper.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class VipInputDialog_ViewBinding implements Unbinder {
  private VipInputDialog target;

  private View rlResourceClick;
  private View tvCancelClick;
  private View tvConfirmClick;

  /**
   * Uses the dialog window's decor view as the root, so the content view must already be set.
   */
  public VipInputDialog_ViewBinding(VipInputDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipInputDialog_ViewBinding(final VipInputDialog target, View source) {
    this.target = target;

    View view;
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // rlResource is both a field and a click source, so it is fetched once, cast for the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rlResource, "field 'rlResource' and method 'onClick'");
    target.rlResource = Utils.castView(view, R.id.rlResource, "field 'rlResource'", RelativeLayout.class);
    rlResourceClick = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap on confirm opens only one prompt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.resource = Utils.findRequiredViewAsType(source, R.id.resource, "field 'resource'", TextView.class);
    target.resourceHint = Utils.findRequiredViewAsType(source, R.id.resourceHint, "field 'resourceHint'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipInputDialog target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMessage = null;
    target.tvTitle = null;
    target.radioGroup = null;
    target.rlResource = null;
    target.resource = null;
    target.resourceHint = null;
    target.view = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // listener classes.
    rlResourceClick.setOnClickListener(null);
    rlResourceClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
    tvConfirmClick.setOnClickListener(null);
    tvConfirmClick = null;
  }
}
