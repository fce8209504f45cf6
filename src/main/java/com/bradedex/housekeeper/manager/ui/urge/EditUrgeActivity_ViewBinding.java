/*
 * Binds the fields of EditUrgeActivity to views found under a root view, and sends clicks on six
 * views (time, goods, urge, lawyersLetter, remind, submit) to the one method target.onViewClicked,
 * which has to tell them apart by the clicked view. The single-argument constructor uses the
 * activity's decor view as the root; the two-argument one takes any root. The six clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity's fields are cleared. Construct once after the layout exists, and call unbind once.
 */
package com.bradedex.housekeeper.manager.ui.urge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EditUrgeActivity_ViewBinding implements Unbinder {
  private EditUrgeActivity target;

  /**
   * Each click-target field keeps its view separately from the activity, because unbind nulls the
   * activity fields before it removes listeners.
   */
  private View timeClickTarget;

  private View goodsClickTarget;

  private View urgeClickTarget;

  private View lawyersLetterClickTarget;

  private View remindClickTarget;

  private View submitClickTarget;

  public EditUrgeActivity_ViewBinding(EditUrgeActivity target) {
    // Lookups start from the decor view, so the activity's content view must already be set before
    // this runs, or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public EditUrgeActivity_ViewBinding(final EditUrgeActivity target, View source) {
    this.target = target;

    // This variable is reused for every clickable view: it is found untyped, cast into the
    // activity field, saved as a click target, then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so removing or retyping any of these ids makes binding fail at startup.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.timehint = Utils.findRequiredViewAsType(source, R.id.timehint, "field 'timehint'", TextView.class);
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of the id.
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeClickTarget = view;
    // A debouncing listener drops a second click that arrives before the first has finished being
    // handled, so a fast double tap on time does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain View fields such as view, view1, vie3 and vie6 are bound without a type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.goodshint = Utils.findRequiredViewAsType(source, R.id.goodshint, "field 'goodshint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods, "field 'goods' and method 'onViewClicked'");
    target.goods = Utils.castView(view, R.id.goods, "field 'goods'", TextView.class);
    goodsClickTarget = view;
    // Goods uses the same shared handler as time, so any branching has to be done on the view
    // inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.wayHint = Utils.findRequiredViewAsType(source, R.id.wayHint, "field 'wayHint'", TextView.class);
    target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", EditText.class);
    target.nextHint = Utils.findRequiredViewAsType(source, R.id.nextHint, "field 'nextHint'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", EditText.class);
    target.sendetterHint = Utils.findRequiredViewAsType(source, R.id.sendetterHint, "field 'sendetterHint'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.urgeHint = Utils.findRequiredViewAsType(source, R.id.urgeHint, "field 'urgeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.urge, "field 'urge' and method 'onViewClicked'");
    target.urge = Utils.castView(view, R.id.urge, "field 'urge'", TextView.class);
    urgeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.lawyersLetterHint = Utils.findRequiredViewAsType(source, R.id.lawyersLetterHint, "field 'lawyersLetterHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lawyersLetter, "field 'lawyersLetter' and method 'onViewClicked'");
    target.lawyersLetter = Utils.castView(view, R.id.lawyersLetter, "field 'lawyersLetter'", TextView.class);
    lawyersLetterClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vie3 = Utils.findRequiredView(source, R.id.vie3, "field 'vie3'");
    target.photoHint = Utils.findRequiredViewAsType(source, R.id.photoHint, "field 'photoHint'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.remind, "field 'remind' and method 'onViewClicked'");
    target.remind = Utils.castView(view, R.id.remind, "field 'remind'", TextView.class);
    remindClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit goes through the same debounced handler, which guards against one tap triggering two
    // submissions.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.urgeCheck = Utils.findRequiredViewAsType(source, R.id.urgeCheck, "field 'urgeCheck'", CheckBox.class);
    target.lawyersLetterCheck = Utils.findRequiredViewAsType(source, R.id.lawyersLetterCheck, "field 'lawyersLetterCheck'", CheckBox.class);
    target.remindCheck = Utils.findRequiredViewAsType(source, R.id.remindCheck, "field 'remindCheck'", CheckBox.class);
    target.remindHint = Utils.findRequiredViewAsType(source, R.id.remindHint, "field 'remindHint'", TextView.class);
    target.vie6 = Utils.findRequiredView(source, R.id.vie6, "field 'vie6'");
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditUrgeActivity target = this.target;
    // A second unbind throws instead of doing nothing, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are released, which marks the binding as spent even
    // if a later step throws.
    this.target = null;

    target.name = null;
    target.phone = null;
    target.amount = null;
    target.title = null;
    target.timehint = null;
    target.time = null;
    target.view = null;
    target.goodshint = null;
    target.goods = null;
    target.view1 = null;
    target.wayHint = null;
    target.way = null;
    target.nextHint = null;
    target.next = null;
    target.sendetterHint = null;
    target.checkBox = null;
    target.urgeHint = null;
    target.urge = null;
    target.view2 = null;
    target.lawyersLetterHint = null;
    target.lawyersLetter = null;
    target.vie3 = null;
    target.photoHint = null;
    target.photoRecyclerView = null;
    target.remind = null;
    target.submit = null;
    target.urgeCheck = null;
    target.lawyersLetterCheck = null;
    target.remindCheck = null;
    target.remindHint = null;
    target.vie6 = null;
    target.rl_check = null;

    // Listeners are removed through the saved click targets, because target.time and the other
    // fields were already set to null above.
    timeClickTarget.setOnClickListener(null);
    timeClickTarget = null;
    goodsClickTarget.setOnClickListener(null);
    goodsClickTarget = null;
    urgeClickTarget.setOnClickListener(null);
    urgeClickTarget = null;
    lawyersLetterClickTarget.setOnClickListener(null);
    lawyersLetterClickTarget = null;
    remindClickTarget.setOnClickListener(null);
    remindClickTarget = null;
    submitClickTarget.setOnClickListener(null);
    submitClickTarget = null;
  }
}
