/*
 * Binds push messages into rows showing their content and time. Content is black while unread and
 * grey once read, and row taps go out through the ll_message child-click id.
 */
package com.bradedex.housekeeper.development.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.development.entity.MessageEntity;

import java.util.List;

public class ProjectMessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    public ProjectMessageAdapter(List<MessageEntity> data) {
        super(R.layout.item_project_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        helper.addOnClickListener(R.id.ll_message);
        helper.setText(R.id.tv_content, item.getPushInfo());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // Only a check flag of 0 counts as unread; any other value is shown as read.
        if (item.getIsCheck() == 0) {
            //未读
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.black));
        } else {
            //已读
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_999999));
        }
    }
}
