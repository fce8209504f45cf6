/*
 * Centered, cancelable dialog showing the fee breakdown of one payment record that
 * ChargeRecodeActivity passes under the "data" argument. Prestore, parking and common fees are
 * shown to two decimals, and the discount amount is shown as received.
 */
package com.bradedex.housekeeper.housemanger.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ChargeRecodeBean;
import com.bradedex.housekeeper.housemanger.util.UiUtils;

import www.jinke.com.library.base.MyDialogFragment;

public class ChargeRecordDetailDialog extends MyDialogFragment {

  @Override
  public int getViewLayout() {
    return R.layout.charge_record_detail_dialog;
  }

  @Override
  public void initParams(WindowManager.LayoutParams params) {
    super.initParams(params);
    // Width is the screen width minus 80 dp converted by UiUtils.dp2px, leaving a margin on each
    // side.
    params.width = UiUtils.getScreenWidth(getActivity()) - UiUtils.dp2px(getActivity(), 80);
  }

  @Override
  public void initView() {
    // Both the back key and a touch outside the dialog close it.
    setCancelable(true);
    getDialog().setCanceledOnTouchOutside(true);

    // Fee fields that are empty show "0.00" instead of being formatted.
    ChargeRecodeBean.ItemBean item = (ChargeRecodeBean.ItemBean) getArguments().getSerializable("data");
    ((TextView) getView().findViewById(R.id.count0)).setText(
        "￥" + (TextUtils.isEmpty(item.getPrestoreMoney()) ? "0.00" :
            UiUtils.formatNumberStrMust(item.getPrestoreMoney(), 2)));
    ((TextView) getView().findViewById(R.id.count1)).setText(
        "￥" + (TextUtils.isEmpty(item.getParkingFee()) ? "0.00" :
            UiUtils.formatNumberStrMust(item.getParkingFee(), 2)));
    ((TextView) getView().findViewById(R.id.count2)).setText(
        "￥" + (TextUtils.isEmpty(item.getCommonalityFee()) ? "0.00" :
            UiUtils.formatNumberStrMust(item.getCommonalityFee(), 2)));
    ((TextView) getView().findViewById(R.id.count3)).setText(String.format("(已优惠￥%s)",
        !TextUtils.isEmpty(item.getDiscountAmount()) ? item.getDiscountAmount() : "0.00"));
  }

  @Override
  public int getGravity() {
    return Gravity.CENTER;
  }
}
