/*
 * Binds ServiceCardData rows into item_water_card_manage_2, reading every figure from the first
 * serviceGoods entry, with three action buttons. The buttons start GONE on every bind and appear
 * only when the card status is 2 and getAddValueQuanxian grants the matching code. The goods
 * status picks between btn_cxgm and btn_xuka, while btn_tuihuanyajin depends on the card status
 * alone. The status label, the deposit fields and the goodsType override follow the same rules as
 * WaterCardManageAdapter1, and all three buttons report taps through the adapter's child-click
 * listener.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.ServiceCardData
import com.bradedex.housekeeper.jyqf.utils.code_watercard_chongxin_goumai
import com.bradedex.housekeeper.jyqf.utils.code_watercard_tuihuan_yajin
import com.bradedex.housekeeper.jyqf.utils.code_watercard_xuka
import com.bradedex.housekeeper.jyqf.utils.getAddValueQuanxian
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton

class WaterCardManageAdapter2 : BaseQuickAdapter<ServiceCardData, BaseViewHolder>(R.layout.item_water_card_manage_2) {
    override fun convert(helper: BaseViewHolder, item: ServiceCardData) {
        // Expects serviceGoods to be non-null with at least one entry, or the !! and [0] below
        // throw; nullable fields print as the text null.
        helper?.setText(R.id.tv_phone, "${item.userName} ${item.mobile}")
        helper?.setText(R.id.tv_unit_name_5, "${item.serviceGoods!![0].unitName}")
        helper?.setText(R.id.tv_surplus_num, "${item.serviceGoods!![0]?.surplusNum}")
        helper?.setText(R.id.tv_balance_num, "${item.serviceGoods!![0]?.usedNum}${item.serviceGoods!![0].unitName}")
        // E.g. deposit 30, depositBucket 2 and unitName X render as ￥30/2X.
        helper?.setText(R.id.tv_ycyj, "￥${item.serviceGoods!![0]?.deposit}/${item.serviceGoods!![0]?.depositBucket}${item.serviceGoods!![0].unitName}")
        helper?.setText(R.id.tv_ljkt, "${item.serviceGoods!![0]?.emptyBarrel}${item.serviceGoods!![0].unitName}")
        helper?.setText(R.id.tv_ls_pay_time, "${item.serviceGoods!![0]?.goodsName}")
        helper?.addOnClickListener(R.id.btn_xuka)
        helper?.addOnClickListener(R.id.btn_tuihuanyajin)
        helper?.addOnClickListener(R.id.btn_cxgm)
        val btn_tuihuanyajin = helper.getView<ShapeTextButton>(R.id.btn_tuihuanyajin)
        val btn_xuka = helper.getView<ShapeTextButton>(R.id.btn_xuka)
        val btn_cxgm = helper.getView<ShapeTextButton>(R.id.btn_cxgm)
        // Reset on every bind because holders are recycled; without it a button shown for one row
        // would stay visible on a later row that lacks the status or permission.
        btn_tuihuanyajin.visibility = View.GONE
        btn_xuka.visibility = View.GONE
        btn_cxgm.visibility = View.GONE
        // A card status other than 2 leaves all three buttons hidden. With status 2, goods status
        // 2 can show only btn_xuka, and any other goods status, e.g. 4, can show only btn_cxgm, so
        // those two never appear together.
        if(item.status == 2){
            if(item.serviceGoods!![0].status != 2){
                if(getAddValueQuanxian(mContext, code_watercard_chongxin_goumai)) {
                    btn_cxgm.visibility = View.VISIBLE
                }
            }else{
                if(getAddValueQuanxian(mContext, code_watercard_xuka)) {
                    btn_xuka.visibility = View.VISIBLE
                }
            }
            // Checked for every status-2 card whatever its goods status, so it can sit beside
            // either button chosen above.
            if(getAddValueQuanxian(mContext, code_watercard_tuihuan_yajin)) {
                btn_tuihuanyajin.visibility = View.VISIBLE
            }
        }
        val tv_status = helper.getView<TextView>(R.id.tv_status)
        // Goods status picks the label text and colour, with 4 and 7 sharing a branch; any
        // unmatched goods status leaves the label visible but blank.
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
            // Cleared as well as hidden so a previous row's text does not remain in the recycled
            // view.
            tv_status.visibility = View.GONE
            helper?.setText(R.id.tv_status, "")
        }
        // Deposit fields are only shown for deposit type 1
        if(item.serviceGoods?.get(0)?.depositType != 1){
            // A null depositType also compares as not 1, so both label and value pairs are hidden
            // then.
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
            // Placed after the permission logic so it wins, e.g. card status 2, goods status 2,
            // granted code_watercard_xuka and goodsType 23 still leave btn_xuka GONE.
            btn_xuka.visibility = View.GONE
        }
    }
}
