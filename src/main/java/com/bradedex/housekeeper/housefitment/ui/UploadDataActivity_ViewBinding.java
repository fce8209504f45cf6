/*
 * Wires UploadDataActivity's layout views into its fields and routes taps on seven of them to the
 * activity's single onViewClicked handler. The constructor looks up every view by id under a
 * source root and casts it to the field's declared type. For clickable views it also keeps the
 * view in a private field, so that unbind can later detach its listener. unbind may run only once,
 * after construction; it nulls the activity's fields, strips the listeners and drops the reference
 * to the activity, and a second call throws.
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

public class UploadDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null here to detect that it has
   * already run.
   */
  private UploadDataActivity target;

  /**
   * These seven fields keep the views that got listeners, apart from the activity's own fields,
   * because unbind nulls the activity's fields first and still needs these views to clear their
   * listeners.
   */
  private View rlStatusClickable;
  private View noteClickable;
  private View callClickable;
  private View rlAcceptanceClickable;
  private View rlUploadClickable;
  private View submitClickable;
  private View moreClickable;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public UploadDataActivity_ViewBinding(UploadDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is not under source. The quoted
   * description only appears in that message. A layout missing any of these ids therefore fails
   * here, instead of leaving a field null.
   */
  public UploadDataActivity_ViewBinding(final UploadDataActivity target, View source) {
    this.target = target;

    View view;
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.rlStatus, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rlStatus, "field 'rlStatus'", RelativeLayout.class);
    rlStatusClickable = view;
    // The Butterknife debouncing listener drops a tap that arrives before the previous debounced
    // click has been released, so a quick double tap fires onViewClicked once. All seven listeners
    // call the same method, which has to tell the views apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.rlClearing = Utils.findRequiredViewAsType(source, R.id.rlClearing, "field 'rlClearing'", RelativeLayout.class);
    target.colorF5f5f5 = Utils.findRequiredViewAsType(source, R.id.color_f5f5f5, "field 'colorF5f5f5'", ImageView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.numberHint = Utils.findRequiredViewAsType(source, R.id.numberHint, "field 'numberHint'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rlNumber, "field 'rlNumber'", RelativeLayout.class);
    target.locationHint = Utils.findRequiredViewAsType(source, R.id.locationHint, "field 'locationHint'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.addressHint = Utils.findRequiredViewAsType(source, R.id.addressHint, "field 'addressHint'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rlLocation, "field 'rlLocation'", RelativeLayout.class);
    target.contentHint = Utils.findRequiredViewAsType(source, R.id.contentHint, "field 'contentHint'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.noteHint = Utils.findRequiredViewAsType(source, R.id.noteHint, "field 'noteHint'", TextView.class);
    // note is a TextView that also takes taps, so it follows the same find, cast, store and listen
    // pattern as rlStatus.
    view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onViewClicked'");
    target.note = Utils.castView(view, R.id.note, "field 'note'", TextView.class);
    noteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rlNote, "field 'rlNote'", RelativeLayout.class);
    target.commissionerHint = Utils.findRequiredViewAsType(source, R.id.commissionerHint, "field 'commissionerHint'", TextView.class);
    target.commissioner = Utils.findRequiredViewAsType(source, R.id.commissioner, "field 'commissioner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", TextView.class);
    callClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlCommissioner = Utils.findRequiredViewAsType(source, R.id.rlCommissioner, "field 'rlCommissioner'", RelativeLayout.class);
    target.colorF5f5f5Scheme = Utils.findRequiredViewAsType(source, R.id.color_f5f5f5Scheme, "field 'colorF5f5f5Scheme'", ImageView.class);
    target.schemeHint = Utils.findRequiredViewAsType(source, R.id.schemeHint, "field 'schemeHint'", TextView.class);
    target.schemeRecyclerView = Utils.findRequiredViewAsType(source, R.id.schemeRecyclerView, "field 'schemeRecyclerView'", RecyclerView.class);
    target.rlScheme = Utils.findRequiredViewAsType(source, R.id.rlScheme, "field 'rlScheme'", RelativeLayout.class);
    target.infoHint = Utils.findRequiredViewAsType(source, R.id.infoHint, "field 'infoHint'", TextView.class);
    target.detailMore = Utils.findRequiredViewAsType(source, R.id.detailMore, "field 'detailMore'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAcceptance, "field 'rlAcceptance' and method 'onViewClicked'");
    target.rlAcceptance = Utils.castView(view, R.id.rlAcceptance, "field 'rlAcceptance'", RelativeLayout.class);
    rlAcceptanceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // viewAcceptance is bound as a plain View with no cast, so its field may be any View type;
    // view1 below is handled the same way.
    target.viewAcceptance = Utils.findRequiredView(source, R.id.viewAcceptance, "field 'viewAcceptance'");
    target.uploadHint = Utils.findRequiredViewAsType(source, R.id.uploadHint, "field 'uploadHint'", TextView.class);
    target.uploadNumber = Utils.findRequiredViewAsType(source, R.id.uploadNumber, "field 'uploadNumber'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlUpload, "field 'rlUpload' and method 'onViewClicked'");
    target.rlUpload = Utils.castView(view, R.id.rlUpload, "field 'rlUpload'", RelativeLayout.class);
    rlUploadClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // submit and more, like the other clickable views, route to onViewClicked rather than to
    // handlers of their own.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
    target.rlEnter = Utils.findRequiredViewAsType(source, R.id.rlEnter, "field 'rlEnter'", RelativeLayout.class);
    target.rvEnterList = Utils.findRequiredViewAsType(source, R.id.rv_enter_list, "field 'rvEnterList'", RecyclerView.class);
    target.tvEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so that this.target can be nulled at once while the
    // fields below are still cleared through the local.
    UploadDataActivity target = this.target;
    // A second unbind finds target already null and throws here, before touching any view, so
    // clickable fields nulled by the first call are never dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity release the view tree; any activity code that runs
    // after unbind and reads these fields sees null.
    target.status = null;
    target.rlStatus = null;
    target.reason = null;
    target.rlClearing = null;
    target.colorF5f5f5 = null;
    target.hint = null;
    target.numberHint = null;
    target.number = null;
    target.rlNumber = null;
    target.locationHint = null;
    target.location = null;
    target.addressHint = null;
    target.address = null;
    target.rlLocation = null;
    target.contentHint = null;
    target.content = null;
    target.rlContent = null;
    target.noteHint = null;
    target.note = null;
    target.rlNote = null;
    target.commissionerHint = null;
    target.commissioner = null;
    target.call = null;
    target.rlCommissioner = null;
    target.colorF5f5f5Scheme = null;
    target.schemeHint = null;
    target.schemeRecyclerView = null;
    target.rlScheme = null;
    target.infoHint = null;
    target.detailMore = null;
    target.info = null;
    target.rlAcceptance = null;
    target.viewAcceptance = null;
    target.uploadHint = null;
    target.uploadNumber = null;
    target.imgMore = null;
    target.rlUpload = null;
    target.view1 = null;
    target.scrollView = null;
    target.submit = null;
    target.more = null;
    target.rlParent = null;
    target.rlEnter = null;
    target.rvEnterList = null;
    target.tvEnterTime = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // captures target. A view that outlives this binding then no longer keeps the activity alive.
    // Each clickable field is non-null here because the constructor assigned all seven.
    rlStatusClickable.setOnClickListener(null);
    rlStatusClickable = null;
    noteClickable.setOnClickListener(null);
    noteClickable = null;
    callClickable.setOnClickListener(null);
    callClickable = null;
    rlAcceptanceClickable.setOnClickListener(null);
    rlAcceptanceClickable = null;
    rlUploadClickable.setOnClickListener(null);
    rlUploadClickable = null;
    submitClickable.setOnClickListener(null);
    submitClickable = null;
    moreClickable.setOnClickListener(null);
    moreClickable = null;
  }
}
