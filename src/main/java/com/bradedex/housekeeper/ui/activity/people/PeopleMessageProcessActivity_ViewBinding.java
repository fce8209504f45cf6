/*
 * Binds the process screen's views to its fields and sends clicks from five views to the
 * activity's single onClick, which switches on the view id. Each clickable view is also kept in
 * its own field, so unbind can detach its listener. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which ignores repeat clicks that arrive before the first has been
 * handled. Source lookup works as in the other bindings: the decor view unless a source view is
 * given.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class PeopleMessageProcessActivity_ViewBinding implements Unbinder {
  private PeopleMessageProcessActivity target;

  /**
   * This field and the four below are kept only so unbind can remove the click listeners.
   */
  private View headerClickView;

  private View video2ClickView;

  private View playClickView;

  private View submitClickView;

  private View historyClickView;

  @UiThread
  public PeopleMessageProcessActivity_ViewBinding(PeopleMessageProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleMessageProcessActivity_ViewBinding(final PeopleMessageProcessActivity target,
      View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener.
    View view;
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvHandleName = Utils.findRequiredViewAsType(source, R.id.tv_handleName, "field 'tvHandleName'", TextView.class);
    target.tvNotAppearOften = Utils.findRequiredViewAsType(source, R.id.tv_notAppearOften, "field 'tvNotAppearOften'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_houseName, "field 'tvHouseName'", TextView.class);
    // The view is looked up once, then cast, because the same view fills ivHeader and takes a
    // listener. The label names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    headerClickView = view;
    // The clicked view is passed on unchanged, so the activity's switch on its id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutVideo only gets a field; its visibility is set by the activity, not handled here.
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_video2, "field 'ivVideo2' and method 'onClick'");
    target.ivVideo2 = Utils.castView(view, R.id.iv_video2, "field 'ivVideo2'", ImageView.class);
    video2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_play has no field, only a listener. The listener is its sole binding, and
    // playClickView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.layout_play, "method 'onClick'");
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit and history are likewise bound only for clicks and both lead to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleMessageProcessActivity target = this.target;
    // Rejects a second unbind, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views once the bindings are released.
    target.editMessage = null;
    target.recyclerView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.ivVideo = null;
    target.tvHandleName = null;
    target.tvNotAppearOften = null;
    target.tvCreateTime = null;
    target.tvHouseName = null;
    target.ivHeader = null;
    target.layoutVideo = null;
    target.ivVideo2 = null;

    // Each listener holds a reference to the activity, so it is removed before the stored view is
    // dropped. This stops the views from calling into an activity that was unbound.
    headerClickView.setOnClickListener(null);
    headerClickView = null;
    video2ClickView.setOnClickListener(null);
    video2ClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
  }
}
