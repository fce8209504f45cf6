/*
 * Binds DrawingApplyActivity's views from its layout, wires both verdict buttons to its click
 * method, and undoes all of it in unbind. Each required lookup fails, naming the described field,
 * when the view is missing or has the wrong type. The two clickable views are kept in fields so
 * that unbind can remove their listeners.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bradedex.housekeeper.R;

public class DrawingApplyActivity_ViewBinding implements Unbinder {
  private DrawingApplyActivity target;

  private View view7f090426;

  private View view7f090f78;

  public DrawingApplyActivity_ViewBinding(DrawingApplyActivity target) {
    // The one-argument constructor searches the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DrawingApplyActivity_ViewBinding(final DrawingApplyActivity target, View source) {
    this.target = target;

    View view;
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.disqualification, "field 'disqualification' and method 'click'");
    target.disqualification = Utils.castView(view, R.id.disqualification, "field 'disqualification'", TextView.class);
    view7f090426 = view;
    // DebouncingOnClickListener filters a quick second click, so a double tap on a verdict button
    // does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualified, "field 'qualified' and method 'click'");
    target.qualified = Utils.castView(view, R.id.qualified, "field 'qualified'", TextView.class);
    view7f090f78 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    // line is bound as a plain View, since only its visibility is changed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    DrawingApplyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.disqualification = null;
    target.qualified = null;
    target.limit = null;
    target.imageView3 = null;
    target.lin = null;
    target.line = null;
    target.banner = null;

    // Listeners are detached from the stored views so they no longer call into the released
    // activity.
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090f78.setOnClickListener(null);
    view7f090f78 = null;
  }
}
