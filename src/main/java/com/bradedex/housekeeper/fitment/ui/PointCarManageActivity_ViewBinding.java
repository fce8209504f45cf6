/*
 * Connects the activity's annotated fields to views found under a root view and wires the search
 * label's click to onViewClicked; unbind reverses both. Each id is required and cast to the
 * field's declared type. The search label is kept in tvSearchView so its listener can be removed
 * later. unbind may run once; a second call throws IllegalStateException.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PointCarManageActivity_ViewBinding implements Unbinder {
  private PointCarManageActivity target;

  private View tvSearchView;

  public PointCarManageActivity_ViewBinding(PointCarManageActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public PointCarManageActivity_ViewBinding(final PointCarManageActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    // Uses findRequiredView and then castView, rather than a single typed lookup, because the raw
    // View is also needed to attach and later clear the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", AppCompatTextView.class);
    tvSearchView = view;
    // The debouncing listener ignores a tap that arrives immediately after one it has just
    // handled, so a double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabHouseAndBuild = Utils.findRequiredViewAsType(source, R.id.tab_house_and_build, "field 'tabHouseAndBuild'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    PointCarManageActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.layoutSearch = null;
    target.viewPager = null;
    target.tabHouseAndBuild = null;

    // Clears the listener because the anonymous listener holds the activity and would keep it
    // reachable through the view.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
