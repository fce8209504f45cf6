/*
 * Displays members with a selected or unselected icon, one SelectMemberBean.DataBean.ResultData
 * per row. The icon only reflects the bean's isSelect flag at bind time, and tapping it just
 * reports the position and bean to mOnItemClickListener. The listener has to change the bean's
 * flag and refresh the adapter before the icon changes.
 */
package com.bradedex.cjcy.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.SelectMemberBean;
import com.bradedex.housekeeper.R;

public class SelectMemberAdapter extends AFinalRecyclerViewAdapter<SelectMemberBean.DataBean.ResultData, SelectMemberAdapter.ViewHolder> {
    /**
     * The Activity is passed to the base adapter as its context.
     */
    public SelectMemberAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the root layout params of
        // item_select_member take effect.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_select_member, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).setContent(getItem(position), position);
    }

    protected class ViewHolder extends BaseRecyclerViewHolder {
        TextView tvName;
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }

        private void setContent(final SelectMemberBean.DataBean.ResultData mBean , final int position) {
            tvName.setText(mBean.getUserName()+"");
            // Both branches set an image, so a recycled row never keeps the icon of its previous
            // member.
            if (mBean.isSelect()){
                ivSelect.setImageResource(R.mipmap.agree_red);
            }else {
                ivSelect.setImageResource(R.mipmap.agree_gray);
            }
            // Only the icon is clickable, not the whole row, and the handler is re-bound each time
            // with the current position and bean.
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
