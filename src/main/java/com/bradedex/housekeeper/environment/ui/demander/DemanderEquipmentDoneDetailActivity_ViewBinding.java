/*
 * Binds the detail screen's widgets into the fields of a DemanderEquipmentDoneDetailActivity and
 * later releases them. The one-argument constructor takes the activity's window decor view as the
 * root and passes it to the two-argument constructor. That constructor looks up every required id
 * under the root and stores each match in the matching field of the target. unbind() clears the
 * stored target and then nulls every field it filled, so a binding can be undone only once, and a
 * second call throws. The constructor's field list and unbind()'s list must stay in step, or a
 * field is either never bound or keeps its view after unbinding.
 */
package com.bradedex.housekeeper.environment.ui.demander;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.view.MyListView;

public class DemanderEquipmentDoneDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; the constructor sets it and unbind() resets it to null,
   * and unbind() uses that null as its marker that the binding has already been released.
   */
  private DemanderEquipmentDoneDetailActivity target;

  /**
   * Searches from the window's decor view, so every id below must exist somewhere in the
   * activity's content; this must be called only after the layout has been set, or the required
   * lookups fail.
   */
  public DemanderEquipmentDoneDetailActivity_ViewBinding(DemanderEquipmentDoneDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds under any root view, not only the window decor. Every lookup is required: ButterKnife's
   * Utils throws if the id is not found under source or, for the typed lookups, if the view is not
   * of the given class. The quoted field description goes into that error message.
   */
  public DemanderEquipmentDoneDetailActivity_ViewBinding(DemanderEquipmentDoneDetailActivity target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    // The dividers line1 to line5, view6, view7 and view9 are fetched as plain View with no type
    // check, so any view class in the layout is accepted for them.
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
    // The typed lookup fails if the layout places any class other than the project's MyListView
    // under R.id.myListView.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.timetext = Utils.findRequiredViewAsType(source, R.id.timetext, "field 'timetext'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.imgName = Utils.findRequiredViewAsType(source, R.id.img_name, "field 'imgName'", ImageView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.numtext = Utils.findRequiredViewAsType(source, R.id.numtext, "field 'numtext'", TextView.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    target.textauditor = Utils.findRequiredViewAsType(source, R.id.textauditor, "field 'textauditor'", TextView.class);
    target.auditor = Utils.findRequiredViewAsType(source, R.id.auditor, "field 'auditor'", TextView.class);
    target.audittime = Utils.findRequiredViewAsType(source, R.id.audittime, "field 'audittime'", TextView.class);
    target.resultRl = Utils.findRequiredViewAsType(source, R.id.result_rl, "field 'resultRl'", RelativeLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", TextView.class);
    target.rent = Utils.findRequiredViewAsType(source, R.id.rent, "field 'rent'", TextView.class);
    target.arrive = Utils.findRequiredViewAsType(source, R.id.arrive, "field 'arrive'", TextView.class);
    target.arrivenum = Utils.findRequiredViewAsType(source, R.id.arrivenum, "field 'arrivenum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the activity after the binding itself has dropped it.
    DemanderEquipmentDoneDetailActivity target = this.target;
    // A null target means unbind() already ran, so a repeated call fails at once instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so the views are no
    // longer reachable through the activity after unbinding; the order mirrors the constructor's,
    // but nothing depends on it.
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
    target.textView2 = null;
    target.result = null;
    target.reason = null;
    target.timetext = null;
    target.times = null;
    target.imgName = null;
    target.rlName = null;
    target.rlTime = null;
    target.view7 = null;
    target.numtext = null;
    target.nums = null;
    target.text = null;
    target.rlNum = null;
    target.view9 = null;
    target.textauditor = null;
    target.auditor = null;
    target.audittime = null;
    target.resultRl = null;
    target.price = null;
    target.brand = null;
    target.use = null;
    target.rent = null;
    target.arrive = null;
    target.arrivenum = null;
  }
}
