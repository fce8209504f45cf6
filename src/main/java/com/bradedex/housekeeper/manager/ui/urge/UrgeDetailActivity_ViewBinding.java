/*
 * Assigns 23 layout views to the matching fields of UrgeDetailActivity, all found under one root
 * view; unlike the edit screen, it attaches no click listeners. The single-argument constructor
 * roots the lookups at the activity's decor view, so the content view must already be set. unbind
 * hands the fields back as nulls and can run only once.
 */
package com.bradedex.housekeeper.manager.ui.urge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class UrgeDetailActivity_ViewBinding implements Unbinder {
  private UrgeDetailActivity target;

  public UrgeDetailActivity_ViewBinding(UrgeDetailActivity target) {
    // The decor view contains the content layout only after it has been set, so this must run
    // afterwards.
    this(target, target.getWindow().getDecorView());
  }

  public UrgeDetailActivity_ViewBinding(UrgeDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view is not the
    // requested class.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.timehint = Utils.findRequiredViewAsType(source, R.id.timehint, "field 'timehint'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.goodshint = Utils.findRequiredViewAsType(source, R.id.goodshint, "field 'goodshint'", TextView.class);
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", TextView.class);
    target.platformhint = Utils.findRequiredViewAsType(source, R.id.platformhint, "field 'platformhint'", TextView.class);
    target.platform = Utils.findRequiredViewAsType(source, R.id.platform, "field 'platform'", TextView.class);
    target.wayHint = Utils.findRequiredViewAsType(source, R.id.wayHint, "field 'wayHint'", TextView.class);
    // Here way and next are bound as TextView, matching the read-only detail screen, while the
    // edit screen binds them as EditText.
    target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
    target.nextHint = Utils.findRequiredViewAsType(source, R.id.nextHint, "field 'nextHint'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.sendetterHint = Utils.findRequiredViewAsType(source, R.id.sendetterHint, "field 'sendetterHint'", TextView.class);
    target.urgeHint = Utils.findRequiredViewAsType(source, R.id.urgeHint, "field 'urgeHint'", TextView.class);
    target.urge = Utils.findRequiredViewAsType(source, R.id.urge, "field 'urge'", TextView.class);
    target.lawyersLetterHint = Utils.findRequiredViewAsType(source, R.id.lawyersLetterHint, "field 'lawyersLetterHint'", TextView.class);
    target.lawyersLetter = Utils.findRequiredViewAsType(source, R.id.lawyersLetter, "field 'lawyersLetter'", TextView.class);
    target.photoHint = Utils.findRequiredViewAsType(source, R.id.photoHint, "field 'photoHint'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    target.remindTimeHint = Utils.findRequiredViewAsType(source, R.id.remindTimeHint, "field 'remindTimeHint'", TextView.class);
    target.remindTime = Utils.findRequiredViewAsType(source, R.id.remindTime, "field 'remindTime'", TextView.class);
    // The layout id rl_time is bound to the field rlTime; the description uses the field name, so
    // errors name the field.
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UrgeDetailActivity target = this.target;
    // Calling unbind twice throws, so the owner must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, which marks the binding as released.
    this.target = null;

    target.name = null;
    target.phone = null;
    target.amount = null;
    target.timehint = null;
    target.time = null;
    target.goodshint = null;
    target.goods = null;
    target.platformhint = null;
    target.platform = null;
    target.wayHint = null;
    target.way = null;
    target.nextHint = null;
    target.next = null;
    target.sendetterHint = null;
    target.urgeHint = null;
    target.urge = null;
    target.lawyersLetterHint = null;
    target.lawyersLetter = null;
    target.photoHint = null;
    target.photoRecyclerView = null;
    target.remindTimeHint = null;
    target.remindTime = null;
    target.rlTime = null;
  }
}
