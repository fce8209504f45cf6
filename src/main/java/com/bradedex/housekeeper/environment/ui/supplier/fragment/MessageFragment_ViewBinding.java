/*
 * Butter Knife binding for MessageFragment. The constructor finds each required view under the
 * fragment's root and writes it into the matching field. For the notice, to-do and detail labels
 * it also installs a debouncing click listener that calls onViewClicked. Those three views are
 * kept in this object so unbind can detach their listeners after clearing every field on the
 * fragment. unbind is valid once; a repeat call throws.
 */
package com.bradedex.housekeeper.environment.ui.supplier.fragment;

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

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Held only so unbind can remove the listeners set in the constructor; the fragment fields are
   * nulled first, so these references are the only remaining path to the views.
   */
  private View tvNoticeView;
  private View tvToDoneView;
  private View tvDetailView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in the error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txProjectSwitch = Utils.findRequiredViewAsType(source, R.id.tx_project_switch, "field 'txProjectSwitch'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    View view;
    // The two-step findRequiredView then castView is used because the same view also needs a click
    // listener attached below.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", AppCompatTextView.class);
    tvNoticeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on a label
    // reaches onViewClicked once.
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
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing target before the fields makes any second unbind throw.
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

    // Removing the listeners drops the views' reference back to the fragment through the anonymous
    // listener classes.
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    tvToDoneView.setOnClickListener(null);
    tvToDoneView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
