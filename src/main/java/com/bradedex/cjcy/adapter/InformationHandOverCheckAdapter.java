/*
 * Lists search-result document entries in the same item_information_check row layout used for
 * hand-over approval, showing the document name and the project number. The base adapter builds a
 * ViewHolder that caches the three TextViews, and setData fills them from getItem(position). The
 * completeness view is never given text here; it only serves as the tap target that reports the
 * row to the adapter's mOnItemClickListener.
 */
package com.bradedex.cjcy.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.SearchResultBean;
import com.bradedex.housekeeper.R;

public class InformationHandOverCheckAdapter extends AFinalRecyclerViewAdapter<SearchResultBean.DataBean.PageBeanBean.ListBean, InformationHandOverCheckAdapter.ViewHolder>{


    public InformationHandOverCheckAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_information_check, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position, getItem(position));

    }

    public class ViewHolder extends BaseRecyclerViewHolder{

        TextView tvProjectName;//项目名称
        TextView tvProjectNum;//项目数量
        TextView tvProjectIsFull;//项目是否齐全


        public ViewHolder(View itemView) {
            super(itemView);

            tvProjectName = (TextView) itemView.findViewById(R.id.tv_project_name);
            tvProjectNum = (TextView) itemView.findViewById(R.id.tv_project_num);
            tvProjectIsFull = (TextView) itemView.findViewById(R.id.tv_project_is_full);

        }

        public void setData(final int position, final SearchResultBean.DataBean.PageBeanBean.ListBean item){
            // Values are written without an emptiness check, and concatenating with "" renders a
            // null field as the text "null".
            tvProjectName.setText(""+item.getDocumentName());
            tvProjectNum.setText(""+item.getProjectNum());
            // The listener captures the bound position and item; taps are ignored while no
            // listener is registered.
            tvProjectIsFull.setOnClickListener(new View.OnClickListener() {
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
