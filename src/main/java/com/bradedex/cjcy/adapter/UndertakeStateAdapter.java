/*
 * Shows one RecyclerView row per project stage, giving the status of five handover steps: 启动会议,
 * 入场巡检, 初验评价, 房屋移交 and 资料移交. The base adapter supplies the items by position.
 * onCreateCustomerViewHolder inflates item_undertake into a ViewHolder, and
 * onBindCustomerViewHolder passes each item to ViewHolder.setData. setData parses each step's
 * status string to an int and hands it to the adapter's setTextColor, which picks the label and
 * the colour. Clicks on the whole row or on any step area all go to the single listener held by
 * the base adapter, which must tell them apart by the view it receives.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.StringUtils;

/**
 * 承接状态
 */

public class UndertakeStateAdapter extends AFinalRecyclerViewAdapter<UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean, UndertakeStateAdapter.ViewHolder> {

    /**
     * Only passes the context to the base adapter; setTextColor later reads colours through the
     * inherited m_Context.
     */
    public UndertakeStateAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_undertake layout, because viewType is not consulted.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_undertake, parent, false));
    }

    /**
     * The cast holds because onCreateCustomerViewHolder only ever returns this adapter's
     * ViewHolder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
     ((ViewHolder)holder).setData(position, getItem(position));
    }

    /**
     * Turns a numeric status into a label and a colour taken from m_Context resources. 2 shows 进行中
     * in color_92CD6F, 3 shows 已结束 in color_B3B3B3 and 4 shows 已超时 in color_D71438, while 0, 1, 5
     * and 6 use color_333333. Any other number, such as 7, falls to default and clears the text.
     * A null view is ignored.
     */
    private void setTextColor(TextView textView, int type) {
        if (textView == null) {
            return;
        }

        switch (type) {
            case 0:
                textView.setText("审核中");
                textView.setTextColor(m_Context.getResources().getColor(R.color.color_333333));
                // 审核中
                break;
            case 1:
                textView.setText("未开始");
                textView.setTextColor(m_Context.getResources().getColor(R.color.color_333333));
                // 未开始
                break;
            case 2:
                textView.setText("进行中");
                textView.setTextColor(m_Context.getResources().getColor(R.color.color_92CD6F));
                // 进行中
                break;
            case 3:
                textView.setText("已结束");
                textView.setTextColor(m_Context.getResources().getColor(R.color.color_B3B3B3));
                // 已结束
                break;
            case 4:
                textView.setText("已超时");
                textView.setTextColor(m_Context.getResources().getColor(R.color.color_D71438));
                // 已超时
                break;
            case 5:
                textView.setText("部分完成");
                textView.setTextColor(m_Context.getResources().getColor(R.color.color_333333));
                // 部分完成
                break;
            case 6:
                textView.setText("超时重启");
                textView.setTextColor(m_Context.getResources().getColor(R.color.color_333333));
                // 超时重启
                break;
            default:
                textView.setText("");
                break;
        }

    }


    /**
     * Holds the project name, stage number, five status labels and six click areas of one row. The
     * rlyt views receive the taps and the tv views carry the status text.
     */
    public class ViewHolder extends BaseRecyclerViewHolder{

        TextView tvProjectName; //项目名称
        TextView tvProjectPeriods; //项目期数
        TextView tvStart; //启动会议
        TextView tvCheck; //入场巡检
        TextView tvPreliminaryReview; //初验评价
        TextView tvHouse; //房屋移交
        TextView tvInformation; //资料移交
        RelativeLayout rlytProject; //整个Item
        RelativeLayout rlytStart; //启动会议
        RelativeLayout rlytCheck; //入场巡检
        RelativeLayout rlytPreliminaryReview; //初验评价
        RelativeLayout rlytHouse; //房屋移交
        RelativeLayout rlytInformation; //资料移交

        public ViewHolder(View itemView) {
            super(itemView);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvProjectPeriods = itemView.findViewById(R.id.tv_project_periods);
            tvStart = itemView.findViewById(R.id.tv_start);
            tvCheck = itemView.findViewById(R.id.tv_check);
            tvPreliminaryReview =  itemView.findViewById(R.id.tv_preliminary_review);
            tvHouse =  itemView.findViewById(R.id.tv_house);
            tvInformation =  itemView.findViewById(R.id.tv_information);
            rlytProject =  itemView.findViewById(R.id.rlyt_project);
            rlytStart = itemView.findViewById(R.id.rlyt_start);
            rlytCheck = itemView.findViewById(R.id.rlyt_check);
            rlytPreliminaryReview = itemView.findViewById(R.id.rlyt_preliminary_review);
            rlytHouse = itemView.findViewById(R.id.rlyt_house);
            rlytInformation = itemView.findViewById(R.id.rlyt_information);
        }

        /**
         * Fills the row from one ProjectStageInfoBean and replaces all six click listeners on
         * every bind, so a recycled holder reports its current position and item.
         */
        public void setData(final int position, final UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean item) {

            // companyStr and stageNoStr are empty prefixes, so the views show the raw project name
            // and stage number. A field that is empty clears the view's
            // text.
            String companyStr = "";
            if(!StringUtils.isEmpty(item.getProjectName())){
                tvProjectName.setText(companyStr + item.getProjectName());
            } else {
                tvProjectName.setText("");
            }

            String stageNoStr = "";
            if(!StringUtils.isEmpty(item.getStageNo())){
                tvProjectPeriods.setText(stageNoStr + (StringUtils.isEmpty(item.getStageNo()) ? "" : item.getStageNo())); //项目期数
            } else {
                tvProjectPeriods.setText("");
            }

            // Each status is parsed with Integer.parseInt before it is mapped, so "4" becomes 4
            // and shows 已超时. An empty status clears the text of its
            // label.
            if(!StringUtils.isEmpty(item.getInitialMeetingStatus())){
                setTextColor(tvStart, Integer.parseInt(item.getInitialMeetingStatus())); //启动会议
            } else {
                tvStart.setText("");
            }

            if(!StringUtils.isEmpty(item.getEnterCheckStatus())){
                setTextColor(tvCheck, Integer.parseInt(item.getEnterCheckStatus())); //入场巡检
            } else {
                tvCheck.setText("");
            }

            // The order of these five calls does not matter, because each one writes only its own
            // TextView.
            if(!StringUtils.isEmpty(item.getHouseTransferCommentStatus())){
                setTextColor(tvHouse, Integer.parseInt(item.getHouseTransferCommentStatus())); //房屋移交
            } else {
                tvHouse.setText("");
            }

            if(!StringUtils.isEmpty(item.getPreCommentStatus())){
                setTextColor(tvPreliminaryReview, Integer.parseInt(item.getPreCommentStatus())); //初验评价
            } else {
                tvPreliminaryReview.setText("");
            }

            if(!StringUtils.isEmpty(item.getDocumentTransferStatus())){
                setTextColor(tvInformation, Integer.parseInt(item.getDocumentTransferStatus())); //资料移交
            } else {
                tvInformation.setText("");
            }

            // All six listeners forward the same position and item. The clicked view v is the only
            // thing that tells the receiver whether the whole row or a particular step was tapped.
            rlytProject.setOnClickListener(new View.OnClickListener() { //项目名称
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });

            // A tap on the 启动会议 area reaches the receiver with rlytStart as v.
            rlytStart.setOnClickListener(new View.OnClickListener() { //启动会议
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });

            // A tap on the 入场巡检 area reaches the receiver with rlytCheck as v.
            rlytCheck.setOnClickListener(new View.OnClickListener() { //入场巡检
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });

            // A tap on the 房屋移交 area reaches the receiver with rlytHouse as v.
            rlytHouse.setOnClickListener(new View.OnClickListener() { //房屋移交
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });

            // A tap on the 初验评价 area reaches the receiver with rlytPreliminaryReview as v.
            rlytPreliminaryReview.setOnClickListener(new View.OnClickListener() { //初验评价
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });

            // A tap on the 资料移交 area reaches the receiver with rlytInformation as v. As with the
            // others, nothing happens while the base adapter has no listener set.
            rlytInformation.setOnClickListener(new View.OnClickListener() { //资料移交
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
