/*
 * Attaches views and click handlers from a layout to EditReferralInformationActivity: it finds
 * each required view, assigns it to the activity field, and routes ll_add, tv_commit and tv_save
 * clicks to onViewClicked. unbind reverses this, so it must be called once and only after
 * construction.
 */
package com.bradedex.housekeeper.development.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class EditReferralInformationActivity_ViewBinding implements Unbinder {
  private EditReferralInformationActivity target;

  /**
   * Kept so unbind can detach the click listener it set on this view.
   */
  private View view7f0903a7;

  private View view7f09097f;

  private View view7f0909d5;

  public EditReferralInformationActivity_ViewBinding(EditReferralInformationActivity target) {
    // Uses the window's decor view as the root, so all four fields and three buttons must be
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public EditReferralInformationActivity_ViewBinding(final EditReferralInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredViewAsType throws if the id is absent or of another type, so a
    // layout change fails at binding rather than later.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", AppCompatEditText.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", AppCompatEditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    view7f0903a7 = view;
    // Butterknife's debouncing listener drops clicks that arrive in quick succession, which stops
    // a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view7f0909d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f09097f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditReferralInformationActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.etProjectName = null;
    target.etContactName = null;
    target.etContactPhone = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbinding.
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f0909d5.setOnClickListener(null);
    view7f0909d5 = null;
    view7f09097f.setOnClickListener(null);
    view7f09097f = null;
  }
}
