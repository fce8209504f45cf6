/*
 * Looks up the six views of a ChooseDepotHolder in its row when constructed and nulls them on
 * unbind, which may be called only once.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class ChooseDepotAdapter$ChooseDepotHolder_ViewBinding implements Unbinder {
  private ChooseDepotAdapter.ChooseDepotHolder target;

  public ChooseDepotAdapter$ChooseDepotHolder_ViewBinding(
      ChooseDepotAdapter.ChooseDepotHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent from the row or the view
    // has a different type.
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.imgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'imgChoose'", ImageView.class);
    target.imgReduce = Utils.findRequiredViewAsType(source, R.id.img_reduce, "field 'imgReduce'", ImageView.class);
    // et_num is bound as a TextView, so either an EditText or a plain TextView in the layout
    // passes. The adapter only reads and writes its text.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseDepotAdapter.ChooseDepotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is cleared, a repeated unbind throws IllegalStateException instead of nulling
    // the fields a second time.
    this.target = null;

    target.tvStockNum = null;
    target.imgChoose = null;
    target.imgReduce = null;
    target.etNum = null;
    target.imgAdd = null;
    target.tvName = null;
  }
}
