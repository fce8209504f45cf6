/*
 * The view binding of JinyueIndexFragment (what ButterKnife's processor makes for its @BindView fields):
 * finds each bound view in the fragment's root and clears the fields again on unbind.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment;

import android.view.View;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

public class JinyueIndexFragment_ViewBinding implements Unbinder {
  private JinyueIndexFragment target;

  public JinyueIndexFragment_ViewBinding(JinyueIndexFragment target, View source) {
    this.target = target;

    target.tv_product_detail_test = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_test, "field 'tv_product_detail_test'", TextView.class);
    target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
    target.tv_select_address = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    target.tv_qrxd = Utils.findRequiredViewAsType(source, R.id.tv_qrxd, "field 'tv_qrxd'", TextView.class);
    target.tv_pay_result = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tv_pay_result'", TextView.class);
    target.tv_pay_result_error = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_error, "field 'tv_pay_result_error'", TextView.class);
    target.tv_product_list = Utils.findRequiredViewAsType(source, R.id.tv_product_list, "field 'tv_product_list'", TextView.class);
    target.tv_add_value_service = Utils.findRequiredViewAsType(source, R.id.tv_add_value_service, "field 'tv_add_value_service'", TextView.class);
    target.tv_message_list = Utils.findRequiredViewAsType(source, R.id.tv_message_list, "field 'tv_message_list'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
