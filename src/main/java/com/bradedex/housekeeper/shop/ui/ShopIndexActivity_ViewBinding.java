/*
 * Binds ShopIndexActivity's five annotated view fields to the views with matching IDs, and sets
 * them back to null on unbind.
 */
package com.bradedex.housekeeper.shop.ui;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;
import com.bradedex.housekeeper.shop.weight.ShopIndexTitleView;
import com.youth.banner.Banner;

public class ShopIndexActivity_ViewBinding implements Unbinder {
  private ShopIndexActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ShopIndexActivity_ViewBinding(ShopIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopIndexActivity_ViewBinding(ShopIndexActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the message names
    // the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner'", Banner.class);
    target.shopIndexView = Utils.findRequiredViewAsType(source, R.id.shopIndexView, "field 'shopIndexView'", SmartTabLayout.class);
    target.shopIndexTitleView = Utils.findRequiredViewAsType(source, R.id.shopIndexTitleView, "field 'shopIndexTitleView'", ShopIndexTitleView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target was cleared by the first one.
   */
  @Override
  public void unbind() {
    ShopIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.banner = null;
    target.shopIndexView = null;
    target.shopIndexTitleView = null;
    target.appBar = null;
  }
}
