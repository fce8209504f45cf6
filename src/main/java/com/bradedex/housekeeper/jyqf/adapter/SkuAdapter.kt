/*
 * Renders each Sku as a ShapeTextButton whose text and fill colors show whether item.isSelect is
 * set.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.Sku
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton

/**
 * @Description adapter
 */
class SkuAdapter : BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.item_product_sku) {
    override fun convert(helper: BaseViewHolder, item: Sku) {
        val btn = helper.getView<ShapeTextButton>(R.id.btn_text)
        btn.text = item.name.toString()
        // Both branches set the text and fill colors, so a recycled button never keeps the
        // selected look; changing the selection is up to the caller.
        if (item.isSelect) {
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            btn.stb_solidColor = ContextCompat.getColor(mContext, R.color.c_d71438)
        } else {
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            btn.stb_solidColor = ContextCompat.getColor(mContext, R.color.color_f9f9f9)
        }
    }
}
