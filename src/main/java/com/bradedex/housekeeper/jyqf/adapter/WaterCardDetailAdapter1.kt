/*
 * Fills the shared item_water_card_detail row from ServiceCardBalanData, putting num, typeName,
 * createDate and orderId into their text views.
 */
package com.bradedex.housekeeper.jyqf.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.ServiceCardBalanData

/**
 * @Description adapter
 */
class WaterCardDetailAdapter1 : BaseQuickAdapter<ServiceCardBalanData, BaseViewHolder>(R.layout.item_water_card_detail) {
    override fun convert(helper: BaseViewHolder, item: ServiceCardBalanData) {
        // 余额
        helper.setText(R.id.tv_money, item.num.toString() )
        // Each field goes through toString(), so the view shows the text form of whatever value
        // the bean holds.
        helper.setText(R.id.tv_label, item.typeName.toString() )
        helper.setText(R.id.tv_create_time, item.createDate.toString() )
        helper.setText(R.id.tv_order_number, item.orderId.toString() )
    }
}
