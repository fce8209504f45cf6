/*
 * Connects AddFaceActivity's annotated fields to the views in its layout and forwards clicks on
 * the four clickable views to onViewClicked. The constructor looks up each required view by id,
 * casts it to the field's type, and keeps the clickable ones so unbind can later detach their
 * listeners. unbind clears the activity's fields and listeners once, and a second call throws.
 */
package com.bradedex.housekeeper.manager.ui.facedoor.face;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class AddFaceActivity_ViewBinding implements Unbinder {
  private AddFaceActivity target;

  private View viewChooseRelation;

  private View viewAdd;

  private View viewStartTime;

  private View viewEndTime;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public AddFaceActivity_ViewBinding(AddFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an error naming the field when the id is absent from source;
   * the description strings feed that message.
   */
  public AddFaceActivity_ViewBinding(final AddFaceActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    // Clickable views are also kept in this object's own fields. unbind nulls the target's fields
    // but still needs these views to remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_choose_relation, "field 'tvChooseRelation' and method 'onViewClicked'");
    target.tvChooseRelation = Utils.castView(view, R.id.tv_choose_relation, "field 'tvChooseRelation'", TextView.class);
    viewChooseRelation = view;
    // DebouncingOnClickListener drops a click arriving before the previous one's re-enable has
    // run, so rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llTime has no click handler, so only its field is bound.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddFaceActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etTel = null;
    target.etIdCard = null;
    target.tvChooseRelation = null;
    target.tvAdd = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llTime = null;

    // Listeners are cleared from the stored views so they no longer reference the activity.
    viewChooseRelation.setOnClickListener(null);
    viewChooseRelation = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
  }
}
