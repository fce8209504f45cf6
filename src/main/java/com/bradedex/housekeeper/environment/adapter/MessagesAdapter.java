/*
 * Renders one message per row in a ListView, through MyBaseAdapter's getMyView hook and its typed
 * getItem. Each row shows the message type in a sentence, the reviewer's name, the verify time and
 * a status whose color depends on the exact status text.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.environment.bean.MessageBean;

public class MessagesAdapter extends MyBaseAdapter<MessageBean.DataBean.MessagesBean> {
    public MessagesAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_message, parent, false);
        }
        TextView type = BaseViewHolder.get(convertView, R.id.type);
        TextView name = BaseViewHolder.get(convertView, R.id.name);
        TextView time = BaseViewHolder.get(convertView, R.id.time);
        TextView status = BaseViewHolder.get(convertView, R.id.status);
        // The type is wrapped in a fixed sentence, so a type of "报修" reads "您的【报修】申请,".
        type.setText("您的【"+getItem(position).getMessageType()+"】申请,");
        status.setText(getItem(position).getMessageStatus());
        time.setText(getItem(position).getVerifyTime());
        name.setText(getItem(position).getVerifyCreateByName());
        // The matches use equals on the exact text: "审核不通过" (not approved) turns red, "审核通过"
        // (approved) turns green, and any other text, including null, gets R.color.status. Setting
        // a color in every branch also overwrites whatever color a recycled row still carries.
        if ("审核不通过".equals(getItem(position).getMessageStatus())) {
            status.setTextColor(context.getResources().getColor(R.color.them_jk_red));
        } else if ("审核通过".equals(getItem(position).getMessageStatus())) {
            status.setTextColor(context.getResources().getColor(R.color.color_459920));
        } else {
            status.setTextColor(context.getResources().getColor(R.color.status));
        }
        return convertView;
    }
}
