/*
 * Fills the shared item_water_card_detail row from ServiceCardDepositData; it is the only detail
 * adapter that also shows the empty-barrel count.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.ServiceCardDepositData

/**
 * @Description adapter
 */
class WaterCardDetailAdapter3 : BaseQuickAdapter<ServiceCardDepositData, BaseViewHolder>(R.layout.item_water_card_detail) {
    override fun convert(helper: BaseViewHolder, item: ServiceCardDepositData) {
        // 押金
        helper.setText(R.id.tv_money, item.num.toString() )
        helper.setText(R.id.tv_label, item.typeName.toString() )
        helper.setText(R.id.tv_create_time, item.createDate.toString() )
        // emptyBarrelNum goes into tv_kongtong_shuliang, a field the other two adapters never set.
        helper.setText(R.id.tv_kongtong_shuliang, item.emptyBarrelNum.toString() )
        helper.setText(R.id.tv_order_number, item.orderId.toString() )
        // The count and its label are set VISIBLE explicitly rather than relying on the layout's
        // default.
        helper.getView<TextView>(R.id.tv_kongtong_shuliang).visibility = View.VISIBLE
        helper.getView<TextView>(R.id.tv_kongtong_shuliang_label).visibility = View.VISIBLE
    }
}
