/*
 * Lists the service persons to pick from: name and login account per row.
 */
package com.bradedex.housekeeper.jyqf.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.PersonInChargeList

class SelectServicePersonAdapter : BaseQuickAdapter<PersonInChargeList, BaseViewHolder>(R.layout.item_select_service_person) {
    override fun convert(helper: BaseViewHolder, item: PersonInChargeList) {
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_phone, item.loginAcct)
    }
}
