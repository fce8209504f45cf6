/*
 * Binds each messageListBean.ListBean row of a RecyclerView to its layout. convert fills in the
 * creation date, the title with a fixed suffix, an audit-status label and colour, and an unread
 * marker. It then routes taps on the row container to the OnItemClickListener given at
 * construction. Items come from BaseRecyclerAdapter through getItem(position).
 */
package com.bradedex.housekeeper.shortMessage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.shortMessage.bean.messageListBean;
import com.bradedex.housekeeper.shortMessage.util.recyclerUtils.BaseRecyclerAdapter;
import com.bradedex.housekeeper.shortMessage.util.recyclerUtils.BaseRecyclerHolder;

public class MessageListAdapter extends BaseRecyclerAdapter<messageListBean.ListBean> {
    private OnItemClickListener listener;
    public MessageListAdapter(Context context, int layoutId, OnItemClickListener listener) {
        super(context, layoutId);
        this.listener = listener;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final int position) {
        TextView time = (TextView) holder.getView(R.id.time);
        TextView project = (TextView) holder.getView(R.id.project);
        TextView status = (TextView) holder.getView(R.id.status);
        TextView read_status = (TextView) holder.getView(R.id.read_status);
        RelativeLayout rl_msg = (RelativeLayout) holder.getView(R.id.rl_message);
        time.setText(getItem(position).getCreateDate() );
        project.setText(getItem(position).getMsgTitle() + "短信");
        // Status codes 0, 1 and 2 map to three quoted labels; for any other value this switch sets
        // no text.
        switch (getItem(position).getStatus()) {
            case 0:
                status.setText("“待审核”");
                break;
            case 1:
                status.setText("“审核拒绝”");
                break;
            case 2:
                status.setText("“审核通过”");
                break;
        }
        // Only status 2 gets color_459920; every other status, unknown codes included, gets
        // them_jk_red.
        status.setTextColor(getItem(position).getStatus() == 2 ? context.getResources().getColor(R.color.color_459920) : context.getResources().getColor(R.color.them_jk_red));
        // The unread marker is hidden only when getIsRead() returns 2; any other value shows it.
        read_status.setVisibility(getItem(position).getIsRead() == 2? View.GONE:View.VISIBLE);
       // The click handler captures the final position, so a tap reports the item at the position
       // this row was bound with.
       rl_msg.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               listener.onItemClick(getItem(position));
           }
       });
    }
    public interface OnItemClickListener {
        void onItemClick(messageListBean.ListBean listBean);
    }
}
