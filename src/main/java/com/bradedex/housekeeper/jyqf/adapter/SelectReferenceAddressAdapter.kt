/*
 * Lists the reference addresses a fulfilment order can be sent to, one name per row.
 */
package com.bradedex.housekeeper.jyqf.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.ReferenceAddress

class SelectReferenceAddressAdapter : BaseQuickAdapter<ReferenceAddress, BaseViewHolder>(R.layout.item_select_reference_address) {
    override fun convert(helper: BaseViewHolder, item: ReferenceAddress) {
        helper.setText(R.id.tv_name, item.name)
    }
}
