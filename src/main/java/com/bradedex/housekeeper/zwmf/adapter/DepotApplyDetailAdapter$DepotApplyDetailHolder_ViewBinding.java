/*
 * Looks up all eighteen views of the depot application detail row by id and assigns each to the
 * matching holder field, and nulls them all again on unbind. The holder's setData relies on every
 * one of these fields being set, so each id must exist in item_depot_apply_detail_equipment_info
 * with the type given here. Unbinding works once, because the first call clears target.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class DepotApplyDetailAdapter$DepotApplyDetailHolder_ViewBinding implements Unbinder {
  private DepotApplyDetailAdapter.DepotApplyDetailHolder target;

  public DepotApplyDetailAdapter$DepotApplyDetailHolder_ViewBinding(
      DepotApplyDetailAdapter.DepotApplyDetailHolder target, View source) {
    // The holder reference is kept only so that unbind can reach its fields later.
    this.target = target;

    // Each lookup fails if the id is missing or the view is a different type. The quoted text
    // names the holder field in that error, which shows which binding in the layout is wrong.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'imgChoose'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.imgReduce = Utils.findRequiredViewAsType(source, R.id.img_reduce, "field 'imgReduce'", ImageView.class);
    // et_num must be an EditText because the holder attaches a TextWatcher to it and rewrites its
    // text.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
    target.llNoEdit = Utils.findRequiredViewAsType(source, R.id.ll_no_edit, "field 'llNoEdit'", LinearLayout.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    // llSystem is bound like the others even though setData never reads it, so its id must still
    // be present in the row.
    target.llSystem = Utils.findRequiredViewAsType(source, R.id.ll_system, "field 'llSystem'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    DepotApplyDetailAdapter.DepotApplyDetailHolder target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binding drops its reference to the holder at
    // the start of unbinding.
    this.target = null;

    // Every field bound in the constructor is nulled here, so after unbinding, setData on this
    // holder would find no views.
    target.tvName = null;
    target.imgChoose = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvSystem = null;
    target.tvModel = null;
    target.tvProjectName = null;
    target.imgReduce = null;
    target.etNum = null;
    target.imgAdd = null;
    target.llEdit = null;
    target.tvApplyNum = null;
    target.llNoEdit = null;
    target.llNum = null;
    target.llSystem = null;
    target.tvCode = null;
    target.llCode = null;
    target.tvTypeName = null;
  }
}
