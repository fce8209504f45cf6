/*
 * Fills one order row per ListBean. It loads the item image with Glide and writes the title, the
 * shop name, a status label mapped from tkStatus, four price or fee strings, and the paid and
 * settled time lines. Empty amounts fall back to "0" and empty times to an empty string, so those
 * views are rewritten on every bind.
 */
package com.bradedex.housekeeper.fee.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.fee.entity.OrderDetailEntity;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailEntity.ListBean, BaseViewHolder> {

    public OrderDetailAdapter(List<OrderDetailEntity.ListBean> list) {
        super(R.layout.item_order_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailEntity.ListBean item) {
        // Glide ties the load to mContext and to this ImageView, so a new request on a recycled
        // view replaces the earlier one for that target.
        Glide.with(mContext).load(item.getItemImg()).into((ImageView) helper.getView(R.id.img_header));
        helper.setText(R.id.tv_name,item.getItemTitle());
        helper.setText(R.id.tv_shop_name,"店铺名称："+item.getSellerShopTitle());
        // Only codes 12, 3, 13 and 14 set tv_tkStatus. Any other code leaves the text from the
        // layout or from this row's previous binding.
        switch (item.getTkStatus()) { //【付款】 12-已付款  3-已结算  13-已失效    14-已收货
            case 12:
                helper.setText(R.id.tv_tkStatus,"已付款");
                break;
            case 3:
                helper.setText(R.id.tv_tkStatus,"已结算");
                break;
            case 13:
                helper.setText(R.id.tv_tkStatus,"已失效");
                break;
            case 14:
                helper.setText(R.id.tv_tkStatus,"已收货");
                break;
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing amount shows as 0 rather than
        // blank.
        if (TextUtils.isEmpty(item.getAlipayTotalPrice())) {
            helper.setText(R.id.tv_alipayTotalPrice,"0");
        }else {
            helper.setText(R.id.tv_alipayTotalPrice,item.getAlipayTotalPrice());
        }
        if (TextUtils.isEmpty(item.getPubSharePreFee())) {
            helper.setText(R.id.tv_pubSharePreFee,"0");
        }else {
            helper.setText(R.id.tv_pubSharePreFee,item.getPubSharePreFee());
        }
        if (TextUtils.isEmpty(item.getPayPrice())) {
            helper.setText(R.id.tv_payPrice,"0");
        }else {
            helper.setText(R.id.tv_payPrice,item.getPayPrice());
        }
        if (TextUtils.isEmpty(item.getPubShareFee())) {
            helper.setText(R.id.tv_pubShareFee,"0");
        }else {
            helper.setText(R.id.tv_pubShareFee,item.getPubShareFee());
        }
        // A present time gets a two-space label suffix. An absent one clears the view rather than
        // leaving it, since rows are recycled.
        if (!TextUtils.isEmpty(item.getTbPaidTime())) {
            helper.setText(R.id.tv_tbPaidTime,item.getTbPaidTime()+"  付款");
        }else {
            helper.setText(R.id.tv_tbPaidTime,"");
        }
        if (!TextUtils.isEmpty(item.getTkEarningTime())) {
            helper.setText(R.id.tv_tkEarningTime,item.getTkEarningTime()+"  结算");
        }else {
            helper.setText(R.id.tv_tkEarningTime,"");
        }
    }
}
