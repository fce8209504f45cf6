/*
 * Shows a project's history as a vertical timeline of ProjectDetailsBean rows. Each row has a
 * title, a time and a state label. The base adapter creates rows through
 * onCreateCustomerViewHolder, and onBindCustomerViewHolder hands each item to ViewHolder.setData.
 * setData decides which dashed connectors to show from the row's position and passes the integer
 * state to setTextColor, which sets both the label text and its colour.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.ProjectDetailsBean;
import com.bradedex.cjcy.widget.VerticalDashView;
import com.bradedex.housekeeper.R;

/**
 * 项目详情页adapter
 */

public class ProjectDetailsAdapter extends AFinalRecyclerViewAdapter<ProjectDetailsBean,ProjectDetailsAdapter.ViewHolder> {

    public ProjectDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against its parent, so the root layout_* attributes of
        // item_project_details are applied.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_project_details,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
          ((ViewHolder)holder).setData(position,getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder{

        VerticalDashView viewTop;
        View view1;
        VerticalDashView viewBottom;
        TextView tvTitle;
        TextView tvTiem;
        TextView tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            viewTop=itemView.findViewById(R.id.vd_top);
            view1=itemView.findViewById(R.id.view);
            viewBottom=itemView.findViewById(R.id.vd_bottom);
            tvTitle=itemView.findViewById(R.id.tv_projcet_title);
            tvTiem=itemView.findViewById(R.id.tv_projcet_details_time);
            tvState=itemView.findViewById(R.id.tv_project_detials_state);
        }

        public void setData(int position, ProjectDetailsBean item) {
            tvTitle.setText(item.getName()+"");
            // The first row hides the top dash and the last row hides the bottom dash. With a
            // single item, only the top dash is hidden, because position 0 matches first. Middle
            // rows restore both dashes for recycled holders.
            if (position==0){
                viewTop.setVisibility(View.GONE);
                viewBottom.setVisibility(View.VISIBLE);
            }else if (position == (getItemCount()-1)){
                viewTop.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.GONE);
            }else {
                viewTop.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.VISIBLE);
            }
            tvTiem.setText(item.getTime());
            // The state label is not set here. setTextColor picks both the wording and the colour
            // from the state code.
            setTextColor(tvState,item.getState());
        }
    }

    /**
     * Maps state codes 0 to 6 to a label and a colour resource, and returns without doing anything
     * for a null TextView. A code outside 0 to 6 matches no case, so the view keeps the text and
     * colour it had from its previous bind.
     */
    private void setTextColor(TextView tv,int state) {
        if (tv==null){
            return;
        }
        switch (state){
            // Codes 0, 1, 5 and 6 share color_333333, while 2, 3 and 4 each have their own colour
            // resource.
            case 0:
                tv.setText("审核中");
                tv.setTextColor(m_Context.getResources().getColor(R.color.color_333333));
                break;
            case 1:
                tv.setText("未开始");
                tv.setTextColor(m_Context.getResources().getColor(R.color.color_333333));
                break;
            case 2:
                tv.setText("进行中");
                tv.setTextColor(m_Context.getResources().getColor(R.color.color_92CD6F));
                break;
            case 3:
                tv.setText("已结束");
                tv.setTextColor(m_Context.getResources().getColor(R.color.color_B3B3B3));
                break;
            case 4:
                tv.setText("已超时");
                tv.setTextColor(m_Context.getResources().getColor(R.color.color_D71438));
                break;
            case 5:
                tv.setText("部分完成");
                tv.setTextColor(m_Context.getResources().getColor(R.color.color_333333));
                break;
            case 6:
                tv.setText("超时重启");
                tv.setTextColor(m_Context.getResources().getColor(R.color.color_333333));
                break;
        }
    }
}
