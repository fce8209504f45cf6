/*
 * Binds OutInspectActivity's view fields and click handling to a layout. The constructor finds
 * each required view by id and assigns it to the activity's field. tv_submit, ll_violations and
 * ll_qualified each get a debouncing listener that forwards to click, so fast repeated taps are
 * collapsed. The three clickable views are kept so unbind can detach their listeners. unbind works
 * only once: it clears target first, so a second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.CustomGridView;
import www.bradedex.com.library.widget.NavigationView;

public class OutInspectActivity_ViewBinding implements Unbinder {
  private OutInspectActivity target;

  private View tvSubmitView;
  private View llViolationsView;
  private View llQualifiedView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public OutInspectActivity_ViewBinding(OutInspectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutInspectActivity_ViewBinding(final OutInspectActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails at once with the quoted field name in the
    // error.
    target.customGridView = Utils.findRequiredViewAsType(source, R.id.customGridView, "field 'customGridView'", CustomGridView.class);
    target.beforeCustomGridView = Utils.findRequiredViewAsType(source, R.id.beforeCustomGridView, "field 'beforeCustomGridView'", CustomGridView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationView.class);
    target.iv_qualified = Utils.findRequiredViewAsType(source, R.id.iv_qualified, "field 'iv_qualified'", ImageView.class);
    target.iv_violations = Utils.findRequiredViewAsType(source, R.id.iv_violations, "field 'iv_violations'", ImageView.class);
    target.tv_house = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tv_house'", TextView.class);
    // tv_submit is both a field and a click target, so it is found once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'click'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_rootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'll_rootView'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_violations, "method 'click'");
    llViolationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qualified, "method 'click'");
    llQualifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutInspectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customGridView = null;
    target.beforeCustomGridView = null;
    target.titleBar = null;
    target.iv_qualified = null;
    target.iv_violations = null;
    target.tv_house = null;
    target.tv_submit = null;
    target.ll_rootView = null;
    target.et_content = null;

    // Detaching the listeners stops later taps from reaching the activity after it has been
    // released.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llViolationsView.setOnClickListener(null);
    llViolationsView = null;
    llQualifiedView.setOnClickListener(null);
    llQualifiedView = null;
  }
}
