/*
 * Binds one AddressBean per row of item_select_address, showing name, phone, a combined address
 * and a default badge; only the edit icon is reported as a child click.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.AddressBean
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton

/**
 * @Description adapter
 */
class SelectAddressAdapter : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_select_address) {
    override fun convert(helper: BaseViewHolder, item: AddressBean) {
        helper.setText(R.id.tv_name, item.customerName)
        helper.setText(R.id.tv_phone, item.telephone)
        // The parts are joined with no separator, in province, city, area, address order.
        helper.setText(R.id.tvAddress, item.provinces + item.city + item.area + item.address)
        // Visibility is set in both cases, so a recycled row never keeps the badge from a previous
        // default address.
        helper.getView<ShapeTextButton>(R.id.btn_is_default).visibility = if(item.isDefault) View.VISIBLE else View.GONE
        helper.addOnClickListener(R.id.iv_edit)
    }
}
