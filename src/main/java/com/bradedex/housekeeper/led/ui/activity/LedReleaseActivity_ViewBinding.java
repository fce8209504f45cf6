/*
 * Binds LedReleaseActivity's form views by id and sends clicks on the device and submit views to
 * the activity's onClick. The clickable views are also kept in fields, so unbind can remove their
 * listeners after nulling the activity's fields. unbind may run only once.
 */
package com.bradedex.housekeeper.led.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;

public class LedReleaseActivity_ViewBinding implements Unbinder {
  private LedReleaseActivity target;

  /**
   * Kept only so unbind can detach the click listener from the device view.
   */
  private View viewTvDevice;

  private View viewTvSubmit;

  public LedReleaseActivity_ViewBinding(LedReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LedReleaseActivity_ViewBinding(final LedReleaseActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the onClick method, so the error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_device, "field 'tvDevice' and method 'onClick'");
    target.tvDevice = Utils.castView(view, R.id.tv_device, "field 'tvDevice'", TextView.class);
    viewTvDevice = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous click has
    // been handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that take no clicks are looked up and type-checked in one step.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    LedReleaseActivity target = this.target;
    // A second call fails here, before any listener is touched, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevice = null;
    target.etTitle = null;
    target.etContent = null;
    target.llInfo = null;
    target.tvSubmit = null;
    target.loadingLayout = null;
    target.tvNum = null;

    // Listeners are removed so that the views no longer call into the activity after unbind.
    viewTvDevice.setOnClickListener(null);
    viewTvDevice = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
