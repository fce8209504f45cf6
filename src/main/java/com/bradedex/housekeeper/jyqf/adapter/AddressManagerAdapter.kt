/*
 * Binds each AddressBean to an item_address_manager row and registers the edit and delete views as
 * child clicks for the host screen to handle.
 */
package com.bradedex.housekeeper.jyqf.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.AddressBean

class AddressManagerAdapter : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_address_manager){

    override fun convert(helper: BaseViewHolder, item: AddressBean) {

        helper.setText(R.id.tv_name, item.customerName)
        helper.setText(R.id.tv_phone, item.telephone)
        // The parts are joined with no separator, so province, city, area and street read as one
        // line.
        helper.setText(R.id.tv_remark, "" + item.provinces + item.city + item.area + item.address)

        helper.addOnClickListener(R.id.iv_edit)
        helper.addOnClickListener(R.id.tv_delete)
    }
}
