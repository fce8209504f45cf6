/*
 * Binds an UrgeReportActivity to its layout. The constructor looks up each view by id, casts it,
 * and stores it in the matching field of the activity. It also attaches a debounced click handler
 * to five of those views, and every handler forwards to the activity's single onViewClicked
 * method. The five clickable views are also kept in this object's own fields so that unbind can
 * later detach their listeners. unbind may run only once after a completed construction: it nulls
 * every activity field and listener, and a second call throws.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class UrgeReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. A null value here marks the binding as
   * already cleared.
   */
  private UrgeReportActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener. The four View fields below do
   * the same job for their own views.
   */
  private View classfiyClickedView;

  private View lableClickedView;

  private View timeClickedView;

  private View submitClickedView;

  private View imgpersonClickedView;

  /**
   * Searches from the window's decor view. The activity's content view must therefore already be
   * set, or the required lookups fail.
   */
  public UrgeReportActivity_ViewBinding(UrgeReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or if the view has a different
   * type. The quoted text names the field in that error. If one lookup fails partway, the fields
   * before it stay assigned and the ones after it stay untouched.
   */
  public UrgeReportActivity_ViewBinding(final UrgeReportActivity target, View source) {
    this.target = target;

    // Reused temporary for the five views that need both a typed field and a click listener.
    View view;
    target.actionHint = Utils.findRequiredViewAsType(source, R.id.actionHint, "field 'actionHint'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.imgaction = Utils.findRequiredViewAsType(source, R.id.imgaction, "field 'imgaction'", ImageView.class);
    target.rlAction = Utils.findRequiredViewAsType(source, R.id.rl_action, "field 'rlAction'", RelativeLayout.class);
    target.locationHint = Utils.findRequiredViewAsType(source, R.id.locationHint, "field 'locationHint'", TextView.class);
    target.indoor = Utils.findRequiredViewAsType(source, R.id.indoor, "field 'indoor'", RadioButton.class);
    target.outdoor = Utils.findRequiredViewAsType(source, R.id.outdoor, "field 'outdoor'", RadioButton.class);
    target.locationRadio = Utils.findRequiredViewAsType(source, R.id.locationRadio, "field 'locationRadio'", RadioGroup.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.classHint = Utils.findRequiredViewAsType(source, R.id.classHint, "field 'classHint'", TextView.class);
    // Finds the plain View first and casts it afterwards. That way the same reference can be
    // stored as the listener host and also assigned, typed, to the activity field.
    view = Utils.findRequiredView(source, R.id.classfiy, "field 'classfiy' and method 'onViewClicked'");
    target.classfiy = Utils.castView(view, R.id.classfiy, "field 'classfiy'", TextView.class);
    classfiyClickedView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession. Every
    // clickable view shares the same onViewClicked, so the activity has to tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgclass = Utils.findRequiredViewAsType(source, R.id.imgclass, "field 'imgclass'", ImageView.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.lableHint = Utils.findRequiredViewAsType(source, R.id.lableHint, "field 'lableHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lable, "field 'lable' and method 'onViewClicked'");
    target.lable = Utils.castView(view, R.id.lable, "field 'lable'", TextView.class);
    lableClickedView = view;
    // Same forwarding as for classfiy. Here onViewClicked receives the lable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imglable = Utils.findRequiredViewAsType(source, R.id.imglable, "field 'imglable'", ImageView.class);
    target.rlLable = Utils.findRequiredViewAsType(source, R.id.rl_lable, "field 'rlLable'", RelativeLayout.class);
    target.unitHint = Utils.findRequiredViewAsType(source, R.id.unitHint, "field 'unitHint'", TextView.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.timeHint = Utils.findRequiredViewAsType(source, R.id.timeHint, "field 'timeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeClickedView = view;
    // Forwards clicks on the time view to the shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgtime = Utils.findRequiredViewAsType(source, R.id.imgtime, "field 'imgtime'", ImageView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.personHint = Utils.findRequiredViewAsType(source, R.id.personHint, "field 'personHint'", TextView.class);
    target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", RadioButton.class);
    target.unpush = Utils.findRequiredViewAsType(source, R.id.unpush, "field 'unpush'", RadioButton.class);
    target.personRadio = Utils.findRequiredViewAsType(source, R.id.personRadio, "field 'personRadio'", RadioGroup.class);
    target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    target.compensationHint = Utils.findRequiredViewAsType(source, R.id.compensationHint, "field 'compensationHint'", TextView.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", RadioButton.class);
    target.compensation = Utils.findRequiredViewAsType(source, R.id.compensation, "field 'compensation'", RadioButton.class);
    target.compensationRadio = Utils.findRequiredViewAsType(source, R.id.compensationRadio, "field 'compensationRadio'", RadioGroup.class);
    target.rlCompensation = Utils.findRequiredViewAsType(source, R.id.rl_compensation, "field 'rlCompensation'", RelativeLayout.class);
    target.noteHint = Utils.findRequiredViewAsType(source, R.id.noteHint, "field 'noteHint'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.resourceHint = Utils.findRequiredViewAsType(source, R.id.resourceHint, "field 'resourceHint'", TextView.class);
    target.resource = Utils.findRequiredViewAsType(source, R.id.resource, "field 'resource'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickedView = view;
    // Forwards clicks on submit to the same onViewClicked as the picker rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.property = Utils.findRequiredViewAsType(source, R.id.property, "field 'property'", RadioButton.class);
    target.eacre = Utils.findRequiredViewAsType(source, R.id.eacre, "field 'eacre'", RadioButton.class);
    target.unitRadio = Utils.findRequiredViewAsType(source, R.id.unitRadio, "field 'unitRadio'", RadioGroup.class);
    target.moblie = Utils.findRequiredViewAsType(source, R.id.moblie, "field 'moblie'", EditText.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", EditText.class);
    // Unlike imgaction, imgclass, imglable and imgtime, which are bound only as fields, this
    // ImageView also receives clicks.
    view = Utils.findRequiredView(source, R.id.imgperson, "field 'imgperson' and method 'onViewClicked'");
    target.imgperson = Utils.castView(view, R.id.imgperson, "field 'imgperson'", ImageView.class);
    imgpersonClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the activity into a local before clearing the field, so the statements below can
    // still reach it.
    UrgeReportActivity target = this.target;
    // The first call sets target to null, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be collected even if the activity
    // object outlives its views.
    target.actionHint = null;
    target.action = null;
    target.imgaction = null;
    target.rlAction = null;
    target.locationHint = null;
    target.indoor = null;
    target.outdoor = null;
    target.locationRadio = null;
    target.rlLocation = null;
    target.classHint = null;
    target.classfiy = null;
    target.imgclass = null;
    target.rlClass = null;
    target.lableHint = null;
    target.lable = null;
    target.imglable = null;
    target.rlLable = null;
    target.unitHint = null;
    target.rlUnit = null;
    target.timeHint = null;
    target.time = null;
    target.imgtime = null;
    target.rlTime = null;
    target.personHint = null;
    target.push = null;
    target.unpush = null;
    target.personRadio = null;
    target.rlPerson = null;
    target.compensationHint = null;
    target.free = null;
    target.compensation = null;
    target.compensationRadio = null;
    target.rlCompensation = null;
    target.noteHint = null;
    target.note = null;
    target.resourceHint = null;
    target.resource = null;
    target.ll = null;
    target.submit = null;
    target.property = null;
    target.eacre = null;
    target.unitRadio = null;
    target.moblie = null;
    target.person = null;
    target.imgperson = null;

    // Each anonymous listener holds the activity through target, so clearing the listeners breaks
    // the path from each view back to the activity. These fields are non-null whenever the
    // constructor completed.
    classfiyClickedView.setOnClickListener(null);
    classfiyClickedView = null;
    lableClickedView.setOnClickListener(null);
    lableClickedView = null;
    timeClickedView.setOnClickListener(null);
    timeClickedView = null;
    submitClickedView.setOnClickListener(null);
    submitClickedView = null;
    imgpersonClickedView.setOnClickListener(null);
    imgpersonClickedView = null;
  }
}
