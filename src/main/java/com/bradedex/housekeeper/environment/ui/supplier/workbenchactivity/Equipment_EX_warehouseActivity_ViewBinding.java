/*
 * Binds the stock-out screen's views to the activity's fields and routes taps on submit to its
 * Onclick method, using ButterKnife's Utils and DebouncingOnClickListener. The constructor
 * resolves every id under source and fails at once if one is missing or of the wrong type. It
 * keeps the submit view so that unbind can detach the listener it attached. unbind nulls every
 * bound field, removes that listener, and may run only once.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class Equipment_EX_warehouseActivity_ViewBinding implements Unbinder {
  private Equipment_EX_warehouseActivity target;

  /**
   * Held only so unbind can clear the click listener; the activity's own submit field is nulled
   * separately.
   */
  private View submitView;

  public Equipment_EX_warehouseActivity_ViewBinding(Equipment_EX_warehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Equipment_EX_warehouseActivity_ViewBinding(final Equipment_EX_warehouseActivity target,
      View source) {
    this.target = target;

    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.classify = Utils.findRequiredViewAsType(source, R.id.classify, "field 'classify'", TextView.class);
    target.rlClassify = Utils.findRequiredViewAsType(source, R.id.rl_classify, "field 'rlClassify'", RelativeLayout.class);
    target.classify1 = Utils.findRequiredViewAsType(source, R.id.classify1, "field 'classify1'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rlPro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'rlPro'", RelativeLayout.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.rlSup = Utils.findRequiredViewAsType(source, R.id.rl_sup, "field 'rlSup'", RelativeLayout.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", EditText.class);
    target.imageView14 = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'imageView14'", ImageView.class);
    target.textView112 = Utils.findRequiredViewAsType(source, R.id.textView112, "field 'textView112'", TextView.class);
    target.rlPost = Utils.findRequiredViewAsType(source, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.tvXunJianLine = Utils.findRequiredViewAsType(source, R.id.tv_xun_jian_line, "field 'tvXunJianLine'", TextView.class);
    View view;
    // The submit view is looked up once as a plain View, then cast for the field, so the same
    // instance gets both the field and the listener. The message names both users in the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'Onclick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores clicks that follow one another before the main thread has
    // run again, so a quick double tap reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so Onclick can tell submit by its id.
        target.Onclick(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
  }

  @Override
  public void unbind() {
    Equipment_EX_warehouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw on the check above.
    this.target = null;

    target.note = null;
    target.textView = null;
    target.classify = null;
    target.rlClassify = null;
    target.classify1 = null;
    target.name = null;
    target.rlPro = null;
    target.textView11 = null;
    target.num = null;
    target.rlSup = null;
    target.post = null;
    target.imageView14 = null;
    target.textView112 = null;
    target.rlPost = null;
    target.textView6 = null;
    target.tvXunJianLine = null;
    target.submit = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;

    // Removing the listener drops its reference to the activity, so the view can no longer call
    // Onclick on an unbound screen.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
