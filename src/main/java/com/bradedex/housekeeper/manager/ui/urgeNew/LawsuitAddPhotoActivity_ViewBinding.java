/*
 * Binds LawsuitAddPhotoActivity's container layout, submit button and loading layout from a view
 * tree, and throws if any of these ids is missing. Submit clicks pass through ButterKnife's
 * debouncing listener to onSubmit along with the clicked view. unbind clears the three fields and
 * detaches the listener; calling it a second time throws.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class LawsuitAddPhotoActivity_ViewBinding implements Unbinder {
  private LawsuitAddPhotoActivity target;

  /**
   * Holds the submit view so unbind can still remove its listener after target.submit is nulled.
   */
  private View view7f0913bc;

  public LawsuitAddPhotoActivity_ViewBinding(LawsuitAddPhotoActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LawsuitAddPhotoActivity_ViewBinding(final LawsuitAddPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0913bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    LawsuitAddPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.submit = null;
    target.loading = null;

    view7f0913bc.setOnClickListener(null);
    view7f0913bc = null;
  }
}
