/*
 * Assigns each of Equipment_Record_DetailActivity's view fields from the view with the matching id
 * under a root view. No click handlers are attached, so only fields are set and cleared. unbind
 * sets the same fields back to null and may run only once, because a second call finds the target
 * already cleared and throws.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.view.MyListView;

public class Equipment_Record_DetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null acts as the once-only guard.
   */
  private Equipment_Record_DetailActivity target;

  public Equipment_Record_DetailActivity_ViewBinding(Equipment_Record_DetailActivity target) {
    // Searches under the decor view, so the activity's layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public Equipment_Record_DetailActivity_ViewBinding(Equipment_Record_DetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has a different type. The
    // detail layout must therefore define every id below with a matching class, even views the
    // activity never changes.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    // The separators are bound as plain View with no cast, so any view class with this id will do.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.area1 = Utils.findRequiredViewAsType(source, R.id.area1, "field 'area1'", TextView.class);
    target.projectname = Utils.findRequiredViewAsType(source, R.id.projectname, "field 'projectname'", TextView.class);
    target.rlPro = Utils.findRequiredViewAsType(source, R.id.rl_pro, "field 'rlPro'", RelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
    target.rlSup = Utils.findRequiredViewAsType(source, R.id.rl_sup, "field 'rlSup'", RelativeLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.receivenametext = Utils.findRequiredViewAsType(source, R.id.receivenametext, "field 'receivenametext'", TextView.class);
    target.receivename = Utils.findRequiredViewAsType(source, R.id.receivename, "field 'receivename'", TextView.class);
    target.rlRece = Utils.findRequiredViewAsType(source, R.id.rl_rece, "field 'rlRece'", RelativeLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.receiveunitstext = Utils.findRequiredViewAsType(source, R.id.receiveunitstext, "field 'receiveunitstext'", TextView.class);
    target.receiveunits = Utils.findRequiredViewAsType(source, R.id.receiveunits, "field 'receiveunits'", TextView.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.waytext = Utils.findRequiredViewAsType(source, R.id.waytext, "field 'waytext'", TextView.class);
    target.ways = Utils.findRequiredViewAsType(source, R.id.ways, "field 'ways'", TextView.class);
    target.rlWay = Utils.findRequiredViewAsType(source, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sernum = Utils.findRequiredViewAsType(source, R.id.sernum, "field 'sernum'", TextView.class);
    target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
    target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
    // The list must be a MyListView in the layout, since initData attaches the cores adapter to
    // this field.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", TextView.class);
    // rent, arrive and arrivenum are bound like the rest. initData only ever makes them visible,
    // so their hidden starting state comes from the layout.
    target.rent = Utils.findRequiredViewAsType(source, R.id.rent, "field 'rent'", TextView.class);
    target.arrive = Utils.findRequiredViewAsType(source, R.id.arrive, "field 'arrive'", TextView.class);
    target.arrivenum = Utils.findRequiredViewAsType(source, R.id.arrivenum, "field 'arrivenum'", TextView.class);
  }

  @Override
  public void unbind() {
    Equipment_Record_DetailActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are all null. Any later access from the activity, such
    // as initData running again, would throw.
    target.textView = null;
    target.area = null;
    target.rlArea = null;
    target.line1 = null;
    target.area1 = null;
    target.projectname = null;
    target.rlPro = null;
    target.line2 = null;
    target.textView11 = null;
    target.supplier = null;
    target.rlSup = null;
    target.line3 = null;
    target.receivenametext = null;
    target.receivename = null;
    target.rlRece = null;
    target.line4 = null;
    target.receiveunitstext = null;
    target.receiveunits = null;
    target.rlUnit = null;
    target.line5 = null;
    target.waytext = null;
    target.ways = null;
    target.rlWay = null;
    target.view6 = null;
    target.name = null;
    target.sernum = null;
    target.guige = null;
    target.way = null;
    target.myListView = null;
    target.price = null;
    target.brand = null;
    target.use = null;
    target.rent = null;
    target.arrive = null;
    target.arrivenum = null;
  }
}
