/*
 * Connects the views of ForReconnaissanceActivity's layout to that activity's fields and sends
 * taps on three of them to its onViewClicked method, following ButterKnife's Unbinder contract.
 * The constructor looks up every required view by resource id under a root view and stores it in
 * the activity. For rlStatus, note and call it also keeps the View in a local field and attaches a
 * debouncing click listener. unbind may run only once after binding: it nulls the activity's view
 * fields, then detaches the three listeners and drops the local references.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ForReconnaissanceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that null also marks the
   * bindings as already cleared.
   */
  private ForReconnaissanceActivity target;

  /**
   * Kept here so unbind can still remove the listener on rlStatus after the activity's own field
   * has been nulled. viewNote and viewCall below do the same for note and call.
   */
  private View viewRlStatus;

  private View viewNote;

  private View viewCall;

  /**
   * Convenience form for an activity: the window's decor view is the search root. The content view
   * must already be set when this runs, or every required lookup fails.
   */
  public ForReconnaissanceActivity_ViewBinding(ForReconnaissanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws IllegalStateException naming the field when the id is not
   * found under source. A layout that lacks any of these ids therefore fails here instead of
   * leaving a null field. castView fails in the same way when the found view is not of the
   * requested type.
   */
  public ForReconnaissanceActivity_ViewBinding(final ForReconnaissanceActivity target,
      View source) {
    this.target = target;

    View view;
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // A clickable view is first fetched as a plain View so that one reference can be cast into the
    // activity field and also kept for removing the listener later. The description names both the
    // field and the method, so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.rlStatus, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rlStatus, "field 'rlStatus'", RelativeLayout.class);
    viewRlStatus = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished
    // dispatching, so a double tap calls onViewClicked once. The activity tells rlStatus, note and
    // call apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onViewClicked'");
    target.note = Utils.castView(view, R.id.note, "field 'note'", TextView.class);
    viewNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rlNote, "field 'rlNote'", RelativeLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
    target.commissionerHint = Utils.findRequiredViewAsType(source, R.id.commissionerHint, "field 'commissionerHint'", TextView.class);
    target.commissioner = Utils.findRequiredViewAsType(source, R.id.commissioner, "field 'commissioner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", TextView.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.rlCommissioner = Utils.findRequiredViewAsType(source, R.id.rlCommissioner, "field 'rlCommissioner'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ForReconnaissanceActivity target = this.target;
    // A second call to unbind throws here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled first; the three listeners are detached afterwards through the
    // locally kept references.
    target.status = null;
    target.rlStatus = null;
    target.line = null;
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
    target.rlParent = null;
    target.commissionerHint = null;
    target.commissioner = null;
    target.call = null;
    target.address = null;
    target.rlCommissioner = null;
    target.scrollView = null;

    // Passing null releases the anonymous listener, which captured target through the final
    // constructor parameter.
    viewRlStatus.setOnClickListener(null);
    viewRlStatus = null;
    viewNote.setOnClickListener(null);
    viewNote = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
