/*
 * Binds the photo and phone views of BindingAuthorizationActivity by id and sends clicks on
 * R.id.tv_btn to onViewClicked through a debouncing listener. The button is kept in tvBtnView
 * because no activity field holds it, and unbind needs it to remove the listener. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.fee.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class BindingAuthorizationActivity_ViewBinding implements Unbinder {
  private BindingAuthorizationActivity target;

  private View tvBtnView;

  public BindingAuthorizationActivity_ViewBinding(BindingAuthorizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingAuthorizationActivity_ViewBinding(final BindingAuthorizationActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", AppCompatImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    tvBtnView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap is less likely to send
    // two getUrl requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindingAuthorizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.etPhone = null;

    // Removing the listener drops the button's reference to the anonymous listener, which captures
    // the activity.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
