/*
 * Binds renewable service cards for selection. An entry whose name equals 不续卡 stands for an option
 * rather than a card and is shown with its title only.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.RenewServiceCardList
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton

/**
 * @Description adapter
 */
class SelectWaterCardAdapter : BaseQuickAdapter<RenewServiceCardList, BaseViewHolder>(R.layout.item_select_water_card) {
    override fun convert(helper: BaseViewHolder, item: RenewServiceCardList) {
        // The same name check drives this title and the visibility below, so both must change
        // together.
        helper.setText(R.id.tv_card_name, if("不续卡" == item.name) "不续卡" else "卡号：${item.serviceCardId}")
        helper.setText(R.id.btn_shengyu, "剩余${item.surplus}")
        helper.setText(R.id.tv_user, "用户：${item.name} ${item.mobile}")
        val ivSelect = helper.getView<ImageView>(R.id.iv_select)
        val tv_user = helper.getView<TextView>(R.id.tv_user)
        val btn_shengyu = helper.getView<ShapeTextButton>(R.id.btn_shengyu)
        // The user and remaining texts are still set above but hidden here; the else branch
        // restores them on recycled rows.
        if("不续卡" == item.name) {
            tv_user.visibility = View.GONE
            btn_shengyu.visibility = View.GONE
        } else {
            tv_user.visibility = View.VISIBLE
            btn_shengyu.visibility = View.VISIBLE
        }
        // The adapter only reads isSelect; whoever changes the selection must update the items and
        // refresh the list.
        if(item.isSelect) ivSelect.setImageResource(R.mipmap.ic_led_choose)
        else ivSelect.setImageResource(R.mipmap.ic_led_no_choose)
    }
}
