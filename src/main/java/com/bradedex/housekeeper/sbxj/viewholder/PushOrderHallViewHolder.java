/*
 * Shows a push-order hall row with the task name and start time. It routes two kinds of taps to
 * one IOnItemClickListener: the grab button reports onGrabAnOrder, and the rest of the row reports
 * onItemClick, both with the adapter position at tap time. Both listeners are attached once in the
 * constructor rather than on every bind.
 */
package com.bradedex.housekeeper.sbxj.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseViewHolder;
import com.bradedex.housekeeper.sbxj.bean.GrabOrderItemBean;

public class PushOrderHallViewHolder extends BaseViewHolder<GrabOrderItemBean> {
    @BindView(R.id.tv_task_name)
    public TextView tv_task_name;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_grab_order)
    public TextView tv_grab_order;
    private IOnItemClickListener onItemClickListener;

    public PushOrderHallViewHolder(View itemView, IOnItemClickListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
        // tv_grab_order must already be bound when super(itemView) returns, or this call throws.
        // The button consumes its own taps, so they do not also reach the row listener below.
        tv_grab_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onGrabAnOrder(getAdapterPosition());
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, so it follows moves in the
                // adapter and may be -1 for a detached row.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        });
    }

    public interface IOnItemClickListener {
        void onItemClick(int position);
        void onGrabAnOrder(int position);
    }

    @Override
    public void bindViewData(GrabOrderItemBean data) {
        tv_task_name.setText(data.getTaskName());
        tv_start_time.setText("开始时间 " + data.getStartTime());
    }
}
