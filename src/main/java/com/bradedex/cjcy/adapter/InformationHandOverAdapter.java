/*
 * Binds each DocumentTransferDocumentInfoVoBean record of a document hand-over submission to one
 * row inflated from item_information_hand_over. The base adapter calls onCreateCustomerViewHolder,
 * which builds a ViewHolder that looks up every view once, and onBindCustomerViewHolder, which
 * passes getItem(position) to ViewHolder.setData. setData turns the record's strings into row
 * text: the submission ordinal, the joined document names and counts, the people involved, the
 * times, completeness and approval state. Only the process-check text forwards clicks, to the
 * adapter's mOnItemClickListener with the row position and record.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.DocumentTransferDocumentInfoVoBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.StringUtils;

public class InformationHandOverAdapter extends AFinalRecyclerViewAdapter<DocumentTransferDocumentInfoVoBean, InformationHandOverAdapter.ViewHolder>{


    public InformationHandOverAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_information_hand_over,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position, getItem(position));
    }


    public class ViewHolder extends BaseRecyclerViewHolder {

        TextView tvName;//第几次
        TextView tvTime;//时间
        TextView tvState;//状态

        TextView tvInformationName;//交接资料名称
        RelativeLayout rllInformationNum;//交接资料数量
        TextView  tvInformationNum;//交接资料数量
        TextView tvConnectTime;//交接时间
        TextView tvConnectAddress;//交接地点
        TextView tvHandOverName;//交接人姓名
        TextView tvHandOverNumber;//交接人联系号码
        TextView tvJoinName;//接管人姓名
        TextView tvJoinNum;//接管人联系号码
        TextView tvInformatioIisFull;//资料是否齐全
        TextView tvRemarks;//备注
        TextView tvSubmitterName;//提交人姓名
        TextView tvCourseCheck;//查看流程

        /**
         * Both containers are set to GONE in the constructor and setData never changes their
         * visibility, so they stay hidden for the life of the holder even though setData still
         * fills tvInformatioIisFull and tvInformationNum.
         */
        RelativeLayout rlltIsFull;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);

            tvInformationName = (TextView) itemView.findViewById(R.id.tv_check_information_name);
            rllInformationNum = (RelativeLayout) itemView.findViewById(R.id.rll_information_num);
            tvInformationNum = (TextView) itemView.findViewById(R.id.tv_check_information_num);
            tvConnectTime = (TextView) itemView.findViewById(R.id.tv_check_information_connect_time);
            tvConnectAddress = (TextView) itemView.findViewById(R.id.tv_connect_address);
            tvHandOverName = (TextView) itemView.findViewById(R.id.tv_hand_over_name);
            tvHandOverNumber = (TextView) itemView.findViewById(R.id.tv_hand_over_number);
            tvJoinName = (TextView) itemView.findViewById(R.id.tv_join_name);
            tvJoinNum = (TextView) itemView.findViewById(R.id.tv_join_number);
            tvInformatioIisFull = (TextView) itemView.findViewById(R.id.tv_information_is_full);
            tvRemarks = (TextView) itemView.findViewById(R.id.tv_remarks);
            tvSubmitterName = (TextView) itemView.findViewById(R.id.tv_submitter_name);
            tvCourseCheck = (TextView) itemView.findViewById(R.id.tv_course_check);

            rlltIsFull = (RelativeLayout)itemView.findViewById(R.id.rllt_is_full);
            rlltIsFull.setVisibility(View.GONE);
            rllInformationNum.setVisibility(View.GONE);
        }

        public void setData(final int position, final DocumentTransferDocumentInfoVoBean item){
            if(!StringUtils.isEmpty(item.getSubmitNo())){
                // The label shows one more than submitNo, e.g. "2" parses to 2 and shows as the
                // 3rd time. submitNo must be a decimal integer, since Integer.valueOf throws
                // NumberFormatException otherwise; an empty value falls to the first-time label.
                Integer num = Integer.valueOf(item.getSubmitNo())+1;
                tvName.setText("第"+num+"次");
            }else{
                tvName.setText("第1次");
            }

            // size() is called directly on getDocumentDetailInfoVos(), so that list must not be
            // null; an empty list leaves both the name text and the count text untouched.
            if(item.getDocumentDetailInfoVos().size()>0){
                StringBuffer stringBuffer = new StringBuffer();
                for(int i=0;i<item.getDocumentDetailInfoVos().size();i++){
                    String documentName = item.getDocumentDetailInfoVos().get(i).getDocumentName();//资料名称
                    if(!StringUtils.isEmpty(documentName)){
                        // Non-empty names are joined with commas and empty names are skipped,
                        // e.g. names A, B, C give "A,B,C".
                        if(stringBuffer.length()>0){
                            stringBuffer.append(",");
                        }
                        stringBuffer.append(documentName);
                    }
                }
                tvInformationName.setText(""+stringBuffer.toString());

                // The same joining rule applied to getActualDocumentAmount, e.g. amounts 3 and 5
                // give "3,5"; the result goes into tvInformationNum.
                StringBuffer stringBuffer1 = new StringBuffer();
                for(int i=0;i<item.getDocumentDetailInfoVos().size();i++){
                    String actualDocumentAmount = item.getDocumentDetailInfoVos().get(i).getActualDocumentAmount();//实际交接数量
                    if(!StringUtils.isEmpty(actualDocumentAmount)){
                        if(stringBuffer1.length()>0){
                            stringBuffer1.append(",");
                        }
                        stringBuffer1.append(actualDocumentAmount);
                    }
                }
                tvInformationNum.setText(""+stringBuffer1.toString());
            }

            // Each optional field from here on is written only when non-empty; an empty field
            // clears its view.
            if(!StringUtils.isEmpty(item.getCreateTime())){
                tvTime.setText(""+item.getCreateTime());
            }else{
                tvTime.setText("");
            }

            if(!StringUtils.isEmpty(item.getTransferAddress())){
                tvConnectAddress.setText(""+item.getTransferAddress());
            }else{
                tvConnectAddress.setText("");
            }

            if(!StringUtils.isEmpty(item.getSubmitPersonName())){
                tvHandOverName.setText(""+item.getSubmitPersonName());
            }else{
                tvHandOverName.setText("");
            }

            if(!StringUtils.isEmpty(item.getSubmitPhoneNo())){
                tvHandOverNumber.setText(""+item.getSubmitPhoneNo());
            }else{
                tvHandOverNumber.setText("");
            }

            if(!StringUtils.isEmpty(item.getReceivePersonName())){
                tvJoinName.setText(""+item.getReceivePersonName());
            }else{
                tvJoinName.setText("");
            }

            if(!StringUtils.isEmpty(item.getReceivePhoneNo())){
                tvJoinNum.setText(""+item.getReceivePhoneNo());
            }else{
                tvJoinNum.setText("");
            }

            if(!StringUtils.isEmpty(item.getRemark())){
                tvRemarks.setText(""+item.getRemark());
            }else{
                tvRemarks.setText("");
            }

            if(!StringUtils.isEmpty(item.getCreateUserName())){
            tvSubmitterName.setText(""+item.getCreateUserName());
            }else{
                tvSubmitterName.setText("");
            }
            if(!StringUtils.isEmpty(item.getTransferTime())){
                tvConnectTime.setText(""+item.getTransferTime());
            }else{
                tvConnectTime.setText("");
            }

            // Only the exact string "1" counts as complete; any other value, null included, shows
            // the "no" label.
            if("1".equals(item.getDocumentCompleteFlag())){
                tvInformatioIisFull.setText("是");
            }else{
                tvInformatioIisFull.setText("否");
            }

            // Each code "0" to "6" selects a fixed status label; a value outside that set, null
            // included, clears tvState.
            if("1".equals(item.getApproveStatus())){
                tvState.setText("待审核");
            }else if("2".equals(item.getApproveStatus())){
                tvState.setText("未通过");
            }else if("3".equals(item.getApproveStatus())){
                tvState.setText("已通过");
            }else if("0".equals(item.getApproveStatus())){
                tvState.setText("审核中");
            }else if("4".equals(item.getApproveStatus())){
                tvState.setText("初始化");
            }else if("5".equals(item.getApproveStatus())){
                tvState.setText("自动拒绝");
            }else if("6".equals(item.getApproveStatus())){
                tvState.setText("超时重启");
            }else{
                tvState.setText("");
            }

            // Setting the listener on every bind replaces the previous one, so the captured
            // position and item match the data now bound; taps are dropped while
            // mOnItemClickListener is null.
            tvCourseCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(v,position,item);
                    }
                }
            });


        }
    }

}
