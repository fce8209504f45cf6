/*
 * Binds MessageActivity's view fields and routes clicks on the notice, to-do and detail views to
 * its onViewClicked; unbind undoes all of it. The one-argument constructor searches from the
 * window's decor view, so it must run after the content view has been set. The three clickable
 * views are also kept here so that unbind can detach their listeners.
 */
package com.bradedex.housekeeper.environment.ui.supplier.messageactivity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View tvNoticeView;

  private View tvToDoneView;

  private View tvDetailView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txProjectSwitch = Utils.findRequiredViewAsType(source, R.id.tx_project_switch, "field 'txProjectSwitch'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // Found as a plain View first so that one reference can be cast into the field, kept for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", AppCompatTextView.class);
    tvNoticeView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previously accepted
    // click has finished processing, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_done, "field 'tvToDone' and method 'onViewClicked'");
    target.tvToDone = Utils.castView(view, R.id.tv_to_done, "field 'tvToDone'", AppCompatTextView.class);
    tvToDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", AppCompatTextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up after the click wiring; a missing view_pager or ll_record id still throws before
    // the constructor returns.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txProjectSwitch = null;
    target.relative = null;
    target.tvNotice = null;
    target.tvToDone = null;
    target.tvDetail = null;
    target.viewPager = null;
    target.llRecord = null;

    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    tvToDoneView.setOnClickListener(null);
    tvToDoneView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
