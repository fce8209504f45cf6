/*
 * Shows each Zidian entry's dictionariesName as one title text per row.
 */
package com.bradedex.housekeeper.jyqf.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.Zidian

/**
 * @Description adapter
 */
class SelectZhengjianLeixingAdapter : BaseQuickAdapter<Zidian, BaseViewHolder>(R.layout.item_select_zhengjian_leixing) {
    override fun convert(helper: BaseViewHolder, item: Zidian) {
        helper.setText(www.bradedex.com.library.R.id.tvTitle, item.dictionariesName.toString())
    }
}
