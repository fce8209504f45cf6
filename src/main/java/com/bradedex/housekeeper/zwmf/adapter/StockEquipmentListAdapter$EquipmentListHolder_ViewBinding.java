/*
 * Connects the @BindView fields of StockEquipmentListAdapter.EquipmentListHolder to the views of
 * one inflated row, and releases them on unbind. The holder's ButterKnife.bind call leads to this
 * constructor.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class StockEquipmentListAdapter$EquipmentListHolder_ViewBinding implements Unbinder {
  private StockEquipmentListAdapter.EquipmentListHolder target;

  public StockEquipmentListAdapter$EquipmentListHolder_ViewBinding(StockEquipmentListAdapter.EquipmentListHolder target,
      View source) {
    this.target = target;

    // lineTop and lineBottom use the untyped lookup because those fields are plain View. The
    // others are cast to their declared widget class. Any id missing from the layout raises an
    // error that names the quoted field.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
  }

  @Override
  public void unbind() {
    StockEquipmentListAdapter.EquipmentListHolder target = this.target;
    // Nulling this.target first means a repeated unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.lineTop = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvNo = null;
    target.llNo = null;
    target.tvTypeName = null;
    target.tvSystem = null;
    target.tvModel = null;
    target.lineBottom = null;
  }
}
