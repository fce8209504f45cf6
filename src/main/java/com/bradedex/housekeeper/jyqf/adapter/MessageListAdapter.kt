/*
 * Shows each MessageList entry as type, creation time and content, and greys the type text once
 * the message has been read.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.MessageList

class MessageListAdapter : BaseQuickAdapter<MessageList, BaseViewHolder>(R.layout.item_message_list){
    override fun convert(helper: BaseViewHolder, item: MessageList) {

        helper.setText(R.id.tv_type,item.messageTypeName)
        helper.setText(R.id.tv_create_time,item.createTime)
        helper.setText(R.id.tv_remark,item.messageContent)

        // 是否已读(1:是)

        if(item.isRead == 1){
            helper.setTextColor(R.id.tv_type,ContextCompat.getColor(mContext,R.color.c_777777))
        }else{
            helper.setTextColor(R.id.tv_type,ContextCompat.getColor(mContext,R.color.c_333333))
        }
    }
}
