/*
 * Looks up every view the add-service layout needs by id and stores it in the matching field of
 * the activity. It also wires four of those views (time, rlTakeResource, submit, rlDetail) so
 * their clicks reach the activity's single onViewClicked method. All lookups and listener wiring
 * happen once, in the constructor. unbind later clears every activity field and detaches the four
 * listeners. Each instance is meant to go through exactly one bind and one unbind. The clickable
 * views are also kept in this object's own fields, so unbind can still reach them after the
 * activity's fields are nulled.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class VipServiceAddActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private VipServiceAddActivity target;

  /**
   * References to the four clickable views, held here only so unbind can remove their listeners
   * after it has already cleared the activity's own fields.
   */
  private View timeClickView;
  private View rlTakeResourceClickView;
  private View submitClickView;
  private View rlDetailClickView;

  public VipServiceAddActivity_ViewBinding(VipServiceAddActivity target) {
    // Uses the window's decor view as the search root, so any view anywhere in the activity's
    // window content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public VipServiceAddActivity_ViewBinding(final VipServiceAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // the layout or the view is not of the given class, so a layout change surfaces here at bind
    // time.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.timeHint = Utils.findRequiredViewAsType(source, R.id.timeHint, "field 'timeHint'", TextView.class);
    target.imgTime = Utils.findRequiredViewAsType(source, R.id.imgTime, "field 'imgTime'", ImageView.class);
    View view;
    // Fetched as a plain View first so the same reference can be cast into the activity's field
    // and also kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeClickView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been dispatched, which keeps double taps from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click views call the same method, so onViewClicked must tell them apart from
        // the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.viewTime = Utils.findRequiredView(source, R.id.viewTime, "field 'viewTime'");
    target.locationHint = Utils.findRequiredViewAsType(source, R.id.locationHint, "field 'locationHint'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.imgLocation, "field 'imgLocation'", ImageView.class);
    // Bound as an EditText here, so the view with this id in the add layout must be editable; the
    // capitalised field name is used as declared.
    target.Location = Utils.findRequiredViewAsType(source, R.id.Location, "field 'Location'", EditText.class);
    target.contentHint = Utils.findRequiredViewAsType(source, R.id.contentHint, "field 'contentHint'", TextView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.imgContent, "field 'imgContent'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.feedbackHint = Utils.findRequiredViewAsType(source, R.id.feedbackHint, "field 'feedbackHint'", TextView.class);
    target.imgFeedback = Utils.findRequiredViewAsType(source, R.id.imgFeedback, "field 'imgFeedback'", ImageView.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", EditText.class);
    target.resourceHint = Utils.findRequiredViewAsType(source, R.id.resourceHint, "field 'resourceHint'", TextView.class);
    target.imgResource = Utils.findRequiredViewAsType(source, R.id.imgResource, "field 'imgResource'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlTakeResource, "field 'rlTakeResource' and method 'onViewClicked'");
    target.rlTakeResource = Utils.castView(view, R.id.rlTakeResource, "field 'rlTakeResource'", RelativeLayout.class);
    rlTakeResourceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoHint = Utils.findRequiredViewAsType(source, R.id.photoHint, "field 'photoHint'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentMax = Utils.findRequiredViewAsType(source, R.id.contentMax, "field 'contentMax'", TextView.class);
    target.feedbackMax = Utils.findRequiredViewAsType(source, R.id.feedbackMax, "field 'feedbackMax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDetail, "field 'rlDetail' and method 'onViewClicked'");
    target.rlDetail = Utils.castView(view, R.id.rlDetail, "field 'rlDetail'", RelativeLayout.class);
    rlDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipServiceAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so no view can be
    // reached through the activity after unbinding.
    target.name = null;
    target.rating = null;
    target.type = null;
    target.more = null;
    target.timeHint = null;
    target.imgTime = null;
    target.time = null;
    target.viewTime = null;
    target.locationHint = null;
    target.imgLocation = null;
    target.Location = null;
    target.contentHint = null;
    target.imgContent = null;
    target.content = null;
    target.feedbackHint = null;
    target.imgFeedback = null;
    target.feedback = null;
    target.resourceHint = null;
    target.imgResource = null;
    target.rlTakeResource = null;
    target.photoHint = null;
    target.photoRecyclerView = null;
    target.submit = null;
    target.contentMax = null;
    target.feedbackMax = null;
    target.rlDetail = null;

    // Removing the listeners matters because each anonymous listener captures the activity;
    // without this, the views would keep the activity reachable.
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    rlTakeResourceClickView.setOnClickListener(null);
    rlTakeResourceClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    rlDetailClickView.setOnClickListener(null);
    rlDetailClickView = null;
  }
}
