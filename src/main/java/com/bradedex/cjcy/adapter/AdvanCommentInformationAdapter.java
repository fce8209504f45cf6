/*
 * Renders the history of document hand-over submissions, one row per PreCommentDocumentInfoVoBean.
 * Each row shows the attempt number, the document name and count, the hand-over time and address,
 * the submitting and receiving people with phone numbers, remarks, the submitter, a completeness
 * flag and the approval status label. setData copies each non-empty string field into its view and
 * clears the view when the field is empty. Attempt numbering, the flag rule and the
 * status labels follow the same scheme as the check-history adapter in this package, and only the
 * course-check view forwards clicks to the shared item listener.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.PreCommentDocumentInfoVoBean;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.StringUtils;

public class AdvanCommentInformationAdapter extends AFinalRecyclerViewAdapter<PreCommentDocumentInfoVoBean, AdvanCommentInformationAdapter.ViewHolder> {


    public AdvanCommentInformationAdapter(Context activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(this.m_Inflater.inflate(R.layout.item_advan_comment_information, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position, getItem(position));
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        /**
         * One TextView per displayed field of item_advan_comment_information; tvInformatioIisFull
         * holds the completeness flag and tvCourseCheck is the only clickable view.
         */
        TextView tvName, tvTime, tvState, tvInformationName, tvInformationNum, tvConnectTime, tvConnectAddress, tvHandOverName, tvHandOverNumber, tvJoinName, tvJoinNum,
                tvInformatioIisFull, tvRemarks, tvSubmitterName, tvCourseCheck;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvState = itemView.findViewById(R.id.tv_state);
            tvInformationName = itemView.findViewById(R.id.tv_check_information_name);
            tvInformationNum = itemView.findViewById(R.id.tv_check_information_num);
            tvConnectTime = itemView.findViewById(R.id.tv_check_information_connect_time);
            tvConnectAddress = itemView.findViewById(R.id.tv_connect_address);
            tvHandOverName = itemView.findViewById(R.id.tv_hand_over_name);
            tvHandOverNumber = itemView.findViewById(R.id.tv_hand_over_number);
            tvJoinName = itemView.findViewById(R.id.tv_join_name);
            tvJoinNum = itemView.findViewById(R.id.tv_join_number);
            tvInformatioIisFull = itemView.findViewById(R.id.tv_information_is_full);
            tvRemarks = itemView.findViewById(R.id.tv_remarks);
            tvSubmitterName = itemView.findViewById(R.id.tv_submitter_name);
            tvCourseCheck = itemView.findViewById(R.id.tv_course_check);
        }

        public void setData(final int position, final PreCommentDocumentInfoVoBean item) {
            // The attempt shown is submitNo plus one, for example "1" gives 第2次, and an empty
            // value gives 第1次; a value that is not an integer makes Integer.valueOf throw
            // NumberFormatException.
            if (!StringUtils.isEmpty(item.getSubmitNo())) {
                int num = Integer.valueOf(item.getSubmitNo()) + 1;
                tvName.setText("第" + num + "次");
            } else {
                tvName.setText("第1次");
            }

            tvInformationName.setText("");
            tvTime.setText("");
            tvConnectTime.setText("");
            tvInformationNum.setText("");
            tvConnectAddress.setText("");
            tvHandOverName.setText("");
            tvHandOverNumber.setText("");
            tvJoinName.setText("");
            tvJoinNum.setText("");
            tvRemarks.setText("");
            tvSubmitterName.setText("");
            if (!StringUtils.isEmpty(item.getDocumentName())) {
                tvInformationName.setText("" + item.getDocumentName());
            }
            if (!StringUtils.isEmpty(item.getCreateTime())) {
                tvTime.setText("" + item.getCreateTime());
            }
            if (!StringUtils.isEmpty(item.getTransferTime())) {
                tvConnectTime.setText("" + item.getTransferTime());
            }
            // documentAmount is checked and shown as a string without numeric parsing, so whatever
            // text the bean holds appears unchanged.
            if (!StringUtils.isEmpty(item.getDocumentAmount())) {
                tvInformationNum.setText("" + item.getDocumentAmount());
            }
            if (!StringUtils.isEmpty(item.getTransferAddress())) {
                tvConnectAddress.setText("" + item.getTransferAddress());
            }
            // The hand-over views take the submit person's name and phone, and the join views take
            // the receive person's; tvSubmitterName is filled from createUserName, not from
            // submitPersonName.
            if (!StringUtils.isEmpty(item.getSubmitPersonName())) {
                tvHandOverName.setText("" + item.getSubmitPersonName());
            }
            if (!StringUtils.isEmpty(item.getSubmitPhoneNo())) {
                tvHandOverNumber.setText("" + item.getSubmitPhoneNo());
            }
            if (!StringUtils.isEmpty(item.getReceivePersonName())) {
                tvJoinName.setText("" + item.getReceivePersonName());
            }
            if (!StringUtils.isEmpty(item.getReceivePhoneNo())) {
                tvJoinNum.setText("" + item.getReceivePhoneNo());
            }
            if (!StringUtils.isEmpty(item.getRemark())) {
                tvRemarks.setText("" + item.getRemark());
            }
            if (!StringUtils.isEmpty(item.getCreateUserName())) {
                tvSubmitterName.setText("" + item.getCreateUserName());
            }
            // The documents count as complete only when documentCompleteFlag is exactly "1"; null
            // or any other value shows 否.
            if ("1".equals(item.getDocumentCompleteFlag())) {
                tvInformatioIisFull.setText("是");
            } else {
                tvInformatioIisFull.setText("否");
            }

            // Same code-to-label table as the check-history list: "0" 审核中, "1" 待审核, "2" 未通过, "3"
            // 已通过, "4" 初始化, "5" 自动拒绝, "6" 超时重启; an unknown code clears the text.
            if ("1".equals(item.getApproveStatus())) {
                tvState.setText("待审核");
            } else if ("2".equals(item.getApproveStatus())) {
                tvState.setText("未通过");
            } else if ("3".equals(item.getApproveStatus())) {
                tvState.setText("已通过");
            } else if ("0".equals(item.getApproveStatus())) {
                tvState.setText("审核中");
            } else if ("4".equals(item.getApproveStatus())) {
                tvState.setText("初始化");
            } else if ("5".equals(item.getApproveStatus())) {
                tvState.setText("自动拒绝");
            } else if ("6".equals(item.getApproveStatus())) {
                tvState.setText("超时重启");
            } else {
                tvState.setText("");
            }
            // Only this view reports clicks, passing the position and item captured at bind time
            // so the listener acts on the row currently shown.
            tvCourseCheck.setOnClickListener(new View.OnClickListener() {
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
