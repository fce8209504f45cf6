/*
 * Binds one reservation order per row of item_reservation_order_list. It loads the goods image
 * with Glide, maps the numeric orderStatus to a status label and text color, and fills the name,
 * time and goods name. It then decides which action buttons appear. All four buttons are first
 * hidden and then re-shown by status, so a recycled row never keeps buttons from a previous order.
 * Button taps are registered as child clicks, so the handling lives in whatever item-child click
 * listener is set on the adapter.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.ReservationOrderList
import com.bradedex.housekeeper.jyqf.utils.code_yuyue_paidan
import com.bradedex.housekeeper.jyqf.utils.code_yuyue_qiangdan
import com.bradedex.housekeeper.jyqf.utils.getAddValueQuanxian
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton

/**
 * @Description adapter
 */
class ReservationOrderListAdapter : BaseQuickAdapter<ReservationOrderList, BaseViewHolder>(R.layout.item_reservation_order_list) {
    override fun convert(helper: BaseViewHolder, item: ReservationOrderList) {
        Glide.with(mContext).load(item.subscribeInfoVo.goodsUrl).into(helper.getView<ImageView>(R.id.ivGoods))
        val tvStatus = helper.getView<TextView>(R.id.tvStatus) //待接单/跟进中/已完成/已无效
        var orderStatus = ""
        // Only 1, 2, 3 and 5 are mapped; any other value leaves the label empty and does not touch
        // the text color.
        when (item.orderStatus) {
            1 -> {
                //待接单
                orderStatus = "待接单"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c_d71438))
            }
            2 -> {
                //跟进中
                orderStatus = "跟进中"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c_d71438))
            }
            3 -> {
                //已完成
                orderStatus = "已完成"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333))
            }
            5 -> {
                //已无效
                orderStatus = "已无效"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            }
        }

        helper.getView<ShapeTextButton>(R.id.btnPaidan).visibility = View.GONE
        helper.getView<ShapeTextButton>(R.id.btnJiedan).visibility = View.GONE
        helper.getView<ShapeTextButton>(R.id.btnLianxiKehu).visibility = View.GONE
        helper.getView<ShapeTextButton>(R.id.btnChengjiao).visibility = View.GONE
        // A missing address, name or mobile becomes an empty string, so a null userName with
        // mobile X yields two spaces followed by X.
        helper.setText(R.id.tvName, (item.orderAddress?.userName ?: "") + "  " + (item.orderAddress?.userMobile ?: ""))
        helper.setText(R.id.tv_time, item.subscribeInfoVo.subscribeTime.toString())
        helper.setText(R.id.tvStatus, orderStatus)
        helper.setText(R.id.tvGoodsName, item.subscribeInfoVo.goodsName.toString())

        // These are registered for every row, even when a button stays hidden; a GONE button
        // cannot be tapped.
        helper.addOnClickListener(R.id.btnPaidan)
        helper.addOnClickListener(R.id.btnJiedan)
        helper.addOnClickListener(R.id.btnLianxiKehu)
        helper.addOnClickListener(R.id.btnChengjiao)

        // 1-待接单 5-已无效 2-跟进中 3-已完成
        when (item.orderStatus) {
            1 -> {
                // Status 1 shows each button only when getAddValueQuanxian returns true for its
                // code, so a row may show both buttons, one or neither.
                if(getAddValueQuanxian(mContext, code_yuyue_paidan)) helper.getView<ShapeTextButton>(R.id.btnPaidan).visibility = View.VISIBLE
                if(getAddValueQuanxian(mContext, code_yuyue_qiangdan)) helper.getView<ShapeTextButton>(R.id.btnJiedan).visibility = View.VISIBLE
            }
            2 -> {
                // Status 2 shows both buttons without any check; statuses 3 and 5 leave all four
                // hidden.
                helper.getView<ShapeTextButton>(R.id.btnLianxiKehu).visibility = View.VISIBLE
                helper.getView<ShapeTextButton>(R.id.btnChengjiao).visibility = View.VISIBLE
            }
        }
    }
}
