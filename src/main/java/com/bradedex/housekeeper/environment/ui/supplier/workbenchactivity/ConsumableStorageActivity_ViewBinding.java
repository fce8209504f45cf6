/*
 * Connects every widget that ConsumableStorageActivity uses to the views in its layout, and routes
 * clicks on the submit view to the activity's onClick. The two-argument constructor looks up each
 * id under a root view, checks its type and stores it in the matching activity field, so those
 * fields are usable only once construction has finished. The binding keeps the activity and the
 * submit view so that unbind can null every field and remove the click listener. unbind may run
 * only once per binding.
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
 * Each instance binds exactly one activity, from construction until unbind.
 */
public class ConsumableStorageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ConsumableStorageActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the submit view, because no other
   * view here gets a listener.
   */
  private View submitView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window. The activity's content view must already be set when this runs, or the lookups find
   * nothing and throw.
   */
  public ConsumableStorageActivity_ViewBinding(ConsumableStorageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id, throws with the given field description if the id is
   * missing, and casts the view to the stated class. The description string is used only in that
   * error message.
   */
  public ConsumableStorageActivity_ViewBinding(final ConsumableStorageActivity target,
                                               View source) {
    this.target = target;

    // Holds the submit view between its untyped lookup and the cast, because the same reference
    // also receives the click listener.
    View view;
    // The assignments do not depend on one another, so their order carries no meaning. If one
    // lookup throws, the fields before it stay set and the ones after it are never assigned.
    target.tvXunJianLine = Utils.findRequiredViewAsType(source, R.id.tv_xun_jian_line, "field 'tvXunJianLine'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.textClass = Utils.findRequiredViewAsType(source, R.id.text_class, "field 'textClass'", TextView.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.imageView13 = Utils.findRequiredViewAsType(source, R.id.imageView13, "field 'imageView13'", ImageView.class);
    target.imgName = Utils.findRequiredViewAsType(source, R.id.img_name, "field 'imgName'", ImageView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RelativeLayout.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.imageView23 = Utils.findRequiredViewAsType(source, R.id.imageView23, "field 'imageView23'", ImageView.class);
    // imageView24 and imageView25 are stored as TextView, so the views with these ids must be
    // TextViews in the layout or the cast throws.
    target.imageView24 = Utils.findRequiredViewAsType(source, R.id.imageView24, "field 'imageView24'", TextView.class);
    target.imageView25 = Utils.findRequiredViewAsType(source, R.id.imageView25, "field 'imageView25'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", RelativeLayout.class);
    target.textView331 = Utils.findRequiredViewAsType(source, R.id.textView331, "field 'textView331'", TextView.class);
    target.imageView331 = Utils.findRequiredViewAsType(source, R.id.imageView331, "field 'imageView331'", ImageView.class);
    target.imageView341 = Utils.findRequiredViewAsType(source, R.id.imageView341, "field 'imageView341'", ImageView.class);
    // textNum is bound as an EditText, so the quantity can be typed in. note further down is the
    // only other editable field.
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", RelativeLayout.class);
    target.textView413 = Utils.findRequiredViewAsType(source, R.id.textView413, "field 'textView413'", TextView.class);
    target.imageView413 = Utils.findRequiredViewAsType(source, R.id.imageView413, "field 'imageView413'", ImageView.class);
    target.imageView414 = Utils.findRequiredViewAsType(source, R.id.imageView414, "field 'imageView414'", ImageView.class);
    target.textAcronym = Utils.findRequiredViewAsType(source, R.id.text_acronym, "field 'textAcronym'", TextView.class);
    target.rlAcronym = Utils.findRequiredViewAsType(source, R.id.rl_acronym, "field 'rlAcronym'", RelativeLayout.class);
    target.textView43 = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'textView43'", TextView.class);
    target.imageView43 = Utils.findRequiredViewAsType(source, R.id.imageView43, "field 'imageView43'", ImageView.class);
    target.imageView44 = Utils.findRequiredViewAsType(source, R.id.imageView44, "field 'imageView44'", ImageView.class);
    target.textNo = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'textNo'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RelativeLayout.class);
    target.textView53 = Utils.findRequiredViewAsType(source, R.id.textView53, "field 'textView53'", TextView.class);
    target.photo3 = Utils.findRequiredViewAsType(source, R.id.photo3, "field 'photo3'", ImageView.class);
    target.photo4 = Utils.findRequiredViewAsType(source, R.id.photo4, "field 'photo4'", ImageView.class);
    target.textBrand = Utils.findRequiredViewAsType(source, R.id.text_brand, "field 'textBrand'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", RelativeLayout.class);
    target.textView63 = Utils.findRequiredViewAsType(source, R.id.textView63, "field 'textView63'", TextView.class);
    target.note3 = Utils.findRequiredViewAsType(source, R.id.note3, "field 'note3'", ImageView.class);
    target.note4 = Utils.findRequiredViewAsType(source, R.id.note4, "field 'note4'", ImageView.class);
    target.textSpecification = Utils.findRequiredViewAsType(source, R.id.text_specification, "field 'textSpecification'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", RelativeLayout.class);
    target.textView73 = Utils.findRequiredViewAsType(source, R.id.textView73, "field 'textView73'", TextView.class);
    target.imageView73 = Utils.findRequiredViewAsType(source, R.id.imageView73, "field 'imageView73'", ImageView.class);
    target.imageView74 = Utils.findRequiredViewAsType(source, R.id.imageView74, "field 'imageView74'", ImageView.class);
    target.textUse = Utils.findRequiredViewAsType(source, R.id.text_use, "field 'textUse'", TextView.class);
    target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", RelativeLayout.class);
    target.textView83 = Utils.findRequiredViewAsType(source, R.id.textView83, "field 'textView83'", TextView.class);
    target.imageView83 = Utils.findRequiredViewAsType(source, R.id.imageView83, "field 'imageView83'", ImageView.class);
    target.imageView84 = Utils.findRequiredViewAsType(source, R.id.imageView84, "field 'imageView84'", ImageView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'textUnit'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", RelativeLayout.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    // Looked up without a type first, so one reference can serve both the field and the listener.
    // The message names both uses for the error case.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one is handled, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view along so the activity's onClick can tell which view fired. Here
        // that is always the submit view.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ConsumableStorageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views. The activity must not use
    // these fields after unbind, or it gets null.
    target.tvXunJianLine = null;
    target.textView3 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.textClass = null;
    target.rlClass = null;
    target.textView13 = null;
    target.imageView13 = null;
    target.imgName = null;
    target.rlName = null;
    target.textName = null;
    target.name = null;
    target.textView23 = null;
    target.imageView23 = null;
    target.imageView24 = null;
    target.imageView25 = null;
    target.textPrice = null;
    target.price = null;
    target.textView331 = null;
    target.imageView331 = null;
    target.imageView341 = null;
    target.textNum = null;
    target.num = null;
    target.textView413 = null;
    target.imageView413 = null;
    target.imageView414 = null;
    target.textAcronym = null;
    target.rlAcronym = null;
    target.textView43 = null;
    target.imageView43 = null;
    target.imageView44 = null;
    target.textNo = null;
    target.no = null;
    target.textView53 = null;
    target.photo3 = null;
    target.photo4 = null;
    target.textBrand = null;
    target.brand = null;
    target.textView63 = null;
    target.note3 = null;
    target.note4 = null;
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
    target.photo = null;
    target.rlPhoto = null;
    target.textView6 = null;
    target.note = null;
    target.submit = null;

    // Removing the listener cuts the link from the submit view back to this binding and, through
    // it, to the activity. The stored view is then cleared too.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
