/*
 * Binds one product to a list row, showing its name, description, starting price, old line price
 * and thumbnail.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.GoodsListData
import com.bradedex.housekeeper.jyqf.utils.setDeleteLine

class ProductListAdapter : BaseQuickAdapter<GoodsListData, BaseViewHolder>(R.layout.item_product_list) {
    override fun convert(helper: BaseViewHolder, item: GoodsListData) {
        helper.setText(R.id.tv_product_name, item.name)
        helper.setText(R.id.tv_product_desc, item.description)
        // A salesPrice of exactly "0" or "0.00" shows "面议". Any other value gets "起" appended, so
        // "99" shows "99起". Other spellings of zero, such as "0.0", take the second branch.
        helper.setText(R.id.tv_product_price,if ("0" ==item.salesPrice || "0.00"==item.salesPrice  ){"面议"  }else{ item.salesPrice+"起"  } )
        helper.setText(R.id.tv_product_old_price, "￥" + item.linePrice)
        val price1 = helper.getView<TextView>(R.id.tv_product_old_price)
        // The old price view is passed to setDeleteLine after its "￥" text is set.
        setDeleteLine(price1)
        // The thumbnail is loaded only when litimg is non-null; otherwise the image view is left
        // as it is.
        if (item.litimg != null) {
            Glide.with(mContext).load(item.litimg).into(helper.getView<ImageView>(R.id.iv_menu_type))

        }
    }
}
