/*
 * Binds one top-menu category to a tab, showing its name. The item's isSelect flag decides the
 * look, so refreshing the list after changing the flags moves the highlight to another tab.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.CategoryList
import com.bradedex.housekeeper.utils.lee

class ProductMenuTopAdapter : BaseQuickAdapter<CategoryList, BaseViewHolder>(R.layout.item_menu_top) {
    override fun convert(helper: BaseViewHolder, item: CategoryList) {
        // Passes the item's toString text to lee on every bind.
        lee("当前数据："+item.toString())
        helper.setText(R.id.tv_title, item.name)
        val tv_item_top = helper.getView<TextView>(R.id.tv_title)
        val tv_line = helper.getView<TextView>(R.id.tv_line)
        // A selected tab uses colour c_d71438 with tv_line visible, and an unselected one uses
        // c_777777 with tv_line GONE. Both branches set both properties, so a recycled tab never
        // keeps the previous tab's highlight.
        if(item.isSelect){
            tv_item_top.setTextColor(ContextCompat.getColor(mContext,R.color.c_d71438))
            tv_line.visibility = View.VISIBLE
        }else{
            tv_item_top.setTextColor(ContextCompat.getColor(mContext,R.color.c_777777))
            tv_line.visibility = View.GONE
        }

    }
}
