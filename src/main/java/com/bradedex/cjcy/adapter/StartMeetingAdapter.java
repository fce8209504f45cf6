/*
 * Lists the meeting submissions of a project, one StartMeetingBean.DataBean.ResultDataBean per
 * row. Each row shows the submission ordinal, the creation time, the meeting name, end time,
 * address and number, the joined appendix names, the submitter and an approval status label. Only
 * the "check" text view is clickable, and it forwards the position and bean to
 * mOnItemClickListener. Rows are created in onCreateCustomerViewHolder and filled by
 * ViewHolder.setData when bound.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.AppendixInfoInfoVoListBean;
import com.bradedex.cjcy.bean.StartMeetingBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.util.StringUtil;

public class StartMeetingAdapter extends AFinalRecyclerViewAdapter<StartMeetingBean.DataBean.ResultDataBean,StartMeetingAdapter.ViewHolder>{

    public StartMeetingAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the root layout_* attributes of item_start_meeting are not applied.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_start_meeting,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
         ((ViewHolder)holder).setData(position,getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder{

        TextView tvMeetingTitle;
        TextView tvStartMeetingTime;
        TextView tvStartMeetingState;
        TextView tvMeetingStart;
        TextView tvMeetingTimeQuantum;
        TextView tvMeetingRoom;
        TextView tvMeetingId;
        TextView tvMeetingInformation;
        TextView tvMeetingSubmitter;
        TextView tvMeetingCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMeetingTitle=itemView.findViewById(R.id.tv_start_meeting_name);
            tvStartMeetingTime=itemView.findViewById(R.id.tv_start_meeting_time);
            tvStartMeetingState=itemView.findViewById(R.id.tv_start_meeting_state);
            tvMeetingStart=itemView.findViewById(R.id.tv_meeting_start);
            tvMeetingTimeQuantum=itemView.findViewById(R.id.tv_meeting_time_quantum);
            tvMeetingRoom=itemView.findViewById(R.id.tv_meeting_room);
            tvMeetingId=itemView.findViewById(R.id.tv_meeting_id);
            tvMeetingInformation= itemView.findViewById(R.id.tv_meeting_information);
            tvMeetingSubmitter=itemView.findViewById(R.id.tv_meeting_submitter);
            tvMeetingCheck=itemView.findViewById(R.id.tv_meeting_check);
        }

        public void setData(int position, final StartMeetingBean.DataBean.ResultDataBean item) {
            // The parenthesised sum is evaluated before the string concatenation. So a numeric
            // submitNo of 0 shows as 第1次, and 2 shows as 第3次.
            tvMeetingTitle.setText("第"+(item.getSubmitNo()+1)+"次");
            tvStartMeetingTime.setText(item.getCreateTime()+"");
            tvMeetingStart.setText(item.getMeetingName()+"");
            // The time-range field is filled with the meeting end time alone.
            tvMeetingTimeQuantum.setText(item.getMeetingEndTime()+"");
            tvMeetingRoom.setText(item.getMeetingAddress()+"");
            tvMeetingId.setText(item.getOaNo()+"");
            // Each appendix name is followed by "|". For appendices named A and B, the result is
            // "A|B|", and that string is passed to StringUtil.trimString with 30 before being
            // shown.
            if (item.getAppendixInfoInfoVoList().size()>0){
                String information="";
                for (AppendixInfoInfoVoListBean appendixInfoInfoVoListBean:item.getAppendixInfoInfoVoList()){
                    information=information+appendixInfoInfoVoListBean.getAppendixName()+"|";
                }
                tvMeetingInformation.setText(""+ StringUtil.trimString(information,30));
            }else {
                // An empty appendix list clears the field, so a recycled row does not keep the
                // names from its previous meeting.
                tvMeetingInformation.setText("");
            }
            tvMeetingSubmitter.setText(item.getCreateUserName()+"");
            // This mapping differs from the approval-flow adapter, where "2" means a submission
            // record rather than 未通过. A code outside "0" to "6", or null, clears the label.
            if ("1".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("待审核");
            }else if ("2".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("未通过");
            }else if ("3".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("已通过");
            }else if ("0".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("审核中");
            }else if("4".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("初始化");
            }else if("5".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("自动拒绝");
            }else if("6".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("超时重启");
            }else{
                tvStartMeetingState.setText("");
            }
            // Only the check text view reports clicks. The handler is re-bound on each bind so it
            // captures the current position and item.
            tvMeetingCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener!=null)
                        mOnItemClickListener.onItemClick(v,position,item);
                }
            });
        }
    }
}
