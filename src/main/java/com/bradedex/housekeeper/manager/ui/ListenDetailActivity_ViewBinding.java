/*
 * Connects ListenDetailActivity to its layout. Each bound field is looked up by id, required to
 * exist and cast to its declared type, and the submit view also gets a click listener that calls
 * onViewClicked. unbind reverses this, setting the fields to null and detaching the listener so
 * the view no longer holds the activity.
 */
package com.bradedex.housekeeper.manager.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.CircleImageView;

public class ListenDetailActivity_ViewBinding implements Unbinder {
  private ListenDetailActivity target;

  /**
   * Kept apart from target.submit because unbind sets that field to null before it removes the
   * listener.
   */
  private View submitClickView;

  public ListenDetailActivity_ViewBinding(ListenDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ListenDetailActivity_ViewBinding(final ListenDetailActivity target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ImageView.class);
    target.profession = Utils.findRequiredViewAsType(source, R.id.profession, "field 'profession'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.editDemand = Utils.findRequiredViewAsType(source, R.id.editDemand, "field 'editDemand'", EditText.class);
    target.editRecord = Utils.findRequiredViewAsType(source, R.id.editRecord, "field 'editRecord'", EditText.class);
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.editOpinion, "field 'editOpinion'", EditText.class);
    View view;
    // The submit view is found once as a plain View and then cast into the field, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListenDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.name = null;
    target.view = null;
    target.profession = null;
    target.birthday = null;
    target.editDemand = null;
    target.editRecord = null;
    target.editOpinion = null;
    target.submit = null;

    // Removing the listener drops the anonymous class's reference to the activity captured in the
    // constructor.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
