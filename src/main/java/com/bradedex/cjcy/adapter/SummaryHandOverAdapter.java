/*
 * Binds document-transfer meeting records to rows of a RecyclerView list. The base adapter
 * supplies the item for each position. onCreateCustomerViewHolder inflates item_summary_hand_over
 * into a ViewHolder, and onBindCustomerViewHolder passes the item at that position to
 * ViewHolder.setData. setData copies each non-empty text field into its TextView, turns the submit
 * count and the approval status code into display text, and joins the attachment names. Only the
 * 查看 view is wired for clicks, which forward the view, position and item to the listener held by
 * the base adapter.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.AppendixInfoInfoVoListBean;
import com.bradedex.cjcy.bean.DocumentTransferMeetingInfoVoBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.utils.StringUtils;

/**
 * "资料移交"列表
 */

public class SummaryHandOverAdapter extends AFinalRecyclerViewAdapter<DocumentTransferMeetingInfoVoBean, SummaryHandOverAdapter.ViewHolder> {

    /**
     * The context goes straight to the base adapter; this class keeps no state of its own beyond
     * what it inherits.
     */
    public SummaryHandOverAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The holder looks up all of its TextViews once, in its constructor, so that later binds
        // only set text and listeners.
        return new ViewHolder(m_Inflater.inflate(R.layout.item_summary_hand_over, parent, false));
    }

    /**
     * The cast holds because onCreateCustomerViewHolder only ever creates this adapter's
     * ViewHolder; the base class just works with BaseRecyclerViewHolder.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position, getItem(position));
    }

    /**
     * Caches the views of one row and fills them for one record. RecyclerView reuses a holder
     * across positions, so setData runs again for every bind.
     */
    public class ViewHolder extends BaseRecyclerViewHolder{

        /**
         * Despite the 会议主题 label, setData fills this view with the round text, such as 第3次, and
         * not with a title.
         */
        TextView tvMeetingTitle; //会议主题
        TextView tvStartMeetingTime; //提出移交时间
        TextView tvStartMeetingState; //会议状态
        TextView tvMeetingStart; //会议名称
        TextView tvMeetingTimeQuantum; //会议截至时间
        TextView tvMeetingRoom; //会议地址
        TextView tvMeetingId; //OA编号
        TextView tvMeetingInformation; //附件信息
        TextView tvMeetingSubmitter; //提交人
        TextView tvMeetingCheck; //查看
        TextView tvInformation; //资料详情

        public ViewHolder(View itemView) {
            super(itemView);
            tvMeetingTitle = itemView.findViewById(R.id.tv_start_meeting_name); //会议主题
            tvStartMeetingTime = itemView.findViewById(R.id.tv_start_meeting_time); //提出移交时间
            tvStartMeetingState = itemView.findViewById(R.id.tv_start_meeting_state); //会议状态
            tvMeetingStart = itemView.findViewById(R.id.tv_meeting_start); //会议名称
            tvMeetingTimeQuantum = itemView.findViewById(R.id.tv_meeting_time_quantum); //会议截至时间
            tvMeetingRoom = itemView.findViewById(R.id.tv_meeting_room); //会议地址
            tvMeetingId = itemView.findViewById(R.id.tv_meeting_id); //OA编号
            tvMeetingInformation = itemView.findViewById(R.id.tv_meeting_information); //附件信息
            tvMeetingSubmitter = itemView.findViewById(R.id.tv_meeting_submitter); //提交人
            tvMeetingCheck = itemView.findViewById(R.id.tv_meeting_check); //查看
            tvInformation = itemView.findViewById(R.id.tv_information); //资料详情

        }

        public void setData(final int position, final DocumentTransferMeetingInfoVoBean item) {

            // The stored number is shown one higher: "2" gives 第3次. An empty value shows 第1次, the
            // same as "0" would.
            if(!StringUtils.isEmpty(item.getSubmitNo())){
                Integer SubmitNo = Integer.valueOf(item.getSubmitNo());
                int No = SubmitNo+1;
                tvMeetingTitle.setText("第"+ No +"次"); //会议主题
            } else {
                tvMeetingTitle.setText("第1次");
            }

            // Each plain text field below is copied when it is non-empty. An empty value clears
            // the view, so a recycled row shows no earlier text.
            if(!StringUtils.isEmpty(item.getCreateTime())){
                tvStartMeetingTime.setText(item.getCreateTime()); //发起会议时间始
            } else {
                tvStartMeetingTime.setText("");
            }

            if(!StringUtils.isEmpty(item.getMeetingName())){
                tvMeetingStart.setText(item.getMeetingName()); //会议发起
            } else {
                tvMeetingStart.setText("");
            }

            if(!StringUtils.isEmpty(item.getMeetingEndTime())){
                tvMeetingTimeQuantum.setText(item.getMeetingEndTime()); //会议时间段
            } else {
                tvMeetingTimeQuantum.setText("");
            }

            if(!StringUtils.isEmpty(item.getMeetingAddress())){
                tvMeetingRoom.setText(item.getMeetingAddress()); //会议地点
            } else {
                tvMeetingRoom.setText("");
            }

            if(!StringUtils.isEmpty(item.getOaNo())){
                tvMeetingId.setText(item.getOaNo()); //会议编号
            } else {
                tvMeetingId.setText("");
            }

            StringUtils.isEmpty(item.getMeetingRemark());

            if(!StringUtils.isEmpty(item.getCreateUserName())){
                tvMeetingSubmitter.setText(item.getCreateUserName()); //提交人
            } else {
                tvMeetingSubmitter.setText("");
            }

            // Each attachment name is followed by "|", so names A and B become "A|B|". That string
            // and a limit of 30 go to StringUtil.trimString, and an empty list clears the view.
            if (item.getAppendixInfoInfoVoList().size() > 0) { //附件信息
                if (item.getAppendixInfoInfoVoList().size() > 0) {
                    String strInfoList = "";

                    java.util.List<AppendixInfoInfoVoListBean> infoList = item.getAppendixInfoInfoVoList();
                    for (AppendixInfoInfoVoListBean ks : infoList) {
                        strInfoList = strInfoList + ks.getAppendixName() + "|";
                    }
                    tvMeetingInformation.setText("" + StringUtil.trimString(strInfoList, 30));
                } else {
                    tvMeetingInformation.setText("");
                }
            } else {
                tvMeetingInformation.setText("");
            }


            // Maps the approval status code to a label; for example, "3" shows 已通过. A null code,
            // or a code outside 0 to 6, matches no branch and clears the label.
            if("1".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("待审核");
            } else if("2".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("未通过");
            } else if("3".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("已通过");
            } else if("0".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("审核中");
            } else if("4".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("初始化");
            } else if("5".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("自动拒绝");
            } else if("6".equals(item.getApproveStatus())){
                tvStartMeetingState.setText("超时重启");
            } else {
                tvStartMeetingState.setText("");
            }

            // position and item are final parameters captured by the listener, so a click reports
            // the values from the latest bind. Nothing happens while the base adapter has no
            // listener set.
            tvMeetingCheck.setOnClickListener(new View.OnClickListener() { //查看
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
