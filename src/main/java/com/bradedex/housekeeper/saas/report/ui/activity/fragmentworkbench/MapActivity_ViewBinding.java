/*
 * Fills five view fields of a MapActivity, among them a Baidu MapView and two time labels, from
 * views found by id under a root view, and nulls them on unbind. Binding happens in the
 * constructor, and unbind may run only once afterwards.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bradedex.housekeeper.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    // Without a given root view, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.custom_title_back = Utils.findRequiredViewAsType(source, R.id.customtitle_back, "field 'custom_title_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'tv_end_time'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    target.custom_title_back = null;
    target.title = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.mMapView = null;
  }
}
