/*
 * The unqualified items of a module check, one row an item: its content and the fail reasons
 * that can be ticked for it, a ticked one drawn white on red like the check marks of SiteAdapter.
 * A tap on a reason reports the reason's index (groupPosition) and the item's position
 * (childPosition) through xxInterFace; the screen flips the reason and redraws.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.jzxj.bean.FeedbackListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class FeedBackAdapter extends RecyclerArrayAdapter<FeedbackListBean.ResultBean> {

    private Context context;
    private xxInterFace listener;

    public FeedBackAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void xxInterfaceListener(xxInterFace listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedBackHolder(parent);
    }

    public class FeedBackHolder extends BaseViewHolder<FeedbackListBean.ResultBean> {
        TextView tvName;
        LinearLayout llReason;

        public FeedBackHolder(ViewGroup parent) {
            super(parent, R.layout.item_jz_feed_back);
            tvName = itemView.findViewById(R.id.tv_name);
            llReason = itemView.findViewById(R.id.ll_reason);
        }

        @Override
        public void setData(FeedbackListBean.ResultBean bean) {
            super.setData(bean);
            tvName.setText(bean.getTaskItemContent());
            llReason.removeAllViews();
            List<FeedbackListBean.ResultBean.SlagTaskItemContentFailReasonVOListBean> reasons = bean.getSlagTaskItemContentFailReasonVOList();
            for (int i = 0; reasons != null && i < reasons.size(); i++) {
                TextView reason = (TextView) LayoutInflater.from(context).inflate(R.layout.item_jz_reason, llReason, false);
                reason.setText(reasons.get(i).getTaskItemContentFailReason());
                reason.setTextColor(ContextCompat.getColor(context, reasons.get(i).isChoose() ? R.color.white : R.color.black_3));
                reason.setBackgroundResource(reasons.get(i).isChoose() ? R.drawable.red_bg_6 : R.drawable.bg_f3_6);
                final int groupPosition = i;
                reason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.xx(groupPosition, getDataPosition());
                        }
                    }
                });
                llReason.addView(reason);
            }
        }
    }

    /**
     * xx gets the index of the tapped reason within its item and the item's position.
     */
    public interface xxInterFace {
        void xx(int groupPosition, int childPosition);
    }
}
