/*
 * Connects JianZhaTaskActivity's three @BindView fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.bradedex.housekeeper.jzxj.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;

public class JianZhaTaskActivity_ViewBinding implements Unbinder {
  private JianZhaTaskActivity target;

  public JianZhaTaskActivity_ViewBinding(JianZhaTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JianZhaTaskActivity_ViewBinding(JianZhaTaskActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is missing or the view has another type, so the
    // layout must contain all three ids.
    target.warningTab = Utils.findRequiredViewAsType(source, R.id.warning_tab, "field 'warningTab'", SmartTabLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    JianZhaTaskActivity target = this.target;
    // Unbind works only once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warningTab = null;
    target.line = null;
    target.viewPager = null;
  }
}
