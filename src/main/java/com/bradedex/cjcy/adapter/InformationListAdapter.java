/*
 * Renders search-result document records as rows in item_information_list, showing ID, name,
 * owning company and amount, plus an action text whose label and colour depend on the approval
 * status. The base adapter creates a ViewHolder that caches the five TextViews, and each bind
 * passes getItem(position) to setData. Only taps on the action text reach the adapter's
 * mOnItemClickListener, which receives the row position and the record.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.SearchResultBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.StringUtils;

public class InformationListAdapter extends AFinalRecyclerViewAdapter<SearchResultBean.DataBean.PageBeanBean.ListBean, InformationListAdapter.ViewHolder> {

    public InformationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_information_list,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position, getItem(position));

    }

    public class ViewHolder extends BaseRecyclerViewHolder{


        private TextView tvId;//编号
        private TextView tvName;//名称
        private TextView tvCompany;//从属公司
        private TextView tvCheck;//查看
        private TextView tvNum;//数量

        public ViewHolder(View itemView) {
            super(itemView);

            tvId = (TextView)itemView.findViewById(R.id.tv_information_list_id);
            tvName = (TextView)itemView.findViewById(R.id.tv_information_list_name);
            tvCompany = (TextView)itemView.findViewById(R.id.tv_information_list_company);
            tvCheck = (TextView)itemView.findViewById(R.id.tv_information_list_check);
            tvNum = (TextView)itemView.findViewById(R.id.tv_information_num);

        }

        public void setData(final int position, final SearchResultBean.DataBean.PageBeanBean.ListBean item){
            // Each field is written when non-empty; an empty field clears its view.
            if(!StringUtils.isEmpty(item.getProjectDocumentId())){
                tvId.setText(""+item.getProjectDocumentId());
            }else{
                tvId.setText("");
            }

            if(!StringUtils.isEmpty(item.getDocumentName())){
                tvName.setText(""+item.getDocumentName());
            }else{
                tvName.setText("");
            }

            if(!StringUtils.isEmpty(item.getContactCompanyName())){
                tvCompany.setText(""+item.getContactCompanyName());
            }else{
                tvCompany.setText("");
            }

            if(!StringUtils.isEmpty(item.getDocumentAmount())){
                tvNum.setText(""+item.getDocumentAmount());
            }else{
                tvNum.setText("");
            }

            // A non-empty status other than "2" or "5" gives the grey "view" label; an empty
            // status, "2" or "5" gives the red "receive" label. For example, "3" shows grey and
            // "5" shows red.
            if(!TextUtils.isEmpty(item.getApproveStatus())&&!"2".equals(item.getApproveStatus())&&!"5".equals(item.getApproveStatus())){
                tvCheck.setText("查看");
                tvCheck.setTextColor(m_Context.getResources().getColor(R.color.color_999999));
            }else{
                tvCheck.setText("接收");
                tvCheck.setTextColor(m_Context.getResources().getColor(R.color.red_d714));
            }

            // The same view carries both actions, and the listener does not check the status, so
            // every tap is reported with the bound position and item.
            tvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
