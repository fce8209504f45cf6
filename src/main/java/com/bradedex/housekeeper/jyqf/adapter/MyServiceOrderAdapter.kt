/*
 * One service order per row: goods name, remark, price and the struck-through old price.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.MyServiceOrderBean

class MyServiceOrderAdapter : BaseQuickAdapter<MyServiceOrderBean, BaseViewHolder>(R.layout.item_my_service_order) {
    override fun convert(helper: BaseViewHolder, item: MyServiceOrderBean) {
        helper.setText(R.id.tv_product_name, item.name)
        helper.setText(R.id.tv_product_description, item.beizhu)
        helper.setText(R.id.tv_product_price, "¥" + item.price)
        val old = helper.getView<TextView>(R.id.tv_line_price)
        old.text = "¥" + item.oldPrice
        old.paintFlags = old.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
