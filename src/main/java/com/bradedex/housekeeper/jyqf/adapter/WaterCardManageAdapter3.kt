/*
 * Binds each ServiceCardData to a row of the water-card list and reads every goods figure from the
 * first serviceGoods entry only. Rows are reused between items, so each bind first resets views
 * (button hidden, status cleared) and then shows them by condition. The buy-again button appears
 * only when the permission check passes. The deposit and empty-barrel rows are hidden unless that
 * entry's depositType is 1.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.ServiceCardData
import com.bradedex.housekeeper.jyqf.bean.ServiceGood
import com.bradedex.housekeeper.jyqf.utils.code_watercard_chongxin_goumai
import com.bradedex.housekeeper.jyqf.utils.getAddValueQuanxian
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton

class WaterCardManageAdapter3 : BaseQuickAdapter<ServiceCardData, BaseViewHolder>(R.layout.item_water_card_manage_3) {
    override fun convert(helper: BaseViewHolder, item: ServiceCardData) {
        helper.setText(R.id.tv_cunstomer, item.userName + " " + item.mobile)
        helper.setText(R.id.tv_unit_name_5, item.serviceGoods!![0].unitName.toString())
        helper.setText(R.id.tv_surplus_num, item.serviceGoods?.get(0)?.surplusNum!!.toString())
        helper.setText(R.id.tv_usedNum, item.serviceGoods?.get(0)?.usedNum!!.toString() + item.serviceGoods!![0].unitName)
        // Formats the deposit per bucket count with the unit; for example, deposit 30,
        // depositBucket 2 and unit 桶 give ￥30/2桶.
        helper.setText(R.id.tv_ycyj, "￥${item.serviceGoods?.get(0)?.deposit}/${item.serviceGoods?.get(0)?.depositBucket!!}${item.serviceGoods!![0].unitName}")
        helper.setText(R.id.tv_ljkt, item.serviceGoods?.get(0)?.emptyBarrel!!.toString() + item.serviceGoods!![0].unitName)
        helper.setText(R.id.tv_water_card_model, item.serviceGoods?.get(0)?.goodsName.toString())
        // Registers the button so its taps reach the adapter's item-child click listener for this
        // position.
        helper.addOnClickListener(R.id.btn_buy_again)
        val btn_buy_again = helper.getView<ShapeTextButton>(R.id.btn_buy_again)
        // Hidden first, so a reused row never keeps a previous item's button when the permission
        // check fails.
        btn_buy_again.visibility = View.GONE
        if (getAddValueQuanxian(mContext, code_watercard_chongxin_goumai)) {
            btn_buy_again.visibility = View.VISIBLE
        }
        val tv_status = helper.getView<TextView>(R.id.tv_status)
        // The status label shows only for cards with status 2, and its text comes from the first
        // goods entry's status.
        if (item.status == 2) {
            tv_status.visibility = View.VISIBLE
            // Statuses 4 and 7 both read as refunding. Any other value leaves the label visible
            // but empty, with its text color unchanged.
            when (item.serviceGoods?.get(0)!!.status) {
                2 -> {
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.c_d71438))
                    "未清算"
                }
                3 -> {
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.c_d71438))
                    "空桶清点中"
                }
                4 -> {
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.c_d71438))
                    "退款中"
                }
                5 -> {
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.c_d71438))
                    "补缴中"
                }
                7 -> {
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.c_d71438))
                    "退款中"
                }
                else -> ""
            }.let {
                helper.setText(R.id.tv_status, it)
            }
        } else {
            tv_status.visibility = View.GONE
            helper.setText(R.id.tv_status, "")
        }

        // depositType 1 shows the deposit and empty-barrel rows and returns here. Any
        // other type hides both labels and values.
        if (item.serviceGoods != null && item!!.serviceGoods!![0] != null && item!!.serviceGoods!![0]!!.depositType == 1) {
            helper.getView<TextView>(R.id.tvYcyjLab).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_ycyj).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tvLjktLab).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_ljkt).visibility = View.VISIBLE
            return
        }
        helper.getView<TextView>(R.id.tvYcyjLab).visibility = View.GONE
        helper.getView<TextView>(R.id.tv_ycyj).visibility = View.GONE
        helper.getView<TextView>(R.id.tvLjktLab).visibility = View.GONE
        helper.getView<TextView>(R.id.tv_ljkt).visibility = View.GONE

    }
}
