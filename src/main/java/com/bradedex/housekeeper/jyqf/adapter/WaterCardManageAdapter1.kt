/*
 * Binds each ServiceCardData into a row of item_water_card_manage_1, reading every figure from the
 * first entry of serviceGoods. BaseQuickAdapter calls convert once per visible row with a recycled
 * holder, so every visibility is set again on each pass. Buttons btn_xuka and btn_faqilvyue start
 * hidden and are shown only when getAddValueQuanxian grants the matching code, and a later
 * goodsType check can hide btn_xuka again. Taps on both buttons are registered as child clicks, so
 * they are handled by whoever listens on the adapter.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.ServiceCardData
import com.bradedex.housekeeper.jyqf.utils.code_watercard_faqi_lvyue
import com.bradedex.housekeeper.jyqf.utils.code_watercard_xuka
import com.bradedex.housekeeper.jyqf.utils.getAddValueQuanxian
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton

class WaterCardManageAdapter1 : BaseQuickAdapter<ServiceCardData, BaseViewHolder>(R.layout.item_water_card_manage_1) {
    override fun convert(helper: BaseViewHolder, item: ServiceCardData) {
        // Expects serviceGoods to be non-null with at least one entry, or the !! and [0] below
        // throw; nullable fields of that entry print as the text null through the string
        // templates.
        helper?.setText(R.id.tv_phone, "${item.userName} ${item.mobile}")
        helper?.setText(R.id.tv_unit_name_5, "${item.serviceGoods!![0].unitName}")
        helper?.setText(R.id.tv_surplus_num, "${item.serviceGoods!![0]?.surplusNum}")
        helper?.setText(R.id.tv_balance_num, "${item.serviceGoods!![0]?.usedNum}${item.serviceGoods!![0].unitName}")
        // Renders as ￥deposit/depositBucket followed by unitName, e.g. deposit 30, depositBucket 2
        // and unitName X give ￥30/2X.
        helper?.setText(R.id.tv_ycyj, "￥${item.serviceGoods!![0]?.deposit}/${item.serviceGoods!![0]?.depositBucket}${item.serviceGoods!![0].unitName}")
        helper?.setText(R.id.tv_in_progress_num, "${item.serviceGoods!![0]?.inProgressNum}${item.serviceGoods!![0].unitName}")
        helper?.setText(R.id.tv_ljkt, "${item.serviceGoods!![0]?.emptyBarrel}${item.serviceGoods!![0].unitName}")
        helper?.setText(R.id.tv_ls_pay_time, "${item.serviceGoods!![0]?.goodsName}")
        // Child-click registration routes taps on these buttons to the adapter's item-child-click
        // listener together with the row position.
        helper?.addOnClickListener(R.id.btn_xuka)
        helper?.addOnClickListener(R.id.btn_faqilvyue)
        val btn_xuka = helper.getView<ShapeTextButton>(R.id.btn_xuka)
        val btn_faqilvyue = helper.getView<ShapeTextButton>(R.id.btn_faqilvyue)
        // Reset to GONE first because a recycled holder may still show buttons from another row;
        // only a granted permission below makes each one visible.
        btn_faqilvyue.visibility = View.GONE
        btn_xuka.visibility = View.GONE
        if(getAddValueQuanxian(mContext, code_watercard_xuka)) {
            btn_xuka.visibility = View.VISIBLE
        }
        if(getAddValueQuanxian(mContext, code_watercard_faqi_lvyue)) {
            btn_faqilvyue.visibility = View.VISIBLE
        }
        val tv_status = helper.getView<TextView>(R.id.tv_status)
        // The label shows only when the card status is 2, and the goods status then picks its text
        // and colour, e.g. goods status 7 takes the same branch as 4; any other goods status
        // leaves sta empty, so the label is visible but blank.
        if(item.status == 2) {
            tv_status.visibility = View.VISIBLE
            var sta = ""
            when(item.serviceGoods!![0].status) {
                2 -> {
                    helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext!!, R.color.c_d71438))
                    sta = "未清算"
                }
                4,7 -> {
                    helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext!!, R.color.c_d71438))
                    sta = "退款中"
                }
                3 -> {
                    helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext!!, R.color.c_d71438))
                    sta = "空桶清点中"
                }
                5 -> {
                    helper?.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext!!, R.color.c_d71438))
                    sta = "补缴中"
                }
            }
            helper?.setText(R.id.tv_status, sta)
        }else{
            // Cleared as well as hidden so text from a previously bound row does not carry over.
            tv_status.visibility = View.GONE
            helper?.setText(R.id.tv_status, "")
        }
        // Deposit fields are only shown for deposit type 1
        if(item.serviceGoods?.get(0)?.depositType != 1){
            // A null depositType also compares as not 1, so the deposit and empty-barrel label and
            // value pairs are hidden in that case too.
            var tvYcyjLab = helper?.getView<TextView>(R.id.tvYcyjLab)
            tvYcyjLab?.visibility = View.GONE
            var tvYcyj = helper?.getView<TextView>(R.id.tv_ycyj)
            tvYcyj?.visibility = View.GONE

            var tvLjktLab = helper?.getView<TextView>(R.id.tvLjktLab)
            tvLjktLab?.visibility = View.GONE
            var tvLjkt = helper?.getView<TextView>(R.id.tv_ljkt)
            tvLjkt?.visibility = View.GONE
        }else{
            helper?.getView<TextView>(R.id.tvYcyjLab)?.visibility = View.VISIBLE
            helper?.getView<TextView>(R.id.tv_ycyj)?.visibility = View.VISIBLE
            helper?.getView<TextView>(R.id.tvLjktLab)?.visibility = View.VISIBLE
            helper?.getView<TextView>(R.id.tv_ljkt)?.visibility = View.VISIBLE
        }
        // Goods type 23 cannot be renewed
        if(item?.serviceGoods?.get(0)?.goodsType == 23){
            // Runs after the permission check so it overrides a granted code_watercard_xuka, e.g.
            // goodsType 23 with the permission still ends with btn_xuka GONE.
            btn_xuka.visibility = View.GONE
        }
    }
}
