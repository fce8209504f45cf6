/*
 * Binds the views of ForAcceptanceActivity's layout to that activity's fields and sends clicks on
 * three of them to its onViewClicked method. The constructor looks up each id under a root view,
 * casts the view to the field's widget type and assigns it. unbind later nulls every assigned
 * field and detaches the three click listeners. Binding must happen after the activity's content
 * view exists, and unbind may run only once per binding.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ForAcceptanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a later unbind call detects that the bindings are
   * already cleared.
   */
  private ForAcceptanceActivity target;

  /**
   * The rlStatus view, kept only so unbind can remove its click listener.
   */
  private View view7f0805fc;

  /**
   * The note view, kept only so unbind can remove its click listener.
   */
  private View view7f0805eb;

  /**
   * The call view, kept only so unbind can remove its click listener.
   */
  private View view7f080572;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * content view the activity has set; binding before that leaves the ids unfindable.
   */
  public ForAcceptanceActivity_ViewBinding(ForAcceptanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if an id is missing or its view is not of the requested class. The quoted
   * description names the field in that error, so removing a view from the layout makes binding
   * fail at once rather than later.
   */
  public ForAcceptanceActivity_ViewBinding(final ForAcceptanceActivity target, View source) {
    this.target = target;

    View view;
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // Clickable views are fetched untyped first so the same instance can be cast into the field
    // and also given a listener; the description mentions both uses.
    view = Utils.findRequiredView(source, R.id.rlStatus, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rlStatus, "field 'rlStatus'", RelativeLayout.class);
    view7f0805fc = view;
    // DebouncingOnClickListener ignores clicks that arrive before the first one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass along the clicked view itself, so the activity must tell them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.reasonHint = Utils.findRequiredViewAsType(source, R.id.reasonHint, "field 'reasonHint'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rlReason, "field 'rlReason'", RelativeLayout.class);
    target.colorF5f5f5 = Utils.findRequiredViewAsType(source, R.id.color_f5f5f5, "field 'colorF5f5f5'", ImageView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.numberHint = Utils.findRequiredViewAsType(source, R.id.numberHint, "field 'numberHint'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rlNumber, "field 'rlNumber'", RelativeLayout.class);
    target.locationHint = Utils.findRequiredViewAsType(source, R.id.locationHint, "field 'locationHint'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rlLocation, "field 'rlLocation'", RelativeLayout.class);
    target.contentHint = Utils.findRequiredViewAsType(source, R.id.contentHint, "field 'contentHint'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.colorF5f5f5Scheme = Utils.findRequiredViewAsType(source, R.id.color_f5f5f5Scheme, "field 'colorF5f5f5Scheme'", ImageView.class);
    target.schemeHint = Utils.findRequiredViewAsType(source, R.id.schemeHint, "field 'schemeHint'", TextView.class);
    target.schemeRecyclerView = Utils.findRequiredViewAsType(source, R.id.schemeRecyclerView, "field 'schemeRecyclerView'", RecyclerView.class);
    target.rlScheme = Utils.findRequiredViewAsType(source, R.id.rlScheme, "field 'rlScheme'", RelativeLayout.class);
    target.noteHint = Utils.findRequiredViewAsType(source, R.id.noteHint, "field 'noteHint'", TextView.class);
    // Same pattern as rlStatus: note is cast into its field and also wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onViewClicked'");
    target.note = Utils.castView(view, R.id.note, "field 'note'", TextView.class);
    view7f0805eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rlNote, "field 'rlNote'", RelativeLayout.class);
    target.commissionerHint = Utils.findRequiredViewAsType(source, R.id.commissionerHint, "field 'commissionerHint'", TextView.class);
    target.commissioner = Utils.findRequiredViewAsType(source, R.id.commissioner, "field 'commissioner'", TextView.class);
    // Same pattern again for call, the third and last clickable view.
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", TextView.class);
    view7f080572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCommissioner = Utils.findRequiredViewAsType(source, R.id.rlCommissioner, "field 'rlCommissioner'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlResource = Utils.findRequiredViewAsType(source, R.id.rlResource, "field 'rlResource'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.infoHint = Utils.findRequiredViewAsType(source, R.id.infoHint, "field 'infoHint'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.acceptanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.acceptanceRecyclerView, "field 'acceptanceRecyclerView'", RecyclerView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", RadioButton.class);
    target.unpass = Utils.findRequiredViewAsType(source, R.id.unpass, "field 'unpass'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.rlEnter = Utils.findRequiredViewAsType(source, R.id.rlEnter, "field 'rlEnter'", RelativeLayout.class);
    target.rvEnterList = Utils.findRequiredViewAsType(source, R.id.rv_enter_list, "field 'rvEnterList'", RecyclerView.class);
    target.tvEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the views can still be nulled after
    // the binding is marked cleared.
    ForAcceptanceActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the views are not kept
    // alive through them after teardown.
    target.status = null;
    target.rlStatus = null;
    target.reasonHint = null;
    target.reason = null;
    target.rlReason = null;
    target.colorF5f5f5 = null;
    target.hint = null;
    target.numberHint = null;
    target.number = null;
    target.rlNumber = null;
    target.locationHint = null;
    target.location = null;
    target.rlLocation = null;
    target.contentHint = null;
    target.content = null;
    target.rlContent = null;
    target.colorF5f5f5Scheme = null;
    target.schemeHint = null;
    target.schemeRecyclerView = null;
    target.rlScheme = null;
    target.noteHint = null;
    target.note = null;
    target.rlNote = null;
    target.commissionerHint = null;
    target.commissioner = null;
    target.call = null;
    target.rlCommissioner = null;
    target.recyclerView = null;
    target.rlResource = null;
    target.line = null;
    target.infoHint = null;
    target.time = null;
    target.acceptanceRecyclerView = null;
    target.rlInfo = null;
    target.scrollView = null;
    target.pass = null;
    target.unpass = null;
    target.radiogroup = null;
    target.rlParent = null;
    target.address = null;
    target.rlEnter = null;
    target.rvEnterList = null;
    target.tvEnterTime = null;

    // Listeners are removed through the kept references, not the activity fields, because those
    // fields were just nulled.
    view7f0805fc.setOnClickListener(null);
    view7f0805fc = null;
    view7f0805eb.setOnClickListener(null);
    view7f0805eb = null;
    view7f080572.setOnClickListener(null);
    view7f080572 = null;
  }
}
