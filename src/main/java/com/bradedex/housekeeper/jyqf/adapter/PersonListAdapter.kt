/*
 * Binds one employee to a row, showing the full real name, a short name made of its last two
 * characters and a phone number with the middle digits masked.
 */
package com.bradedex.housekeeper.jyqf.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.EmployeesListData

class PersonListAdapter : BaseQuickAdapter<EmployeesListData, BaseViewHolder>(R.layout.item_enterprice_detail) {
    override fun convert(helper: BaseViewHolder, item: EmployeesListData) {
        helper.setText(R.id.tv_company_name, "${item.realName}")
        helper.setText(R.id.tvName1, getName(item.realName))
        var phone = item.phone
        // A null or empty phone shows eleven asterisks instead.
        if (phone == null || phone.isEmpty()) {
            phone = "***********"
        } else if (phone.length == 11) {
            // Only 11-character numbers are masked: "13812345678" becomes "138****5678". Numbers
            // of any other length are shown unchanged.
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length)
        }
        helper.setText(R.id.tv_phone, phone)

    }

    /**
     * Returns the last two characters of the name, for example "ABCD" gives "CD". Names of two
     * characters or fewer, including empty ones, come back as they are.
     */
    fun getName(name:String):String{
        var str =name
        if (str.isEmpty()){
            str  =""
        }else{
            if (str.length >2){
               str = str.substring(str.length-2,str.length)
            }
        }
        return str
    }
}
