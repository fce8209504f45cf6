/*
 * Shows the reasons held in WithdrawalBean, each as a title beside a round marker whose background
 * shows whether that reason is chosen. No clicks are handled here. The caller toggles each bean's
 * choose flag and refreshes the adapter to move the marker.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.WithdrawalBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ChooseWithdrawalAdapter extends RecyclerArrayAdapter<WithdrawalBean.SysDeleteReasonManagersBean> {

    private Context context;

    public ChooseWithdrawalAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ChooseDepotHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseDepotHolder(parent);
    }

    public class ChooseDepotHolder extends BaseViewHolder<WithdrawalBean.SysDeleteReasonManagersBean> {
        @BindView(R.id.tv_title)
        TextView    tvTitle;
        /**
         * Held as a plain View because only its background is changed.
         */
        @BindView(R.id.view)
        View     view;

        public ChooseDepotHolder(ViewGroup parent) {
            super(parent, R.layout.item_withdrawal);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void setData(WithdrawalBean.SysDeleteReasonManagersBean item) {
            super.setData(item);
            tvTitle.setText(item.getReason());
            // Both states set a drawable, so a recycled row never shows the marker of the reason
            // it held before.
            if (item.isChoose()) {
                view.setBackgroundResource(R.drawable.circle_cube_choose);
            } else {
                view.setBackgroundResource(R.drawable.circle_eb);
            }
        }
    }
}
