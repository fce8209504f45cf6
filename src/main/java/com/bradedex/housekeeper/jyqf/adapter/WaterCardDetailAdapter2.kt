/*
 * Fills the same item_water_card_detail row as the other water-card detail adapters, here from
 * ServiceCardEmptyBarrelData.
 */
package com.bradedex.housekeeper.jyqf.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.ServiceCardEmptyBarrelData

/**
 * @Description adapter
 */
class WaterCardDetailAdapter2 : BaseQuickAdapter<ServiceCardEmptyBarrelData, BaseViewHolder>(R.layout.item_water_card_detail) {
    override fun convert(helper: BaseViewHolder, item: ServiceCardEmptyBarrelData) {
        // 空桶
        helper.setText(R.id.tv_money, item.num.toString() )
        // The layout's empty-barrel count views are left untouched here, so they keep whatever
        // visibility the layout gives them.
        helper.setText(R.id.tv_label, item.typeName.toString() )
        helper.setText(R.id.tv_create_time, item.createDate.toString() )
        helper.setText(R.id.tv_order_number, item.orderId.toString() )
    }
}
