/*
 * Binds the views of EXwarehouseActivity's layout to that activity's fields and wires two click
 * handlers, then clears them again on unbind. The constructor looks up each view by id under a
 * root view, casts it to the field's type and assigns it straight into the activity. The submit
 * button and the rl_date row also get a debounced listener that forwards the clicked view to
 * target.onViewClicked. unbind must run at most once per binding: it nulls every field, detaches
 * both listeners and drops the target, so a second call throws.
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

/**
 * Holds the activity and the two clickable views between construction and unbind, because unbind
 * needs all three to undo what the constructor did.
 */
public class EXwarehouseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value is how unbind detects that it
   * has already run.
   */
  private EXwarehouseActivity target;

  /**
   * Kept only so unbind can remove the listener set on the submit view; the anonymous listener
   * holds the activity, so it must not outlive the binding.
   */
  private View submitClickView;

  /**
   * Kept for the same reason as submitClickView, for the rl_date row.
   */
  private View rlDateClickView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set, or the
   * first required lookup throws.
   */
  public EXwarehouseActivity_ViewBinding(EXwarehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required, so one missing id or a view of another class stops binding
   * with an exception instead of leaving a field null; the quoted text is used only to name the
   * field in that error.
   */
  public EXwarehouseActivity_ViewBinding(final EXwarehouseActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener, so the same instance
    // can be cast, stored and given a listener.
    View view;
    // Each line of this kind finds the view under source, casts it to the class given and writes
    // it straight into the activity's package-visible field.
    target.tvXunJianLine =
        Utils.findRequiredViewAsType(source, R.id.tv_xun_jian_line, "field 'tvXunJianLine'",
            TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'",
        TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'",
        ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'",
        ImageView.class);
    target.textClass =
        Utils.findRequiredViewAsType(source, R.id.text_class, "field 'textClass'", TextView.class);
    target.rlClass =
        Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.textView13 =
        Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.imageView13 = Utils.findRequiredViewAsType(source, R.id.imageView13, "field 'imageView13'",
        ImageView.class);
    target.imageView14 = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'imageView14'",
        ImageView.class);
    target.textName =
        Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.name =
        Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RelativeLayout.class);
    target.textView23 =
        Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.imageView23 = Utils.findRequiredViewAsType(source, R.id.imageView23, "field 'imageView23'",
        ImageView.class);
    target.imageView24 = Utils.findRequiredViewAsType(source, R.id.imageView24, "field 'imageView24'",
        TextView.class);
    target.maxnum =
        Utils.findRequiredViewAsType(source, R.id.maxnum, "field 'maxnum'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'",
        EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", RelativeLayout.class);
    target.textView33 =
        Utils.findRequiredViewAsType(source, R.id.textView33, "field 'textView33'", TextView.class);
    target.imageView33 = Utils.findRequiredViewAsType(source, R.id.imageView33, "field 'imageView33'",
        ImageView.class);
    target.imageView34 = Utils.findRequiredViewAsType(source, R.id.imageView34, "field 'imageView34'",
        ImageView.class);
    target.textPost =
        Utils.findRequiredViewAsType(source, R.id.text_post, "field 'textPost'", EditText.class);
    target.post =
        Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", RelativeLayout.class);
    target.textView43 =
        Utils.findRequiredViewAsType(source, R.id.textView43, "field 'textView43'", TextView.class);
    target.imageView43 = Utils.findRequiredViewAsType(source, R.id.imageView43, "field 'imageView43'",
        ImageView.class);
    target.imageView44 = Utils.findRequiredViewAsType(source, R.id.imageView44, "field 'imageView44'",
        ImageView.class);
    target.textNo = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'textNo'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RelativeLayout.class);
    target.textView53 =
        Utils.findRequiredViewAsType(source, R.id.textView53, "field 'textView53'", TextView.class);
    target.textPhoto3 =
        Utils.findRequiredViewAsType(source, R.id.text_photo3, "field 'textPhoto3'", ImageView.class);
    target.textPhoto4 =
        Utils.findRequiredViewAsType(source, R.id.text_photo4, "field 'textPhoto4'", ImageView.class);
    target.textBrand =
        Utils.findRequiredViewAsType(source, R.id.text_brand, "field 'textBrand'", TextView.class);
    target.brand =
        Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", RelativeLayout.class);
    target.textView63 =
        Utils.findRequiredViewAsType(source, R.id.textView63, "field 'textView63'", TextView.class);
    target.textNote3 =
        Utils.findRequiredViewAsType(source, R.id.text_note3, "field 'textNote3'", ImageView.class);
    target.textNote4 =
        Utils.findRequiredViewAsType(source, R.id.text_note4, "field 'textNote4'", ImageView.class);
    target.textSpecification =
        Utils.findRequiredViewAsType(source, R.id.text_specification, "field 'textSpecification'",
            TextView.class);
    target.specification =
        Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'",
            RelativeLayout.class);
    target.textView73 =
        Utils.findRequiredViewAsType(source, R.id.textView73, "field 'textView73'", TextView.class);
    target.imageView73 = Utils.findRequiredViewAsType(source, R.id.imageView73, "field 'imageView73'",
        ImageView.class);
    target.imageView74 = Utils.findRequiredViewAsType(source, R.id.imageView74, "field 'imageView74'",
        ImageView.class);
    target.textUse =
        Utils.findRequiredViewAsType(source, R.id.text_use, "field 'textUse'", TextView.class);
    target.use =
        Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", RelativeLayout.class);
    target.textView83 =
        Utils.findRequiredViewAsType(source, R.id.textView83, "field 'textView83'", TextView.class);
    target.imageView83 = Utils.findRequiredViewAsType(source, R.id.imageView83, "field 'imageView83'",
        ImageView.class);
    target.imageView84 = Utils.findRequiredViewAsType(source, R.id.imageView84, "field 'imageView84'",
        ImageView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'textUnit'",
        EditText.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", RelativeLayout.class);
    target.textView5 =
        Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textPhoto =
        Utils.findRequiredViewAsType(source, R.id.text_photo, "field 'textPhoto'", ImageView.class);
    target.textView6 =
        Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textNote = Utils.findRequiredViewAsType(source, R.id.text_note, "field 'textNote'",
        EditText.class);
    // Done in two steps, finding the plain View first and then casting it, because the uncast view
    // is also kept and given a listener; the message names both the field and the handler it
    // serves.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    // The uncast view is stored so that unbind can detach the listener without going through the
    // activity's field, which it has already set to null by then.
    submitClickView = view;
    // The debouncing listener ignores rapid repeat taps. Both wired views share onViewClicked, so
    // the activity tells submit from rl_date by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.photo =
        Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", RelativeLayout.class);
    target.tvTime =
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imageView80 = Utils.findRequiredViewAsType(source, R.id.imageView80, "field 'imageView80'",
        ImageView.class);
    target.imageView81 = Utils.findRequiredViewAsType(source, R.id.imageView81, "field 'imageView81'",
        ImageView.class);
    target.tvDate =
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlTime =
        Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    // Same two-step pattern as submit: rl_date needs both a typed field and a click handler.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateClickView = view;
    // Forwards to the same handler as submit, with the row as the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor: it releases the target, clears every field it filled, and then
   * removes the two listeners.
   */
  @Override
  public void unbind() {
    // Copied into a local so the fields can still be cleared after this.target is set to null on
    // the next line.
    EXwarehouseActivity target = this.target;
    // Guards against a second unbind; by then the target is null, so calling it twice fails loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even if a later line throws, the binding already counts as
    // unbound.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; any use of these
    // fields afterwards gets a NullPointerException.
    target.tvXunJianLine = null;
    target.textView3 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.textClass = null;
    target.rlClass = null;
    target.textView13 = null;
    target.imageView13 = null;
    target.imageView14 = null;
    target.textName = null;
    target.name = null;
    target.textView23 = null;
    target.imageView23 = null;
    target.imageView24 = null;
    target.maxnum = null;
    target.textNum = null;
    target.num = null;
    target.textView33 = null;
    target.imageView33 = null;
    target.imageView34 = null;
    target.textPost = null;
    target.post = null;
    target.textView43 = null;
    target.imageView43 = null;
    target.imageView44 = null;
    target.textNo = null;
    target.no = null;
    target.textView53 = null;
    target.textPhoto3 = null;
    target.textPhoto4 = null;
    target.textBrand = null;
    target.brand = null;
    target.textView63 = null;
    target.textNote3 = null;
    target.textNote4 = null;
    target.textSpecification = null;
    target.specification = null;
    target.textView73 = null;
    target.imageView73 = null;
    target.imageView74 = null;
    target.textUse = null;
    target.use = null;
    target.textView83 = null;
    target.imageView83 = null;
    target.imageView84 = null;
    target.textUnit = null;
    target.unit = null;
    target.textView5 = null;
    target.textPhoto = null;
    target.textView6 = null;
    target.textNote = null;
    target.submit = null;
    target.photo = null;
    target.tvTime = null;
    target.imageView80 = null;
    target.imageView81 = null;
    target.tvDate = null;
    target.rlTime = null;
    target.rlDate = null;

    // Removing the listeners drops the anonymous classes that captured the activity, and nulling
    // the kept views releases them from this binding.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    rlDateClickView.setOnClickListener(null);
    rlDateClickView = null;
  }
}
