/*
 * Shows the photos attached to an evaluation, one image URL per grid cell.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R

class EvaluationPageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_zhifu_pingzheng) {
    override fun convert(helper: BaseViewHolder, item: String) {
        Glide.with(mContext).load(item).into(helper.getView<ImageView>(R.id.iv_img))
    }
}
