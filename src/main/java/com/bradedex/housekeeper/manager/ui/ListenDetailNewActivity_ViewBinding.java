/*
 * Binds the views of a ListenDetailNewActivity layout onto that activity's fields and sends clicks
 * from seven of them to its single onViewClicked handler; unbind undoes both. The constructor
 * looks up each id under a root view and casts it to the field's declared type. For clickable
 * views it also keeps the raw View in a private field, so unbind can still detach the listener
 * after the activity's fields are cleared. The layout must already be inflated under the root when
 * binding runs. unbind works once, and a second call throws.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ListenDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the only record of whether bindings are still live.
   */
  private ListenDetailNewActivity target;

  /**
   * Kept apart from target.rlUser because unbind nulls the target fields first and still needs
   * this reference to remove the listener.
   */
  private View rlUserClickView;

  private View rlActionClickView;

  private View rlTimeClickView;

  private View submitClickView;

  private View reportClickView;

  private View rlPersonClickView;

  private View rlResourceClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs, or the required lookups fail.
   */
  public ListenDetailNewActivity_ViewBinding(ListenDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListenDetailNewActivity_ViewBinding(final ListenDetailNewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup feeds both the typed field and the listener
    // registration.
    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.profession = Utils.findRequiredViewAsType(source, R.id.profession, "field 'profession'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    // The description string is what ButterKnife reports if the id is absent from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.rlUser, "field 'rlUser' and method 'onViewClicked'");
    target.rlUser = Utils.castView(view, R.id.rlUser, "field 'rlUser'", RelativeLayout.class);
    rlUserClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the activity must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.actionHint = Utils.findRequiredViewAsType(source, R.id.actionHint, "field 'actionHint'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAction, "field 'rlAction' and method 'onViewClicked'");
    target.rlAction = Utils.castView(view, R.id.rlAction, "field 'rlAction'", RelativeLayout.class);
    rlActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeHint = Utils.findRequiredViewAsType(source, R.id.timeHint, "field 'timeHint'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTime, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    rlTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.gradeHint = Utils.findRequiredViewAsType(source, R.id.gradeHint, "field 'gradeHint'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    // The field name and the layout id differ here, so renaming either one means updating this
    // line by hand.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.publicRecycler, "field 'recyclerView'", RecyclerView.class);
    target.lable = Utils.findRequiredViewAsType(source, R.id.lable, "field 'lable'", RelativeLayout.class);
    target.suggestionHint = Utils.findRequiredViewAsType(source, R.id.suggestionHint, "field 'suggestionHint'", TextView.class);
    target.suggestion = Utils.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestion'", EditText.class);
    // submit and report are TextViews that act as buttons through their click listeners.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onViewClicked'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    reportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPerson, "field 'rlPerson' and method 'onViewClicked'");
    target.rlPerson = Utils.castView(view, R.id.rlPerson, "field 'rlPerson'", RelativeLayout.class);
    rlPersonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionMore = Utils.findRequiredViewAsType(source, R.id.actionMore, "field 'actionMore'", ImageView.class);
    target.personHint = Utils.findRequiredViewAsType(source, R.id.personHint, "field 'personHint'", TextView.class);
    target.personMore = Utils.findRequiredViewAsType(source, R.id.personMore, "field 'personMore'", ImageView.class);
    target.timeMore = Utils.findRequiredViewAsType(source, R.id.timeMore, "field 'timeMore'", ImageView.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    target.rlReport = Utils.findRequiredViewAsType(source, R.id.rlReport, "field 'rlReport'", LinearLayout.class);
    target.recyclerViewReport = Utils.findRequiredViewAsType(source, R.id.recyclerViewReport, "field 'recyclerViewReport'", RecyclerView.class);
    target.resourceHint = Utils.findRequiredViewAsType(source, R.id.resourceHint, "field 'resourceHint'", TextView.class);
    target.resource = Utils.findRequiredViewAsType(source, R.id.resource, "field 'resource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlResource, "field 'rlResource' and method 'onViewClicked'");
    target.rlResource = Utils.castView(view, R.id.rlResource, "field 'rlResource'", RelativeLayout.class);
    rlResourceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.operatorHint = Utils.findRequiredViewAsType(source, R.id.operatorHint, "field 'operatorHint'", TextView.class);
    target.rloperator = Utils.findRequiredViewAsType(source, R.id.rloperator, "field 'rloperator'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the work starts; a second unbind then
    // finds null and throws instead of running twice.
    ListenDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views; any later use of these
    // fields in the activity hits null.
    target.img = null;
    target.userName = null;
    target.profession = null;
    target.birthday = null;
    target.more = null;
    target.rlUser = null;
    target.actionHint = null;
    target.action = null;
    target.rlAction = null;
    target.timeHint = null;
    target.time = null;
    target.rlTime = null;
    target.hint = null;
    target.gradeHint = null;
    target.rating = null;
    target.grade = null;
    target.reason = null;
    target.recyclerView = null;
    target.lable = null;
    target.suggestionHint = null;
    target.suggestion = null;
    target.submit = null;
    target.person = null;
    target.report = null;
    target.rlPerson = null;
    target.actionMore = null;
    target.personHint = null;
    target.personMore = null;
    target.timeMore = null;
    target.operator = null;
    target.rlReport = null;
    target.recyclerViewReport = null;
    target.resourceHint = null;
    target.resource = null;
    target.rlResource = null;
    target.operatorHint = null;
    target.rloperator = null;
    target.rl = null;

    // Each anonymous listener captures the final target, so removing it stops the views from
    // keeping the activity reachable after unbind.
    rlUserClickView.setOnClickListener(null);
    rlUserClickView = null;
    rlActionClickView.setOnClickListener(null);
    rlActionClickView = null;
    rlTimeClickView.setOnClickListener(null);
    rlTimeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    reportClickView.setOnClickListener(null);
    reportClickView = null;
    rlPersonClickView.setOnClickListener(null);
    rlPersonClickView = null;
    rlResourceClickView.setOnClickListener(null);
    rlResourceClickView = null;
  }
}
