/*
 * Binds one category to a row of the left-hand list in the product menu popup, showing its name
 * and marking the selected entry with a drawable background and bold text. The entry named "全部" is
 * hidden, and the rest are styled from their isSelect flag.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.CategoryListLeft

class ProductPopLeftAdapter : BaseQuickAdapter<CategoryListLeft, BaseViewHolder>(R.layout.item_menu_left) {
    override fun convert(helper: BaseViewHolder, item: CategoryListLeft) {
        helper.setText(R.id.tv_title, item.name)
        // Only an exact match on "全部" hides the title; every other row is made visible again, so a
        // recycled row that once showed "全部" is not left hidden.
        if ("全部" == item.name){
            helper.getView<TextView>(R.id.tv_title).visibility = View.GONE
        }else{
            helper.getView<TextView>(R.id.tv_title).visibility = View.VISIBLE
        }
        val textView = helper.getView<TextView>(R.id.tv_title)
        // A selected row gets the bg_ffffff_left_18dp drawable and bold text, and an unselected
        // row gets the flat color_f9f9f9 background and the default typeface. Each branch resets
        // both properties the other branch changes.
        if(item.isSelect){
            textView.setBackgroundResource(R.drawable.bg_ffffff_left_18dp)
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            textView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f9f9f9))
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
