/*
 * Connects EditUserInfoActivity's annotated fields to views in its layout, routes taps from five
 * views to onViewClicked, and undoes all of that in unbind. Lookups go through findRequiredView
 * and findRequiredViewAsType, which fail with the quoted field description when an id is absent or
 * has the wrong type. Clickable views are also kept in private fields so unbind can detach their
 * listeners after the activity's fields are nulled. Every listener is a DebouncingOnClickListener,
 * which drops rapid repeat taps.
 */
package com.bradedex.housekeeper.manager.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.jinke.com.library.widget.CircleImageView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private EditUserInfoActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewRlBirthday;

  private View viewSubmit;

  private View viewProfessionName;

  private View viewRlHead;

  private View viewRlProfessionName;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * content view when this runs.
   */
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. Each one is found, cast for its field, saved for unbind and
    // then given a listener.
    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.nameHint = Utils.findRequiredViewAsType(source, R.id.nameHint, "field 'nameHint'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.phoneHint = Utils.findRequiredViewAsType(source, R.id.phoneHint, "field 'phoneHint'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.imgphone = Utils.findRequiredViewAsType(source, R.id.imgphone, "field 'imgphone'", ImageView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.birthdayHint = Utils.findRequiredViewAsType(source, R.id.birthdayHint, "field 'birthdayHint'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.imgbirthday = Utils.findRequiredViewAsType(source, R.id.imgbirthday, "field 'imgbirthday'", ImageView.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lable = Utils.findRequiredViewAsType(source, R.id.lable, "field 'lable'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.professionName, "field 'professionName' and method 'onViewClicked'");
    target.professionName = Utils.castView(view, R.id.professionName, "field 'professionName'", TextView.class);
    viewProfessionName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.head_text = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'head_text'", TextView.class);
    target.imgProfessionName = Utils.findRequiredViewAsType(source, R.id.imgProfessionName, "field 'imgProfessionName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rl_professionName has no field in the activity, so it is found only to attach the click
    // handler and to be saved for unbind.
    view = Utils.findRequiredView(source, R.id.rl_professionName, "method 'onViewClicked'");
    viewRlProfessionName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The listeners hold the activity they were given at construction rather than this field, so
    // they are removed explicitly further down.
    this.target = null;

    target.view = null;
    target.headImg = null;
    target.nameHint = null;
    target.name = null;
    target.img = null;
    target.rlName = null;
    target.phoneHint = null;
    target.phone = null;
    target.imgphone = null;
    target.rlPhone = null;
    target.birthdayHint = null;
    target.birthday = null;
    target.imgbirthday = null;
    target.rlBirthday = null;
    target.lable = null;
    target.note = null;
    target.submit = null;
    target.professionName = null;
    target.head_text = null;
    target.imgProfessionName = null;
    target.rlHead = null;

    // Detaching listeners drops the references these views hold to the activity through their
    // click callbacks.
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewProfessionName.setOnClickListener(null);
    viewProfessionName = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewRlProfessionName.setOnClickListener(null);
    viewRlProfessionName = null;
  }
}
