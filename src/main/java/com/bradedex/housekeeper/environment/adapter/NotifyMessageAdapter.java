/*
 * Shows the same message rows as MessagesAdapter, but for a RecyclerView through BaseQuickAdapter,
 * which calls convert once for each bound item. It uses the same layout, the same type sentence
 * and the same status colors.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.bean.MessageBean;

import java.util.List;

public class NotifyMessageAdapter extends BaseQuickAdapter<MessageBean.DataBean.MessagesBean, BaseViewHolder> {

    public NotifyMessageAdapter(List<MessageBean.DataBean.MessagesBean> data) {
        super(R.layout.list_item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean.MessagesBean item) {
        // Registers the row's R.id.ll container with BaseQuickAdapter, so taps on it reach the
        // adapter's item-child click listener, which the hosting screen has to set.
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.type, "您的【" + item.getMessageType() + "】申请,");
        helper.setText(R.id.status, item.getMessageStatus());
        helper.setText(R.id.time, item.getVerifyTime());
        helper.setText(R.id.name, item.getVerifyCreateByName());
        // The colors follow exact status text: not approved is red, approved is green, and
        // anything else uses R.color.status. Every branch sets a color, so a reused holder never
        // keeps a stale one.
        if ("审核不通过".equals(item.getMessageStatus())) {
            helper.setTextColor(R.id.status, ContextCompat.getColor(mContext, R.color.them_jk_red));
        } else if ("审核通过".equals(item.getMessageStatus())) {
            helper.setTextColor(R.id.status, ContextCompat.getColor(mContext, R.color.color_459920));
        } else {
            helper.setTextColor(R.id.status, ContextCompat.getColor(mContext, R.color.status));
        }
    }
}
