/*
 * Shows a list of companies by reusing the check-cause row layout and its tv_cause text view. A
 * tap on a whole row forwards its position and bean to the base adapter's item click listener.
 */
package com.bradedex.cjcy.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.CompanyListBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.StringUtils;

/**
 * 公司列表适配器
 * 复用 查勘原因 的item
 */

public class CompanyAdapter extends AFinalRecyclerViewAdapter<CompanyListBean, CompanyAdapter.ViewHolder> {

    public CompanyAdapter (Activity activity) {
        super(activity);

    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_check_cause,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(position,getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder{

        TextView textView;

        public ViewHolder (View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_cause);
        }

        public void setData(final int position,final CompanyListBean bean){
            // An empty company name clears the text, so a recycled row shows no earlier company.
            if (!StringUtils.isEmpty(bean.getCompany())){
                textView.setText(""+bean.getCompany());
            } else {
                textView.setText("");
            }

            // The listener is replaced on every bind so the captured position and bean follow the
            // row currently shown in a recycled holder.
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
