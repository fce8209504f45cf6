/*
 * Lists code entries from a check-cause response, showing each entry's name in the
 * item_check_cause layout. A tap on a whole row sends its position and entry to the item click
 * listener held by the base adapter.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.CheckCauseBean;
import com.bradedex.housekeeper.R;

/**
 * 查勘原因列表适配器
 */

public class CheckCauseAdapter extends AFinalRecyclerViewAdapter<CheckCauseBean.DataBean.CodeListBean, CheckCauseAdapter.ViewHolder> {

    public CheckCauseAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_check_cause, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(position,getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder{

        private TextView tvCause;

        public ViewHolder(View view) {
            super(view);
            tvCause = view.findViewById(R.id.tv_cause);

        }

        public void setData(final int position, final CheckCauseBean.DataBean.CodeListBean bean){
            // The name is written unconditionally; a null name becomes the text "null" through
            // string concatenation.
            tvCause.setText(""+bean.getName());
            // Rebound on every bind so the captured position and entry always match the row
            // currently shown; with no listener set the tap does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });
        }
    }
}
