/*
 * ButterKnife binding for `AcceptAginActivity`. It looks up every annotated view by id in the
 * source view, assigns it to the activity's fields and routes clicks on the remark text and the
 * submit button to `OnClick`. `unbind` reverses all of this, and the view references it keeps in
 * fields let it remove the listeners later.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

/**
 * Holds the target and the two clickable views so that `unbind` can clear the fields and detach
 * the listeners exactly once.
 */
public class AcceptAginActivity_ViewBinding implements Unbinder {
  private AcceptAginActivity target;

  private View textRemarkView;
  private View submitView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content layout
   * can be found.
   */
  public AcceptAginActivity_ViewBinding(AcceptAginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception naming the field if the id is missing or of the
   * wrong type. Changing a layout id without updating the activity breaks the activity at bind
   * time.
   */
  public AcceptAginActivity_ViewBinding(final AcceptAginActivity target, View source) {
    this.target = target;

    View view;
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.roomno = Utils.findRequiredViewAsType(source, R.id.roomno, "field 'roomno'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    target.ownerMobile = Utils.findRequiredViewAsType(source, R.id.owner_mobile, "field 'ownerMobile'", TextView.class);
    target.classify = Utils.findRequiredViewAsType(source, R.id.classify, "field 'classify'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    // For clickable views the plain view is fetched first and then cast. This keeps one reference
    // for both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.text_remark, "field 'textRemark' and method 'OnClick'");
    target.textRemark = Utils.castView(view, R.id.text_remark, "field 'textRemark'", TextView.class);
    textRemarkView = view;
    // The debouncing listener drops a repeated click that arrives before the previous click has
    // been handled. This guards against double submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.imgSignature = Utils.findRequiredViewAsType(source, R.id.img_signature, "field 'imgSignature'", ImageView.class);
    target.rlSignature = Utils.findRequiredViewAsType(source, R.id.rl_signature, "field 'rlSignature'", RelativeLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    // Bound as a plain View with no cast, because the field is declared as View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rd_pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'rd_pass'", RadioButton.class);
    target.rd_unpass = Utils.findRequiredViewAsType(source, R.id.unpass, "field 'rd_unpass'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AcceptAginActivity target = this.target;
    // A second `unbind` throws instead of silently doing nothing, since `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectName = null;
    target.roomno = null;
    target.ownerName = null;
    target.ownerMobile = null;
    target.classify = null;
    target.time = null;
    target.hint = null;
    target.radiogroup = null;
    target.textRemark = null;
    target.submit = null;
    target.limit = null;
    target.etRemark = null;
    target.imgSignature = null;
    target.rlSignature = null;
    target.bottom = null;
    target.view = null;
    target.rd_pass = null;
    target.rd_unpass = null;

    // Removing the listeners drops their references to the activity, which lets it be collected
    // after unbinding.
    textRemarkView.setOnClickListener(null);
    textRemarkView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
