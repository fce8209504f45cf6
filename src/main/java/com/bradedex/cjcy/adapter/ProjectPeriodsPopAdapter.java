/*
 * Lists project stages for selection. Each row shows one ProjectStageInfoBean's stage number, and
 * tapping a row reports the position and the bean to the base adapter's mOnItemClickListener. The
 * base adapter creates rows through onCreateCustomerViewHolder, and onBindCustomerViewHolder
 * forwards the item to ViewHolder.setData, which sets the text and attaches the click handler.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.StringUtils;

/**
 * 项目阶段适配器
 */

public class ProjectPeriodsPopAdapter extends AFinalRecyclerViewAdapter<UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean,ProjectPeriodsPopAdapter.ViewHolder> {

    public ProjectPeriodsPopAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the root layout params of
        // item_check_cause apply, while leaving it to the RecyclerView to attach the view.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_check_cause,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder)holder).setData(position,getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder{

        private final TextView tvCause;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCause=itemView.findViewById(R.id.tv_cause);
        }

        public void setData(int position, final UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean item) {
            // An empty stage number shows as an empty string. Any other value is concatenated with
            // "", which turns it into text.
            tvCause.setText(StringUtils.isEmpty(item.getStageNo())?"":item.getStageNo()+"");
            // The listener is replaced on every bind, so the captured position and item always
            // match the row's current data. The null check lets the list work before a listener is
            // set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,position,item);
                    }
                }
            });
        }
    }
}
