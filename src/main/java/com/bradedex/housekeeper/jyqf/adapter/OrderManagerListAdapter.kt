/*
 * Binds one order to a row of the order manager list. It fills the product, contact, amount and
 * status texts, then registers the action buttons for child clicks. It hides every action button
 * first and shows back only those that match the order's status code, some of them only when
 * getAddValueQuanxian allows the matching code. The status text colour comes from getTextColor,
 * and the evaluation button depends only on evaluateRecord.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.OderListData
import com.bradedex.housekeeper.jyqf.utils.getAddValueQuanxian
import com.bradedex.housekeeper.jyqf.utils.code_order_cancel_order
import com.bradedex.housekeeper.jyqf.utils.code_order_fenxiang_yonghu_queren
import com.bradedex.housekeeper.jyqf.utils.code_order_line_pay_quereen
import com.bradedex.housekeeper.utils.getOrderStatus
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton

class OrderManagerListAdapter :
    BaseQuickAdapter<OderListData, BaseViewHolder>(R.layout.item_order_manager_list) {
    override fun convert(helper: BaseViewHolder, item: OderListData) {
        // The goods image is loaded into iv_menu_type from goodsDetail.goodsUrl.
        Glide.with(mContext).load(item.goodsDetail.goodsUrl).into(helper.getView<ImageView>(R.id.iv_menu_type))
        helper.setText(
            R.id.tv_user_info2,
            "${item.contactDetail4ApiVo.contactsName ?: ""} ${item.contactDetail4ApiVo.contactsPhone}"
        )
        helper.setText(R.id.tv_time, item.orderInfo.createTime.toString())
        helper.setText(R.id.tv_product_heji, "￥" + item.orderInfo.orderAmount)
        helper.setText(R.id.tv_product_name, item.goodsDetail.goodsName)
        helper.setText(R.id.tv_product_desc, item.goodsSkuDetail.comboName)
        helper.setText(R.id.tv_product_price, "￥" + item.goodsSkuDetail.salesPrice)
        helper.setText(R.id.tv_product_amount, "x" + item.goodsSkuDetail.mealsNumber)
        helper.setText(R.id.btn_status, getOrderStatus(item.orderInfo.orderStatus).toString())
        helper.setTextColor(R.id.btn_status, getTextColor(item.orderInfo.orderStatus))
        // These calls register the child views, so taps on them reach whatever item-child click
        // listener is set on this adapter; a hidden button simply cannot be tapped.
        helper.addOnClickListener(R.id.btn_cancel_order)
        helper.addOnClickListener(R.id.btn_cksk)
        helper.addOnClickListener(R.id.btn_share_user_confirm)
        helper.addOnClickListener(R.id.btn_line_pay_confirm)
        helper.addOnClickListener(R.id.btn_pingjia_xiangqing)
        helper.addOnClickListener(R.id.btnChakanPeisong)
        // Rows are recycled, so the buttons are reset to GONE before each bind; without this a row
        // could keep buttons shown for the order bound to it before.
        hidenBtn(helper)
        // Show the action buttons that belong to the order status
        when (item.orderInfo.orderStatus) {
            // For status 1, each button appears only if getAddValueQuanxian returns true for its
            // code.
            1 -> {
                if (getAddValueQuanxian(mContext, code_order_cancel_order)) {
                    showBtn(helper.getView(R.id.btn_cancel_order))
                }
                if (getAddValueQuanxian(mContext, code_order_line_pay_quereen)) {
                    showBtn(helper.getView(R.id.btn_line_pay_confirm))
                }
            }
            // For statuses 3 and 10, btnChakanPeisong appears only when goodsType is 22; otherwise
            // no action button is shown.
            3, 10 -> {
                if (item.goodsDetail.goodsType == 22) {
                    showBtn(helper.getView(R.id.btnChakanPeisong))
                }

            }
            2 -> {
                showBtn(helper.getView(R.id.btn_cksk))
            }
            // For status 8, btn_cancel_order is shown with no check, but btn_share_user_confirm
            // still needs its code to pass.
            8 -> {
                showBtn(helper.getView(R.id.btn_cancel_order))
                if (getAddValueQuanxian(mContext, code_order_fenxiang_yonghu_queren)) {
                    showBtn(helper.getView(R.id.btn_share_user_confirm))
                }
            }
        }
        // hidenBtn does not touch btn_pingjia_xiangqing, so both branches here set its visibility.
        // It shows only for a record whose id is above 0; a null record or an id of 0 hides it.
        if (item.evaluateRecord != null && item.evaluateRecord!!.id > 0) {
            showBtn(helper.getView(R.id.btn_pingjia_xiangqing))
        } else {
            helper.getView<ShapeTextButton>(R.id.btn_pingjia_xiangqing).visibility = View.GONE
        }
    }

    fun showBtn(btn: ShapeTextButton) {
        btn.visibility = View.VISIBLE
    }

    fun hidenBtn(helper: BaseViewHolder) {
        helper.getView<ShapeTextButton>(R.id.btn_cancel_order).visibility = View.GONE
        helper.getView<ShapeTextButton>(R.id.btn_cksk).visibility = View.GONE
        helper.getView<ShapeTextButton>(R.id.btn_share_user_confirm).visibility = View.GONE
        helper.getView<ShapeTextButton>(R.id.btn_line_pay_confirm).visibility = View.GONE
        helper.getView<ShapeTextButton>(R.id.btnChakanPeisong).visibility = View.GONE
    }

    /**
     * Maps an order status to a text colour. Statuses 1 and 8 use red_d714, status 4 uses
     * c_50333333, and every other value, including codes not listed, falls back to c_333333.
     */
    fun getTextColor(status: Int): Int {
        return when (status) {
            8 -> ContextCompat.getColor(mContext, R.color.red_d714)
            1 -> ContextCompat.getColor(mContext, R.color.red_d714)
            2 -> ContextCompat.getColor(mContext, R.color.c_333333)
            3 -> ContextCompat.getColor(mContext, R.color.c_333333)
            6 -> ContextCompat.getColor(mContext, R.color.c_333333)
            10 -> ContextCompat.getColor(mContext, R.color.c_333333)
            15 -> ContextCompat.getColor(mContext, R.color.c_333333)
            4 -> ContextCompat.getColor(mContext, R.color.c_50333333)
            else -> ContextCompat.getColor(mContext, R.color.c_333333)
        }
    }
}
