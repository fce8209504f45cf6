/*
 * Shows search labels as a list, one SearchLabelBean per row, with each row displaying the bean's
 * search name. Tapping a row forwards the view, the position and the bean to the base adapter's
 * mOnItemClickListener.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.SearchLabelBean;
import com.bradedex.housekeeper.R;

public class SearchLabelAdapter extends AFinalRecyclerViewAdapter<SearchLabelBean,SearchLabelAdapter.ViewHolder > {

    public SearchLabelAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the root layout params of item_search_label are ignored at inflate
        // time.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_search_label,null));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder)holder).setData(position,getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder{

        private final TextView tvLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLabel=itemView.findViewById(R.id.tv_search_label);
        }

        public void setData(int position, final SearchLabelBean item) {
            // The name is passed to setText as it is, without the + "" conversion used in the
            // sibling adapters.
            tvLabel.setText(item.getSearch_name());
            // The handler is bound again on each bind so the captured position and item follow
            // recycling. Nothing happens on a tap when mOnItemClickListener is null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
