/*
 * Binds the views of one activity layout into fields of UrgeNewAddActivity and sends taps on
 * fifteen of them to the activity's single onViewClicked(View) handler. The constructor looks up
 * every view by resource ID under a root view and casts it to the field's widget type. For each
 * clickable view it also installs a debounced listener and keeps its own reference to that view.
 * unbind() reverses all of this once: it nulls every activity field, then detaches the listeners
 * through those kept references. Binding must therefore run after the layout is inflated, and
 * unbind at most once per binding.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class UrgeNewAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind(), and
   * clearing it there also marks the binding as already released.
   */
  private UrgeNewAddActivity target;

  /**
   * Each ...Clickable field holds the same view that received a click listener. It is kept here
   * rather than read back from the activity so unbind() can still detach the listener after it has
   * nulled the activity's fields. All fifteen are set by the two-argument constructor and cleared
   * in unbind().
   */
  private View rlActionClickable;
  private View rlUrgeTimeClickable;
  private View numberClickable;
  private View rlProveClickable;
  private View rlPromiseClickable;
  private View rlRemindClickable;
  private View submitClickable;
  private View aduioClickable;
  private View rlPersonClickable;
  private View playClickable;
  private View deleteClickable;
  private View urgeActionClickable;
  private View cycleTimeClickable;
  private View rlMessageContentClickable;
  private View rlRemindTimeClickable;

  /**
   * Binds against the window's decor view, so IDs are searched across the whole window. The views
   * are only found once the activity has set its content view; otherwise the first required lookup
   * throws.
   */
  public UrgeNewAddActivity_ViewBinding(UrgeNewAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup eagerly in one pass. ButterKnife's required-view helpers throw
   * IllegalStateException naming the field when an ID is absent under source or the view has the
   * wrong type. A layout missing any of these IDs therefore fails at bind time instead of leaving
   * a null field to fail later.
   */
  public UrgeNewAddActivity_ViewBinding(final UrgeNewAddActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found untyped, cast into the
    // activity field, remembered in the matching ...Clickable field and then given its listener.
    View view;
    // view and view1 are bound as plain View, so no cast is done and any widget type under those
    // IDs is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
    target.actionHint = Utils.findRequiredViewAsType(source, R.id.actionHint, "field 'actionHint'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.imgaction = Utils.findRequiredViewAsType(source, R.id.imgaction, "field 'imgaction'", ImageView.class);
    // The description names both the field and the method, so the error for a missing rl_action
    // view reports both bindings.
    view = Utils.findRequiredView(source, R.id.rl_action, "field 'rlAction' and method 'onViewClicked'");
    // castView checks the already found view against RelativeLayout. A mismatch in the layout
    // throws here instead of as a ClassCastException later in the activity.
    target.rlAction = Utils.castView(view, R.id.rl_action, "field 'rlAction'", RelativeLayout.class);
    rlActionClickable = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it by posting to the main thread. A second tap on any bound view before that post
    // runs is dropped, so a quick double tap reaches onViewClicked once. The anonymous listener
    // captures target, so the view holds a path back to the activity until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen listeners call the same onViewClicked with the tapped view, so the activity
        // can only tell the sources apart from v.
        target.onViewClicked(v);
      }
    });
    target.urgeTimeHint = Utils.findRequiredViewAsType(source, R.id.urgeTimeHint, "field 'urgeTimeHint'", TextView.class);
    target.urgeTime = Utils.findRequiredViewAsType(source, R.id.urgeTime, "field 'urgeTime'", TextView.class);
    target.imgurgeTime = Utils.findRequiredViewAsType(source, R.id.imgurgeTime, "field 'imgurgeTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_urgeTime, "field 'rlUrgeTime' and method 'onViewClicked'");
    target.rlUrgeTime = Utils.castView(view, R.id.rl_urgeTime, "field 'rlUrgeTime'", RelativeLayout.class);
    rlUrgeTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.numberHint = Utils.findRequiredViewAsType(source, R.id.numberHint, "field 'numberHint'", TextView.class);
    // Here the tappable view is the number TextView itself, while its row rl_number is bound below
    // without a listener. urgeAction follows the same split: the text is clickable and
    // rl_urge_action is not.
    view = Utils.findRequiredView(source, R.id.number, "field 'number' and method 'onViewClicked'");
    target.number = Utils.castView(view, R.id.number, "field 'number'", TextView.class);
    numberClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgnumber = Utils.findRequiredViewAsType(source, R.id.imgnumber, "field 'imgnumber'", ImageView.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.resultHint = Utils.findRequiredViewAsType(source, R.id.resultHint, "field 'resultHint'", TextView.class);
    // result, next, oa, logistics, rackingNumber and service are bound as EditText; the other text
    // fields are TextView, so typed input only arrives through these six.
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", EditText.class);
    target.imgresult = Utils.findRequiredViewAsType(source, R.id.imgresult, "field 'imgresult'", ImageView.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
    target.proveHint = Utils.findRequiredViewAsType(source, R.id.proveHint, "field 'proveHint'", TextView.class);
    target.prove = Utils.findRequiredViewAsType(source, R.id.prove, "field 'prove'", TextView.class);
    target.imgprove = Utils.findRequiredViewAsType(source, R.id.imgprove, "field 'imgprove'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_prove, "field 'rlProve' and method 'onViewClicked'");
    target.rlProve = Utils.castView(view, R.id.rl_prove, "field 'rlProve'", RelativeLayout.class);
    rlProveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nextHint = Utils.findRequiredViewAsType(source, R.id.nextHint, "field 'nextHint'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", EditText.class);
    target.imgnext = Utils.findRequiredViewAsType(source, R.id.imgnext, "field 'imgnext'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.promiseHint = Utils.findRequiredViewAsType(source, R.id.promiseHint, "field 'promiseHint'", TextView.class);
    target.promise = Utils.findRequiredViewAsType(source, R.id.promise, "field 'promise'", TextView.class);
    target.imgpromise = Utils.findRequiredViewAsType(source, R.id.imgpromise, "field 'imgpromise'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_promise, "field 'rlPromise' and method 'onViewClicked'");
    target.rlPromise = Utils.castView(view, R.id.rl_promise, "field 'rlPromise'", RelativeLayout.class);
    rlPromiseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.remindHint = Utils.findRequiredViewAsType(source, R.id.remindHint, "field 'remindHint'", TextView.class);
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", TextView.class);
    target.imgremind = Utils.findRequiredViewAsType(source, R.id.imgremind, "field 'imgremind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_remind, "field 'rlRemind' and method 'onViewClicked'");
    target.rlRemind = Utils.castView(view, R.id.rl_remind, "field 'rlRemind'", RelativeLayout.class);
    rlRemindClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // audioTime, progressBar and rlAudio get no listener; the tappable views next in order are
    // submit, aduio, play and delete.
    target.audioTime = Utils.findRequiredViewAsType(source, R.id.audioTime, "field 'audioTime'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rlAudio, "field 'rlAudio'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The spelling aduio must stay the same in R.id.aduio and in the activity field, or the lookup
    // or the field assignment no longer matches.
    view = Utils.findRequiredView(source, R.id.aduio, "field 'aduio' and method 'onViewClicked'");
    target.aduio = Utils.castView(view, R.id.aduio, "field 'aduio'", ImageView.class);
    aduioClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPerson, "field 'rlPerson' and method 'onViewClicked'");
    target.rlPerson = Utils.castView(view, R.id.rlPerson, "field 'rlPerson'", RelativeLayout.class);
    rlPersonClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.personHint = Utils.findRequiredViewAsType(source, R.id.personHint, "field 'personHint'", TextView.class);
    target.imgPerson = Utils.findRequiredViewAsType(source, R.id.imgPerson, "field 'imgPerson'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.audioHint = Utils.findRequiredViewAsType(source, R.id.audioHint, "field 'audioHint'", TextView.class);
    target.oaHint = Utils.findRequiredViewAsType(source, R.id.oaHint, "field 'oaHint'", TextView.class);
    target.oa = Utils.findRequiredViewAsType(source, R.id.oa, "field 'oa'", EditText.class);
    target.imgoa = Utils.findRequiredViewAsType(source, R.id.imgoa, "field 'imgoa'", ImageView.class);
    target.rlOa = Utils.findRequiredViewAsType(source, R.id.rl_oa, "field 'rlOa'", RelativeLayout.class);
    target.logisticsHint = Utils.findRequiredViewAsType(source, R.id.logisticsHint, "field 'logisticsHint'", TextView.class);
    target.logistics = Utils.findRequiredViewAsType(source, R.id.logistics, "field 'logistics'", EditText.class);
    target.imglogistics = Utils.findRequiredViewAsType(source, R.id.imglogistics, "field 'imglogistics'", ImageView.class);
    target.rlLogistics = Utils.findRequiredViewAsType(source, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
    target.rackingNumberHint = Utils.findRequiredViewAsType(source, R.id.rackingNumberHint, "field 'rackingNumberHint'", TextView.class);
    target.rackingNumber = Utils.findRequiredViewAsType(source, R.id.rackingNumber, "field 'rackingNumber'", EditText.class);
    target.imgrackingNumber = Utils.findRequiredViewAsType(source, R.id.imgrackingNumber, "field 'imgrackingNumber'", ImageView.class);
    target.rlRackingNumber = Utils.findRequiredViewAsType(source, R.id.rl_rackingNumber, "field 'rlRackingNumber'", RelativeLayout.class);
    target.addressHint = Utils.findRequiredViewAsType(source, R.id.addressHint, "field 'addressHint'", TextView.class);
    // Like view, view1 is found untyped, so it accepts any widget.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // recycleview is only looked up here; its adapter and data are left to the activity.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.urgeActionHint = Utils.findRequiredViewAsType(source, R.id.urgeActionHint, "field 'urgeActionHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.urgeAction, "field 'urgeAction' and method 'onViewClicked'");
    target.urgeAction = Utils.castView(view, R.id.urgeAction, "field 'urgeAction'", TextView.class);
    urgeActionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgurgeAction = Utils.findRequiredViewAsType(source, R.id.imgurgeAction, "field 'imgurgeAction'", ImageView.class);
    // The resource ID is rl_urge_action while the field is rlUrgeAction; the string argument names
    // the field, so errors report the field name, not the ID.
    target.rlUrgeAction = Utils.findRequiredViewAsType(source, R.id.rl_urge_action, "field 'rlUrgeAction'", RelativeLayout.class);
    target.locationHint = Utils.findRequiredViewAsType(source, R.id.locationHint, "field 'locationHint'", TextView.class);
    target.imglocation = Utils.findRequiredViewAsType(source, R.id.imglocation, "field 'imglocation'", ImageView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.serviceHint = Utils.findRequiredViewAsType(source, R.id.serviceHint, "field 'serviceHint'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", EditText.class);
    target.imgservice = Utils.findRequiredViewAsType(source, R.id.imgservice, "field 'imgservice'", ImageView.class);
    target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    target.cycleTimeHint = Utils.findRequiredViewAsType(source, R.id.cycleTimeHint, "field 'cycleTimeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cycleTime, "field 'cycleTime' and method 'onViewClicked'");
    target.cycleTime = Utils.castView(view, R.id.cycleTime, "field 'cycleTime'", TextView.class);
    cycleTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgcycleTime = Utils.findRequiredViewAsType(source, R.id.imgcycleTime, "field 'imgcycleTime'", ImageView.class);
    target.rlCycleTime = Utils.findRequiredViewAsType(source, R.id.rl_cycleTime, "field 'rlCycleTime'", RelativeLayout.class);
    // scroll is checked against ScrollView, so a container in the layout that is not a ScrollView
    // subclass fails the type check at bind time.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_message_content, "field 'rlMessageContent' and method 'onViewClicked'");
    target.rlMessageContent = Utils.castView(view, R.id.rl_message_content, "field 'rlMessageContent'", RelativeLayout.class);
    rlMessageContentClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the fifteen listeners; none of the lookups after this one installs a click handler.
    view = Utils.findRequiredView(source, R.id.rl_remind_time, "field 'rlRemindTime' and method 'onViewClicked'");
    target.rlRemindTime = Utils.castView(view, R.id.rl_remind_time, "field 'rlRemindTime'", RelativeLayout.class);
    rlRemindTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llMessage is bound as LinearLayout while the other row containers here are RelativeLayout.
    // Changing that container's type in the layout requires changing this class too.
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
    target.messageHint = Utils.findRequiredViewAsType(source, R.id.messageHint, "field 'messageHint'", TextView.class);
    target.messageContentHint = Utils.findRequiredViewAsType(source, R.id.messageContentHint, "field 'messageContentHint'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.messageContent, "field 'messageContent'", TextView.class);
    target.imgMessageContentHint = Utils.findRequiredViewAsType(source, R.id.imgMessageContentHint, "field 'imgMessageContentHint'", ImageView.class);
    target.remindTimeHint = Utils.findRequiredViewAsType(source, R.id.remindTimeHint, "field 'remindTimeHint'", TextView.class);
    target.remindTime = Utils.findRequiredViewAsType(source, R.id.remindTime, "field 'remindTime'", TextView.class);
    target.imgremindTime = Utils.findRequiredViewAsType(source, R.id.imgremindTime, "field 'imgremindTime'", ImageView.class);
  }

  /**
   * Releases the binding once. Afterwards neither this object nor the activity's view fields keep
   * the views reachable through these references, and the views no longer call back into the
   * activity.
   */
  @Override
  public void unbind() {
    UrgeNewAddActivity target = this.target;
    // A second call finds target already null and throws, so unbind() may be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field reset, so the once-only guard above holds even if a later step
    // throws.
    this.target = null;

    // Sets every field the constructor filled back to null; activity code that reads these fields
    // after unbind() sees null.
    target.view = null;
    target.address = null;
    target.location = null;
    target.money = null;
    target.rlInfo = null;
    target.actionHint = null;
    target.action = null;
    target.imgaction = null;
    target.rlAction = null;
    target.urgeTimeHint = null;
    target.urgeTime = null;
    target.imgurgeTime = null;
    target.rlUrgeTime = null;
    target.numberHint = null;
    target.number = null;
    target.imgnumber = null;
    target.rlNumber = null;
    target.resultHint = null;
    target.result = null;
    target.imgresult = null;
    target.rlResult = null;
    target.proveHint = null;
    target.prove = null;
    target.imgprove = null;
    target.rlProve = null;
    target.nextHint = null;
    target.next = null;
    target.imgnext = null;
    target.rlNext = null;
    target.promiseHint = null;
    target.promise = null;
    target.imgpromise = null;
    target.rlPromise = null;
    target.remindHint = null;
    target.remind = null;
    target.imgremind = null;
    target.rlRemind = null;
    target.audioTime = null;
    target.progressBar = null;
    target.rlAudio = null;
    target.submit = null;
    target.aduio = null;
    target.rlPerson = null;
    target.person = null;
    target.personHint = null;
    target.imgPerson = null;
    target.play = null;
    target.delete = null;
    target.audioHint = null;
    target.oaHint = null;
    target.oa = null;
    target.imgoa = null;
    target.rlOa = null;
    target.logisticsHint = null;
    target.logistics = null;
    target.imglogistics = null;
    target.rlLogistics = null;
    target.rackingNumberHint = null;
    target.rackingNumber = null;
    target.imgrackingNumber = null;
    target.rlRackingNumber = null;
    target.addressHint = null;
    target.view1 = null;
    target.recycleview = null;
    target.urgeActionHint = null;
    target.urgeAction = null;
    target.imgurgeAction = null;
    target.rlUrgeAction = null;
    target.locationHint = null;
    target.imglocation = null;
    target.rlLocation = null;
    target.serviceHint = null;
    target.service = null;
    target.imgservice = null;
    target.rlService = null;
    target.cycleTimeHint = null;
    target.cycleTime = null;
    target.imgcycleTime = null;
    target.rlCycleTime = null;
    target.scroll = null;
    target.rlMessageContent = null;
    target.rlRemindTime = null;
    target.llMessage = null;
    target.messageHint = null;
    target.messageContentHint = null;
    target.messageContent = null;
    target.imgMessageContentHint = null;
    target.remindTimeHint = null;
    target.remindTime = null;
    target.imgremindTime = null;

    // Listeners are removed through the references kept in this binding, because the activity
    // fields were just nulled. Removing them drops each view's link to the anonymous listener, and
    // through it to the activity. Each kept reference is then cleared as well.
    rlActionClickable.setOnClickListener(null);
    rlActionClickable = null;
    rlUrgeTimeClickable.setOnClickListener(null);
    rlUrgeTimeClickable = null;
    numberClickable.setOnClickListener(null);
    numberClickable = null;
    rlProveClickable.setOnClickListener(null);
    rlProveClickable = null;
    rlPromiseClickable.setOnClickListener(null);
    rlPromiseClickable = null;
    rlRemindClickable.setOnClickListener(null);
    rlRemindClickable = null;
    submitClickable.setOnClickListener(null);
    submitClickable = null;
    aduioClickable.setOnClickListener(null);
    aduioClickable = null;
    rlPersonClickable.setOnClickListener(null);
    rlPersonClickable = null;
    playClickable.setOnClickListener(null);
    playClickable = null;
    deleteClickable.setOnClickListener(null);
    deleteClickable = null;
    urgeActionClickable.setOnClickListener(null);
    urgeActionClickable = null;
    cycleTimeClickable.setOnClickListener(null);
    cycleTimeClickable = null;
    rlMessageContentClickable.setOnClickListener(null);
    rlMessageContentClickable = null;
    rlRemindTimeClickable.setOnClickListener(null);
    rlRemindTimeClickable = null;
  }
}
