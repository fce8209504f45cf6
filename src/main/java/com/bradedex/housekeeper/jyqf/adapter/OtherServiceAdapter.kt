/*
 * Binds one service entry to a grid or list cell, filling in its title, its image loaded by Glide
 * and a count badge that is capped for display and hidden when there is nothing to show.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import www.jinke.com.library.db.LoginInfo

class OtherServiceAdapter :
    BaseQuickAdapter<LoginInfo.AppListBean.ChildListBeanX.ChildListBean, BaseViewHolder>(R.layout.item_other_service) {
    override fun convert(helper: BaseViewHolder, item: LoginInfo.AppListBean.ChildListBeanX.ChildListBean) {
        helper.setText(R.id.tv_title, item.nameX)
        // The text set here is replaced in the block below whenever count is above 0.
        helper.setText(R.id.tv_msg_count, "${item.count}")
        helper.getView<TextView>(R.id.tv_msg_count).apply {
            if (item.count>0){
                visibility = View.VISIBLE
                // Counts above 99 show as "99+": for example, 150 gives "99+" and 42 gives "42". A
                // count of 0 or less hides the badge.
                text =  if (item.count>99){
                    "99+"
                }else{
                    "${item.count}"
                }
            }else{
                visibility = View.GONE
            }

        }
        Glide.with(mContext).load(item.img).into(helper.getView<ImageView>(R.id.iv_image))
    }
}
